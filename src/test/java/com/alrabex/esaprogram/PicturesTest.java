/*
 * Robolectric tests for the picture gallery and the full-screen pager it opens. gallery opens the
 * pictures entry and lays out its grid so the rows exist. Glide's request is then read back by
 * reflection to check the address, options and cross-fade, and shown waits for Glide's background
 * decode to reach the view. The tap test follows the gallery's intent into
 * FullScreenImageViewActivity and checks the page count, the starting page and paging, then checks
 * that the back icon finishes the activity and that an intent without a position starts at page 0.
 */
package com.alrabex.esaprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alrabex.esaprogram.library.FullScreenImageViewActivity;
import com.alrabex.esaprogram.ui.gallery.GalleryFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    @After
    public void tearDown() {
        // Glide keeps one instance per process. Tearing it down after each test keeps requests and
        // threads from the previous test out of the next Robolectric run.
        Glide.tearDown();
    }

    static GalleryFragment gallery() {
        GalleryFragment fragment = (GalleryFragment) MainActivityTest.pick(MainActivityTest.start(), R.id.nav_pictures);
        // Gives the grid a real size so that findViewHolderForAdapterPosition finds bound rows.
        VideoScreensTest.layout(fragment.list);
        return fragment;
    }

    static String picture(int number) {
        // Asset numbering starts at 1, so grid position i shows picture(i + 1).
        return "file:///android_asset/images/p_" + number + ".jpg";
    }

    /** The decoded picture that Glide's threads put into the view, after any cross-fade. */
    static BitmapDrawable shown(ImageView view) throws InterruptedException {
        // Polls up to 1000 times with 10 ms sleeps, about 10 s in all, because Glide decodes on
        // its own threads and posts the result back to the main looper. Returns null if no picture
        // arrives in time.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = view.getDrawable();
            // With a cross-fade, the view holds a TransitionDrawable whose layer 1 is the incoming
            // picture.
            if (drawable instanceof TransitionDrawable) {
                drawable = ((TransitionDrawable) drawable).getDrawable(1);
            }
            if (drawable instanceof BitmapDrawable
                    && shadowOf(drawable).getCreatedFromResId() != R.drawable.ic_esa_logo_program) {
                return (BitmapDrawable) drawable;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void galleryShowsTheFifteenPicturesInAGrid() throws Exception {
        GalleryFragment fragment = gallery();
        assertEquals(15, fragment.list.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) fragment.list.getLayoutManager()).getSpanCount());
        // Checks the first and third cells, covering both the left edge and the right column of a
        // three-wide row.
        for (int i : new int[] {0, 2}) {
            ImageView image = (ImageView) fragment.list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(picture(i + 1), VideoScreensTest.glide(image, "model").toString());
            BaseRequestOptions<?> options = (BaseRequestOptions<?>) VideoScreensTest.glide(image, "requestOptions");
            // The gallery uses a plain white placeholder while loading and shows the logo only on
            // error.
            assertEquals(Color.WHITE, ((ColorDrawable) options.getPlaceholderDrawable()).getColor());
            assertEquals(DiskCacheStrategy.ALL, options.getDiskCacheStrategy());
            assertEquals(R.drawable.ic_esa_logo_program, options.getErrorId());
            assertTrue(options.getTransformations().get(Bitmap.class) instanceof CenterCrop);
            assertTrue(VideoScreensTest.glide(image, "animationFactory") instanceof DrawableCrossFadeFactory);
            assertNotNull(shown(image));
        }

        // The qualifier change affects activities created afterwards, so a fresh gallery is built
        // to read the landscape span count of 5.
        RuntimeEnvironment.setQualifiers("land");
        assertEquals(5, ((GridLayoutManager) gallery().list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tapOpensThePagerAtThatPictureAndBackClosesIt() throws Exception {
        GalleryFragment fragment = gallery();
        // Tapping the fifth cell should open the pager on index 4.
        fragment.list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(FullScreenImageViewActivity.class.getName(), intent.getComponent().getClassName());

        FullScreenImageViewActivity activity = Robolectric.buildActivity(FullScreenImageViewActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(15, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
        // Asking the adapter for page 4 returns the fragment the pager already made for its
        // current page, so its view is the shown ImageView.
        ImageView page = (ImageView) ((Fragment) pager.getAdapter().instantiateItem(pager, 4)).getView();
        assertEquals(picture(5), VideoScreensTest.glide(page, "model").toString());
        assertNotNull(shown(page));
        // Steps through every page without animation to check that all 15 indices can be reached.
        for (int i = 0; i < 15; i++) {
            pager.setCurrentItem(i, false);
            assertEquals(i, pager.getCurrentItem());
        }

        activity.findViewById(R.id.ic_back).performClick();
        assertTrue(activity.isFinishing());
        // Without the position extra, the pager has to start at 0.
        intent.removeExtra("IMAGE_FULL_SCREEN_CURRENT_POS");
        ViewPager first = Robolectric.buildActivity(FullScreenImageViewActivity.class, intent).setup().get().findViewById(R.id.view_pager);
        assertEquals(0, first.getCurrentItem());
    }
}
