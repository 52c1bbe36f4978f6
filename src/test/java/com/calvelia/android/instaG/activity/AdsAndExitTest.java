/*
 * Robolectric tests for two behaviours: ad views that give up when no ad arrives, and the exit
 * question that the back key raises in each tab of the main screen. Every test starts from
 * Host.reset, and the tab test reaches each child through the main screen's LocalActivityManager.
 */
package com.calvelia.android.instaG.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import com.calvelia.android.instaG.R;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 19 and 20: ads, and the exit question on back in a tab. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndExitTest {

    @Before
    public void freshApp() {
        Host.reset();
    }

    @Test
    public void theBannerHidesWhenNoAdComesAfterAFeedLoads() {
        ThumbPopularActivity popular = Host.launch(ThumbPopularActivity.class,
                new Intent("com.calvelia.android.instaG.action.popularfeed"));
        View banner = popular.findViewById(R.id.admobview);
        // The banner counts as hidden only when it is GONE, so INVISIBLE would still fail this
        // wait.
        assertTrue(Host.await(() -> banner.getVisibility() == View.GONE));
    }

    @Test
    public void theInterstitialClosesWhenNoAdComes() {
        InterstitialAdActivity ad = Host.launch(InterstitialAdActivity.class,
                new Intent(Host.app(), InterstitialAdActivity.class));
        // With no ad delivered, the interstitial screen has to finish on its own.
        assertTrue(Host.await(ad::isFinishing));
    }

    @Test
    public void backInEachTabAsksNoStaysYesLeaves() {
        Activity timeline = Screens.tab("alice", 0);
        MainActivity main = (MainActivity) timeline.getParent();
        TabHost tabs = main.findViewById(R.id.tabhost);
        // The tabs are walked from last to first so that tab 0, checked last, is the only one
        // where Yes is pressed. Pressing Yes any earlier would finish the main screen before the
        // remaining tabs were reached.
        for (int i = 3; i >= 0; i--) {
            tabs.setCurrentTab(i);
            Host.await(() -> true);
            main.getLocalActivityManager().getCurrentActivity().onBackPressed();
            AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Exit instaG?", shadowOf(question).getMessage().toString());
            if (i > 0) {
                // Answering No in tabs 3 to 1 must leave the main screen running.
                question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                Host.await(() -> true);
                assertFalse(main.isFinishing());
            } else {
                question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                assertTrue(Host.await(main::isFinishing));
            }
        }
    }
}
