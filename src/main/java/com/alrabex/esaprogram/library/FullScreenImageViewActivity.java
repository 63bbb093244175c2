/*
 * Shows a swipeable full-screen pager of images whose addresses arrive in the launching intent,
 * opening at a given index. The back view closes the activity.
 */
package com.alrabex.esaprogram.library;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.common.app.pager.ImagePagerAdapter;
import com.alrabex.esaprogram.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class FullScreenImageViewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_screen_touch_image_view);

        View view = findViewById(R.id.ic_back);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        ViewPager viewpager = findViewById(R.id.view_pager);
        // The key strings must match the ones GalleryFragment writes when it starts this activity.
        ArrayList<String> list = getIntent().getStringArrayListExtra("URI_LIST_DATA");
        // Without this extra the pager opens on the first page, index 0.
        int nPos = getIntent().getIntExtra("IMAGE_FULL_SCREEN_CURRENT_POS", 0);

        FragmentManager fm = getSupportFragmentManager();
        ImagePagerAdapter adapter = new ImagePagerAdapter(fm, list);

        viewpager.setAdapter(adapter);
        // The adapter is set first so that the requested page exists when it is selected.
        viewpager.setCurrentItem(nPos);
    }
}
