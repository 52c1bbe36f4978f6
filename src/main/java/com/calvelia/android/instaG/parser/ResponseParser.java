/*
 * Turns JSON response strings into the app's data objects using org.json. Public methods take a
 * raw response, read its "data", "meta" or "pagination" member, and pass the elements to private
 * helpers that each fill one object. Every method catches JSONException and prints it instead of
 * throwing. A null response gives null, or -1 for the error code, and a failing field leaves
 * objects or lists partly filled. Callers must check for null and cannot tell a missing field from
 * a default value.
 */
package com.calvelia.android.instaG.parser;

import com.calvelia.android.instaG.data.Author;
import com.calvelia.android.instaG.data.Comment;
import com.calvelia.android.instaG.data.Feed;
import com.calvelia.android.instaG.data.Image;
import com.calvelia.android.instaG.data.KeyValue;
import com.calvelia.android.instaG.data.LabeledCount;
import com.calvelia.android.instaG.data.Location;
import com.calvelia.android.instaG.data.Story;
import com.calvelia.android.instaG.data.User;
import com.calvelia.android.instaG.data.UserCounts;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {

	/**
	 * Fills a Feed in source order; the first required key that fails ends the try, so every later
	 * field keeps its default, and user is set last. Never returns null. Caption and
	 * user_has_liked are read only when present and not JSON null, and the video URLs only when
	 * type is "video".
	 */
	private static Feed parseFeedItem(JSONObject item) {
		Feed feed = new Feed();
		try {
			// Stays null when the item has no location.
			feed.location=parseLocation(item);
			feed.commentCount = parseCount(item
					.getJSONObject("comments"));
			feed.link = item.getString("link");
			feed.likeCount = parseCount(item
					.getJSONObject("likes"));
			feed.createdTime = item.getString("created_time");
			JSONObject images = item.getJSONObject("images");
			feed.standardImage = parseImage(
					images.getJSONObject("standard_resolution"));
			feed.lowImage = parseImage(
					images.getJSONObject("low_resolution"));
			feed.thumbnailImage = parseImage(
					images.getJSONObject("thumbnail"));
			feed.type = item.getString("type");
			feed.filter = item.getString("filter");
			feed.tags = parseTags(item.getJSONArray("tags"));
			feed.feedId= item.getString("id");
			// sometimes caption can be null
			if (!item.isNull("caption")) {
				feed.caption = item.getJSONObject("caption").getString("text");
			}
			if(!item.isNull("user_has_liked")){
				feed.userHasLiked= item.getBoolean("user_has_liked");
			}
			if(feed.type.equals("video")){
				feed.lowVideoUrl= item.getJSONObject("videos").getJSONObject("low_resolution").getString("url");
				feed.standardVideoUrl= item.getJSONObject("videos").getJSONObject("standard_resolution").getString("url");
			}
			feed.user = parseUserSummary(item.getJSONObject("user"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return feed;
	}

	/**
	 * Returns null only for a null response; otherwise a KeyValue whose key is outgoing_status and
	 * whose value is incoming_status. value is read first, so a missing incoming_status leaves
	 * both fields unset.
	 */
	public static KeyValue parseRelationship(String response){
		KeyValue m_KeyValue=null;
		if(response!=null){
			m_KeyValue= new KeyValue();
			try{
				JSONObject data= (new JSONObject(response)).getJSONObject("data");
				m_KeyValue.value= data.getString("incoming_status");
				m_KeyValue.key= data.getString("outgoing_status");
			}
			catch(JSONException e){
				e.printStackTrace();
			}
		}
		return m_KeyValue;
	}
	
	/**
	 * An element that fails to read is skipped and the rest are kept; an empty array gives an
	 * empty list.
	 */
	private static ArrayList<String> parseTags(JSONArray jsonArray) {
		ArrayList<String> tags = new ArrayList<String>();
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				tags.add(jsonArray.getString(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return tags;
	}

	/**
	 * Returns null when location is absent or JSON null, or when reading a present value fails.
	 * Latitude, longitude, name and id are each copied only if present, so the others keep their
	 * defaults.
	 */
	private static Location parseLocation(JSONObject item) {
		if (!item.isNull("location")) {
			try {
				JSONObject location = item.getJSONObject("location");
				Location mLocation = new Location();
				if (!location.isNull("latitude")) {
					mLocation.latitude = location.getDouble("latitude");
				}

				if (!location.isNull("longitude")) {
					mLocation.longitude = location.getDouble("longitude");
				}
				if (!location.isNull("name")) {
					mLocation.name = location.getString("name");
				}
				if (!location.isNull("id")){
					mLocation.locationId= location.getString("id");
				}
				return mLocation;

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Null for a null response or when no data object can be read; otherwise the result of
	 * parseUserInfo, which never returns null.
	 */
	public static User parseUser(String response) {
		JSONObject data = null;
		User m_User = null;
		if (response != null) {
			try {
				data = (new JSONObject(response)).getJSONObject("data");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (data != null) {
				m_User = parseUserInfo(data);
			}
		}
		return m_User;
	}

	/**
	 * The User is created before any read, so it is always returned; a missing counts object stops
	 * parsing before any field is set. Example: counts {media: 12, follows: 3, followed_by: 40}
	 * gives pictureCount 12, followers 3 and followedBy 40.
	 */
	private static User parseUserInfo(JSONObject data) {
		User mm_User = null;
		try {
			mm_User = new User();
			JSONObject counts = data.getJSONObject("counts");
			mm_User.userId = data.getString("id");
			mm_User.username = data.getString("username");
			mm_User.fullName = data.getString("full_name");
			mm_User.profilePicture = new Image();
			mm_User.profilePicture.url = data.getString("profile_picture");
			mm_User.bio = data.getString("bio");
			mm_User.website = data.getString("website");
			mm_User.counts = new UserCounts();
			mm_User.counts.pictureCount = counts.getInt("media");
			mm_User.counts.followers = counts.getInt("follows");
			mm_User.counts.followedBy = counts.getInt("followed_by");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mm_User;
	}

	/**
	 * Builds one Story per data element, with title holding the media type, subtitle the id and
	 * image the thumbnail. An element that throws is dropped and later ones still parse. Null for
	 * a null response or one without a data array.
	 */
	public static ArrayList<Story> parseThumbnails(String response) {
		ArrayList<Story> storyList = null;
		if (response != null) {
			JSONArray jsonArray = parseDataArray(response);
			if (jsonArray != null) {
				storyList = new ArrayList<Story>();
				for (int i = 0; i < jsonArray.length(); i++) {
					try {
						Story story = new Story();
						JSONObject item = jsonArray.getJSONObject(i);
						JSONObject images = item.getJSONObject("images");

						story.title = item.getString("type");
						story.image = parseImage(
								images.getJSONObject("thumbnail"));
						story.subtitle = item.getString("id");
						story.time = item.getString("created_time");
						// linkUrl gets the low-resolution video URL and is set only for videos.
						if (story.title.equals("video")) {
							story.linkUrl = item.getJSONObject("videos").getJSONObject("low_resolution").getString("url");
						}
						storyList.add(story);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}
		}
		return storyList;
	}

	/**
	 * Reads the short user object inside a media item; counts is a fresh UserCounts, so its
	 * numbers keep their defaults.
	 */
	private static User parseUserSummary(JSONObject user) {
		User mm_User = new User();
		try {
			mm_User.username = user.getString("username");
			mm_User.fullName = user.getString("full_name");
			mm_User.userId = user.getString("id");
			mm_User.profilePicture = new Image();

			mm_User.profilePicture.url = user.getString("profile_picture");
			mm_User.counts = new UserCounts();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mm_User;
	}

	/**
	 * Null for a null response or a missing data array; otherwise one Feed per element. Only
	 * elements that are not objects are skipped, since parseFeedItem handles its own field errors.
	 */
	public static ArrayList<Feed> parseFeedList(String response) {
		ArrayList<Feed> mList = null;
		if (response != null) {
			JSONArray jsonArray = parseDataArray(response);
			if (jsonArray != null) {
				mList = new ArrayList<Feed>();
				for (int i = 0; i < jsonArray.length(); i++) {
					try {
						JSONObject item = jsonArray.getJSONObject(i);
						mList.add(parseFeedItem(item));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return mList;
	}

	/**
	 * Expects data to be a single media object rather than an array.
	 */
	public static Feed parseFeed(String response) {
		Feed feed = null;
		if (response != null) {
			JSONObject jsonObject = null;
			try {
				jsonObject = (new JSONObject(response)).getJSONObject("data");
				feed = parseFeedItem(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return feed;
	}

	/**
	 * Returns 0 when count cannot be read, so a failed read looks the same as a real zero.
	 */
	private static int parseCount(JSONObject arrayOrObject) {
		int count = 0;
		try {
			count = arrayOrObject.getInt("count");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * Always returns an Image; url stays unset when missing.
	 */
	private static Image parseImage(JSONObject item) {
		Image image = new Image();
		try {
			image.url = item.getString("url");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return image;
	}
	/**
	 * Returns -1 for a null response or when meta.code cannot be read.
	 */
	public static int parseErrorCode(String response){
		int errorCode= -1;
		if(response!=null){
			try{
				JSONObject jsonError= new JSONObject(response).getJSONObject("meta");
				errorCode= jsonError.getInt("code");
			}
			catch(JSONException e){
				e.printStackTrace();
			}
		}
		return errorCode;
	}

	/**
	 * Null for a null response or when meta or its error_message is missing.
	 */
	public static String parseErrorMessage(String response) {
		String errorMessage = null;
		if (response != null) {
			try {
				JSONObject jsonError = new JSONObject(response)
						.getJSONObject("meta");

				errorMessage = jsonError.getString("error_message");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return errorMessage;
	}

	/**
	 * Never returns null. The author fields come from the "from" object: userId is read from
	 * "username", profileUrl from "full_name" and username from "id". parseUserList uses the same
	 * mapping.
	 */
	private static Comment parseComment(JSONObject item) {
		Comment comment = new Comment();
		try {
			comment.createdTime = item.getString("created_time");
			comment.text = item.getString("text");
			JSONObject from = item.getJSONObject("from");
			comment.author = new Author();
			comment.author.userId = from.getString("username");
			comment.author.profileUrl = from.getString("full_name");
			comment.author.username = from.getString("id");
			comment.author.picture = new Image();
			comment.author.picture.url = from.getString("profile_picture");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return comment;
	}

	/**
	 * The list is returned from inside the try once every element has parsed; an empty data array
	 * gives an empty list.
	 */
	public static ArrayList<Comment> parseComments(String commentResponse) {
		ArrayList<Comment> commentList = null;
		if (commentResponse != null) {
			ArrayList<Comment> comments = new ArrayList<Comment>();
			try {
				JSONArray jsonArray = (new JSONObject(commentResponse))
						.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					comments.add(parseComment(jsonArray.getJSONObject(i)));
				}
				return comments;
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

		// a response that fails to parse yields null rather than a partial list
		return commentList;

	}

	/**
	 * Null only for a null response. If the top level fails to parse, the list comes back empty.
	 * If an element fails, the loop stops and the tags before it are kept. Example: elements A,
	 * then B without media_count, then C give a list holding only A.
	 */
	public static ArrayList<LabeledCount> parseTagList(String tagListResponse) {
		ArrayList<LabeledCount> tagList = null;
		if (tagListResponse != null) {
			tagList = new ArrayList<LabeledCount>();
			try {
				JSONArray jsonArray = (new JSONObject(tagListResponse))
						.getJSONArray("data");
				LabeledCount labeledCount;
				JSONObject jsonObject;
				for (int i = 0; i < jsonArray.length(); i++) {
					labeledCount = new LabeledCount();
					jsonObject = jsonArray.getJSONObject(i);
					labeledCount.count = jsonObject.getInt("media_count");
					labeledCount.label = jsonObject.getString("name");
					tagList.add(labeledCount);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return tagList;
	}

	/**
	 * Same failure behaviour as parseTagList: null only for a null response, an empty list if the
	 * top level fails, and the authors read before the first failing element otherwise.
	 */
	public static ArrayList<Author> parseUserList(String userListResponse) {
		ArrayList<Author> userList = null;
		if (userListResponse != null) {

			userList = new ArrayList<Author>();
			try {
				JSONArray jsonArray = (new JSONObject(userListResponse))
						.getJSONArray("data");
				Author author;
				Image profilePicture;
				JSONObject jsonObject;
				for (int i = 0; i < jsonArray.length(); i++) {
					author = new Author();
					jsonObject = jsonArray.getJSONObject(i);
					author.profileUrl = jsonObject.getString("full_name");
					author.userId = jsonObject.getString("username");
					author.username = jsonObject.getString("id");
					profilePicture = new Image();
					profilePicture.url = jsonObject
							.getString("profile_picture");
					author.picture = profilePicture;
					userList.add(author);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return userList;
	}

	/**
	 * Each element needs id, latitude, longitude and name. The first element missing one ends the
	 * loop, and only the locations before it are returned.
	 */
	public static ArrayList<Location> parseLocations(String locationListResponse) {

		ArrayList<Location> locationList = null;

		if (locationListResponse != null) {
			locationList = new ArrayList<Location>();
			try {
				JSONArray jsonArray = (new JSONObject(locationListResponse))
						.getJSONArray("data");
				JSONObject jsonObject;
				Location location;
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObject = jsonArray.getJSONObject(i);
					location = new Location();
					location.locationId = jsonObject.getString("id");
					location.latitude = jsonObject.getDouble("latitude");
					location.longitude = jsonObject.getDouble("longitude");
					location.name = jsonObject.getString("name");
					locationList.add(location);
				}
			
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return locationList;

	}

	/**
	 * Null for a null response or when pagination or next_url cannot be read.
	 */
	public static String parseNextUrl(String jsonString) {
		String nextUrl = null;
		if (jsonString != null) {
			try {
				nextUrl = (new JSONObject(jsonString))
						.getJSONObject("pagination").getString("next_url");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return nextUrl;
	}
	
	/**
	 * Null when the string is not a JSON object or has no data array. A non-null response is
	 * expected, and both callers check for null first.
	 */
	private static JSONArray parseDataArray(String response){
		JSONArray data=null;
		try{
			 data= (new JSONObject(response)).getJSONArray("data");
		}
		catch(JSONException e){
			e.printStackTrace();
		}
		return data;
	}

}
