/*
 * Covers the splash, the start screen's buttons and menu, its rate, feedback and exit dialogs, the
 * privacy screen and sound playback. Each test launches fresh activities through AppHost. Many
 * checks read the last intent an activity started with AppHost.started. The rate dialog is the one
 * showing right after the start screen opens, so ShadowDialog.getLatestDialog finds it only before
 * any other dialog appears. In rateDialogShowsUntilNever, the never choice on one launch is what
 * keeps the dialog away on the next, so those steps must run in order.
 */
package com.dorratia.countrycapital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorratia.countrycapital.activity.DashboardActivity;
import com.dorratia.countrycapital.activity.LogoActivity;
import com.dorratia.countrycapital.activity.PagerActivity;
import com.dorratia.countrycapital.activity.PrivacyActivity;
import com.dorratia.countrycapital.activity.QuizcategoryActivity;
import com.dorratia.countrycapital.activity.ReportActivity;
import com.dorratia.countrycapital.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** Jobs 1 to 4, 11 and 15: splash, start screen, its dialogs, the privacy screen and sounds. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private static StartActivity start() {
        return AppHost.launch(StartActivity.class, null);
    }

    @Test
    public void splashShowsVersionThenOpensStartScreen() {
        // The splash shows "V 2.2"; after 2.2 s of advanced time it starts StartActivity and
        // finishes itself.
        LogoActivity logo = AppHost.launch(LogoActivity.class, null);
        assertEquals("V 2.2", ((TextView) logo.findViewById(R.id.version_tv)).getText().toString());
        AppHost.pass(2200);
        assertEquals(StartActivity.class.getName(), AppHost.started(logo).getComponent().getClassName());
        assertTrue(logo.isFinishing());
    }

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        StartActivity start = start();
        // The three arrays pair by index: the three pager buttons differ only by their category
        // extra, and the other buttons set none, so the extra reads null.
        View[] buttons = {start.dashboardButton, start.flagsButton, start.stateButton,
                start.unionTerritoriesButton, start.quizButton, start.reportButton};
        Class<?>[] screens = {DashboardActivity.class, PagerActivity.class, PagerActivity.class,
                PagerActivity.class, QuizcategoryActivity.class, ReportActivity.class};
        String[] categories = {null, "Flags", "State", "Union Territories", null, null};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Activity screen = AppHost.follow(start);
            assertEquals(screens[i], screen.getClass());
            assertEquals(categories[i], screen.getIntent().getStringExtra("category"));
        }
        start.menuButton.performClick();
        assertTrue(start.menuDialog.isShowing());
    }

    @Test
    public void menuOpensPrivacyWhoseUpAndBackLeave() throws Exception {
        StartActivity start = start();
        // Privacy is reached through the menu. The action bar's home item and back both finish it;
        // back is checked on a directly launched instance.
        start.menuButton.performClick();
        start.privacyButton.performClick();
        PrivacyActivity privacy = AppHost.follow(start);
        assertEquals("Privacy Policy", privacy.getSupportActionBar().getTitle().toString().trim());
        assertTrue(((TextView) privacy.findViewById(R.id.text_one)).getText().length() > 0);
        privacy.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(privacy.isFinishing());
        privacy = AppHost.launch(PrivacyActivity.class, null);
        privacy.onBackPressed();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void bothRateButtonsFallBackToTheWebWithoutAStore() {
        StartActivity start = start();
        // The rate dialog is captured before the menu opens, because the menu then makes a later
        // dialog the latest.
        Dialog rate = ShadowDialog.getLatestDialog();
        start.menuButton.performClick();
        start.rateAppButton.performClick();
        // Without activity checks, the menu's rate button starts a market-scheme intent as is.
        assertEquals("market://details?id=com.dorratia.countrycapital", AppHost.started(start).getDataString());

        // Once activities are checked, only the registered browser with an http VIEW filter can
        // resolve, so both rate buttons fall back to the http store page; the rate dialog's button
        // uses its own package id.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(start.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);
        start.rateAppButton.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.dorratia.countrycapital",
                AppHost.started(start).getDataString());
        rate.findViewById(R.id.rateButton).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.geoquiz",
                AppHost.started(start).getDataString());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        StartActivity start = start();
        start.menuButton.performClick();
        start.shareAppButton.performClick();
        Intent chooser = AppHost.started(start);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser, and the wrapped share intent's text ends with the store page for
        // this app's package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.dorratia.countrycapital"));
    }

    @Test
    public void feedbackNeedsSubjectThenCommentThenMails() {
        StartActivity start = start();
        start.menuButton.performClick();
        start.feedbackButton.performClick();
        EditText subject = start.dialog.findViewById(R.id.feedbackSubject);
        EditText comment = start.dialog.findViewById(R.id.feedbackMessage);
        // Send checks the subject first: with both fields empty, only the subject gets an error. A
        // subject without a comment errors on the comment and starts nothing. With both filled, it
        // starts a chooser whose inner intent carries the subject and a text beginning with the
        // comment.
        start.sendButton.performClick();
        assertEquals("Subject cannot be Empty", subject.getError().toString());
        assertNull(comment.getError());
        subject.setText("Hello");
        start.sendButton.performClick();
        assertEquals("Comment cannot be Empty", comment.getError().toString());
        assertNull(AppHost.started(start));
        comment.setText("Nice app");
        start.sendButton.performClick();
        Intent mail = AppHost.started(start).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Nice app"));

        start = start();
        start.menuButton.performClick();
        start.feedbackButton.performClick();
        Dialog feedback = start.dialog;
        // On a fresh launch, cancel closes the feedback dialog.
        start.cancelButton.performClick();
        assertFalse(feedback.isShowing());
    }

    @Test
    public void rateDialogShowsUntilNever() {
        StartActivity start = start();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Later only dismisses the dialog, and rate on the next launch starts a market-scheme
        // intent.
        rate.findViewById(R.id.laterButton).performClick();
        assertFalse(rate.isShowing());

        start = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.rateButton).performClick();
        assertEquals("market://details?id=com.example.geoquiz", AppHost.started(start).getDataString());

        start = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.neverButton).performClick();
        // Clearing the recorded dialogs makes the null check below prove that the launch after
        // never showed no dialog.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksBeforeExit() {
        StartActivity start = start();
        start.onBackPressed();
        Dialog exit = start.dialog;
        // Stay closes the exit dialog and keeps the activity; a second back then offers exit,
        // which finishes it.
        exit.findViewById(R.id.stayButton).performClick();
        assertFalse(exit.isShowing());
        assertFalse(start.isFinishing());
        start.onBackPressed();
        start.dialog.findViewById(R.id.exitButton).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void soundsPlayFromAssets() {
        StartActivity start = start();
        // Each of the four asset names starts playing. A missing name does not throw; it swaps in
        // a new player that does not play.
        for (String sound : new String[] {"click.mp3", "correct.mp3", "wrong.mp3", "clap.mp3"}) {
            start.playSound(sound);
            assertTrue(sound, start.mediaPlayer.isPlaying());
        }
        MediaPlayer before = start.mediaPlayer;
        start.playSound("missing.mp3");
        assertFalse(start.mediaPlayer.isPlaying());
        assertTrue(before != start.mediaPlayer);
    }
}
