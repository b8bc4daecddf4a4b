/*
 * Runs the startup chain: the advertising id lookup on a background thread, then the app content
 * request, then the public IP, then device registration, and finally a swap of itself for the
 * first screen picked from the content flags. Each step starts the next from its own completion
 * callback, so the order is fixed. Content loading is the only step whose failure stops the chain,
 * showing the no-data view; the retry button restarts from the id lookup. Results go to
 * RadioApplication and to the host activity, which must be a MainActivity because the callbacks
 * cast getActivity() to it.
 */
package com.nordedor.podcast.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.nordedor.podcast.MainActivity;
import com.nordedor.podcast.R;
import com.nordedor.podcast.RadioApplication;
import com.nordedor.podcast.domain.AudioContent;
import com.nordedor.podcast.domain.Ip;
import com.nordedor.podcast.service.DeviceService;
import com.nordedor.podcast.service.IpService;
import com.nordedor.podcast.service.RadioService;
import com.nordedor.podcast.service.ServiceFactory;
import com.nordedor.podcast.service.request.DeviceRequest;
import com.nordedor.podcast.service.util.IpServiceFactory;
import com.nordedor.podcast.service.util.Keys;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragmento inicial lanzador que encadena las peticiones al backend (id de publicidad,
 * contenido, IP y registro del dispositivo) antes de abrir la pantalla principal
 */

public class LounchFragment extends Fragment {

    /**
     * When clicked, restarts the whole chain from the advertising id lookup.
     */
    private Button retry;

    /**
     * When content loading fails, content is hidden and noData shown; loading is hidden on every
     * outcome of that request.
     */
    private ConstraintLayout content;
    private RelativeLayout loading;
    private ConstraintLayout noData;


