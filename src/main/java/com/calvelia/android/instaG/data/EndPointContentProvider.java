/*
 * Exposes the local SQLite tables through content URIs under one authority. A URI matcher maps
 * each URI to a table, sometimes with an id filter, and every CRUD method builds the same
 * SQLiteQueryBuilder from that match. Queries run the builder directly. Update and delete turn it
 * into an "_id IN (subquery)" selection so the id filter still applies. The database helper is
 * created in onCreate, and each write notifies observers of the URI it was given, which query
 * registers on its cursors.
 */
package com.calvelia.android.instaG.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class EndPointContentProvider extends ContentProvider {

	private EndPointDatabaseHelper dbHelper;

	/**
	 * Codes 1 to 9 are registered in the constructor; an unmatched URI gives NO_MATCH (-1), which
	 * reaches the default case of buildQueryBuilder.
	 */
	private UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	/**
	 * "#" matches only a numeric segment, so "tags" gives code 9 and "tags/5" gives code 4, while
	 * "tags/abc" matches nothing.
	 */
	public EndPointContentProvider() {
		super();
		uriMatcher.addURI("com.calvelia.android.instag.endpointprovider",
				"feed", 1);
		uriMatcher.addURI("com.calvelia.android.instag.endpointprovider",
				"location/#", 2);
		uriMatcher.addURI("com.calvelia.android.instag.endpointprovider",
				"location", 3);
		uriMatcher.addURI("com.calvelia.android.instag.endpointprovider",
				"tags/#", 4);
		uriMatcher.addURI("com.calvelia.android.instag.endpointprovider",
				"user/#", 5);
		uriMatcher.addURI("com.calvelia.android.instag.endpointprovider",
				"user", 6);
		uriMatcher.addURI("com.calvelia.android.instag.endpointprovider",
				"thumbnail_feed", 7);
		uriMatcher.addURI("com.calvelia.android.instag.endpointprovider",
				"like", 8);
		uriMatcher.addURI("com.calvelia.android.instag.endpointprovider",
				"tags", 9);
	}

	/**
	 * Returns a builder with its table set, plus a where clause on the id column for codes 2, 4
	 * and 5, or null for an unknown URI, which every caller treats as failure. Example:
	 * ".../user/42" gives table user filtered by user_id='42'.
	 */
	private SQLiteQueryBuilder buildQueryBuilder(Uri uri) {
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		switch (uriMatcher.match(uri)) {
		case 1:
			queryBuilder.setTables("feed");
			break;
		case 2:
			queryBuilder.setTables("location");
			queryBuilder.appendWhere("location_id='" + uri.getLastPathSegment()
					+ "'");
			break;
		case 3:
			queryBuilder.setTables("location");
			break;
		case 4:
			queryBuilder.setTables("tags");
			queryBuilder.appendWhere("feed_id='" + uri.getLastPathSegment()
					+ "'");
			break;
		case 5:
			queryBuilder.setTables("user");
			queryBuilder.appendWhere("user_id='" + uri.getLastPathSegment()
					+ "'");
			break;
		case 6:
			queryBuilder.setTables("user");
			break;
		case 7:
			queryBuilder.setTables("thumbnail_feed");
			break;
		case 8:
			queryBuilder.setTables("like");
			break;
		case 9:
			queryBuilder.setTables("tags");
			break;
		default:
			queryBuilder = null;
			break;
		}
		return queryBuilder;
	}

	/**
	 * Returns -1 for an unknown URI, otherwise the number of rows removed.
	 */
	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		SQLiteQueryBuilder queryBuilder = buildQueryBuilder(uri);

		if (queryBuilder == null) {
			return -1;
		}
		SQLiteDatabase database = dbHelper.getWritableDatabase();

		int count = 0;

		// The "#" forms' id filter reaches the delete through the builder's query of the rows.
		count = database.delete(queryBuilder.getTables(), "_id IN ("
				+ queryBuilder.buildQuery(new String[] { "_id" }, where, null, null, null, null) + ")", whereArgs);

		// Observers are notified even when no row was deleted.
		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

	/**
	 * Reports no MIME type for any URI.
	 */
	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * Returns null for an unknown URI, otherwise the request URI with the id from
	 * SQLiteDatabase.insert appended; that call returns -1 when the insert fails, so the URI then
	 * ends in /-1 and observers are still notified.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {

		SQLiteQueryBuilder queryBuilder = buildQueryBuilder(uri);
		Uri resultUri = null;
		if (queryBuilder != null) {
			SQLiteDatabase database = dbHelper.getWritableDatabase();

			long id = database.insert(queryBuilder.getTables(), null, values);

			getContext().getContentResolver().notifyChange(uri, null);
			resultUri = ContentUris.withAppendedId(uri, id);
		}

		return resultUri;
	}

	@Override
	public boolean onCreate() {
		// Only constructs the helper; the database file is opened or created on the first
		// getReadableDatabase or getWritableDatabase call. Returning true reports that the
		// provider loaded.
		dbHelper = new EndPointDatabaseHelper(getContext());
		return true;
	}

	/**
	 * Returns null for an unknown URI, otherwise a cursor watching the request URI, so a later
	 * write on that same URI notifies it.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor resultCursor = null;
		SQLiteQueryBuilder queryBuilder = buildQueryBuilder(uri);
		if (queryBuilder != null) {

			// The builder's appendWhere filter applies here, and to delete and update through the
			// rows' _id.
			SQLiteDatabase database = dbHelper.getReadableDatabase();

			// The caller's selection is ANDed with any id filter the builder carries; group-by and
			// having are not used.
			resultCursor = queryBuilder.query(database, projection, selection, 
					selectionArgs, null, null, sortOrder);

			resultCursor.setNotificationUri(getContext().getContentResolver(),
					uri);

		}
		return resultCursor;
	}

	/**
	 * Works like delete: -1 for an unknown URI, otherwise the count of rows changed, matched
	 * through the same _id subquery. For ".../location/7" the rows updated are those whose _id is
	 * among the location rows with location_id='7' that also satisfy the caller's where.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String where,
			String[] whereArgs) {
		SQLiteQueryBuilder queryBuilder = buildQueryBuilder(uri);

		if (queryBuilder == null) {
			return -1;
		}
		SQLiteDatabase database = dbHelper.getWritableDatabase();

		int count = 0;

		// whereArgs bind to placeholders in the caller's where, which sits inside the subquery.
		count = database
				.update(queryBuilder.getTables(), values, "_id IN ("
						+ queryBuilder.buildQuery(new String[] { "_id" }, where, null, null, null, null) + ")", whereArgs);

		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

}
