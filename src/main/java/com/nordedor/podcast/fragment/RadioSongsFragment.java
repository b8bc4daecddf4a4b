package com.nordedor.podcast.fragment;

import com.nordedor.podcast.MainActivity;
import com.nordedor.podcast.domain.Radio;

import java.util.Collections;

//Pantalla de una radio
public class RadioSongsFragment extends NamesFragment {

    // The activity and the string are not used by this screen
    public static RadioSongsFragment newInstance(MainActivity activity, Radio radio, String song) {
        RadioSongsFragment fragment = new RadioSongsFragment();
        fragment.items = Collections.singletonList(radio);
        return fragment;
    }
}
