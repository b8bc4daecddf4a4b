/*
 * Shows every radio of the loaded content, followed by every podcast, by name.
 */
package com.nordedor.podcast.fragment;

import com.nordedor.podcast.domain.AudioContent;
import com.nordedor.podcast.domain.Named;

import java.util.ArrayList;
import java.util.List;

//Pantalla descubrir: las radios y los podcasts
public class DiscoverFragment extends NamesFragment {

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    protected List<? extends Named> getItems(AudioContent content) {
        // Copy first, so that addAll leaves the content's radio list unchanged; radios R and
        // podcast P give R then P.
        List<Named> items = new ArrayList<Named>(content.getResources().getRadios());
        items.addAll(content.getResources().getPodcasts());
        return items;
    }
}
