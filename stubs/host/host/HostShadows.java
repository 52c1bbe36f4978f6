/*
 * Part of the Android host stand-in: Robolectric plays the host, but fakes TabHost, TabSpec and
 * ActivityGroup so that no tab activity would start. These shadows (named in
 * robolectric.properties) let the platform's own code run instead: tabs start their activities
 * inside the group, a child's getParent() is the group, and a child's finish goes to the group.
 * Robolectric's own WallpaperManager shadow names a class of a newer SDK and cannot load on
 * SDK 35, so the device's wallpaper is played here too.
 */
package host;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TabHost;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

public final class HostShadows {

    private HostShadows() {
    }

    /** The real TabHost. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    /** The real TabHost.TabSpec. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** getParent() falls back to the parent that the platform set. */
    @Implements(Activity.class)
    public static class ParentActivity extends ShadowActivity {

        @RealObject
        private Activity activity;

        @Implementation
        @Override
        protected Activity getParent() {
            Activity parent = super.getParent();
            if (parent != null) {
                return parent;
            }
            try {
                Field field = Activity.class.getDeclaredField("mParent");
                field.setAccessible(true);
                return (Activity) field.get(activity);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** As on the platform, a child hands its finish to its parent. */
        @Implementation
        @Override
        protected void finish() {
            Activity parent = getParent();
            if (parent != null) {
                parent.finishFromChild(activity);
            } else {
                super.finish();
            }
        }
    }

    /** The real ActivityGroup. */
    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ParentActivity {
    }

    /** The device's wallpaper: setBitmap keeps the picture. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {

        private static Bitmap current;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            current = bitmap;
        }

        public static Bitmap current() {
            return current;
        }
    }

    /** No activity here belongs to an SDK sandbox (SDK 34 and later ask). */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", minSdk = 34)
    public static class NoSdkSandbox {

        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
