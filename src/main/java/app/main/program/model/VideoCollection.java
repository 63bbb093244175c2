/*
 * A plain holder filled from a JSON asset: a heading and the videos listed under it.
 */
package app.main.program.model;

import app.shared.core.model.VideoItem;

import java.util.ArrayList;

/**
 * A titled list of videos: esa_videos.json and units.json hold one each.
 */
public class VideoCollection {
    public String title;
    public ArrayList<VideoItem> videos;
}
