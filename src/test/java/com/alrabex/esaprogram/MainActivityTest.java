/*
 * Robolectric tests for the main activity's shell: the first screen, the drawer entries and the
 * fragments they show, the entries that open a browser, and back-button handling. start, pick and
 * settle are shared with the other test classes. start builds MainActivity as if launched, pick
 * chooses a drawer entry and returns whatever fragment then fills the main container, and settle
 * advances time until the drawer has finished moving. Every check reads real view state, so each
 * test starts from a freshly created activity.
 */
package com.alrabex.esaprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.alrabex.esaprogram.ui.contact.ContactFragment;
import com.alrabex.esaprogram.ui.gallery.GalleryFragment;
import com.alrabex.esaprogram.ui.home.HomeFragment;
import com.alrabex.esaprogram.ui.video.VideoFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the launcher activity as the manifest names it. */
    static MainActivity start() {
        // The intent matches the launcher's, so anything MainActivity reads from its intent sees a
        // normal start.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** Picks a drawer entry through NavigationView's own listener, as a tap does. */
    static Fragment pick(MainActivity activity, int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        // Drains posted work so that a replace transaction triggered by the selection has
        // committed before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the current occupant of R.id.fragment, which is still the previous screen if the
        // entry does not switch fragments.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** Steps the drawer's animation until it rests. */
    static void settle(DrawerLayout drawer) {
        // 100 steps of 16 ms give 1.6 s of simulated time. computeScroll is called by hand on each
        // step because no drawing happens here to advance the drawer's scroller.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void startsOnHomeWithTitledToolbar() {
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.esa_program),
                ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // The home fragment is already in the container right after setup, with no drawer action
        // needed.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof HomeFragment);
    }

    @Test
    public void drawerEntriesShowTheirScreensAndCloseTheDrawer() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // ids, screens and lists are parallel arrays: entry i must show screens[i], and for video
        // screens it must read lists[i].
        int[] ids = {R.id.nav_pictures, R.id.nav_general_videos, R.id.nav_fitness_tests,
                R.id.nav_unit_videos, R.id.nav_esa_contact, R.id.nav_home};
        Class<?>[] screens = {GalleryFragment.class, VideoFragment.class, VideoFragment.class,
                VideoFragment.class, ContactFragment.class, HomeFragment.class};
        // null means the screen has no list file. The three video entries share VideoFragment and
        // differ only in the JSON asset they load.
        String[] lists = {null, "esa_videos.json", "tests.json", "units.json", null, null};
        for (int i = 0; i < ids.length; i++) {
            // Opened without animation so every pick starts from a fully open drawer.
            drawer.openDrawer(Gravity.START, false);
            Fragment shown = pick(activity, ids[i]);
            settle(drawer);
            assertEquals(screens[i], shown.getClass());
            if (lists[i] != null) {
                assertEquals(lists[i], ((VideoFragment) shown).listFileName);
            }
            // Every entry, including the one for the current Home screen, has to close the drawer.
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void bookAndWebOpenTheBrowserAndKeepTheScreen() {
        MainActivity activity = start();
        // The book and web entries only start a browser intent, so the container keeps
        // HomeFragment and pick returns it.
        Fragment home = pick(activity, R.id.nav_esa_book);
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, book.getAction());
        assertEquals("http://www.fitness-portal.example/wp-content/uploads/2020/02/Fitness_book.pdf", book.getDataString());
        assertTrue(home instanceof HomeFragment);
        // Each pick is followed by reading its own started intent, since getNextStartedActivity
        // consumes one intent per call.
        assertTrue(pick(activity, R.id.nav_esa_web) instanceof HomeFragment);
        assertEquals("http://www.fitness-portal.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesTheDrawerThenNeedsTwoPressesWithinTwoSeconds() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // With the drawer open, the first back press only closes it, with no toast and no exit.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowToast.getLatestToast());

        // The second press only arms the exit and shows the hint toast.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.double_back_to_exit), ShadowToast.getTextOfLatestToast());
        // 2100 ms is just past the two-second window, so the third press starts over with a second
        // toast instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        // The fourth press comes straight after the third, inside the new window, so the activity
        // finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeLinkOpensTheSite() {
        MainActivity activity = start();
        // R.id.click is a view on the home screen that opens the site address in a browser.
        activity.findViewById(R.id.click).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.site.example/", intent.getDataString());
    }
}
