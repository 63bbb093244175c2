/*
 * Holds only the battery's videos, as the JSON reader fills them.
 */
package app.main.program.model;

import app.shared.core.model.VideoItem;

import java.util.ArrayList;

/**
 * One test battery of tests.json.
 */
public class TestBattery {
    public ArrayList<VideoItem> videos;
}
