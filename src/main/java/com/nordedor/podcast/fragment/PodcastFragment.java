/*
 * Lists the podcasts of the content held by the activity, by name.
 */
package com.nordedor.podcast.fragment;

import com.nordedor.podcast.domain.AudioContent;
import com.nordedor.podcast.domain.Named;

import java.util.List;

//Lista de podcasts
public class PodcastFragment extends NamesFragment {

    public static PodcastFragment newInstance() {
        return new PodcastFragment();
    }

    @Override
    protected List<? extends Named> getItems(AudioContent content) {
        // Returns the content's own list; an empty podcasts array gives an empty screen.
        return content.getResources().getPodcasts();
    }
}
