package com.alrabex.esaprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        Glide.tearDown();
    }

    static GalleryFragment gallery() {
        GalleryFragment fragment = (GalleryFragment) MainActivityTest.pick(MainActivityTest.start(), R.id.nav_pictures);
        VideoScreensTest.layout(fragment.list);
        return fragment;
    }

    static String picture(int number) {
        return "file:///android_asset/images/p_" + number + ".jpg";
    }

    /** The view's drawable once Glide's threads have put a decoded picture there. */
    static Drawable shown(ImageView view, Class<? extends Drawable> type) throws InterruptedException {
        for (int i = 0; i < 300 && !(type.isInstance(view.getDrawable())
                && shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.ic_esa_logo_program); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return view.getDrawable();
    }

    @Test
    public void galleryShowsTheFifteenPicturesInAGrid() throws Exception {
        GalleryFragment fragment = gallery();
        assertEquals(15, fragment.list.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) fragment.list.getLayoutManager()).getSpanCount());
        for (int i : new int[] {0, 2}) {
            ImageView image = (ImageView) fragment.list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(picture(i + 1), VideoScreensTest.requested(image).toString());
            // Cross-faded from the white placeholder into the decoded picture.
            TransitionDrawable fade = (TransitionDrawable) shown(image, TransitionDrawable.class);
            assertEquals(Color.WHITE, ((ColorDrawable) fade.getDrawable(0)).getColor());
            assertTrue(fade.getDrawable(1) instanceof BitmapDrawable);
        }

        RuntimeEnvironment.setQualifiers("land");
        assertEquals(5, ((GridLayoutManager) gallery().list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tapOpensThePagerAtThatPictureAndBackClosesIt() throws Exception {
        GalleryFragment fragment = gallery();
        fragment.list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(FullScreenImageViewActivity.class.getName(), intent.getComponent().getClassName());

        FullScreenImageViewActivity activity = Robolectric.buildActivity(FullScreenImageViewActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(15, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
        ImageView page = (ImageView) ((Fragment) pager.getAdapter().instantiateItem(pager, 4)).getView();
        assertEquals(picture(5), VideoScreensTest.requested(page).toString());
        assertNotEquals(R.drawable.ic_esa_logo_program, shadowOf(shown(page, BitmapDrawable.class)).getCreatedFromResId());
        for (int i = 0; i < 15; i++) {
            pager.setCurrentItem(i, false);
            assertEquals(i, pager.getCurrentItem());
        }

        activity.findViewById(R.id.ic_back).performClick();
        assertTrue(activity.isFinishing());
        intent.removeExtra("IMAGE_FULL_SCREEN_CURRENT_POS");
        ViewPager first = Robolectric.buildActivity(FullScreenImageViewActivity.class, intent).setup().get().findViewById(R.id.view_pager);
        assertEquals(0, first.getCurrentItem());
    }
}
