/*
 * Runs the whole launch chain under Robolectric against one MockWebServer that answers for the
 * backend, device registration and the public IP service. setUp points service.domain and
 * ip.service.url at it, and each test launches MainActivity and waits with LaunchApp.show for the
 * screen the chain ends on. The fields content and device set the backend answer and capture the
 * registration body.
 */
package com.nordedor.podcast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.nordedor.podcast.fragment.LounchFragment;
import com.nordedor.podcast.fragment.NamesFragment;
import com.nordedor.podcast.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Only flag_radio is 1, so the chain ends on the radio list showing A then B.
     */
    private static final String RADIOS = content("'flag_radio':'1'", "{'name':'A'},{'name':'B'}", "");

    private final MockWebServer server = new MockWebServer();
    // What the backend answers for app 112 (null: 404) and the device it was sent
    private String content = RADIOS;
    /**
     * Volatile because the server's dispatcher thread writes it while the test thread reads it.
     */
    private volatile String device;

    private static String content(String flags, String radios, String podcasts) {
        // Single quotes become JSON double quotes, so content("'flag_radio':'1'", "{'name':'A'}",
        // "") gives
        // {"app":{"flag_radio":"1"},"resources":{"radios":[{"name":"A"}],"podcasts":[]}}.
        return ("{'app':{" + flags + "},'resources':{'radios':[" + radios + "],'podcasts':[" + podcasts + "]}}").replace('\'', '"');
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The registration body is recorded, and the request then falls through to the
                // content answer below.
                if (request.getPath().equals("/devices")) {
                    device = request.getBody().readUtf8();
                } else if (request.getPath().equals("/ip/")) {
                    return new MockResponse().setBody("{\"ip\":\"192.0.2.7\"}");
                }
                return content == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(content);
            }
        });
        server.start();
        // Set before each launch, since ServiceFactory reads the property every time it creates an
        // API.
        System.setProperty("service.domain", server.url("/").toString());
        System.setProperty("ip.service.url", server.url("/ip/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("adid.limited");
        server.shutdown();
    }

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void chainRegistersDeviceStoresIpAndOpensRadios() throws Exception {
        MainActivity activity = launch();
        assertEquals("RadiosFragment: [A] [B]", LaunchApp.show(activity, NamesFragment.class));
        // Read back rather than fixed, so the check holds for whatever id the advertising client
        // gives.
        String id = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
        assertEquals("{\"advertisingId\":\"" + id + "\",\"appId\":\"112\"}", device);
        assertEquals("192.0.2.7", new Preferences(activity).getString(Preferences.DEVICE_IP));
    }

    @Test
    public void contentErrorShowsNoDataAndRetryReachesFirstScreen() throws Exception {
        MainActivity activity = null;
        // 404, then no JSON (onFailure)
        for (String error : new String[] {null, "x"}) {
            content = error;
            activity = launch();
            assertEquals("LounchFragment: [No se pudo cargar el contenido] [Reintentar]", LaunchApp.show(activity, LounchFragment.class));
            assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        }
        // Set before the click, so the retried load gets the radios.
        content = RADIOS;
        activity.findViewById(R.id.retry).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals("RadiosFragment: [A] [B]", LaunchApp.show(activity, NamesFragment.class));
    }

    @Test
    public void limitedTrackingSendsEmptyAdId() throws Exception {
        // Limits ad tracking for this test only; tearDown clears it.
        System.setProperty("adid.limited", "true");
        LaunchApp.show(launch(), NamesFragment.class);
        assertEquals("{\"advertisingId\":\"\",\"appId\":\"112\"}", device);
    }

    @Test
    public void leavingWhileTheChainRunsStillRegistersTheDevice() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 200; i++) {
            // Destroys the activity once, as soon as content has arrived, then keeps idling the
            // looper for about two seconds in all so that the rest of the chain can run.
            if (controller.get().getAudioContent() != null && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Registration must reach the server even though the activity is gone.
        assertNotNull(device);
    }

    @Test
    public void flagsChooseTheFirstScreen() throws Exception {
        // Each row holds the flags, radios, podcasts and expected last screen. Both flags at 1
        // give discover, discover 0 with radio 1 gives the one-radio screen for R, no flags give
        // the podcast list, and radio 0 gives the one-podcast screen for P.
        String[][] cases = {
                {"'flag_discover':'1','flag_radio':'1'", "{'name':'R'}", "{'name':'P'}", "DiscoverFragment: [R] [P]"},
                {"'flag_discover':'0','flag_radio':'1'", "{'name':'R'}", "", "RadioSongsFragment: [R]"},
                {"", "", "{'name':'P'},{'name':'Q'}", "PodcastFragment: [P] [Q]"},
                {"'flag_radio':'0'", "{'name':'R'},{'name':'S'}", "{'name':'P'}", "PodcastEpisodesFragment: [P]"}};
        for (String[] c : cases) {
            content = content(c[0], c[1], c[2]);
            MainActivity activity = launch();
            assertEquals(c[3], LaunchApp.show(activity, NamesFragment.class));
            // Every first screen also shows the bottom app bar.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_app_bar).getVisibility());
        }
    }
}
