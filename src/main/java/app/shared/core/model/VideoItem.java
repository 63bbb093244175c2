/*
 * Carries one video between screens. The public fields are filled from JSON, and Parcelable lets
 * the item travel as an Intent extra. writeToParcel and the Parcel constructor must agree on field
 * order: title, description, url, then the optional Extra. The nested Extra follows the same
 * pattern for its three strings. CREATOR is what Intent.getParcelableExtra uses to rebuild the
 * object on the receiving screen.
 */
package app.shared.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of a JSON list (read by Gson), handed to the video screens as the ARG_VIDEO extra.
 */
public class VideoItem implements Parcelable {

    public String title;
    public String description;
    public String url;
    public Extra extra;

    /**
     * The no-argument constructor lets the JSON reader create the item and then set its public
     * fields.
     */
    public VideoItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other would shift every later value into the wrong field.
     */
    protected VideoItem(Parcel in) {
        title = in.readString();
        description = in.readString();
        url = in.readString();
        // Extra may be null. writeParcelable then records a null marker, readParcelable gives null
        // back, and a video without extras survives the trip unchanged.
        extra = in.readParcelable(Extra.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeParcelable(extra, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static field so that extras such as ARG_VIDEO can be turned back into
     * a VideoItem.
     */
    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    /**
     * What some videos add: their own description, how the exercise is done and how long.
     */
    public static class Extra implements Parcelable {

        public String description;
        public String execution;
        public String duration;

        public Extra() {
        }

        /**
         * Uses the same order rule as VideoItem: description, execution, duration, matching
         * writeToParcel below.
         */
        protected Extra(Parcel in) {
            description = in.readString();
            execution = in.readString();
            duration = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(description);
            dest.writeString(execution);
            dest.writeString(duration);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Extra> CREATOR = new Creator<Extra>() {
            @Override
            public Extra createFromParcel(Parcel in) {
                return new Extra(in);
            }

            @Override
            public Extra[] newArray(int size) {
                return new Extra[size];
            }
        };
    }
}
