package com.nordedor.podcast.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nordedor.podcast.MainActivity;
import com.nordedor.podcast.domain.AudioContent;
import com.nordedor.podcast.domain.Named;

import java.util.List;

/**
 * Base de las primeras pantallas: muestra los nombres de lo que recibe, uno por linea
 */
public class NamesFragment extends Fragment {

    // Lo que muestra la pantalla: lo que recibe, o lo que elige del contenido cargado
    protected List<? extends Named> items;

    protected List<? extends Named> getItems(AudioContent content) {
        return items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        for (Named item : getItems(((MainActivity) getActivity()).getAudioContent())) {
            TextView name = new TextView(getActivity());
            name.setText(item.getName());
            list.addView(name);
        }
        return list;
    }
}
