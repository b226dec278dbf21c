/*
 * Gives the player and trimmer a real path for picked content. getDataColumn asks the provider for
 * the stored file path, and needsCopy spots content that has no local file. copyFile or
 * copyFileToDirectory then copy the stream into app storage through the shared copy helper.
 */
package utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Turns picked content into a file path the player and trimmer can open. */
public final class UriResolver {
    private UriResolver() {
    }

    /** The "_data" column (the file path) of the first row the query finds, or null. */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) return null;
        // Only the _data column is requested; a provider that lacks it or refuses the query ends
        // in the catch, and the result is null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Cloud-drive content: it has no local file and can only be streamed, so it must be copied. */
    public static boolean needsCopy(Uri uri) {
        // Both the current and the legacy authority count; a file uri or any other content uri
        // returns false.
        return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && ("com.google.android.apps.docs.storage".equals(uri.getAuthority())
                || "com.google.android.apps.docs.storage.legacy".equals(uri.getAuthority()));
    }

    /** Copies the content into the app's cache folder; returns the new path, or null. */
    public static String copyFile(Context context, Uri uri) {
        return copy(context, uri, context.getCacheDir());
    }

    /** Copies the content into the app's files folder dirName; returns the new path, or null. */
    public static String copyFileToDirectory(Context context, Uri uri, String dirName) {
        return copy(context, uri, new File(context.getFilesDir(), dirName));
    }

    private static String copy(Context context, Uri uri, File dir) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The file name falls back from the provider's display name, to the uri's last path
        // segment, to a timestamped video_ name.
        if (name == null) name = uri.getLastPathSegment();
        if (name == null) name = "video_" + System.currentTimeMillis();
        // getName drops any folder part, so a display name like a/b.mp4 is written as b.mp4 inside
        // dir; an existing file with the same name is overwritten.
        File file = new File(dir, new File(name).getName());
        dir.mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // A failed copy deletes the partly written file before returning null.
            file.delete();
            return null;
        }
    }
}
