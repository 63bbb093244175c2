/*
 * Static helpers with no state, used by screens and adapters alike. openInBrowser hands any
 * address to the system as an ACTION_VIEW intent. getYouTubeVideoId turns a watch or short-link
 * address into the bare id the player needs, or fails. loadImage wires one Glide request that uses
 * the same drawable for both loading and error.
 */
package com.alrabex.esaprogram.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The app's helpers for addresses: open one in a browser, take a YouTube video's id from one, and
 * load the picture at one into a view.
 */
public class UrlUtils {

    public static void openInBrowser(Context context, String url) {
        // Uri.parse does no validation here, so an address that no app can open fails only when
        // startActivity throws.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The id of a https://www.youtube.com/watch?v=ID or https://youtu.be/ID address.
     */
    public static String getYouTubeVideoId(String url) throws MalformedURLException {
        // java.net.URL throws MalformedURLException for a missing or unknown protocol, so an
        // address without a scheme fails before any id is looked for.
        URL address = new URL(url);
        // For a host ending in youtu.be, the id is the path without its leading slash, so path
        // /abc gives abc. Any other host takes the v query parameter, so watch?v=abc gives abc.
        String id = address.getHost().endsWith("youtu.be")
                ? address.getPath().substring(1) : Uri.parse(url).getQueryParameter("v");
        // A bare short-link path gives an empty id and a missing v gives null. Both become the
        // same MalformedURLException that callers already handle.
        if (id == null || id.isEmpty()) {
            throw new MalformedURLException("No video id in " + url);
        }
        return id;
    }

    /**
     * Shows placeholder while the picture loads, and in its place when it fails.
     */
    public static void loadImage(ImageView view, String url, int placeholder) {
        // The placeholder is passed to both placeholder and error, so a failed load leaves the
        // placeholder showing instead of an empty view.
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }
}
