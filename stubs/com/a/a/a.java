// Stand-in for the asset-database helper: it hands on to SQLiteAssetHelper, which copies
// assets/databases/NAME on first use and opens it.
package com.a.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class a extends SQLiteAssetHelper {

	public a(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/** Copies the asset database again when the stored one is older than this version. */
	public void a(int version) {
		setForcedUpgrade(version);
	}
}