    public static LounchFragment newInstance() {

        return new LounchFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        return inflater.inflate(R.layout.fragment_launch, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        content = view.findViewById(R.id.content);
        noData = view.findViewById(R.id.no_data);
        loading = view.findViewById(R.id.loading);

        retry = view.findViewById(R.id.retry);

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content callbacks always hide loading, so it is shown again before the chain
                // restarts.
                loading.setVisibility(View.VISIBLE);
                getAdvertisingId();
            }
        });
        getAdvertisingId();

    }

    private void getAdvertisingId() {
        // AdvertisingIdClient.getAdvertisingIdInfo blocks and must not run on the main thread, so
        // the lookup runs in doInBackground and its result is handled on the main thread in
        // onPostExecute.
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                AdvertisingIdClient.Info idInfo = null;
                String advertId = null;
                try {
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(RadioApplication.getAppContext());

                    // When the user limits ad tracking, the real id is replaced by the marker
                    // string that onPostExecute checks for.
                    if (idInfo.isLimitAdTrackingEnabled()) {
                        advertId = "NOT ENABLE";
                    } else {
                        advertId = idInfo.getId();
                    }

                } catch (Exception e) {
                    // Any failure, including a null idInfo, leaves advertId null.
                    e.printStackTrace();
                }
                return advertId;
            }

            @Override
            protected void onPostExecute(String advertId) {
                // Only the exact marker disables the id; a null result from a failed lookup takes
                // the else branch, so the flag becomes true and the stored id is null.
                if ("NOT ENABLE".equals(advertId)) {
                    RadioApplication.setAdvertisingIdEnable(false);
                    RadioApplication.setAdvertisingId("");
                } else {
                    RadioApplication.setAdvertisingIdEnable(true);
                    RadioApplication.setAdvertisingId(advertId);
                }
                // Content loading starts after the id is stored, whatever the lookup's outcome.
                getAudioContent();
            }
        };
        task.execute();
    }


    private void getAudioContent() {
        RadioService audioService = (RadioService) ServiceFactory.RADIO_SERVICE.create();
        Call<AudioContent> call = audioService.getAudioContent();
        call.enqueue(new Callback<AudioContent>() {
            @Override
            public void onResponse(Call<AudioContent> call, Response<AudioContent> response) {

                try {

                    // Retrofit gives a null body for error status codes, so those count as no data
                    // and the chain stops here until retry.
                    if (response.body() != null) {
                        ((MainActivity) getActivity()).setAudioContent(response.body());
                        getCurrentIP();
                    } else {
                        content.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // The cast or setAudioContent can throw, for example when getActivity()
                    // returns null after the fragment is detached; that is shown as no data too.
                    content.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }
                // Reached on every path through onResponse, so the spinner is hidden after any
                // response.
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<AudioContent> call, Throwable t) {
                content.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
        });
    }

    private void getCurrentIP() {
        IpService ipService = (IpService) IpServiceFactory.IP_SERVICE.create();
        Call<Ip> ipCall = ipService.getPublicIp();
        ipCall.enqueue(new Callback<Ip>() {
            @Override
            public void onResponse(Call<Ip> call, Response<Ip> response) {
                // isAdded guards the cast because the response can arrive after the fragment has
                // left its activity; the IP is optional.
                if (response.body() != null && isAdded()) {
                    ((MainActivity) getActivity()).setIp(response.body().getIp());
                }
                // Device registration follows whether or not an IP was obtained.
                launchDeviceService();
            }

            @Override
            public void onFailure(Call<Ip> call, Throwable t) {
                launchDeviceService();
            }
        });
    }

    public void launchDeviceService() {
        // The advertising id is what onPostExecute stored, so it can be empty or null; the app id
        // constant is sent as the second argument.
        DeviceRequest device = new DeviceRequest(RadioApplication.getAdvertisingId(), Keys.SharedPreferenceKeys.RADIO_ID);
        DeviceService deviceService = (DeviceService) ServiceFactory.DEVICE_SERVICE.create();
        Call<Void> deviceCall = deviceService.storeDevice(device);
        deviceCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The response is not inspected: a success, an error status and a network failure
                // all open the main screen.
                openMainApp();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                openMainApp();
            }
        });
    }

    private void openMainApp() {
        // The user may have left meanwhile.
        if (!isAdded()) return;

        // flag_discover "1" wins, then flag_radio "1", else podcasts; for example, flag_discover
        // "0" and flag_radio "1" with three radios opens the radio list.
        if (((MainActivity) getActivity()).getAudioContent().getApp().getFlag_discover() != null && ((MainActivity) getActivity()).getAudioContent().getApp().getFlag_discover().equals("1")) {
            try {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, DiscoverFragment.newInstance(), "DiscoverFragment").commit();
            } catch (Exception e) {}
        } else if (((MainActivity) getActivity()).getAudioContent().getApp().getFlag_radio() != null && ((MainActivity) getActivity()).getAudioContent().getApp().getFlag_radio().equals("1")) {
            // More than one radio opens the list; otherwise the first radio's songs open directly.
            if (((MainActivity) getActivity()).getAudioContent().getResources().getRadios().size() > 1) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, RadiosFragment.newInstance(), "RadiosFragment").commit();
            } else {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, RadioSongsFragment.newInstance((MainActivity) getActivity(), ((MainActivity) getActivity()).getAudioContent().getResources().getRadios().get(0), ""), "RadioSongsFragment").commit();
            }
        } else {
            // More than one podcast opens the list; otherwise the first podcast's episodes open
            // directly.
            if (((MainActivity) getActivity()).getAudioContent().getResources().getPodcasts().size() > 1) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, PodcastFragment.newInstance(), "PodcastFragment").commit();
            } else {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, PodcastEpisodesFragment.newInstance((MainActivity) getActivity(), ((MainActivity) getActivity()).getAudioContent().getResources().getPodcasts().get(0), null, null), "PodcastEpisodesFragment").commit();
            }
        }

        ((MainActivity) getActivity()).showBottomAppBar();
    }

}
