/*
 * Click listener that dismisses the Dialog it was built with; MainActivity attaches one to the
 * exit dialog's "no" card.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
