package com.nordedor.podcast.service;

import com.nordedor.podcast.domain.Ip;

import retrofit2.Call;
import retrofit2.http.GET;

//Api para obtener la IP publica; la url base ya es la del servicio
public interface IpService {

    @GET(".")
    Call<Ip> getPublicIp();
}
