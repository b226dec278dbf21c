// Stand-in for AppCompat's AlertDialog: the framework AlertDialog, built from AlertController's
// parameters.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * In this stub the dialog extends the framework AlertDialog and takes the platform dialog's look,
 * whereas AppCompat's AlertDialog extends AppCompatDialog and lays out its own views.
 */
public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            this.P = new AlertController.AlertParams(context);
        }

        public Builder setTitle(CharSequence title) {
            this.P.mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.P.mMessage = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.P.mCancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.P.mPositiveButtonText = text;
            this.P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.P.mNegativeButtonText = text;
            this.P.mNegativeButtonListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(this.P.mContext);
            dialog.setTitle(this.P.mTitle);
            dialog.setMessage(this.P.mMessage);
            dialog.setCancelable(this.P.mCancelable);
            // A button without a listener only dismisses the dialog.
            if (this.P.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, this.P.mPositiveButtonText, this.P.mPositiveButtonListener);
            }
            if (this.P.mNegativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, this.P.mNegativeButtonText, this.P.mNegativeButtonListener);
            }
            return dialog;
        }
    }
}
