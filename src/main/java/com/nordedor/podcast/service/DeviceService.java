/*
 * Retrofit API that registers the device by POSTing a DeviceRequest as JSON to the devices path of
 * the base URL.
 */
package com.nordedor.podcast.service;

import com.nordedor.podcast.service.request.DeviceRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

//Api para registrar el dispositivo
public interface DeviceService {

    @POST("devices")
    Call<Void> storeDevice(@Body DeviceRequest device);
}
