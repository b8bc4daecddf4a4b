package com.nordedor.podcast.domain;

//Lo que se muestra por su nombre: radios y podcasts
public class Named {

    private String name;

    public String getName() {
        return name;
    }
}
