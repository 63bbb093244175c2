/*
 * Assigns VideoActivity's four view fields by resource id from the given view through
 * ButterKnife's required lookups, which throw IllegalStateException on a missing id or a wrong
 * view type; video is not set here.
 */
package com.alrabex.esaprogram;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import butterknife.internal.Utils;

public class VideoActivity_ViewBinding
        implements Unbinder
{
    public VideoActivity_ViewBinding(VideoActivity target, View view)
    {
        target.player = Utils.findRequiredViewAsType(view, R.id.youtube_player_view, "field 'player'", YouTubePlayerView.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
        target.extraArea = Utils.findRequiredViewAsType(view, R.id.extra_area, "field 'extraArea'", LinearLayout.class);
    }

    /**
     * Empty, so the fields keep their views after unbinding.
     */
    public void unbind() {}
}
