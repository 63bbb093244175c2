/*
 * Adds action-bar handling to PlayerListener's orientation changes. Entering full screen first
 * sets landscape through the parent and then runs the activity's hideActionBarRunnable. Leaving
 * sets portrait and then shows the support action bar again. The same activity is kept twice, once
 * typed, so these members can be reached.
 */
package app.shared.core;

import com.alrabex.esaprogram.VideoActivityV2;

/**
 * PlayerListener that also hides VideoActivityV2's action bar while the player is full screen.
 */
public class PlayerListenerV2 extends PlayerListener {

    public VideoActivityV2 activityV2;

    public PlayerListenerV2(VideoActivityV2 activity) {
        super(activity);
        this.activityV2 = activity;
    }

    @Override
    public void onYouTubePlayerEnterFullScreen() {
        super.onYouTubePlayerEnterFullScreen();
        activityV2.hideActionBarRunnable.run();
    }

    @Override
    public void onYouTubePlayerExitFullScreen() {
        super.onYouTubePlayerExitFullScreen();
        activityV2.getSupportActionBar().show();
    }
}
