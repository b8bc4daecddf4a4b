package com.nordedor.podcast.service;

import com.nordedor.podcast.domain.AudioContent;
import com.nordedor.podcast.service.util.Keys;

import retrofit2.Call;
import retrofit2.http.GET;

//Api para obtener los datos de la app
public interface RadioService {

    @GET("apps/" + Keys.SharedPreferenceKeys.RADIO_ID)
    Call<AudioContent> getAudioContent();
}
