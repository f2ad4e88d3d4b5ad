package com.database.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Stand-in for the outside helper library, which no registry serves. It hands on to
 * SQLiteAssetHelper, which copies the database shipped as assets/databases/<name> to the app's
 * database folder on first open.
 */
public class DatabaseOpenHelper extends SQLiteAssetHelper {

	public DatabaseOpenHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
}
