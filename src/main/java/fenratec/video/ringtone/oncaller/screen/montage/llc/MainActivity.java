/*
 * Shows the phone's contacts in a searchable, sortable list and lets the user pick a video to use
 * for every contact or for one contact. onCreate reads contacts from the system provider into the
 * shared contactList and marks numbers saved as individually selected. It also wires a toggle that
 * starts or stops Red_Velvet_Cake_Call_Service and stores its state as "Switch" in the
 * "Full_Screen_Video_Ringtone" preferences. While the toggle is on, SaveContectList copies the
 * list into the Contectlist table in the background. A picked video returns in onActivityResult,
 * which either sends clips of 30 seconds or more to VideoTrim_Activity, or records the video
 * through DatabaseHelper and the "SelectNumber" preference and refreshes the adapter. The preview,
 * settings and toggle controls open the purchase screen instead unless the
 * "video_purchase_google_remove_ads" flag is set.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import adapter.ContactAdapter;

import database.DatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.model.ContactModel;

import fenratec.video.ringtone.oncaller.screen.montage.llc.Call_service.Red_Velvet_Cake_Call_Service;
import fenratec.video.ringtone.oncaller.screen.montage.llc.Cut.VideoTrim_Activity;

import app.settings.PreferenceStore;

import utils.AppSettings;
import utils.EncodeOptions;
import utils.TrimMode;
import utils.TrimOptions;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so the adapter and the list outlive this activity instance; onCreate clears and
     * refills contactList and builds a new adapter on each run.
     */
    public static ContactAdapter contactAdapter;
    public static final ArrayList<ContactModel> contactList = new ArrayList<>();
    public Dialog loadingDialog;
    /**
     * Value written to the "Switch" preference after each toggle click. It starts false and is set
     * only by that click handler, never from the stored preference.
     */
    public boolean switchOn = false;
    public CardView mainLayout;
    public ConstraintLayout videoSetLayout;
    public Uri videoUri;
    public ImageView mainSwitchOff;
    public SearchView searchView;
    public ImageView sortOrderButton;
    public final PreferenceStore preferenceStore = new PreferenceStore();
    public DatabaseHelper databaseHelper;
    public ContactModel selectedNumber;
    /**
     * False while the list is in A–Z order, which is how it is loaded (sorted by display_name);
     * each click of the sort button flips it.
     */
    public boolean isAscendingOrder = false;
    /**
     * onActivityResult assigns contactList itself to this field, so theme changes made through it
     * change contactList's entries as well.
     */
    public ArrayList<ContactModel> filteredContactList = new ArrayList<>();
    public FastScrollRecyclerView contect_list;
    public String name;
    public String number;
    public String photo_thumb_uri;
    /**
     * The contact the picked video is for; the values "empty_name" and "empty_number" mean every
     * contact. pendingName must be non-null before a result for request 105 arrives, because
     * onActivityResult calls equals on it.
     */
    public String pendingName;
    public String pendingNumber;
    public AppSettings settings;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result from the video picker (request 105) is handled. The trim
        // screen's result (324) and the dialer-role request (1) reach only the superclass.
        if (resultCode == RESULT_OK && requestCode == 105) {


            //First of all cancel the search term
            SearchView.SearchAutoComplete searchText = searchView.mSearchSrcTextView;
            searchText.setText("");
            searchText.setSelection(searchText.length());
            searchView.mUserQuery = "";
            searchView.clearFocus();

            // getVideoDuration returns whole seconds, or 0 if the file can't be read. Clips of 30
            // s or more therefore go to trimming, and unreadable ones are applied as they are. For
            // example, 29,900 ms gives 29 and is applied directly, while 30,000 ms gives 30 and is
            // trimmed.
            videoUri = intent.getData();
            if (getVideoDuration(this, videoUri) >= 30) {
                String videouri = String.valueOf(intent.getData());
                String name = pendingName;
                String number = pendingNumber;

                // The trimmer is asked for a fixed 30-second cut, the same as the threshold above.
                TrimOptions trimOptions = new TrimOptions();
                trimOptions.trimMode = TrimMode.FIXED_DURATION;
                trimOptions.fixedDuration = 30;
                trimOptions.encodeOptions = new EncodeOptions(0);

                //Final Trimmed video file will be available in this folder at /storage/emulated/0/DCIM/VideoID
                trimOptions.outputPath = "/storage/emulated/0/DCIM/VideoID";

                // Each invalid option throws here, before VideoTrim_Activity is started. The
                // minMaxDuration checks apply only when that array is non-null, and then require
                // both bounds to be non-negative and min strictly below max.
                if (videouri.isEmpty()) {
                    throw new IllegalArgumentException("VideoUri cannot be empty");
                }
                if (trimOptions.trimMode == null) {
                    throw new NullPointerException("TrimType cannot be null");
                }
                if (trimOptions.minDuration < 0) {
                    throw new IllegalArgumentException("Cannot set min duration to a number < 1");
                }
                if (trimOptions.fixedDuration < 0) {
                    throw new IllegalArgumentException("Cannot set fixed duration to a number < 1");
                }
                if (trimOptions.trimMode == TrimMode.MIN_MAX_DURATION && trimOptions.minMaxDuration == null) {
                    throw new IllegalArgumentException("Used trim type is TrimType.MIN_MAX_DURATION.Give the min and max duration");
                }
                if (trimOptions.minMaxDuration != null) {
                    long[] minMax = trimOptions.minMaxDuration;
                    if (minMax[0] < 0 || minMax[1] < 0) {
                        throw new IllegalArgumentException("Cannot set min to max duration to a number < 1");
                    }
                    if (minMax[0] > minMax[1]) {
                        throw new IllegalArgumentException("Minimum duration cannot be larger than max duration");
                    }
                    if (minMax[0] == minMax[1]) {
                        throw new IllegalArgumentException("Minimum duration cannot be same as max duration.Use Fixed duration");
                    }
                }

                // The pending contact travels with the clip as the "name" and "number" extras. The
                // trim screen's result comes back under request code 324, which this method does
                // not act on.
                Intent intent2 = new Intent(this, VideoTrim_Activity.class);
                intent2.putExtra("trim_video_uri", videouri);
                intent2.putExtra("trim_video_option", trimOptions);
                intent2.putExtra("name", name);
                intent2.putExtra("number", number);
                startActivityForResult(intent2, 324);

            } else if (pendingName.equals("empty_name") && pendingNumber.equals("empty_number")) {

                // Every stored row receives the new video URI, and the URI is also saved through
                // setVideoPath.
                ArrayList<ContactModel> allValues = databaseHelper.getContacts();
                PreferenceStore preferenceStore = new PreferenceStore();
                preferenceStore.setVideoPath(this, String.valueOf(videoUri));
                for (int count = 0; count < allValues.size(); count++) {
                    databaseHelper.updateVideoPath(allValues.get(count).path, String.valueOf(videoUri));
                }

                filteredContactList = contactList;

                // Contacts that had their own video lose their mark (theme 0), and "SelectNumber"
                // is then emptied. Afterwards no contact keeps an individual selection and the
                // database holds this video for every row. The inner loop stops at the first
                // matching number.
                if (preferenceStore.loadSelectedNumbers(this) != null) {
                    for (int count = 0; count < filteredContactList.size(); count++) {
                        for (int count2 = 0; count2 < preferenceStore.loadSelectedNumbers(this).size(); count2++) {
                            if (filteredContactList.get(count).number.equals(preferenceStore.loadSelectedNumbers(this).get(count2).number)) {

                                filteredContactList.get(count).theme = 0;
                                break;
                            }
                        }
                    }

                    SharedPreferences sharedPref = getSharedPreferences("Full_Screen_Video_Ringtone", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();

                    editor.putString("SelectNumber", "");
                    editor.apply();
                }
                contactAdapter.updateContacts(filteredContactList);
            } else {

                // Single-contact case. selectedNumber must be non-null here because its number is
                // read below. The row is saved with the video, and the contact gets theme 1 both
                // in the shown list and in the saved selection.
                databaseHelper.saveContact(pendingName, pendingNumber, String.valueOf(videoUri));
                filteredContactList = contactList;
                for (int count = 0; count < filteredContactList.size(); count++) {
                    if (filteredContactList.get(count).number.equals(selectedNumber.number)) {
                        filteredContactList.get(count).theme = 1;
                        break;
                    }
                }

                contactAdapter.updateContacts(filteredContactList);

                // A missing selection loads as null and starts a new list. The contact is appended
                // and the whole list is written back as JSON under "SelectNumber". Picking a video
                // for the same contact twice appends it twice.
                ArrayList<ContactModel> preSelected = preferenceStore.loadSelectedNumbers(this);
                if (preSelected == null) {
                    preSelected = new ArrayList<>();
                }

                selectedNumber.theme = 1;
                preSelected.add(selectedNumber);

                SharedPreferences sharedPref = getSharedPreferences("Full_Screen_Video_Ringtone", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();

                editor.putString("SelectNumber", new Gson().toJson(preSelected));
                editor.apply();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        settings = new AppSettings(this);
        mainSwitchOff = findViewById(R.id.main_swich_off);
        searchView = findViewById(R.id.contect_search);
        sortOrderButton = findViewById(R.id.list_order);
        videoSetLayout = findViewById(R.id.video_set);
        mainLayout = findViewById(R.id.main_layout);
        contect_list = findViewById(R.id.contect_list);
        // Scans the running services for Red_Velvet_Cake_Call_Service and shows the toggle as on
        // if it finds it. The stored "Switch" value read below then sets the icon again in both
        // branches.
        List<ActivityManager.RunningServiceInfo> services = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE);
        boolean serviceRunning = false;
        Iterator<ActivityManager.RunningServiceInfo> it = services.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (Red_Velvet_Cake_Call_Service.class.getName().equals(it.next().service.getClassName())) {
                serviceRunning = true;
                break;
            }
        }

        if (serviceRunning) {
            mainSwitchOff.setImageResource(R.drawable.toggle_on);
        }

        // Picking from here applies the video to all contacts. The sentinel pending values are set
        // after the chooser is started, but still before its result can be delivered to
        // onActivityResult on the main thread.
        videoSetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction("android.intent.action.PICK");
                startActivityForResult(Intent.createChooser(intent, "Select video"), 105);

                pendingName = "empty_name";
                pendingNumber = "empty_number";
            }
        });

        databaseHelper = new DatabaseHelper(this);

        // This assignment also gives preferenceStore its SharedPreferences. With the switch stored
        // as on, the list is shown and its contacts are saved to the database in the background.
        if ((preferenceStore.sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", Context.MODE_PRIVATE)).getBoolean("Switch", false)) {
            mainSwitchOff.setImageResource(R.drawable.toggle_on);
            new SaveContectList().execute();
            mainLayout.setVisibility(View.VISIBLE);
            videoSetLayout.setVisibility(View.VISIBLE);
        } else {
            mainSwitchOff.setImageResource(R.drawable.toggle_off);
            mainLayout.setVisibility(View.GONE);
            videoSetLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the purchase flag, the preview, settings and toggle controls all open
                // the purchase screen and finish this activity.
                if (settings.sharedPreferences.getBoolean("video_purchase_google_remove_ads", false)) {
                    startActivity(new Intent(MainActivity.this, Preview_Activity.class));
                } else {
                    startActivity(new Intent(MainActivity.this, Fenratec_Activity_Purchase.class));
                    finish();
                }
            }
        });

        findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settings.sharedPreferences.getBoolean("video_purchase_google_remove_ads", false)) {
                    startActivity(new Intent(MainActivity.this, Setting_Activity.class));
                } else {
                    startActivity(new Intent(MainActivity.this, Fenratec_Activity_Purchase.class));
                    finish();
                }
            }
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the full contactList each time, not the previous result, so deleting
                // characters widens the list again.
                final ArrayList<ContactModel> filteredModelList = filterContacts(contactList, newText);

                contactAdapter.updateContacts(filteredModelList);
                return false;
            }
        });

        sortOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The list loads A–Z, so the first click only reverses it to Z–A. The next click
                // re-sorts by name ignoring case instead of reversing back.
                if (!isAscendingOrder) {

                    Collections.reverse(contactList);

                    sortOrderButton.setImageResource(R.drawable.ic_descending);


                    contactAdapter.updateContacts(contactList);
                    isAscendingOrder = true;
                } else {

                    Collections.sort(contactList, new NameComparator());

                    sortOrderButton.setImageResource(R.drawable.ic_ascending);

                    contactAdapter.updateContacts(contactList);
                    isAscendingOrder = false;
                }
            }
        });

        mainSwitchOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settings.sharedPreferences.getBoolean("video_purchase_google_remove_ads", false)) {
                    // The toggle's state is read from its current image by comparing drawable
                    // constant states, so the icon set in onCreate has to reflect the stored
                    // state.
                    if (mainSwitchOff.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.toggle_off).getConstantState()) {
                        mainSwitchOff.setImageResource(R.drawable.toggle_on);
                        startService(new Intent(MainActivity.this, Red_Velvet_Cake_Call_Service.class));
                        mainLayout.setVisibility(View.VISIBLE);
                        videoSetLayout.setVisibility(View.VISIBLE);
                        new SaveContectList().execute();
                        switchOn = true;
                    } else {

                        stopService(new Intent(MainActivity.this, Red_Velvet_Cake_Call_Service.class));
                        mainSwitchOff.setImageResource(R.drawable.toggle_off);
                        mainLayout.setVisibility(View.GONE);
                        videoSetLayout.setVisibility(View.GONE);

                        switchOn = false;

                        // Turning the switch off also starts a default-dialer request. From
                        // Android R this uses the dialer role request (result code 1). Earlier
                        // versions open the change-default-dialer screen, but only when this
                        // package is not already the default dialer.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
                            Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                            startActivityForResult(intent, 1);
                        } else {
                            TelecomManager telecomManager;
                            telecomManager = getSystemService(TelecomManager.class);
                            if (!getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                                Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
                                intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
                                startActivity(intent);
                            }
                        }
                    }
                    // commit writes the flag synchronously. onCreate reads it on the next start to
                    // restore the icon and the visibility of the list and the video button.
                    SharedPreferences.Editor editor = (preferenceStore.sharedPreferences = getSharedPreferences("Full_Screen_Video_Ringtone", Context.MODE_PRIVATE)).edit();
                    editor.putBoolean("Switch", switchOn);
                    editor.commit();
                } else {
                    startActivity(new Intent(MainActivity.this, Fenratec_Activity_Purchase.class));
                    finish();
                }
            }
        });

        // The list is static, so it is cleared before each load; otherwise a recreated activity
        // would add every contact again.
        contactList.clear();

        ArrayList<ContactModel> contacts = new ArrayList<>();

        ContentResolver contentResolver = getContentResolver();
        // Returns all columns of every phone row, ordered by display name, so a contact with
        // several numbers yields several rows. A null cursor leaves the list empty.
        Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");

        if (phones != null) {

            Set<String> uniquePhoneNumbers = new HashSet<>();

            try {
                int nameIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int phoneIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                while (phones.moveToNext()) {
                    name = phones.getString(nameIndex);
                    number = phones.getString(phoneIndex);
                    photo_thumb_uri = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));

                    // Numbers are normalized by removing spaces and adding "+91" if it is absent;
                    // for example "12345 67890" becomes "+911234567890". Selection matching and
                    // the database rows use this normalized form.
                    number = number.replace(" ", "");
                    if (!number.startsWith("+91")) {
                        number = "+91" + number;
                    }


                    // The set keeps only the first row for each normalized number, so a later
                    // contact that shares a number is dropped.
                    if (!uniquePhoneNumbers.contains(number) && !contacts.contains(new ContactModel(0, name, number, photo_thumb_uri, ""))) {
                        contacts.add(new ContactModel(0, name, number, photo_thumb_uri, ""));
                        uniquePhoneNumbers.add(number);
                    }
                }


                // Numbers found in the saved "SelectNumber" list get theme 1, the same mark
                // onActivityResult sets when a contact gets its own video.
                for (int outerIndex = 0; outerIndex < contacts.size(); outerIndex++) {

                    if (preferenceStore.loadSelectedNumbers(MainActivity.this) != null) {
                        for (int innerIndex = 0; innerIndex < preferenceStore.loadSelectedNumbers(MainActivity.this).size(); innerIndex++) {
                            if (contacts.get(outerIndex).number.equals(preferenceStore.loadSelectedNumbers(MainActivity.this).get(innerIndex).number)) {
                                contacts.get(outerIndex).theme = 1;

                                break;
                            }
                        }
                    }
                }
            } finally {
                // Closing in finally releases the cursor even if reading a row throws.
                phones.close();
            }
        }

        contactList.addAll(contacts);
        contactAdapter = new ContactAdapter(contactList, this, new ContactAdapter.ContactAdapterListener() {


            @Override
            public void onThemeChangesSelected(ContactModel model) {

            }


        });
        contect_list.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        contect_list.setAdapter(contactAdapter);
        // Caching as many views as there are contacts keeps every row's view once it is created,
        // instead of rebinding rows while scrolling.
        contect_list.setItemViewCacheSize(contactList.size());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.list_divider);

        if (dividerDrawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        dividerItemDecoration.mDivider = dividerDrawable;
        contect_list.addItemDecoration(dividerItemDecoration);

    }

    /**
     * Reads the duration metadata in milliseconds and returns truncated whole seconds. Any
     * failure, such as an unreadable URI or a missing duration (parseLong on null), is logged and
     * gives 0.
     */
    public static long getVideoDuration(Activity context, Uri videoUri) {
        // Closing the retriever releases it, on success and on failure alike.
        try (MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever()) {
            mediaMetadataRetriever.setDataSource(context, videoUri);
            long durationMs = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

            return durationMs / 1000;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Case-insensitive substring match on the name, with the query trimmed. An empty query keeps
     * every contact, since every string contains "". For example, " AN " becomes "an" and matches
     * "Plan B".
     */
    private ArrayList<ContactModel> filterContacts(List<ContactModel> contectModelList, String pattern) {
        pattern = pattern.toLowerCase().trim();

        ArrayList<ContactModel> filteredModelList = new ArrayList<>();
        for (ContactModel model : contectModelList) {
            final String text = model.name.toLowerCase().trim();
            if (text.contains(pattern)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    @Override
    public void onBackPressed() {

        // Back shows a non-cancelable exit dialog instead of leaving. The yes card closes every
        // activity in the task through finishAffinity, and the no card only dismisses the dialog.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);


        // The current window attributes are copied first, so only height, width and gravity change
        // and the dialog spans the screen width.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        CardView later = dialog.findViewById(R.id.yes_cardview);
        CardView rateus = dialog.findViewById(R.id.no_cardview);
        rateus.setOnClickListener(new DismissClickListener(dialog));
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
        dialog.show();
        // The window background is made transparent after show, so only the layout's card shapes
        // appear.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Copies contacts into the Contectlist table off the main thread while a non-cancelable
     * loading dialog is shown. onPreExecute and onPostExecute run on the main thread before and
     * after the background work.
     */
    public final class SaveContectList extends AsyncTask<String, Void, String> {
        // A copy taken on the main thread, so sorting or a recreated activity refilling
        // contactList can't reorder or empty the list while the rows are saved.
        ArrayList<ContactModel> contacts;

        @Override
        public void onPreExecute() {
            contacts = new ArrayList<>(contactList);

            try {
                // One dialog is created once and reused across runs. If building or showing it
                // throws, the error is only logged and the task still runs.
                if (loadingDialog == null) {
                    loadingDialog = new Dialog(MainActivity.this);
                    loadingDialog.setCancelable(false);
                    loadingDialog.setContentView(R.layout.loading);
                    loadingDialog.setCancelable(false);
                    loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
                loadingDialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            super.onPreExecute();
        }

        public String doInBackground(String... strArr) {
            for (int count = 0; count < contacts.size(); count++) {
                String contactName = contacts.get(count).name;
                String contactNumber = contacts.get(count).number;
                String contactImage = contacts.get(count).image;
                // New rows get the contact's name, number and image, a fixed android.resource URI
                // in this package as video_path, and theme 0.
                String videoPath = "android.resource://" + getPackageName() + "/2131820544";
                // The database is opened and closed once for each contact.
                SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                // Only contacts not yet stored get values; an empty insert is rejected by the database
                Cursor stored = writableDatabase.rawQuery("SELECT * FROM Contectlist WHERE number LIKE ?", new String[]{"%" + contactNumber + "%"});
                if (!stored.moveToFirst()) {
                    values.put("name", contactName);
                    values.put("number", contactNumber);
                    values.put("image", contactImage);
                    values.put("video_path", videoPath);
                    values.put("theme", Integer.valueOf(0));
                }
                stored.close();
                writableDatabase.insert("Contectlist", null, values);
                writableDatabase.close();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread after every row has been written, and hides the dialog shown
            // in onPreExecute.
            loadingDialog.dismiss();
        }
    }
}
