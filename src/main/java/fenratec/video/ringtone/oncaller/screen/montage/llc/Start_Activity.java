/*
 * Entry screen with a single start image that clears MainActivity's shared contact list and moves
 * on to Permission_Activity, finishing itself. Back presses are replaced by a centred exit dialog:
 * its no card only dismisses it, and its yes card finishes every activity in this task's affinity.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import base.BaseActivity;

public class Start_Activity extends BaseActivity {

    @Override
    public final void onBackPressed() {
        final Dialog dialog = new Dialog(Start_Activity.this);
        // With cancelable off, back presses and outside taps leave the dialog open; only the two
        // cards close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // Full width, height fitted to content, centred; the attributes are copied first so the
        // window's other settings are kept.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        CardView yesCard = dialog.findViewById(R.id.yes_cardview);
        CardView noCard = dialog.findViewById(R.id.no_cardview);
        noCard.setOnClickListener(new DismissListener(dialog));
        yesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        ImageView start = findViewById(R.id.start);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the static list held by MainActivity before moving on, so contacts from
                // an earlier pass do not carry over.
                MainActivity.contactList.clear();
                startActivity(new Intent(Start_Activity.this, Permission_Activity.class));
                finish();
            }
        });
    }

}
