/*
 * Assigns each view field of a VideoActivityV2 by resource id from a source view; ButterKnife.bind
 * in VideoActivityV2.onCreate runs this constructor. Each findRequiredViewAsType call throws
 * IllegalStateException when the id is missing or its view has another type, so the layout must
 * hold all eight ids.
 */
package com.alrabex.esaprogram;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import butterknife.internal.Utils;

public class VideoActivityV2_ViewBinding
        implements Unbinder
{
    public VideoActivityV2_ViewBinding(VideoActivityV2 target, View source)
    {
        // The quoted string names the field in the exception message when a lookup fails.
        target.player = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'player'", YouTubePlayerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.extraArea = Utils.findRequiredViewAsType(source, R.id.extra_area, "field 'extraArea'", LinearLayout.class);
        target.executionArea = Utils.findRequiredViewAsType(source, R.id.execution_area, "field 'executionArea'", LinearLayout.class);
        target.execution = Utils.findRequiredViewAsType(source, R.id.execution, "field 'execution'", TextView.class);
        target.durationArea = Utils.findRequiredViewAsType(source, R.id.duration_area, "field 'durationArea'", LinearLayout.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    }

    /**
     * Clears nothing, so the activity's fields keep their views after unbinding.
     */
    public void unbind() {}
}
