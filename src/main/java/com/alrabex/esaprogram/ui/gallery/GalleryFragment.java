/*
 * Shows fifteen images bundled in the app's assets as a grid, and opens the full-screen pager when
 * one is tapped. The uris list is built once in onCreateView and shared by the grid adapter and
 * the click handler, so the grid and the pager use the same order.
 */
package com.alrabex.esaprogram.ui.gallery;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.app.list.ImageListAdapter;
import com.common.app.list.ItemClickListener;

import butterknife.ButterKnife;

import com.alrabex.esaprogram.R;
import com.alrabex.esaprogram.library.FullScreenImageViewActivity;

import java.util.ArrayList;

public class GalleryFragment extends Fragment implements ItemClickListener{

    public RecyclerView list;

    public ImageListAdapter adapter;
    public ArrayList<String> uris;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_gallery, container, false);
        // Binding fills the list field, and must run before list is used below.
        ButterKnife.bind(this, view);

        uris = new ArrayList<>();
        for (int i = 1; i <= 15; i++) {
            Uri uri = Uri.parse("file:///android_asset/images/p_" + i + ".jpg");
            uris.add(uri.toString());
        }

        adapter = new ImageListAdapter(uris,this);
        list.setAdapter(adapter);

        // 3 columns in portrait, 5 otherwise
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            // The column count is chosen once per view creation, so after a rotation it follows
            // only because the view is inflated again.
            list.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        } else {

            list.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        }


        return view;
    }

    @Override
    public void onItemClick(View view, Object data, int position) {

        Intent intent = new Intent(getActivity(), FullScreenImageViewActivity.class);
        // The whole list is sent, not only the tapped image, so the pager can swipe across every
        // image.
        intent.putExtra("URI_LIST_DATA",  uris);
        // The click position becomes the pager's start index, so it has to index the same uris
        // list that was sent.
        intent.putExtra("IMAGE_FULL_SCREEN_CURRENT_POS",position);

        startActivity(intent);

    }
}
