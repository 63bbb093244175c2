/*
 * Mirrors the text held by a ShareViewModel into a TextView. The view model comes from a provider
 * scoped to this fragment, and its text LiveData is observed with the fragment as the lifecycle
 * owner.
 */
package com.alrabex.esaprogram.ui.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.app.viewmodel.share.ShareViewModel;
import com.alrabex.esaprogram.R;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

public class ShareFragment extends Fragment {

    public ShareViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ShareViewModel.class);
        View root = inflater.inflate(R.layout.fragment_share, container, false);
        final TextView textView = root.findViewById(R.id.text_share);
        // With the fragment as the owner, updates arrive only while the fragment is at least
        // started, and observation stops when it is destroyed.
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
