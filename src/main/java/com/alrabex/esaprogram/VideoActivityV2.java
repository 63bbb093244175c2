/*
 * Shows one video item from the intent extra ARG_VIDEO in a YouTube player, with its title,
 * HTML-formatted description, optional execution and duration texts, and an up arrow in the action
 * bar. onCreate binds views through VideoActivityV2_ViewBinding, loads the video when the player
 * is ready and fills or hides each text area. A shared Handler times the controls:
 * scheduleHideRunnable calls showControls, which shows the action bar, removes a queued
 * hideActionBarRunnable and posts hideUiRunnable to put the content view into immersive full
 * screen. Back and every options item leave player full screen before closing.
 */
package com.alrabex.esaprogram;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.shared.core.PlayerListenerV2;
import app.shared.core.model.VideoItem;

import com.alrabex.esaprogram.library.UrlUtils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import butterknife.ButterKnife;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.appcompat.app.AppCompatActivity;

import java.net.MalformedURLException;

public class VideoActivityV2 extends AppCompatActivity
{
    /**
     * Created during construction on the constructing thread, normally the main thread, so every
     * runnable posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler();

        /**
         * Cancels a pending hideActionBarRunnable and schedules hideUiRunnable 300 ms later;
         * actionBar.show() runs only when getSupportActionBar() is non-null.
         */
        public static void showControls(VideoActivityV2 activity)
        {
            androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }

            activity.handler.removeCallbacks(activity.hideActionBarRunnable);
            // For a call at t=0, the action bar is visible at once and the immersive flags are
            // applied at t=300 ms.
            activity.handler.postDelayed(activity.hideUiRunnable, 300L);
        }

    /**
     * The flags hide the status and navigation bars, and IMMERSIVE_STICKY lets a swipe show them
     * briefly before they hide again; InlinedApi is suppressed because some of these constants are
     * newer than older API levels.
     */
    public final Runnable hideUiRunnable = new Runnable()
    {
        @Override
        @SuppressLint("InlinedApi")
        public void run()
        {
            // fullscreenContent is assigned in onCreate, so this must not run before it.
            VideoActivityV2.this.fullscreenContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };

    /**
     * The null check covers a theme with no action bar, for which getSupportActionBar returns
     * null.
     */
    public final Runnable hideActionBarRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            androidx.appcompat.app.ActionBar actionBar = VideoActivityV2.this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    };

    public View fullscreenContent;

    @Override
    public void onBackPressed() {
        if (this.player.isFullScreen())
            this.player.exitFullScreen();
        else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_v2);

        this.fullscreenContent = findViewById(R.id.fullscreen_content);

        // The up arrow's taps reach onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Called after setContentView so the binding finds its views, and before any bound field
        // is read below.
        ButterKnife.bind(this);

        if (!getIntent().hasExtra("ARG_VIDEO")) {
            Toast.makeText(this, "No video provided", Toast.LENGTH_SHORT).show();
            // finish() does not stop onCreate, so the else branch is what keeps the code below
            // from running without a video.
            finish();
        } else {
            this.video = getIntent().getParcelableExtra("ARG_VIDEO");
            getLifecycle().addObserver(this.player);

            player.getYouTubePlayerWhenReady(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback() {
                @Override
                public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                    try {
                        // Playback starts at 0 seconds; on MalformedURLException a toast appears,
                        // and no full-screen listener is added.
                        youTubePlayer.loadVideo(UrlUtils.getYouTubeVideoId(video.url), 0.0F);
                        player.addFullScreenListener(new PlayerListenerV2(VideoActivityV2.this));
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        Toast.makeText(VideoActivityV2.this, "Bad video url", Toast.LENGTH_SHORT).show();
                    }
                }});

            if ((video.title == null) || (video.title.length() <= 0))
                title.setVisibility(View.GONE);
            else
                title.setText(video.title);

            // Html.fromHtml turns tags in the description into styled text.
            if ((video.description == null) || (video.description.length() <= 0))
                description.setVisibility(View.GONE);
            else
                description.setText(Html.fromHtml(video.description));

            // When an extra is present, description, execution and duration are each shown or
            // hidden on their own, and extraArea is left as it is.
            if (video.extra != null)
            {
                // A non-empty extra description replaces the main one; an empty one hides the
                // description view even when the main description had text.
                if ((video.extra.description == null) || (video.extra.description.length() <= 0))
                    description.setVisibility(View.GONE);
                else {
                    description.setVisibility(View.VISIBLE);
                    description.setText(Html.fromHtml(video.extra.description));
                }
                // Execution and duration are set as plain text, unlike the two descriptions.
                if ((video.extra.execution == null) || (video.extra.execution.length() <= 0))
                    executionArea.setVisibility(View.GONE);
                else
                    execution.setText(video.extra.execution);

                if ((video.extra.duration == null) || (video.extra.duration.length() <= 0))
                    durationArea.setVisibility(View.GONE);
                else
                    duration.setText(video.extra.duration);
            }
            else {
                // Without an extra all three areas are hidden, and the description view keeps what
                // the main description set.
                executionArea.setVisibility(View.GONE);
                durationArea.setVisibility(View.GONE);
                extraArea.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Field initializers, including those declared after this constructor, run before its body.
     */
    public VideoActivityV2()
    {
        // The listener is created but never attached to a view
        new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                // Each touch restarts the wait: touches at 0 ms and 2000 ms lead to one
                // showControls call at 5000 ms.
                handler.removeCallbacks(scheduleHideRunnable);
                handler.postDelayed(scheduleHideRunnable, 3000);
                // Returning false leaves the touch unconsumed, so the view still handles it.
                return false;
            }
        };
    }

    public final Runnable scheduleHideRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            showControls(VideoActivityV2.this);
        }
    };

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Frees the player when the activity is destroyed.
        this.player.release();
    }

    /**
     * Every menu item, the up arrow included, is handled as a back press, which leaves full screen
     * first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        onBackPressed();
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * The view fields are filled by VideoActivityV2_ViewBinding during ButterKnife.bind, and video
     * comes from the intent extra.
     */
    public YouTubePlayerView player;
    public TextView title;
    public TextView description;
    public LinearLayout extraArea;
    public LinearLayout executionArea;
    public TextView execution;
    public LinearLayout durationArea;
    public TextView duration;
    public VideoItem video;
}
