/*
 * Creates and versions the SQLite file behind the content provider. The helper opens "endpoint.db"
 * at schema version 3 and creates six tables on first open. On an upgrade it drops them all and
 * recreates them, so stored rows are lost. The feed and like tables have identical column sets.
 */
package com.calvelia.android.instaG.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class EndPointDatabaseHelper extends SQLiteOpenHelper {

	public EndPointDatabaseHelper(Context context) {
		// Raising the version number makes the next open call onUpgrade, which clears every cached
		// table.
		super(context, "endpoint.db", null, 3);
	}

	@Override
	public final void onCreate(SQLiteDatabase database) {
		// Every table has an INTEGER PRIMARY KEY _id, which the provider's update and delete need
		// for their "_id IN" subquery.
		database.execSQL("CREATE TABLE [feed] ([_id] INTEGER PRIMARY KEY,[feed_id] TEXT, [filter] TEXT, [type] TEXT, [created_time] TEXT,[link] TEXT, [comments] INTEGER, [likes] INTEGER, [low_image_url] TEXT,[thumbnail_image_url] TEXT, [standard_image_url] TEXT, [thumb_image] BLOB,[tags] BOOLEAN, [user_id] TEXT, [user_has_liked] BOOLEAN, [location_id] TEXT, [caption] TEXT,  [low_video_url] TEXT, [standard_video_url] TEXT);");
		database.execSQL("CREATE TABLE [like] ([_id] INTEGER PRIMARY KEY,[feed_id] TEXT, [filter] TEXT, [type] TEXT, [created_time] TEXT,[link] TEXT, [comments] INTEGER, [likes] INTEGER, [low_image_url] TEXT,[thumbnail_image_url] TEXT, [standard_image_url] TEXT, [thumb_image] BLOB,[tags] BOOLEAN, [user_id] TEXT, [user_has_liked] BOOLEAN, [location_id] TEXT, [caption] TEXT, [low_video_url] TEXT, [standard_video_url] TEXT);");
		database.execSQL("CREATE TABLE [location] ([_id] INTEGER PRIMARY KEY,[location_id] TEXT, [latitude] DOUBLE, [longitude] DOUBLE, [name] TEXT);");
		database.execSQL("CREATE TABLE [tags] ([_id] INTEGER PRIMARY KEY,[feed_id] TEXT, [tag] TEXT);");
		database.execSQL("CREATE TABLE [user] ([_id] INTEGER PRIMARY KEY, [user_id] TEXT, [username] TEXT, [full_name] TEXT,[website] TEXT, [bio] TEXT, [profile_picture_url] TEXT, [profile_image] BLOB,[picture_count] INTEGER, [followers] INTEGER, [followed_by] INTEGER,[is_follow] INTEGER);");
		// has_like defaults to false, so an insert that omits it still stores a value.
		database.execSQL("CREATE TABLE [thumbnail_feed] ([_id] INTEGER PRIMARY KEY, [feed_id] TEXT, [thumbnail_url] TEXT, [thumbnail] BLOB, [created_time] TEXT, [has_like] BOOLEAN DEFAULT false);");
	}

	/**
	 * Ignores oldVersion and newVersion: any upgrade drops each table by name and then rebuilds
	 * the current schema through onCreate.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS caption");// remove old table
		db.execSQL("DROP TABLE IF EXISTS feed");
		db.execSQL("DROP TABLE IF EXISTS location");
		db.execSQL("DROP TABLE IF EXISTS tags");
		db.execSQL("DROP TABLE IF EXISTS user");
		db.execSQL("DROP TABLE IF EXISTS thumbnail_feed");
		db.execSQL("DROP TABLE IF EXISTS like");
		onCreate(db);

	}
}
