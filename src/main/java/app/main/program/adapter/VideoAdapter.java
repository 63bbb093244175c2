/*
 * Feeds a list of videos to a RecyclerView. Each new row inflates item_video into a
 * VideoViewHolder that shares one tap listener, and binding hands the holder the video at that
 * position along with the index. The list is kept by reference and read on every call, so edits to
 * it appear only after the RecyclerView is told of them.
 */
package app.main.program.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.model.VideoItem;

import com.alrabex.esaprogram.R;
import com.alrabex.esaprogram.adapters.VideoViewHolder;
import com.common.app.list.ItemClickListener;

import java.util.ArrayList;

/**
 * One VideoViewHolder row a video.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {

    public ArrayList<VideoItem> videos;
    public ItemClickListener listener;

    public VideoAdapter(ArrayList<VideoItem> videos, ItemClickListener listener) {
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // The position is passed on so a tap can report which row it came from as well as the
        // video.
        holder.bind(videos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
