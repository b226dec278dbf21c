/*
 * A Parcelable bundle of encoder settings carried inside TrimOptions; its fields travel as four
 * ints in a fixed order.
 */
package utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How the trimmed video is encoded. 0 bitrate and size mean "derive from the source"; with those
 * and the default 30 fps the trimmer uses the source size at 2 Mbps.
 */
public class EncodeOptions implements Parcelable {
    public int bitrateMbps;
    /**
     * The default of 30 applies only to objects built with the public constructor; a copy read
     * from a Parcel takes whatever value was written.
     */
    public int frameRate = 30;
    public int width;
    public int height;

    public EncodeOptions(int bitrateMbps) {
        this.bitrateMbps = bitrateMbps;
    }

    /**
     * Reads must follow writeToParcel's order exactly (bitrate, frame rate, width, height), or the
     * values land in the wrong fields.
     */
    protected EncodeOptions(Parcel in) {
        bitrateMbps = in.readInt();
        frameRate = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bitrateMbps);
        dest.writeInt(frameRate);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EncodeOptions> CREATOR = new Creator<EncodeOptions>() {
        @Override
        public EncodeOptions createFromParcel(Parcel in) {
            return new EncodeOptions(in);
        }

        @Override
        public EncodeOptions[] newArray(int size) {
            return new EncodeOptions[size];
        }
    };
}
