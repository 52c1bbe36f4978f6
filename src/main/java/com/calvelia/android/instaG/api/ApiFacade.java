/*
 * Builds each API request. RequestDispatcher turns a path into an authenticated URL, which goes
 * into a request object of the matching type along with the caller's callback, and that object is
 * enqueued on the RequestDispatcher singleton. Every method reads the shared appContext, which
 * only getInstance sets, so getInstance must run before any other call. Each later getInstance
 * call replaces that context. Results come back through the callback set on the request, never as
 * a return value.
 */
package com.calvelia.android.instaG.api;

import android.content.Context;
import android.content.Intent;

import com.calvelia.android.instaG.service.EndpointHandlerService;
import com.calvelia.android.instaG.service.IntentListener;
import com.calvelia.android.instaG.util.MediaUtils;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * The place where you find anything related to API.
 */
public final class ApiFacade {
    /**
     * Used by every static method; holds the context passed to the latest getInstance call, so
     * that object stays referenced until another call replaces it.
     */
    private static Context appContext;

    private ApiFacade()  {
    }

    /**
     * Creates the instance on the first call only, but overwrites appContext on every call.
     */
    public static ApiFacade getInstance(Context ctx)  {
        if( instance == null )
            instance = new ApiFacade();

        appContext = ctx;

        return instance;
    }

