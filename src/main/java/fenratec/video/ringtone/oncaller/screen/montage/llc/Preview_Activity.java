/*
 * Shows a preview of the incoming-call screen: accept and decline images plus a looping video, all
 * read from PreferenceStore when the activity is created. The button images come either from
 * bundled drawables or from Base64 text stored as the button labels, decoded to bitmaps. Tapping
 * either image only leaves the screen through onBackPressed.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import app.settings.PreferenceStore;
import base.BaseActivity;

public class Preview_Activity extends BaseActivity {

    public ImageView acceptView;
    public ImageView declineView;
    public Preview_Activity activity;
    public VideoView previewVideo;
    public Bitmap acceptBitmap, declineBitmap;
    public String acceptData, declineData;

    public final PreferenceStore store = new PreferenceStore();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        activity = this;

        acceptView = findViewById(R.id.back_answer);
        declineView = findViewById(R.id.back_reject);
        previewVideo = findViewById(R.id.preview);

        final AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        acceptData = store.getButtonLabel(activity);
        declineData = store.getRejectButtonLabel(activity);

        // Bundled drawables are used only when both stored labels are empty; if either one is set,
        // both are decoded as Base64 image bytes.
        if (acceptData.equals("") && declineData.equals("")) {

            acceptView.setImageResource(R.drawable.accept_1);
            declineView.setImageResource(R.drawable.decline_1);

        } else {
            byte[] decodedString = Base64.decode(acceptData, Base64.DEFAULT);
            acceptBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            byte[] decodedString1 = Base64.decode(declineData, Base64.DEFAULT);
            declineBitmap = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
            acceptView.setImageBitmap(acceptBitmap);
            declineView.setImageBitmap(declineBitmap);

        }


        // Both buttons act only as a way back; the preview does not answer or reject anything.
        acceptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        declineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // An empty stored path falls back to the bundled clip; otherwise the stored string is
        // parsed as the video URI.
        if (store.getVideoPath(activity).equals("")) {
            // bundled raw video resource
            previewVideo.setVideoURI(Uri.parse("android.resource://" + activity.getPackageName() + "/2131820544"));
        } else {
            previewVideo.setVideoURI(Uri.parse(store.getVideoPath(activity)));
        }
        previewVideo.start();

        // LoopListener restarts playback at each completion, so the preview repeats until the
        // activity leaves.
        previewVideo.setOnCompletionListener(new LoopListener());

    }

}
