/*
 * Persists feeds, users, locations and feed tags through content providers, and prunes the cached
 * feeds and users. Every save is an upsert: an update keyed on the natural id, then an insert only
 * when no row matched. Inserting a new feed also saves its user, location and tags. saveTempFeed
 * writes to a separate like table, which clearTempFeeds empties. trimCache cuts feeds and then
 * users down to 30 rows each, passes each removed id to MediaUtils.deleteFile, and then empties
 * the like table.
 */
package com.calvelia.android.instaG.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.calvelia.android.instaG.util.MediaUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class MediaDataStore {

    /**
     * Created lazily by getInstance and never reset, so it holds the Context from the first call
     * for the life of the process.
     */
    private static MediaDataStore instance;
    private Context context;

    private MediaDataStore(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared instance, building it on the first call; the context argument is ignored
     * on every later call.
     */
    public static MediaDataStore getInstance(Context context) {
        if (instance == null) {
            instance = new MediaDataStore(context);
        }
        return instance;
    }

    /**
     * Upserts a location row keyed by location_id. A null location or a null id is skipped, so
     * saveFeed can pass feed.location without checking it. Repeated saves of the same place keep a
     * single row.
     */
    private void saveLocation(Location location) {
        if (location != null && location.locationId != null) {
            ContentValues locationValues = new ContentValues();
            locationValues.put("location_id", location.locationId);
            locationValues.put("latitude", Double.valueOf(location.latitude));
            locationValues.put("longitude", Double.valueOf(location.longitude));
            locationValues.put("name", location.name);

            if (context.getContentResolver().update(LocationUris.locationUri, locationValues, "location_id=?", new String[]{location.locationId}) == 0) {
                context.getContentResolver().insert(LocationUris.locationUri, locationValues);
            }

        }
    }

    /**
     * Upserts one row per (feed_id, tag) pair. tags must be non-null and hold only Strings,
     * because each element is cast; an empty list writes nothing. If the list repeats a tag and
     * the provider matches the row written first, the repeat takes the update path and no second
     * row is added.
     */
    private void saveFeedTags(String feedId, ArrayList tags) {
        String tag;
        for (Iterator iterator = tags.iterator(); iterator.hasNext(); ) {
            tag = (String) iterator.next();

            ContentValues feedTagValues = new ContentValues();
            feedTagValues.put("feed_id", feedId);
            feedTagValues.put("tag", tag);

            if (context.getContentResolver().update(TagsUris.tagsUri, feedTagValues, "feed_id=? AND tag=?", new String[]{feedId, tag}) == 0) {
                context.getContentResolver().insert(TagsUris.tagsUri, feedTagValues);
            }

        }
    }


    /**
     * Counts rows in the users table. For the lowest user_ids beyond the first 30, it deletes
     * their feeds, rows and files. Any failure is only logged.
     */
    private void trimUsers() {
        Cursor feedCount = null;
        Cursor entryAsc = null;
        try {
            feedCount = context.getContentResolver().query(UserUris.userUri, new String[]{"count(*)"}, null, null, null);

            if (feedCount != null && feedCount.getCount() > 0) {
                feedCount.moveToFirst();
                int count = feedCount.getInt(0);
                if (count > 30) {

                    // The LIMIT is appended to the sort string, so it only works if the provider
                    // uses that string as the SQL ORDER BY. For example, 42 users gives a limit of
                    // 12, so the 12 lowest user_ids are dropped and 30 remain.
                    entryAsc = context.getContentResolver().query(UserUris.userUri, new String[]{"user_id"}, null, null, "user_id asc limit " + (count - 30));


                    if (entryAsc != null && entryAsc.getCount() > 0) {
                        entryAsc.moveToFirst();
                        do {
                            String currentId = entryAsc.getString(0);
                            // delete the feeds of this user
                            context.getContentResolver().delete(FeedUris.feedUri, "user_id=?", new String[]{currentId});
                            context.getContentResolver().delete(UserUris.userUri, "user_id=?", new String[]{currentId});
                            // The user id is passed as the file key, in the same way trimCache
                            // passes feed ids.
                            MediaUtils.deleteFile(context, currentId);
                        } while (entryAsc.moveToNext());

                    }

                }
            }
        } catch (Exception e) {
            // A failure stops the loop partway; rows already deleted stay deleted, and finally
            // still closes both cursors.
            e.printStackTrace();
        } finally {
            if (feedCount != null)
                feedCount.close();
            if (entryAsc != null)
                entryAsc.close();
        }

    }


    /**
     * Keeps only the 30 feeds with the highest feed_id and then runs trimUsers and clearTempFeeds.
     * Any exception from the feed trim is caught here, so those two calls still run.
     */
    public final void trimCache() {
        Cursor feedCount = null;
        Cursor entryAsc = null;
        try {
            feedCount = context.getContentResolver().query(FeedUris.feedUri, new String[]{"count(*)"}, null, null, null);

            // count(*) returns a single row, so getInt(0) is the table size; the getCount check
            // guards against an empty cursor before moveToFirst.
            if (feedCount != null && feedCount.getCount() > 0) {
                feedCount.moveToFirst();
                int count = feedCount.getInt(0);
                // At exactly 30 rows nothing is deleted; at 31 the limit becomes 1.
                if (count > 30) {

                    // For example, 50 feeds gives a limit of 20, so the 20 lowest feed_ids are
                    // removed. This needs the provider to place the sort string in the ORDER BY
                    // clause.
                    entryAsc = context.getContentResolver().query(FeedUris.feedUri, new String[]{"feed_id"}, null, null, "feed_id asc limit " + (count - 30));


                    if (entryAsc != null && entryAsc.getCount() > 0) {
                        entryAsc.moveToFirst();
                        do {
                            MediaUtils.logDebug("delete feed");
                            String currentId = entryAsc.getString(0);

                            // delete old feeds
                            context.getContentResolver().delete(FeedUris.feedUri, "feed_id=?", new String[]{currentId});
                            MediaUtils.deleteFile(context, currentId);
                        } while (entryAsc.moveToNext());

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (feedCount != null)
                feedCount.close();
            if (entryAsc != null)
                entryAsc.close();
        }

        // Runs after the feed trim. trimUsers then deletes every feed of each dropped user, so the
        // feed table can end up below 30 rows.
        trimUsers();
        clearTempFeeds();
    }


    /**
     * Upserts a feed by feed_id. lowImage, standardImage, thumbnailImage, tags, type and user are
     * dereferenced without checks and must be non-null; location may be null. On insert it sets
     * feed.localId and saves the user, location and tags. On update none of these are written and
     * localId is left unchanged.
     */
    public final void saveFeed(Feed feed) {
        ContentValues feedValues = new ContentValues();
        feedValues.put("feed_id", feed.feedId);
        feedValues.put("likes", Integer.valueOf(feed.likeCount));
        feedValues.put("comments", Integer.valueOf(feed.commentCount));
        feedValues.put("created_time", feed.createdTime);

        // With no location the column is left out, so an update keeps any location_id already
        // stored.
        if (feed.location != null) {
            feedValues.put("location_id", feed.location.locationId);
        }

        //images
        feedValues.put("low_image_url", feed.lowImage.url);
        feedValues.put("standard_image_url", feed.standardImage.url);
        feedValues.put("thumbnail_image_url", feed.thumbnailImage.url);
        feedValues.put("created_time", feed.createdTime);
        // The feed row holds only a has-tags flag; the tag strings themselves go to the tags table
        // through saveFeedTags.
        feedValues.put("tags", Boolean.valueOf(feed.tags.size() > 0));
        feedValues.put("filter", feed.filter);
        feedValues.put("type", feed.type);
        feedValues.put("link", feed.link);
        feedValues.put("user_id", feed.user.userId);
        feedValues.put("caption", feed.caption);
        feedValues.put("user_has_liked", Boolean.valueOf(feed.userHasLiked));

        //video
        if (feed.type.equals("video")) {
            feedValues.put("low_video_url", feed.lowVideoUrl);
            feedValues.put("standard_video_url", feed.standardVideoUrl);
        }

        // update returns the number of matched rows; zero means the feed is new.
        if (context.getContentResolver().update(FeedUris.feedUri, feedValues, "feed_id=?", new String[]{feed.feedId}) == 0) {
            Uri newFeed = context.getContentResolver().insert(FeedUris.feedUri, feedValues);

            if (newFeed != null) {
                // parseId reads the number at the end of the returned URI (a URI ending in /17
                // gives 17), then narrows it to int.
                feed.localId = (int) ContentUris.parseId(newFeed);
            }

            // These rows are saved only for a new feed, so refreshing an existing post leaves its
            // user profile and tags as they were.
            saveUser(feed.user);
            saveLocation(feed.location);
            saveFeedTags(feed.feedId, feed.tags);
        }

    }

    /**
     * Upserts a user row by user_id and tries to set user.localId to the provider's _id.
     * profilePicture and counts must be non-null; following may be null, which stores null in
     * is_follow.
     */
    public final void saveUser(User user) {
        ContentValues userValues = null;
        userValues = new ContentValues();

        userValues.put("user_id", user.userId);
        userValues.put("username", user.username);
        userValues.put("full_name", user.fullName);
        userValues.put("website", user.website);
        userValues.put("bio", user.bio);
        userValues.put("profile_picture_url", user.profilePicture.url);

        //stats
        userValues.put("picture_count", Integer.valueOf(user.counts.pictureCount));
        userValues.put("followers", Integer.valueOf(user.counts.followers));
        userValues.put("followed_by", Integer.valueOf(user.counts.followedBy));

        userValues.put("is_follow", user.following);


        // Zero updated rows means a new user, whose id comes straight from the insert URI.
        if (context.getContentResolver().update(UserUris.userUri, userValues, "user_id=?", new String[]{user.userId}) == 0) {

            Uri newUser = context.getContentResolver().insert(UserUris.userUri, userValues);

            if (newUser != null) {
                user.localId = (int) ContentUris.parseId(newUser);
            }

        } else {
            Cursor query = null;
            // An update returns no URI, so the _id is looked up by adding the user id as a path
            // segment to the users URI. If no row comes back, localId keeps its old value.
            Uri userUri = Uri.withAppendedPath(UserUris.userUri, user.userId);
            try {
                query = context.getContentResolver().query(userUri, new String[]{"_id"}, null, null, null);

                if (query != null) {
                    if (query.getCount() > 0) {
                        query.moveToFirst();
                        user.localId = query.getInt(0);
                    }
                }
            } catch (Exception e) {
                // A failed lookup is only logged; the update already written stays.
                e.printStackTrace();
            } finally {
                if (query != null) {
                    query.close();
                }
            }
        }
    }


    /**
     * Deletes every row behind likeUri, the table saveTempFeed writes to; a null selection matches
     * all rows. Errors are logged and not thrown, so trimCache still finishes.
     */
    public final void clearTempFeeds() {
        try {
            context.getContentResolver().delete(FeedUris.likeUri, null, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same mapping and upsert as saveFeed, but against likeUri, so these rows sit outside
     * the trimmed feed cache and clearTempFeeds wipes them. For a new temp feed, the user,
     * location and tags still go to the shared users, locations and tags tables, which
     * clearTempFeeds does not touch.
     */
    public final void saveTempFeed(Feed feed) {
        ContentValues feedValues = new ContentValues();
        feedValues.put("feed_id", feed.feedId);
        feedValues.put("likes", Integer.valueOf(feed.likeCount));
        feedValues.put("comments", Integer.valueOf(feed.commentCount));
        feedValues.put("created_time", feed.createdTime);

        if (feed.location != null) {
            feedValues.put("location_id", feed.location.locationId);
        }

        //images
        feedValues.put("low_image_url", feed.lowImage.url);
        feedValues.put("standard_image_url", feed.standardImage.url);
        feedValues.put("thumbnail_image_url", feed.thumbnailImage.url);
        feedValues.put("created_time", feed.createdTime);
        feedValues.put("tags", Boolean.valueOf(feed.tags.size() > 0));
        feedValues.put("filter", feed.filter);
        feedValues.put("type", feed.type);
        feedValues.put("link", feed.link);
        feedValues.put("user_id", feed.user.userId);
        feedValues.put("caption", feed.caption);
        feedValues.put("user_has_liked", Boolean.valueOf(feed.userHasLiked));

        //video
        if (feed.type.equals("video")) {
            feedValues.put("low_video_url", feed.lowVideoUrl);
            feedValues.put("standard_video_url", feed.standardVideoUrl);
        }

        if (context.getContentResolver().update(FeedUris.likeUri, feedValues, "feed_id=?", new String[]{feed.feedId}) == 0) {
            Uri newFeed = context.getContentResolver().insert(FeedUris.likeUri, feedValues);

            if (newFeed != null) {
                // This localId is the row id in the like table, not the feeds table.
                feed.localId = (int) ContentUris.parseId(newFeed);
            }

            saveUser(feed.user);
            saveLocation(feed.location);
            saveFeedTags(feed.feedId, feed.tags);
        }
    }
}
