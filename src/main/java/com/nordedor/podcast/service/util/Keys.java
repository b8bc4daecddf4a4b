/*
 * Holds string constants for the app id and base URLs; RADIO_ID goes into the content endpoint
 * path and is sent with device registration.
 */
package com.nordedor.podcast.service.util;

public class Keys {

    /**
     * Constants shared by the services.
     */
    public static class SharedPreferenceKeys {
        //id de la app
        public static final String RADIO_ID = "112";
        public static final String SERVICE_DOMAIN = "https://backend.example/";
        public static final String SNKAZURACAST_DOMAIN = "https://streaming.example/api/nowplaying/";
        public static final String IP_SERVICE_URL = "https://backend.example/ipAddress/";
    }
}
