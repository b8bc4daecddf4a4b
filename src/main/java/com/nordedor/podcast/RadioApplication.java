/*
 * Keeps process-wide static state: the application context, set in onCreate, and the advertising
 * id with its enable flag, which other code sets and reads.
 */
package com.nordedor.podcast;

import android.app.Application;
import android.content.Context;

/**
 * Aplicacion: da el contexto global y guarda el id de publicidad que obtiene el lanzador
 */
public class RadioApplication extends Application {

    /**
     * Null until onCreate runs, so getAppContext returns null before then.
     */
    private static Context context;
    private static boolean advertisingIdEnable;
    private static String advertisingId;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }

    public static void setAdvertisingIdEnable(boolean enable) {
        advertisingIdEnable = enable;
    }

    public static String getAdvertisingId() {
        return advertisingId;
    }

    public static void setAdvertisingId(String id) {
        advertisingId = id;
    }
}
