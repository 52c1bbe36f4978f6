/*
 * The start, with Robolectric as the Android host: starts the web API replacement, launches the
 * app's launcher activity, follows what the app starts (activities and the service) for a short
 * while, then prints the texts on the screen and writes a screenshot to target/screen.png.
 * Signed out by default; with -Dstart.user=NAME (a user of stubs/server/api-data.json) it first
 * checks in through CheckInActivity, the sign-in redirect handed to the WebView's client as a
 * browser would. Run it through ./start, which calls Maven.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.activity.CheckInActivity;
import com.calvelia.android.instaG.activity.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    private Activity top;

    @Test
    public void start() throws Exception {
        Host.reset();
        String user = System.getProperty("start.user", "");
        top = Host.launch(MainActivity.class, new Intent(Host.app(), MainActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        follow();
        if (!user.isEmpty()) {
            top.findViewById(R.id.btnLogin).performClick();
            follow();
            WebView webView = ((CheckInActivity) top).findViewById(R.id.webview);
            String redirect = Host.browserSignIn(shadowOf(webView).getLastLoadedUrl(), user);
            if (redirect == null) {
                throw new IllegalArgumentException("no such user in the data file: " + user);
            }
            shadowOf(webView).getWebViewClient().onPageStarted(webView, redirect, null);
            follow();
        }
        System.out.println("=== screen: " + top.getClass().getSimpleName());
        View root = top.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: target/screen.png");
    }

    /** Launches what the app starts and lets it work, for three seconds. */
    private void follow() {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            Host.await(() -> true);
            Activity next = Host.launchNext();
            if (next != null) {
                top = next;
            }
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
