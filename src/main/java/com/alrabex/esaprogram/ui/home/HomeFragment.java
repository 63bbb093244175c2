/*
 * Inflates the home layout and makes the R.id.click view open a fixed web address in a browser
 * through UrlUtils.
 */
package com.alrabex.esaprogram.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alrabex.esaprogram.library.UrlUtils;

import com.alrabex.esaprogram.R;

public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_home, container, false);


        // The layout must contain a view with R.id.click, because the listener is set on the
        // lookup's result without a null check.
        view.findViewById(R.id.click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getActivity() is read at tap time, not when the view is created. The address is fixed
                // here.
                UrlUtils.openInBrowser(HomeFragment.this.getActivity(),"http://www.site.example/");
            }
        });

        return view;
    }
}
