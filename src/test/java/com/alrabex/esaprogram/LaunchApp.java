/*
 * Launches the app the way a device launcher would and dumps what it shows. The activity comes
 * from the package manager rather than from a hard-coded class, so it follows the manifest. After
 * setup it prints the toolbar title, every drawer menu title in order, and every visible TextView
 * inside the main fragment container, walking the tree depth first.
 */
package com.alrabex.esaprogram;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the app's start under Robolectric, its host here (mvn -q test -Dtest=LaunchApp).
 * Resolves the launcher activity from the manifest's MAIN/LAUNCHER entry, starts it and prints
 * what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        // setPackage limits resolution to this app, so another app's launcher entry is never
        // picked.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0);
        // asSubclass throws ClassCastException if the manifest entry names something that is not
        // an Activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the screen is fully laid
        // out before anything is read.
        Activity activity = Robolectric.buildActivity(type, main).setup().get();

        System.out.println("== " + launcher.activityInfo.name + " started");
        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("Drawer entry: " + drawer.getItem(i).getTitle());
        }
        printTexts(activity.findViewById(R.id.fragment));
    }

    /**
     * Recursive walk: visible TextViews print, ViewGroups are descended, and any other view is
     * skipped.
     */
    private static void printTexts(View view) {
        // Only a TextView's own visibility is checked. A ViewGroup is entered whether or not it is
        // visible, so text inside a hidden group still prints if the text view itself is visible.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("Screen text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
