/*
 * Lists the radios of the content held by the activity, by name.
 */
package com.nordedor.podcast.fragment;

import com.nordedor.podcast.domain.AudioContent;
import com.nordedor.podcast.domain.Named;

import java.util.List;

//Lista de radios
public class RadiosFragment extends NamesFragment {

    public static RadiosFragment newInstance() {
        return new RadiosFragment();
    }

    @Override
    protected List<? extends Named> getItems(AudioContent content) {
        // Returns the content's own list; an empty radios array gives an empty screen.
        return content.getResources().getRadios();
    }
}
