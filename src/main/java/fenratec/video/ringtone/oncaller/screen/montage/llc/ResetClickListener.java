/*
 * Asks, in a dialog that back presses and outside taps cannot close, whether to reset the video;
 * only the Yes button carries an action, a ResetConfirmListener given this listener so it can
 * reach the settings activity.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ResetClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
        alertDialogBuilder.setMessage("Are you sure, you want to Reset Video?");
        alertDialogBuilder.setCancelable(false);
        ResetConfirmListener clickListener = new ResetConfirmListener(this);

        alertDialogBuilder.setPositiveButton("Yes", clickListener);

        alertDialogBuilder.setNegativeButton("No", null);
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();

    }

    public ResetClickListener(Setting_Activity activity) {
        super();
        this.activity = activity;
    }

    public final Setting_Activity activity;

}
