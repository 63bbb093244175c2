/*
 * Robolectric tests for the three video lists and for both video screens, VideoActivityV2 and the
 * older VideoActivity. list opens a drawer entry and lays out its RecyclerView. video takes one
 * parsed VideoItem from that list, and screen starts a video activity with it as ARG_VIDEO. ready
 * then drives the embedded player: it sends a connectivity broadcast, finds the player's WebView
 * and calls the page's JavaScript bridge, so the screen's ready handling and its loadVideo call
 * can be checked. glide reads Glide's request off an ImageView by reflection. The list, layout and
 * glide helpers are also used by PicturesTest.
 */
package com.alrabex.esaprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.model.VideoItem;

import com.alrabex.esaprogram.ui.video.VideoFragment;
import com.bumptech.glide.Glide;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Runs everything already posted to the main looper, without moving the clock forward.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of a drawer entry, its rows laid out. */
    static VideoFragment list(int entry) {
        MainActivity activity = MainActivityTest.start();
        VideoFragment fragment = (VideoFragment) MainActivityTest.pick(activity, entry);
        // Rows exist only after measure and layout, so lists are laid out before they are read.
        layout(fragment.videoList);
        return fragment;
    }

    /** Lays a list out tall enough for all its rows. */
    static void layout(View list) {
        // An exact size of 1080 by 20000 px leaves room for every row of these short lists, so
        // findViewHolderForAdapterPosition never returns null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    static View row(VideoFragment fragment, int position) {
        // Returns the bound row's root view, whose click handler is the holder's onClick.
        return fragment.videoList.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A field of the Glide request of an image view: its model, requestOptions, animationFactory. */
    static Object glide(View image, String name) throws Exception {
        // Glide keeps its current request in this view tag. Reading private fields by name ties
        // these tests to Glide's internal field names.
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field field = request.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(request);
    }

    /** A video of a drawer entry's list, as the list read it from its JSON asset. */
    static VideoItem video(int entry, int position) {
        // Builds a whole MainActivity for each call, so the VideoItem comes from a freshly parsed
        // list.
        return list(entry).videos.get(position);
    }

    static <T extends Activity> ActivityController<T> screen(Class<T> type, VideoItem video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // A null video leaves the extra out, which exercises the screen's missing-video path.
        if (video != null) {
            intent.putExtra("ARG_VIDEO", video);
        }
        // setup runs the whole launch sequence, so a screen that finishes in onCreate is already
        // finishing when this returns.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Stands in for the YouTube page: the network comes up and the page's bridge says ready. */
    static WebView ready(Activity activity) {
        // The player view waits for network availability before loading its page, so a
        // connectivity change is broadcast and the looper drained first.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        WebView web = find(activity.findViewById(R.id.youtube_player_view));
        // The player registers a JavaScript interface under this name. Calling its methods from
        // Java plays the page's part.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        // API-ready comes before ready, with an idle after each so the callbacks the bridge posts
        // run in that order.
        bridge.sendYouTubeIFrameAPIReady();
        idle();
        bridge.sendReady();
        idle();
        return web;
    }

    static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The loop condition stops at once for views that are not groups, so a leaf that is not a
        // WebView returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // isShown is false if the view or any ancestor is not visible, so text hidden by a parent
        // also reads as null.
        return view.isShown() ? view.getText().toString() : null;
    }

    /**
     * Checks the general list: its heading, row count, single-column layout, row titles and
     * thumbnails, including a row with no title and a row whose thumbnail shows the logo.
     */
    @Test
    public void generalVideosListTitlesAndThumbnails() throws Exception {
        VideoFragment fragment = list(R.id.nav_general_videos);
        assertEquals("General videos", fragment.title.getText().toString());
        assertEquals(4, fragment.videoList.getAdapter().getItemCount());
        // In portrait the list is not a grid; the landscape test below checks two columns.
        assertFalse(fragment.videoList.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("Warm-up routine", ((TextView) row(fragment, 0).findViewById(R.id.title)).getText().toString());
        // The third video's row hides its title view completely instead of showing empty text.
        assertEquals(View.GONE, row(fragment, 2).findViewById(R.id.title).getVisibility());
        // Thumbnails are built from the video id, as in the two addresses compared here.
        assertEquals("https://img.youtube.com/vi/aaaaaaaaaa1/0.jpg", glide(row(fragment, 0).findViewById(R.id.image), "model"));
        assertEquals("https://img.youtube.com/vi/bbbbbbbbbb2/0.jpg", glide(row(fragment, 1).findViewById(R.id.image), "model"));
        ImageView broken = row(fragment, 3).findViewById(R.id.image);
        // The fourth row shows the logo resource instead of a fetched thumbnail.
        assertEquals(R.drawable.ic_esa_logo_program, shadowOf(broken.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fitnessTestsMergeEveryBatteryInFileOrder() {
        VideoFragment fragment = list(R.id.nav_fitness_tests);
        assertEquals("ESA Fitness Test Battery", fragment.title.getText().toString());
        // Titles are joined in list order, so both the merge and the order of the batteries are
        // checked in one string.
        String titles = "";
        for (VideoItem video : fragment.videos) {
            titles += video.title + ";";
        }
        assertEquals("Push-ups;Sit-ups;Shuttle run;", titles);
    }

    @Test
    public void landscapeShowsUnitVideosInTwoColumns() {
        // Set before the activity is built, so the landscape layout decides the column count.
        RuntimeEnvironment.setQualifiers("land");
        VideoFragment fragment = list(R.id.nav_unit_videos);
        assertEquals("Unit videos", fragment.title.getText().toString());
        assertEquals(2, ((GridLayoutManager) fragment.videoList.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tapOnARowOpensTheVideoScreenWithThatVideo() {
        VideoFragment fragment = list(R.id.nav_general_videos);
        // Tapping row 1 must start VideoActivityV2 with that row's video as ARG_VIDEO.
        row(fragment, 1).performClick();
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(VideoActivityV2.class.getName(), intent.getComponent().getClassName());
        // The extra is read back as a VideoItem, which also exercises the Parcelable round trip.
        assertEquals("Stretching", ((VideoItem) intent.getParcelableExtra("ARG_VIDEO")).title);
    }

    @Test
    public void videoScreenShowsTheVideoAndLoadsItsIdWhenThePlayerIsReady() {
        VideoActivityV2 activity = screen(VideoActivityV2.class, video(R.id.nav_general_videos, 1)).get();
        assertEquals("Stretching", text(activity, R.id.title));
        assertEquals("Hold each stretch for 30 seconds.", text(activity, R.id.description));
        assertEquals("Slow and steady, without bouncing.", text(activity, R.id.execution));
        assertEquals("10 min", text(activity, R.id.duration));
        // loadVideo appears only after ready, with the id taken from the address and a start time
        // of 0.
        assertEquals("javascript:loadVideo('bbbbbbbbbb2', 0.0)", shadowOf(ready(activity)).getLastLoadedUrl());
        // The toolbar's up item finishes the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoScreenHidesWhatTheVideoLacks() {
        VideoActivityV2 plain = screen(VideoActivityV2.class, video(R.id.nav_general_videos, 0)).get();
        assertEquals("Five minutes of light movement before training.", text(plain, R.id.description));
        assertNull(text(plain, R.id.execution));
        // A video with no Extra hides the whole extra area.
        assertEquals(View.GONE, plain.findViewById(R.id.extra_area).getVisibility());

        // The second unit video has an Extra; only its filled fields show, and the empty ones hide
        // their views.
        VideoActivityV2 emptyExtra = screen(VideoActivityV2.class, video(R.id.nav_unit_videos, 1)).get();
        assertNull(text(emptyExtra, R.id.description));
        assertEquals("Breathe in for four counts, out for four.", text(emptyExtra, R.id.execution));
        assertNull(text(emptyExtra, R.id.duration));
    }

    @Test
    public void videoScreenReportsABadAddressAndAMissingVideo() {
        VideoActivityV2 bad = screen(VideoActivityV2.class, video(R.id.nav_general_videos, 3)).get();
        WebView web = ready(bad);
        // An address with no usable id shows a toast, and no loadVideo is sent to the page.
        assertEquals("Bad video url", ShadowToast.getTextOfLatestToast());
        assertFalse(String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("loadVideo"));

        // Without ARG_VIDEO, the screen shows a toast and finishes during setup.
        VideoActivityV2 none = screen(VideoActivityV2.class, null).get();
        assertEquals("No video provided", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void fullScreenTurnsToLandscapeAndBackLeavesItFirst() {
        VideoActivityV2 activity = screen(VideoActivityV2.class, video(R.id.nav_fitness_tests, 0)).get();
        ready(activity);
        // Going full screen runs PlayerListenerV2: landscape orientation and a hidden action bar.
        activity.player.enterFullScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertFalse(activity.getSupportActionBar().isShowing());

        // The first back press leaves full screen, restoring portrait and the action bar without
        // finishing. Only the second press closes the screen.
        activity.onBackPressed();
        idle();
        assertFalse(activity.player.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(activity.getSupportActionBar().isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void olderVideoScreenShowsTheVideoAndTurnsInFullScreen() {
        VideoActivity activity = screen(VideoActivity.class, video(R.id.nav_general_videos, 1)).get();
        assertEquals("Stretching", text(activity, R.id.title));
        // The older screen shows a different description text for the same video, with its tags as
        // literal characters.
        assertEquals("Hold each stretch for <i>30 seconds</i>.", text(activity, R.id.description));
        assertEquals("javascript:loadVideo('bbbbbbbbbb2', 0.0)", shadowOf(ready(activity)).getLastLoadedUrl());
        activity.player.enterFullScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());

        VideoItem noMainDescription = video(R.id.nav_general_videos, 1);
        // The older screen's description stays the same after the main description is emptied, so
        // that text does not come from VideoItem.description.
        noMainDescription.description = "";
        assertEquals("Hold each stretch for <i>30 seconds</i>.", text(screen(VideoActivity.class, noMainDescription).get(), R.id.description));
    }
}
