/*
 * Closes the dialog it was built with when the attached view is clicked; Start_Activity uses it
 * for the exit dialog's no card.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.app.Dialog;
import android.view.View;

public final class DismissListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    public DismissListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    public final Dialog dialog;

}
