/*
 * Mirrors the text held by a SlideshowViewModel into a TextView. The view model comes from a
 * provider scoped to this fragment, and its text LiveData is observed with the fragment as the
 * lifecycle owner.
 */
package com.alrabex.esaprogram.ui.slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.app.viewmodel.slideshow.SlideshowViewModel;
import com.alrabex.esaprogram.R;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

public class SlideshowFragment extends Fragment {

    public SlideshowViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoping the provider to this fragment returns the same view model each time the view is
        // recreated, for example after a rotation.
        viewModel = new ViewModelProvider(this).get(SlideshowViewModel.class);
        View root = inflater.inflate(R.layout.fragment_slideshow, container, false);
        final TextView textView = root.findViewById(R.id.text_slideshow);
        viewModel.getText().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The raw Observer delivers Object, so the value is cast, and any non-String value
                // would throw ClassCastException here.
                String s = (String) o;
                textView.setText(s);
            }
        });
        return root;
    }
}
