/*
 * Hosts the main screen, which holds a toolbar, a navigation drawer and one fragment container.
 * Drawer taps go through onNavigationItemSelected, which either swaps the container's fragment
 * through showFragment or hands a fixed address to UrlUtils.openInBrowser, then closes the drawer.
 * onCreate must run first, because it binds the toolbar, the drawer toggle and the listener, and
 * it shows the home fragment. Back presses close an open drawer; otherwise leaving takes two
 * presses within 2000 ms, and backPressedOnce and a delayed Runnable carry the state between
 * presses.
 */
package com.alrabex.esaprogram;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.common.app.list.ItemClickListener;

import com.google.android.material.navigation.NavigationView;
import com.alrabex.esaprogram.library.UrlUtils;
import com.alrabex.esaprogram.ui.contact.ContactFragment;
import com.alrabex.esaprogram.ui.gallery.GalleryFragment;
import com.alrabex.esaprogram.ui.home.HomeFragment;
import com.alrabex.esaprogram.ui.video.VideoFragment;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        ItemClickListener
{
    /**
     * True only during the 2000 ms after a back press that showed the exit hint; a second press
     * inside that window reaches super.onBackPressed().
     */
    public boolean backPressedOnce;
    /**
     * Toolbar, navigation view and toggle are assigned in onCreate and are null before it runs.
     */
    public Toolbar toolbar;
    public NavigationView navigationView;
    public ActionBarDrawerToggle drawerToggle;

    public MainActivity() {
        backPressedOnce = false;
    }

    @Override
    public void onBackPressed()
    {
        // Looked up again on each press instead of being kept in a field, so the layout set in
        // onCreate must contain drawer_layout or the next line throws a NullPointerException.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (!backPressedOnce) {
                backPressedOnce = true;
                Toast.makeText(this, R.string.double_back_to_exit, Toast.LENGTH_SHORT).show();
                // Handler() with no looper argument posts to the calling thread's looper, here the
                // main thread, so the reset runs on the thread that reads the flag; presses at 0
                // ms and 1500 ms exit, while presses at 0 ms and 2500 ms show the hint twice.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000L);
        }
        else {
            // showFragment puts nothing on the back stack, so its fragment swaps are not undone
            // here.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, since they search this layout.
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before the toggle is built against it.
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);

        // The two strings are accessibility descriptions for opening and closing; the toggle draws
        // the drawer icon on the toolbar and opens the drawer when it is tapped.
        drawerToggle = new ActionBarDrawerToggle(this, drawer,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registered so the toggle's icon follows drawer slides and open and close events.
        drawer.addDrawerListener(drawerToggle);

        // Sync the drawer toggle with the drawer's current state
        drawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        if (toolbar != null)
        {
            toolbar.setTitle(R.string.esa_program);
        }

        // Runs on every onCreate, including recreation after a configuration change, so the
        // container is reset to a new HomeFragment each time.
        showFragment(R.id.nav_home);
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Home, pictures and the three video entries go straight to showFragment; among the
        // remaining ids only book, site and contact have an action, and any other id just closes
        // the drawer.
        int id = item.getItemId();
        if (id != R.id.nav_home && id != R.id.nav_pictures && id != R.id.nav_general_videos
                && id != R.id.nav_fitness_tests && id != R.id.nav_unit_videos)
        {
            if (id == R.id.nav_esa_book) {
                // The book and site entries pass a fixed address to UrlUtils.openInBrowser and leave the
                // shown fragment as it is.
                UrlUtils.openInBrowser(this, "http://www.fitness-portal.example/wp-content/uploads/2020/02/Fitness_book.pdf");
            } else if (id == R.id.nav_esa_web) {
                UrlUtils.openInBrowser(this, "http://www.fitness-portal.example/");
            } else if (id == R.id.nav_esa_contact) {
                showFragment(id);
            }
        }
        else {
            showFragment(id);
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the drawer, the two browser entries
        // included.
        return true;
    }

    /**
     * Maps a drawer item id to a new fragment instance and puts it in R.id.fragment; an id with no
     * case returns before any transaction is begun, so the screen stays as it was.
     */
    public void showFragment(int resId) {
        Fragment fragment = null;
        Class fragmentClass = null;

        switch(resId)
        {
            case R.id.nav_home:
                fragment = new HomeFragment();
                fragmentClass = HomeFragment.class;

                break;
            case R.id.nav_pictures:
                fragment = new GalleryFragment();
                fragmentClass = GalleryFragment.class;

                break;
            case R.id.nav_general_videos:
                // The three video entries share VideoFragment and differ only in the JSON name
                // passed to newInstance, for example units.json for nav_unit_videos.
                fragment = VideoFragment.newInstance("esa_videos.json");
                fragmentClass = VideoFragment.class;

                break;
            case R.id.nav_fitness_tests:
                fragment = VideoFragment.newInstance("tests.json");
                fragmentClass = VideoFragment.class;

                break;
            case R.id.nav_unit_videos:
                fragment = VideoFragment.newInstance("units.json");
                fragmentClass = VideoFragment.class;

                break;
            case R.id.nav_esa_contact:
                fragment = new ContactFragment();
                fragmentClass = ContactFragment.class;

                break;
            default:
                return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Class.toString() gives "class " plus the full name, e.g. "class
        // com.alrabex.esaprogram.ui.home.HomeFragment"; all video entries get the same tag.
        String tag = fragmentClass.toString();
        // replace removes whatever fragment the container holds, whatever its tag, and adds the
        // new one.
        transaction.replace(R.id.fragment, fragment, tag);

        // commit schedules the transaction instead of running it at once, and it throws
        // IllegalStateException if called after the activity has saved its state.
        transaction.commit();
    }
}
