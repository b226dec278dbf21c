/*
 * Bundles the trimmer's settings into one Parcelable so they can travel as an intent extra.
 * writeToParcel and the Parcel constructor must keep the same field order. The nested
 * EncodeOptions travels inside it as a typed object.
 */
package utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the trimmer is asked to do; travels to it as the "trim_video_option" extra. Durations are
 * whole seconds, and 0 means the video's full length.
 */
public class TrimOptions implements Parcelable {
    public TrimMode trimMode = TrimMode.DEFAULT;
    public long fixedDuration;
    public long minDuration;
    // {minimum, maximum}, used by MIN_MAX_DURATION.
    public long[] minMaxDuration;
    public EncodeOptions encodeOptions;
    public String outputPath;
    // Prefix of the output file's name.
    public String fileName;
    public boolean hideSeekbar;

    public TrimOptions() {
    }

    protected TrimOptions(Parcel in) {
        String mode = in.readString();
        // A mode written as null reads back as null, not DEFAULT, and an unknown name makes
        // valueOf throw.
        trimMode = mode == null ? null : TrimMode.valueOf(mode);
        fixedDuration = in.readLong();
        minDuration = in.readLong();
        // A null array comes back as null and an empty one as empty.
        minMaxDuration = in.createLongArray();
        // encodeOptions may be null, in which case readTypedObject returns null.
        encodeOptions = in.readTypedObject(EncodeOptions.CREATOR);
        outputPath = in.readString();
        fileName = in.readString();
        // The flag is carried as an int: 1 for true, 0 for false.
        hideSeekbar = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trimMode == null ? null : trimMode.name());
        dest.writeLong(fixedDuration);
        dest.writeLong(minDuration);
        dest.writeLongArray(minMaxDuration);
        dest.writeTypedObject(encodeOptions, flags);
        dest.writeString(outputPath);
        dest.writeString(fileName);
        dest.writeInt(hideSeekbar ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrimOptions> CREATOR = new Creator<TrimOptions>() {
        @Override
        public TrimOptions createFromParcel(Parcel in) {
            return new TrimOptions(in);
        }

        @Override
        public TrimOptions[] newArray(int size) {
            return new TrimOptions[size];
        }
    };
}
