/*
 * Robolectric tests for the contact screen and the three placeholder text screens. The contact
 * test opens the screen through the drawer, reads each area's first text child, then taps each
 * area and checks the intent it started. The text-screen test swaps each fragment into the main
 * container and checks that its TextView shows the ViewModel's initial text, then changes one
 * LiveData and checks that the view follows.
 */
package com.alrabex.esaprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alrabex.esaprogram.ui.contact.ContactFragment;
import com.alrabex.esaprogram.ui.send.SendFragment;
import com.alrabex.esaprogram.ui.share.ShareFragment;
import com.alrabex.esaprogram.ui.slideshow.SlideshowFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactAndTextScreensTest {

    /**
     * Reads the first child as a TextView, so the layout has to put each area's text first.
     */
    static String text(LinearLayout area) {
        return ((TextView) area.getChildAt(0)).getText().toString();
    }

    /**
     * getNextStartedActivity also consumes the intent it returns, so each tap sees only its own.
     * It returns null when nothing was started.
     */
    static Intent tap(MainActivity activity, View area) {
        area.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void contactShowsItsDetailsAndOpensMailMapAndDialer() {
        MainActivity activity = MainActivityTest.start();
        ContactFragment contact = (ContactFragment) MainActivityTest.pick(activity, R.id.nav_esa_contact);
        assertEquals(activity.getString(R.string.contact_email), text(contact.emailArea));
        assertEquals(activity.getString(R.string.contact_address), text(contact.adressArea));
        assertEquals(activity.getString(R.string.contact_phone), text(contact.phoneArea));
        assertEquals(activity.getString(R.string.contact_hours), text(contact.hoursArea));

        Intent mail = tap(activity, contact.emailArea);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:info@fitness-portal.example", mail.getDataString());
        Intent map = tap(activity, contact.adressArea);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Compares scheme and scheme-specific part instead of getDataString, because the specific
        // part is decoded and the encoded address would otherwise not match the plain text.
        assertEquals("geo:0,0?q=1 Example Street, Example City", map.getData().getScheme() + ":" + map.getData().getSchemeSpecificPart());
        Intent dial = tap(activity, contact.phoneArea);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15550100", dial.getDataString());
        // hoursArea has no click listener, so the tap starts no activity.
        assertNull(tap(activity, contact.hoursArea));
    }

    @Test
    public void sendShareAndSlideshowShowTheirViewModelsText() {
        MainActivity activity = MainActivityTest.start();
        Fragment[] screens = {new SendFragment(), new ShareFragment(), new SlideshowFragment()};
        int[] views = {R.id.text_send, R.id.text_share, R.id.text_slideshow};
        String[] texts = {"This is send fragment", "This is share fragment", "This is slideshow fragment"};
        for (int i = 0; i < screens.length; i++) {
            // commitNow followed by idling the main looper lets onCreateView and the LiveData
            // observers run before the text is read.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment, screens[i]).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            TextView view = activity.findViewById(views[i]);
            assertEquals(texts[i], view.getText().toString());
        }
        SlideshowFragment slideshow = (SlideshowFragment) screens[2];
        // setValue runs on the test's main thread; the view updating proves the fragment observes
        // the LiveData instead of copying the value once.
        slideshow.viewModel.text.setValue("Changed");
        assertEquals("Changed", ((TextView) activity.findViewById(R.id.text_slideshow)).getText().toString());
    }
}
