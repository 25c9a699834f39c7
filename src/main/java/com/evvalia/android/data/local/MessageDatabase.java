/*
 * A SQLite store with a single table of received messages. open must run before insert or
 * queryAll, and close gives the connection back. Helper creates the table the first time the file
 * is opened.
 */
package com.evvalia.android.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evvalia.android.entity.UserMessageQuery;

/**
 * The messages the message service received, kept for the alarm list (AlarmCursorAdapter reads
 * _id, serial_number, title and context).
 */
public final class MessageDatabase {

	private static final String NAME = "messages.db";
	private static final String TABLE = "message";

	private final Helper helper;
	/**
	 * Null until open and again after close; insert and queryAll use it directly.
	 */
	private SQLiteDatabase db;

	public MessageDatabase(Context context) {
		helper = new Helper(context);
	}

	public boolean isOpen() {
		return db != null && db.isOpen();
	}

	public void open() {
		// The first call creates messages.db and runs Helper.onCreate.
		db = helper.getWritableDatabase();
	}

	public void insert(UserMessageQuery message) {
		ContentValues values = new ContentValues();
		values.put("serial_number", message.getSerialNumber());
		values.put("title", message.getTitle());
		values.put("context", message.getContext());
		// Each insert adds a new row with a new autoincrement _id, so sending the same message
		// twice stores it twice.
		db.insert(TABLE, null, values);
	}

	/**
	 * Every stored message, newest first.
	 */
	public Cursor queryAll() {
		// Sorting by the autoincrement _id puts the newest rows first; the caller owns the
		// returned Cursor and closes it.
		return db.query(TABLE, null, null, null, null, null, "_id DESC");
	}

	public void close() {
		// Closing the helper closes the database it opened; db is cleared so isOpen reports false.
		helper.close();
		db = null;
	}

	private static final class Helper extends SQLiteOpenHelper {

		Helper(Context context) {
			super(context, NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// An Android CursorAdapter needs a column named _id, which is why the key has that
			// name.
			db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " serial_number TEXT, title TEXT, context TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
