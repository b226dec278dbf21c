/*
 * Dialog button handler that only cancels the dialog, used as the No button of
 * MediaPermissionsListener's prompt.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.content.DialogInterface;

public final class MediaCancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
