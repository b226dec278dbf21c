/*
 * Shows the accept and reject call-button images over a looping preview video, with a bottom sheet
 * listing 19 bundled accept/decline pairs in one horizontal row. onCreate reads the stored images
 * as Base64 strings through PreferenceStore, then either decodes them or falls back to the first
 * bundled pair. answerBitmap and rejectBitmap hold the current images. Done and the Yes answer of
 * the Back dialog both PNG-encode them with encodeBitmap and commit them under the keys "button"
 * and "buttonreject" in one private preferences file. The stored images, the list and every
 * listener are set up only after onCreate's bottom-sheet checks pass.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import base.BaseActivity;

import app.model.ButtonPair;
import app.settings.PreferenceStore;
import database.DatabaseHelper;
import adapter.ThemeAdapter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class Calling_Button_Activity extends BaseActivity {
    /**
     * The accept image that Done and Back's Yes encode and store under the key "button"; onCreate
     * sets it from the stored string or from the accept_1 resource.
     */
    public Bitmap answerBitmap;
    /**
     * Base64 text for the accept image as read in onCreate; equals is called on it here and in
     * onBackPressed, so the store must return a non-null string.
     */
    public String answerImageData;
    public ImageView answerButton;
    public ImageView bottomArrow;

    /**
     * The activity itself, assigned in onCreate and used as the Context for every preference read
     * and write; it is null before onCreate runs.
     */
    public Calling_Button_Activity context;
    public ImageView doneButton;

    /**
     * Filled once in onCreate with 19 pairs in resource order, so position i holds accept_(i+1)
     * and decline_(i+1); this list object is what the adapter receives.
     */
    public final ArrayList<ButtonPair> buttonPairs = new ArrayList<>();
    public ImageView rejectButton;
    /**
     * The decline image stored under the key "buttonreject", set in the same branch as
     * answerBitmap.
     */
    public Bitmap rejectBitmap;
    public String rejectImageData;
    public RecyclerView themeList;
    public ThemeAdapter themeAdapter;
    /**
     * Assigned only after onCreate confirms that the bottom sheet sits in a CoordinatorLayout with
     * a BottomSheetBehavior; the arrow listener reads its state.
     */
    public BottomSheetBehavior sheetBehavior;
    public VideoView videoView;
    /**
     * Shared by every save path, and each save reassigns its sharedPreferences field before
     * editing.
     */
    public final PreferenceStore preferenceStore = new PreferenceStore();

    /**
     * Replaces the default Back handling: super is never called, so Back leaves the screen only
     * through the Yes button, which saves both images and then calls finish(); No only closes the
     * dialog.
     */
    @Override
    public final void onBackPressed() {
        if (!this.answerImageData.equals(this.answerBitmap)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Calling_Button_Activity.this);
            String message = "Are you sure, you want to Change Call Button?";
            // The builder's AlertParams are filled directly rather than through its setters;
            // create() builds the dialog from them.
            AlertController.AlertParams params = builder.P;
            params.mMessage = message;
            // With cancelable off, pressing Back or tapping outside cannot dismiss the dialog, so
            // the user must answer Yes or No.
            params.mCancelable = false;
            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    PreferenceStore preferenceStore = Calling_Button_Activity.this.preferenceStore;
                    Context answerContext = Calling_Button_Activity.this.context;
                    String answerData = Calling_Button_Activity.encodeBitmap(Calling_Button_Activity.this.answerBitmap);
                    // Mode 0 is MODE_PRIVATE; the file name matches the one Done uses, so both
                    // paths write the same keys into the same file.
                    preferenceStore.sharedPreferences = answerContext.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
                    SharedPreferences.Editor editor = preferenceStore.sharedPreferences.edit();
                    editor.putString("button", answerData);
                    // commit() writes synchronously, so the accept image is saved before the
                    // reject image is encoded and before finish() closes the screen.
                    editor.commit();
                    Context rejectContext = Calling_Button_Activity.this.context;
                    String rejectData = Calling_Button_Activity.encodeBitmap(Calling_Button_Activity.this.rejectBitmap);
                    PreferenceStore rejectStore = Calling_Button_Activity.this.preferenceStore;
                    rejectStore.sharedPreferences = rejectContext.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
                    SharedPreferences.Editor rejectEditor = rejectStore.sharedPreferences.edit();
                    rejectEditor.putString("buttonreject", rejectData);
                    rejectEditor.commit();
                    // Runs only after both commits have returned, so leaving through Yes always
                    // follows a finished save attempt.
                    Calling_Button_Activity.this.finish();
                }
            };
            String positiveText = "Yes";
            params.mPositiveButtonText = positiveText;
            params.mPositiveButtonListener = positiveListener;
            String negativeText = "No";
            params.mNegativeButtonText = negativeText;
            // A null listener means No just dismisses the dialog and the activity stays open.
            params.mNegativeButtonListener = null;
            builder.create().show();
        }
    }

    /**
     * Builds the screen in a fixed order: bind the views, validate the bottom sheet, load the
     * current images, build the pair list, then attach the listeners and start the video.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_calling_button);
        Calling_Button_Activity activity = this;
        // Set before any preference access below, because the PreferenceStore calls and the save
        // listeners take this field as their Context.
        this.context = activity;
        new DatabaseHelper(activity);
        this.themeList = findViewById(R.id.recycleview_theme);
        this.videoView = findViewById(R.id.preview);
        this.answerButton = findViewById(R.id.back_answer);
        this.rejectButton = findViewById(R.id.back_reject);
        this.doneButton = findViewById(R.id.calling_button_done);
        this.bottomArrow = findViewById(R.id.bottom);
        // If bottom_sheet is moved out of a CoordinatorLayout or loses its behavior, onCreate
        // throws at one of the checks below before any images, list or listeners exist.
        RelativeLayout relativeLayout = findViewById(R.id.bottom_sheet);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).mBehavior;
            if (behavior instanceof BottomSheetBehavior) {
                this.sheetBehavior = (BottomSheetBehavior) behavior;
                // The theme list starts fully open.
                this.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                final Context activityContext = this.context;
                PreferenceStore store = this.preferenceStore;
                // Both stored strings are read before the code chooses between the defaults and
                // decoding.
                this.answerImageData = store.getButtonLabel(activityContext);
                this.rejectImageData = this.preferenceStore.getRejectButtonLabel(this.context);
                // The defaults are used only when both stored strings are empty. In that branch
                // the pair shown, accept_1/decline_1, is also the pair Done and Back's Yes store.
                // If either string is non-empty, both are decoded.
                if (this.answerImageData.equals("") && this.rejectImageData.equals("")) {
                    this.answerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.accept_1);
                    this.rejectBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.decline_1);
                    this.answerButton.setImageResource(R.drawable.accept_1);
                    this.rejectButton.setImageResource(R.drawable.decline_1);
                } else {
                    // Base64.DEFAULT is the flag encodeBitmap uses, so stored text round-trips to
                    // the same PNG bytes.
                    byte[] answerBytes = Base64.decode(this.answerImageData, Base64.DEFAULT);
                    // If only one of the two strings is empty, Base64 gives zero bytes for it and
                    // decodeByteArray returns null, so that button is cleared while the other
                    // shows its stored image.
                    this.answerBitmap = BitmapFactory.decodeByteArray(answerBytes, 0, answerBytes.length);
                    byte[] rejectBytes = Base64.decode(this.rejectImageData, Base64.DEFAULT);
                    this.rejectBitmap = BitmapFactory.decodeByteArray(rejectBytes, 0, rejectBytes.length);
                    this.answerButton.setImageBitmap(this.answerBitmap);
                    this.rejectButton.setImageBitmap(this.rejectBitmap);
                }
                // All 38 bundled images, 19 accept and 19 decline, are decoded here on the main
                // thread even though only one pair is shown at a time; accept_1 and decline_1 are
                // decoded again into bitmaps separate from those made in the default branch.
                Bitmap accept1 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_1);
                Bitmap accept2 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_2);
                Bitmap accept3 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_3);
                Bitmap accept4 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_4);
                Bitmap accept5 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_5);
                Bitmap accept6 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_6);
                Bitmap accept7 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_7);
                Bitmap accept8 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_8);
                Bitmap accept9 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_9);
                Bitmap accept10 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_10);
                Bitmap accept11 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_11);
                Bitmap accept12 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_12);
                Bitmap accept13 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_13);
                Bitmap accept14 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_14);
                Bitmap accept15 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_15);
                Bitmap accept16 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_16);
                Bitmap accept17 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_17);
                Bitmap accept18 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_18);
                Bitmap accept19 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.accept_19);
                Bitmap decline1 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_1);
                Bitmap decline2 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_2);
                Bitmap decline3 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_3);
                Bitmap decline4 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_4);
                Bitmap decline5 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_5);
                Bitmap decline6 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_6);
                Bitmap decline7 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_7);
                Bitmap decline8 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_8);
                Bitmap decline9 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_9);
                Bitmap decline10 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_10);
                Bitmap decline11 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_11);
                Bitmap decline12 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_12);
                Bitmap decline13 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_13);
                Bitmap decline14 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_14);
                Bitmap decline15 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_15);
                Bitmap decline16 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_16);
                Bitmap decline17 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_17);
                Bitmap decline18 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_18);
                Bitmap decline19 = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.decline_19);
                // Each pair joins the accept and decline images with the same number, so list
                // position 0 is accept_1/decline_1 and position 18 is accept_19/decline_19.
                this.buttonPairs.add(new ButtonPair(accept1, decline1));
                this.buttonPairs.add(new ButtonPair(accept2, decline2));
                this.buttonPairs.add(new ButtonPair(accept3, decline3));
                this.buttonPairs.add(new ButtonPair(accept4, decline4));
                this.buttonPairs.add(new ButtonPair(accept5, decline5));
                this.buttonPairs.add(new ButtonPair(accept6, decline6));
                this.buttonPairs.add(new ButtonPair(accept7, decline7));
                this.buttonPairs.add(new ButtonPair(accept8, decline8));
                this.buttonPairs.add(new ButtonPair(accept9, decline9));
                this.buttonPairs.add(new ButtonPair(accept10, decline10));
                this.buttonPairs.add(new ButtonPair(accept11, decline11));
                this.buttonPairs.add(new ButtonPair(accept12, decline12));
                this.buttonPairs.add(new ButtonPair(accept13, decline13));
                this.buttonPairs.add(new ButtonPair(accept14, decline14));
                this.buttonPairs.add(new ButtonPair(accept15, decline15));
                this.buttonPairs.add(new ButtonPair(accept16, decline16));
                this.buttonPairs.add(new ButtonPair(accept17, decline17));
                this.buttonPairs.add(new ButtonPair(accept18, decline18));
                this.buttonPairs.add(new ButtonPair(accept19, decline19));
                // The adapter gets the list, the activity and a listener whose body is empty, so
                // the activity overrides none of the listener's callbacks here.
                this.themeAdapter = new ThemeAdapter(this.buttonPairs, this, new ThemeAdapter.Listener() {
                });
                // Lays the pairs out in one horizontal row inside the bottom sheet.
                this.themeList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));
                this.themeList.setAdapter(this.themeAdapter);
                // A cache size equal to the list size, 19, lets every item view stay built once it
                // is bound, so scrolling back to it needs no rebind.
                this.themeList.setItemViewCacheSize(this.buttonPairs.size());

                // Toggles the bottom sheet between expanded and collapsed
                this.bottomArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Any state other than expanded, including collapsed, dragging or
                        // settling, expands the sheet. Only an already expanded sheet collapses.
                        if (Calling_Button_Activity.this.sheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                            Calling_Button_Activity.this.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            // The arrow shows up while the sheet is expanded and down while it is
                            // collapsed; only this listener changes it, so its first look comes
                            // from the layout.
                            Calling_Button_Activity.this.bottomArrow.setBackground(Calling_Button_Activity.this.getResources().getDrawable(R.drawable.up));
                            return;
                        }
                        Calling_Button_Activity.this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        Calling_Button_Activity.this.bottomArrow.setBackground(Calling_Button_Activity.this.getResources().getDrawable(R.drawable.down));
                    }
                });
                // Saves without leaving the screen, unlike Back's Yes, which saves the same two
                // keys and then calls finish().
                this.doneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        PreferenceStore preferenceStore = Calling_Button_Activity.this.preferenceStore;
                        Context answerContext = Calling_Button_Activity.this.context;
                        // Encodes whatever answerBitmap holds at click time, so any change made to
                        // the field before the tap is what gets stored.
                        String answerData = Calling_Button_Activity.encodeBitmap(Calling_Button_Activity.this.answerBitmap);
                        preferenceStore.sharedPreferences = answerContext.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
                        SharedPreferences.Editor editor = preferenceStore.sharedPreferences.edit();
                        editor.putString("button", answerData);
                        editor.commit();
                        Context rejectContext = Calling_Button_Activity.this.context;
                        String rejectData = Calling_Button_Activity.encodeBitmap(Calling_Button_Activity.this.rejectBitmap);
                        PreferenceStore rejectStore = Calling_Button_Activity.this.preferenceStore;
                        rejectStore.sharedPreferences = rejectContext.getSharedPreferences("Full_Screen_Video_Ringtone", 0);
                        SharedPreferences.Editor rejectEditor = rejectStore.sharedPreferences.edit();
                        rejectEditor.putString("buttonreject", rejectData);
                        rejectEditor.commit();
                    }
                });
                // Builds an android.resource URI from this package's name and a numeric resource
                // id, so the preview plays a video bundled with the app.
                this.videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131820544"));
                this.videoView.start();
                // VideoLoopListener restarts the player on each completion, so the preview loops.
                this.videoView.setOnCompletionListener(new VideoLoopListener());
            } else {
                // Reached when bottom_sheet sits in a CoordinatorLayout but carries no
                // BottomSheetBehavior; nothing after the view lookups has run yet.
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
            }
        } else {
            // Reached when bottom_sheet's layout params are not CoordinatorLayout params, which
            // happens when its parent is some other layout.
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
    }

    /**
     * Turns a bitmap into the Base64 text kept in preferences, and the bitmap must not be null.
     * PNG is lossless, so the quality value 100 is ignored and decoding with Base64.DEFAULT in
     * onCreate gives back the same pixels. DEFAULT also breaks long output into lines, and decode
     * accepts that.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }
}
