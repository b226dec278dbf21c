/*
 * Closes the given dialog on tap; Permission_Activity uses it for the no card of its exit dialog.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
