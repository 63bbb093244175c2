/*
 * Reacts to the YouTube player's full-screen changes by asking the activity it was built with for
 * a fixed orientation. Entering full screen requests landscape and leaving requests portrait, so
 * an earlier orientation is never restored. PlayerListenerV2 runs both calls before adding its own
 * steps.
 */
package app.shared.core;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;

/**
 * Turns the video screen to landscape while the player is full screen, and back to portrait after.
 */
public class PlayerListener implements YouTubePlayerFullScreenListener {

    public Activity activity;

    public PlayerListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onYouTubePlayerEnterFullScreen() {
        // This is a request to the activity, so the activity may be recreated if its manifest
        // entry does not handle orientation changes itself.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onYouTubePlayerExitFullScreen() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
