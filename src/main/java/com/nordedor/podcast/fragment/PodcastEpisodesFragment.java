package com.nordedor.podcast.fragment;

import com.nordedor.podcast.MainActivity;
import com.nordedor.podcast.domain.Podcast;

import java.util.Collections;

//Pantalla de un podcast
public class PodcastEpisodesFragment extends NamesFragment {

    // The activity and the strings are not used by this screen
    public static PodcastEpisodesFragment newInstance(MainActivity activity, Podcast podcast, String episode, String search) {
        PodcastEpisodesFragment fragment = new PodcastEpisodesFragment();
        fragment.items = Collections.singletonList(podcast);
        return fragment;
    }
}
