/*
 * Backs a ViewPager with one fragment per picture address. getItem builds a new ImageFragment and
 * passes the address only through its arguments. FragmentStatePagerAdapter can then discard
 * off-screen pages and rebuild them from saved state. getCount follows the list size, so the
 * caller's list decides how many pages exist.
 */
package com.common.app.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alrabex.esaprogram.R;
import com.alrabex.esaprogram.library.UrlUtils;

import java.util.ArrayList;

/**
 * One page a picture address; each page shows its picture.
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<String> uris;

    public ImagePagerAdapter(FragmentManager fm, ArrayList<String> uris) {
        super(fm);
        this.uris = uris;
    }

    @Override
    public Fragment getItem(int position) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // Putting the address in the arguments rather than in a field keeps it across the
        // adapter's destroy and restore of pages.
        args.putString("ARG_URI", uris.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    /**
     * A page: the picture at its ARG_URI, fitted to the screen.
     */
    public static class ImageFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is built in code with no layout parameters, so the pager sizes it to fill
            // the page.
            ImageView image = new ImageView(getActivity());
            // FIT_CENTER scales the whole picture to fit while keeping its proportions, leaving
            // bars on the shorter side.
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The app logo shows while loading and stays in place if the address fails to load.
            UrlUtils.loadImage(image, getArguments().getString("ARG_URI"), R.drawable.ic_esa_logo_program);
            return image;
        }
    }
}
