/*
 * Plays one video item passed in the intent extra ARG_VIDEO in a YouTube player view and shows the
 * item's title and description. onCreate binds the view fields through the generated
 * VideoActivity_ViewBinding, reads the item, attaches the player to the lifecycle and loads the
 * video once the player is ready; the text views are filled at once. Back leaves full screen
 * first, and onDestroy releases the player.
 */
package com.alrabex.esaprogram;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.shared.core.PlayerListener;
import app.shared.core.model.VideoItem;

import com.alrabex.esaprogram.library.UrlUtils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import butterknife.ButterKnife;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.appcompat.app.AppCompatActivity;

import java.net.MalformedURLException;

@Deprecated
public class VideoActivity extends AppCompatActivity
{
    /**
     * Built with this activity and no views, so its views array has length zero.
     */
    public VideoActivity.ActivityViews viewHolder = new VideoActivity.ActivityViews(this);

    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and are null before it.
     */
    public YouTubePlayerView player;
    public TextView title;
    public TextView description;
    public LinearLayout extraArea;
    public VideoItem video;

    @Override
    public void onBackPressed() { if (this.player.isFullScreen()) {
        this.player.exitFullScreen();
    }
        else {
        super.onBackPressed();
    }}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Must follow setContentView, because the binding looks up its views in the content just
        // set.
        ButterKnife.bind(this);

        if (!getIntent().hasExtra("ARG_VIDEO"))
        {
            Toast.makeText(this, "No video provided", Toast.LENGTH_SHORT).show();
            // finish() does not end onCreate; the else branch is what keeps the code below from
            // running without a video.
            finish();
        }
        else
        {
            this.video = getIntent().getParcelableExtra("ARG_VIDEO");
            // As a lifecycle observer the player follows this activity's lifecycle events.
            getLifecycle().addObserver(this.player);
            this.player.getYouTubePlayerWhenReady(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback() {
                @Override
                public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                    try {
                        // Playback starts at 0 seconds; a URL that getYouTubeVideoId rejects with
                        // MalformedURLException gives a toast, and no full-screen listener is
                        // added.
                        youTubePlayer.loadVideo(UrlUtils.getYouTubeVideoId(video.url), 0.0F);
                        VideoActivity.this.player.addFullScreenListener(new PlayerListener(VideoActivity.this));
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        Toast.makeText(VideoActivity.this, "Bad video url", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // A null or empty title hides the view instead of showing blank text.
            if ((this.video.title == null) || (this.video.title.length() <= 0)) this.title.setVisibility(View.GONE); else {
                this.title.setText(this.video.title);
            }
            if ((this.video.description == null) || (this.video.description.length() <= 0)) this.description.setVisibility(View.GONE); else {
                this.description.setText(this.video.description);
            }
            // A non-empty extra description replaces the main one, but an empty one hides the
            // description view even when the main description had text; without an extra,
            // extraArea is hidden.
            if (this.video.extra != null) {
                if ((this.video.extra.description == null) || (this.video.extra.description.length() <= 0)) this.description.setVisibility(View.GONE); else {
                    this.description.setVisibility(View.VISIBLE);
                    this.description.setText(this.video.extra.description);
                }
            }
            else this.extraArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the activity is destroyed.
        this.player.release();
    }

    /**
     * Pairs an activity with an array of views; viewHolder is the one instance made here.
     */
    public class ActivityViews
    {
        public Activity activity;
        public View[] views;

        public ActivityViews(Activity activity, View... views)
        {
            this.activity = activity;
            this.views = views;
        }
    }
}
