/*
 * Tests the single-post screen. Each test resets the API server, signs in and opens
 * SingleFeedActivity with a "feed_id" extra, waiting until its feed field is loaded. Texts are
 * read from the decor view and click results from the next started intent. Like state comes from
 * the server, and save or wallpaper outcomes from toasts and the files under the instaG folder on
 * external storage. Download choices go through the latest AlertDialog: item 0 saves the media and
 * item 1 sets the wallpaper.
 */
package com.calvelia.android.instaG.activity;

import static com.calvelia.android.instaG.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.util.MediaUtils;

import apistub.ApiServer;
import host.Host;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9, 17 and 18: the single post, saving its media, sharing its link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleFeedTest {

    /**
     * Returned by Host.reset(); the like test asks it after each click whether the post is still
     * liked.
     */
    private ApiServer server;

    @Before
    public void signedIn() {
        server = Host.reset();
        Host.signIn("alice");
    }

    private static SingleFeedActivity open(String feedId) {
        SingleFeedActivity activity = Host.launch(SingleFeedActivity.class,
                new Intent(Host.app(), SingleFeedActivity.class).putExtra("feed_id", feedId));
        // The post loads off the main thread, so feed stays null until then; if it never arrives,
        // await gives false and the open fails.
        assertTrue(Host.await(() -> activity.feed != null));
        return activity;
    }

    private static Intent next() {
        return shadowOf(Host.app()).getNextStartedActivity();
    }

    /**
     * Checks the list item, then presses the positive button, which is how the media dialog's
     * choice is confirmed.
     */
    private static void choose(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().setItemChecked(item, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static boolean toast(String text) {
        // Polls, because the toast only appears once the download or wallpaper work has finished.
        return Host.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** On a device whose locale writes decimal commas. */
    @Test
    @Config(qualifiers = "de")
    public void showsAVideoPostAndOpensItsScreens() {
        SingleFeedActivity post = open("1002_3");
        View root = post.getWindow().getDecorView();
        assertEquals("Street music", text(root, R.id.tvCaption));
        assertEquals("carol", text(root, R.id.tvId));
        assertEquals("2", text(root, R.id.tvLikeCount));
        assertEquals("1", text(root, R.id.tvCommentCount));
        assertEquals("Deoksugung", text(root, R.id.tvLocation));
        // 1002_3 is a video post, so the video view must be shown.
        assertEquals(View.VISIBLE, post.findViewById(R.id.vvVideofeed).getVisibility());

        post.findViewById(R.id.btnComments).performClick();
        assertEquals("1002_3", next().getStringExtra("feed_id"));
        post.findViewById(R.id.tvLikeCount).performClick();
        assertEquals("com.calvelia.android.instaG.action.likepeople", next().getAction());
        post.findViewById(R.id.tvId).performClick();
        // Tapping the poster's name opens their profile by user id, here "3".
        assertEquals("3", next().getStringExtra("user_id"));
        post.findViewById(R.id.tvLocation).performClick();
        // Even under the German locale the coordinates keep decimal points and six places, so the
        // geo URI must not follow the device's number format.
        assertEquals("geo:37.565800,126.975100?q=Deoksugung@37.565800,126.975100", next().getDataString());
        post.findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
    }

    @Test
    public void likeButtonFlipsThePostsLike() {
        SingleFeedActivity post = open("1002_3");
        View screen = post.getWindow().getDecorView();
        assertEquals("2", text(screen, R.id.tvLikeCount));
        // The post starts liked with 2 likes, so the first click unlikes: the feed flag, the
        // server and the count (2 to 1) all change.
        post.findViewById(R.id.btnLikes).performClick();
        assertTrue(Host.await(() -> !post.feed.userHasLiked));
        assertFalse(server.likes("1", "1002_3"));
        assertEquals("1", text(screen, R.id.tvLikeCount));
        // The second click likes again, bringing the count back from 1 to 2.
        post.findViewById(R.id.btnLikes).performClick();
        assertTrue(Host.await(() -> post.feed.userHasLiked));
        assertTrue(server.likes("1", "1002_3"));
        assertEquals("2", text(screen, R.id.tvLikeCount));
    }

    @Test
    public void savesThePictureToTheCardAndSetsTheWallpaper() {
        File folder = new File(Environment.getExternalStorageDirectory(), "instaG");
        // 1001_2 is a picture post, so its saved file must be a PNG.
        SingleFeedActivity post = open("1001_2");
        post.findViewById(R.id.btnDownload).performClick();
        choose(0);
        assertTrue(toast("Saved to the SD card"));
        // list() is null when the folder does not exist, so assertNotNull shows that the save
        // created it.
        String[] saved = folder.list();
        assertNotNull(saved);
        assertTrue(saved[0].endsWith(".png"));
        // A media-scanner broadcast must follow the save so the new file gets indexed.
        assertTrue(shadowOf(Host.app()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));

        post.findViewById(R.id.btnDownload).performClick();
        choose(1);
        assertTrue(toast("Wallpaper set"));
    }

    @Test
    public void savesAVideoAndReportsWhatFails() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "instaG");
        SingleFeedActivity post = open("1002_3");
        post.findViewById(R.id.btnDownload).performClick();
        choose(0);
        assertTrue(toast("Saved to the SD card"));
        assertTrue(folder.list()[0].endsWith(".mp4"));

        post.findViewById(R.id.btnDownload).performClick();
        choose(1);
        // A video cannot become the wallpaper, and the failure must show as a toast.
        assertTrue(toast("Could not set the wallpaper"));

        MediaUtils.showImageHandleDialog(post, "Save media", server.apiBaseUrl().replace("/v1", "/files/none.png"));
        choose(0);
        assertTrue(toast("Saving failed"));

        // a file server that answers in chunks, with no Content-Length
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chunked.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[] {1, 2, 3});
            }
        });
        chunked.start();
        try {
            // The server was bound to port 0, so the system picked a free port, which is read back
            // here.
            MediaUtils.showVideoHandleDialog(post, "Save media", "http://127.0.0.1:" + chunked.getAddress().getPort() + "/clip.mp4");
            choose(0);
            assertTrue(toast("Saved to the SD card"));
            // The handler writes exactly three bytes, so a saved file of length 3 shows that the
            // whole chunked body was copied.
            assertTrue(Arrays.stream(folder.listFiles()).anyMatch(file -> file.length() == 3));
        } finally {
            // Stopping in finally frees the port even when an assertion above fails; 0 means no
            // wait for open exchanges.
            chunked.stop(0);
        }
    }
}
