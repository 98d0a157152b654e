/*
 * Shares a plain-text invite with this app's store link through the system share chooser, after
 * the menu's share icon animates and the click sound plays.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dorratia.countrycapital.activity.StartActivity;

public class StartShareAppClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartShareAppClickListener(StartActivity startActivity) {

        this.activity = startActivity;
    }

    public void onClick(View view) {
        this.activity.clearAnimations();
        this.activity.shareAppButton.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Invite you to install this app : https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        // createChooser lists every app accepting text/plain under the title "Share App", and asks
        // each time even if a default is set.
        this.activity.startActivity(Intent.createChooser(intent, "Share App"));
    }
}
