package com.nordedor.podcast.service;

import android.os.Handler;
import android.os.Looper;

import com.nordedor.podcast.service.util.Keys;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//Crea las apis del backend; la propiedad service.domain cambia su dominio
public enum ServiceFactory {
    RADIO_SERVICE(RadioService.class),
    DEVICE_SERVICE(DeviceService.class);

    private final Class<?> service;

    ServiceFactory(Class<?> service) {
        this.service = service;
    }

    public Object create() {
        return create(System.getProperty("service.domain", Keys.SharedPreferenceKeys.SERVICE_DOMAIN), service);
    }

    public static Object create(String url, Class<?> service) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                // The callbacks run on the main thread, as Retrofit does by itself on a device
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        main.post(command);
                    }
                })
                .build()
                .create(service);
    }
}
