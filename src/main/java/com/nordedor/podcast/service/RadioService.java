package com.nordedor.podcast.service;

import com.nordedor.podcast.domain.AudioContent;

import retrofit2.Call;
import retrofit2.http.GET;

//Api para obtener los datos de la app
public interface RadioService {

    /**
     * Path id must match Keys.SharedPreferenceKeys.RADIO_ID; change both together.
     */
    @GET("apps/112")
    Call<AudioContent> getAudioContent();
}
