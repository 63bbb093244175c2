package com.alrabex.esaprogram.adapters;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import b.c.a.c_2;
import b.c.a.k;
import b.c.a.l;
import b.c.a.o.n.j;
import b.c.a.s.e_2;
import b.c.a.s.j.a;
import com.common.app.list.ItemClickListener;
import com.common.app.list.TestBattery;

import butterknife.ButterKnife;

import com.alrabex.esaprogram.R;

public class PictureViewHolder extends TestBattery<String> {

    public ImageView image;

    public PictureViewHolder(View itemView, ItemClickListener theListener) {
        super(itemView, theListener);

        ButterKnife.bind(this, itemView);

    }

    /**
     * Sets data and position first so a click reports this row. A null or empty URL leaves the
     * image view untouched.
     */
    public void bind(String item, int nCurrentPos) {

        data = item;
        position = nCurrentPos;

        ImageView image = this.image;
        String url = item;
        if (url != null && url.length() > 0) {

            c_2.a(image).a(image);
            a transition = new a(300,true);
            e_2 options =new e_2().b().a(new ColorDrawable(Color.WHITE)).a(j.a_4).a(R.drawable.ic_esa_logo_program);

            // Loads the uri into the image with the options above and a 300 ms cross-fade
            k requestmanager=c_2.c(image.getContext());

            Uri uri=Uri.parse(url);
            b.c.a.j requestBuilder= requestmanager.f();
            // The parsed Uri is the load source; the options and 300 ms fade set below apply to
            // this same request.
            requestBuilder.i_3 = uri;
            requestBuilder.o = true;
            requestBuilder.a(options);
            l transitionOptions =new b.c.a.o.p.d.c_2();
            c.a.a.a.a.a(transition, "Argument must not be null");
            transitionOptions.b_4 = transition;
            c.a.a.a.a.a(transitionOptions, "Argument must not be null");
            requestBuilder.h_2 = transitionOptions;
            requestBuilder.n = false;
            requestBuilder.a(image);
        }
    }
}