    /**
     * The coordinates use %f in Locale.US, which gives six decimals after a '.', so 37.5 becomes
     * "37.500000" on any device. The trailing "&" keeps the query open, just as every other path
     * here ends in "?".
     */
    public static void searchLocations(double lat,double lng,MediaSelectionCallback callback)  {
        LocationMediaRequest task = new LocationMediaRequest(appContext,
                RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format(Locale.US,"/locations/search?lat=%f&lng=%f&",lat,lng)),
                lat, lng);
        task.setMediaListener(callback);
        RequestDispatcher.getInstance().enqueue(task);
    }

    /**
     * The intent is handed to the ThumbnailRequest and the IntentCallback receives the result; the
     * URL is built a second time just for the debug log.
     */
    public static void loadPopularMedia(Intent i,IntentCallback cb)    {
        ThumbnailRequest task = new ThumbnailRequest(appContext,
                RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,"/media/popular?"),
                i);
        task.setIntentCallback(cb);
        MediaUtils.logDebug( RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,"/media/popular?").toString() );
        RequestDispatcher.getInstance().enqueue(task);
    }

    /**
     * Registers the listener with EndpointHandlerService before starting the service, so it is
     * already in place when the intent is handled.
     */
    public static void startEndpointService(Intent i,IntentListener listener) {
        EndpointHandlerService.register(listener);
        appContext.startService(i);
    }

    /**
     * The user string goes into the path unencoded, so "123" gives /users/123/?, whereas tags and
     * search terms pass through URLEncoder.
     */
    public static void loadUser(Intent i,String user,IntentCallback cb) {
        UserProfileRequest task = new UserProfileRequest(appContext,
                RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/users/%s/?",user)), i);
        task.setIntentCallback(cb);
        MediaUtils.logDebug( RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/users/%s/?",user)).toString() );
        RequestDispatcher.getInstance().enqueue(task);
    }

    /**
     * The pictures flag is passed to FeedRequest unchanged along with the intent.
     */
    public static void loadSelfFeed(Intent i,boolean pictures,IntentCallback cb)    {
        FeedRequest task = new FeedRequest(appContext,
                RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,"/users/self/feed?"), i, pictures);
        task.setIntentCallback(cb);
        MediaUtils.logDebug( RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,"/users/self/feed?").toString() );
        RequestDispatcher.getInstance().enqueue(task);
    }

    /**
     * Unlike the other loaders, this one uses MediaInfoTask, which reports through a MediaCallback
     * set with setItemCallback; MediaInfoCallback later hands it the parsed Feed.
     */
    public static void loadMedia(String id,MediaCallback cb)   {
        MediaInfoTask task = new MediaInfoTask(appContext,RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/media/%s?",id)));
        task.setItemCallback(cb);
        MediaUtils.logDebug( RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/media/%s?",id)).toString() );
        RequestDispatcher.getInstance().enqueue(task);
    }

    /**
     * The tag is encoded with the one-argument URLEncoder.encode, which uses the platform default
     * charset and turns a space into '+', so "sun set" requests /tags/sun+set/media/recent?. No
     * intent is passed, and results go to the ListCallback.
     */
    public static void loadTagMedia(String tag,ListCallback cb) {
        ThumbnailRequest task = new ThumbnailRequest(appContext,
                RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/tags/%s/media/recent?",URLEncoder.encode(tag))),
                null);
        task.setListCallback(cb);
        MediaUtils.logDebug( RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/tags/%s/media/recent?",tag)).toString() );
        RequestDispatcher.getInstance().enqueue(task);
    }

    /**
     * Builds a Name-type SearchTask; its user list reaches the PagedListCallback through onPage.
     */
    public static void searchUsers(String tag,PagedListCallback callback)  {
        SearchTask st = new SearchTask(appContext,
                RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/users/search?q=%s&",URLEncoder.encode(tag))),
                SearchType.Name );
        st.setPagedListCallback(callback);
        MediaUtils.logDebug( RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/tags/%s/media/recent?",tag)).toString() );
        RequestDispatcher.getInstance().enqueue(st);
    }

    /**
     * follows picks the path: true requests /users/{user}/follows?, false requests
     * /users/{user}/followed-by?. refresh is passed on to UserListRequest.
     */
    public static void loadFollowList(String user,PagedListCallback callback,boolean follows,boolean refresh)    {
        String endpoint;
        if( follows )
            endpoint=String.format("/users/%s/follows?",user);
        else
            endpoint=String.format("/users/%s/followed-by?",user);
        UserListRequest ul = new UserListRequest(appContext,
                RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,endpoint), refresh);
        ul.setPagedListCallback(callback);
        RequestDispatcher.getInstance().enqueue(ul);
    }

    /**
     * Uses the two-argument CommentRequest constructor; postComment hits the same URL but adds the
     * comment text as a third argument.
     */
    public static void loadComments(String mediaId,CommentListCallback clb)  {
        CommentRequest cr = new CommentRequest(appContext,
                RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/media/%s/comments?",mediaId)) );
        cr.setCommentListener(clb);
        MediaUtils.logDebug( RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/media/%s/comments?",mediaId)).toString() );
        RequestDispatcher.getInstance().enqueue(cr);
    }

    /**
     * The user id goes both into the path and to the RelationshipRequest, together with the action
     * to apply, and the outcome arrives through the StatusCallback.
     */
    public static void loadRelationship(String user,RelationshipAction action,StatusCallback statusCallback) {
        RelationshipRequest r = new RelationshipRequest(appContext,
                RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/users/%s/relationship?",user)),
                action, user);
        r.setStatusCallback(statusCallback);
        RequestDispatcher.getInstance().enqueue(r);
    }

    /**
     * Tag results go to TagListListener.onResult, which SearchTask calls directly, rather than to
     * the paged-list callback that user search uses.
     */
    public static void searchTags(String tag,TagListListener tagListListener) {
        SearchTask st = new SearchTask(appContext,
                RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/tags/search?q=%s&", URLEncoder.encode(tag))),
                SearchType.Tag );
        st.setListener(tagListListener);
        MediaUtils.logDebug( RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/tags/%s/media/recent?",tag)).toString() );
        RequestDispatcher.getInstance().enqueue(st);
    }

    public static void postComment(String mediaId,String text,StatusCallback comment) {
        CommentRequest cr = new CommentRequest(appContext,
                RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/media/%s/comments?",mediaId)),
                text);
        cr.setStatusCallback(comment);
        MediaUtils.logDebug( RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/media/%s/comments?",mediaId)).toString() );
        RequestDispatcher.getInstance().enqueue(cr);
    }

    /**
     * like chooses the action on the same /likes URL: true sends LikeAction.Delete, false sends
     * LikeAction.Add.
     */
    public static void setLike(String mediaId,boolean like,StatusCallback statusCallback) {
        LikeRequest l;
        if( like )  {
            l = new LikeRequest(appContext,
                    RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/media/%s/likes?",mediaId)),
                    LikeAction.Delete, mediaId );
        }else{
            l = new LikeRequest(appContext,
                    RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/media/%s/likes?",mediaId)),
                    LikeAction.Add, mediaId );
        }

        l.setStatusCallback(statusCallback);
        RequestDispatcher.getInstance().enqueue(l);
    }

    /**
     * The URL is used as given, with no buildAuthenticatedUrl call, so the caller must supply the
     * complete request URL.
     */
    public static void loadUrlMedia(URL url,ListCallback listCallback)  {
        ThumbnailRequest task = new ThumbnailRequest(appContext, url, null);
        task.setListCallback(listCallback);
        RequestDispatcher.getInstance().enqueue(task);
    }

    /**
     * Singleton holder; only getInstance reads or sets it.
     */
    private static ApiFacade instance;

    public static void loadLikedMedia(Intent i,boolean pictures,IntentCallback intentCallback) {
        LikedFeedRequest task = new LikedFeedRequest(appContext,
                RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,"/users/self/media/liked?"),
                i, pictures);
        task.setIntentCallback(intentCallback);
        RequestDispatcher.getInstance().enqueue(task);
    }

    /**
     * Uses LikeAction.Get on the media's /likes URL, and the result is delivered through the
     * PagedListCallback.
     */
    public static void loadLikes(String selectedImage, PagedListCallback callback) {
        LikeRequest l = new LikeRequest(appContext,
                RequestDispatcher.getInstance().buildAuthenticatedUrl(appContext,String.format("/media/%s/likes?",selectedImage)),
                LikeAction.Get, selectedImage );
        l.setPagedListCallback(callback);
        RequestDispatcher.getInstance().enqueue(l);
    }
}
