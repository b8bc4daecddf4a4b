package com.nordedor.podcast.domain;

//IP publica del dispositivo
public class Ip {

    private String ip;

    public String getIp() {
        return ip;
    }
}
