/*
 * Shows a list of videos read from a JSON asset whose file name arrives through the fragment
 * arguments. newInstance stores the name, onCreate reads it back, and onCreateView loads the asset
 * and parses it with Gson in one of two shapes, depending on whether the name contains "test". The
 * resulting list goes to a VideoAdapter, which reports taps back to onItemClick, which then opens
 * VideoActivityV2 for that video. The layout is a single vertical list in portrait and a
 * two-column grid otherwise.
 */
package com.alrabex.esaprogram.ui.video;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.app.list.ItemClickListener;
import app.main.program.adapter.VideoAdapter;
import app.main.program.model.TestBattery;
import app.main.program.model.VideoCollection;
import app.shared.core.model.VideoItem;
import app.main.program.ui.video.VideoViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrabex.esaprogram.R;
import com.alrabex.esaprogram.VideoActivityV2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The fragment is its own click listener: it passes itself to the adapter so that item taps come
 * back here.
 */
public class VideoFragment extends Fragment implements ItemClickListener {
    public static VideoFragment newInstance(String listFileName) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate(). If they differ, listFileName stays null.
        args.putString("ARG_LIST_FILE_NAME", listFileName);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.video_list)
    public RecyclerView videoList;

    /**
     * Filled in onCreateView with either the flattened test-battery videos or the collection's own
     * list.
     */
    public ArrayList<VideoItem> videos;
    public VideoAdapter adapter;
    public String listFileName;

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Start VideoActivityV2 with the clicked video model as extra
        VideoItem v = (VideoItem) item;
        Intent intent = new Intent(getActivity(), VideoActivityV2.class);
        // The clicked video is attached under the key ARG_VIDEO, so the started activity has to
        // read it back with that same key.
        intent.putExtra("ARG_VIDEO", v);
        startActivity(intent, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance, and in that case
        // listFileName stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            listFileName = arguments.getString("ARG_LIST_FILE_NAME");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.video_fragment, container, false);
        // Binding has to happen before the code below, because it is what assigns title and
        // videoList from the inflated root.
        ButterKnife.bind(this, root);

        // Read the json list from the assets
        BufferedReader reader = null;
        String json = "";
        // Lines are joined without separators. That is harmless for JSON, since line breaks only
        // ever sit as whitespace between tokens.
        try {
            reader = new BufferedReader(
                    new InputStreamReader(getActivity().getAssets().open(listFileName)));

            // do reading, usually loop until end of file reading
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                json += mLine;
            }
        } catch (IOException e) {
            //log the exception
            e.printStackTrace();
            json = null;
        } finally {
            if (reader != null) {
                try {
                    // Closing the reader also closes the wrapped asset stream. A failure here is
                    // ignored because the text has already been read by then.
                    reader.close();
                } catch (IOException e) {
                    // Do nothing to close the stream
                }
            }
        }

        // Gson
        Gson gson = new Gson();

        // Create videoCollection json model
        Type videoCollection = new TypeToken<ArrayList<VideoItem>>() {}.getType();
        // This is a case-sensitive substring check. For example, "test_battery.json" takes the
        // battery path, while "videos.json" or "Test.json" takes the collection path.
        if(listFileName.contains("test")) {
            Type testBattery = new TypeToken<ArrayList<TestBattery>>() {}.getType();
            // The battery file is a top-level JSON array of batteries, whereas the collection file
            // is a single object holding a title and its videos.
            ArrayList<TestBattery> testBatteries = gson.fromJson(json, testBattery);

            // Update title between video collection and test battery collection
            title.setText("ESA Fitness Test Battery");

            // Parse collection w/ Gson
            videos = new ArrayList<VideoItem>();
            // All batteries are merged into one list in file order. For example, two batteries
            // with 3 and 2 videos give a 5-item list.
            for(TestBattery test: testBatteries) {
                videos.addAll(test.videos);
            }
        } else {
            // Parse video collection w/ Gson
            VideoCollection videoCollectionData = gson.fromJson(json, VideoCollection.class);


            title.setText(videoCollectionData.title);
            videos = videoCollectionData.videos;
        }

        // Set up adapter, set the videos, and listen for clicks
        adapter = new VideoAdapter(videos, this);
        videoList.setAdapter(adapter);

        // Use linear layout manager in portrait
        if(getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Orientation is read only once, when the view is created, so the layout choice
            // follows whichever configuration the view was built under.
            videoList.setLayoutManager( new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        } else {
            // here, two columns
            videoList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment and is not used yet.
        VideoViewModel viewModel = new androidx.lifecycle.ViewModelProvider(this).get(VideoViewModel.class);
        // TODO: Use the ViewModel
    }

}
