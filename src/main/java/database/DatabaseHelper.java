/*
 * Stores per-contact video choices in one SQLite table at schema version 1. saveContact and
 * updateVideoPath write rows, and getContacts reads them all back as ContactModel objects. The
 * table is created the first time the database is opened.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.ContactModel;

/**
 * The Contectlist table: one row per contact with the video it plays and whether that video is the
 * contact's own (theme 1).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "Contectlist.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Contectlist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, image TEXT, video_path TEXT, theme INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<ContactModel> getContacts() {
        ArrayList<ContactModel> contacts = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Columns are selected in the order ContactModel's five-argument constructor takes them:
        // theme, name, number, image, path.
        try (Cursor cursor = db.rawQuery("SELECT theme, name, number, image, video_path FROM Contectlist", null)) {
            while (cursor.moveToNext()) {
                contacts.add(new ContactModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            }
        }
        return contacts;
    }

    /**
     * Gives the contact its own video (theme 1), adding its row when it has none.
     */
    public void saveContact(String name, String number, String path) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("video_path", path);
        values.put("theme", 1);
        // Rows are matched by number only, so every row with that number gets the new path and
        // theme and keeps its stored name. A row is inserted only when none matched, and its image
        // is left null.
        if (db.update("Contectlist", values, "number = ?", new String[]{number}) == 0) {
            values.put("name", name);
            values.put("number", number);
            db.insert("Contectlist", null, values);
        }
    }

    public void updateVideoPath(String oldPath, String newPath) {
        ContentValues values = new ContentValues();
        values.put("video_path", newPath);
        // Rewrites every row that holds oldPath, whatever its contact or theme; two contacts saved
        // with old.mp4 both move to newPath.
        getWritableDatabase().update("Contectlist", values, "video_path = ?", new String[]{oldPath});
    }
}
