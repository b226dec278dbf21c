/*
 * Runs the reset once the user confirms: it empties the Contectlist table through the settings
 * activity's database helper, closes that connection, then stores the bundled clip's resource URI
 * as the video path.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

public final class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final ResetClickListener clickListener;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        final ResetClickListener clickListener = this.clickListener;
        SQLiteDatabase db = clickListener.activity.dbHelper.getWritableDatabase();
        // Removes every row but leaves the table itself in place.
        db.execSQL("delete from Contectlist");
        db.close();

        // bundled raw video resource
        String VIDEO_PATH = "android.resource://" + clickListener.activity.getPackageName() + "/2131820544";
        clickListener.activity.store.setVideoPath(clickListener.activity, VIDEO_PATH);
    }

    public ResetConfirmListener(final ResetClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }
}
