package com.nordedor.podcast.service.request;

//Dispositivo que se registra: su id de publicidad y el id de la app
public class DeviceRequest {

    private String advertisingId;
    private String appId;

    public DeviceRequest(String advertisingId, String appId) {
        this.advertisingId = advertisingId;
        this.appId = appId;
    }
}
