/*
 * Opens PrivacyActivity from the menu's privacy icon, after clearing animations, sliding that icon
 * and playing the click sound.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dorratia.countrycapital.activity.PrivacyActivity;
import com.dorratia.countrycapital.activity.StartActivity;

public class StartPrivacyClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartPrivacyClickListener(StartActivity startActivity) {

        this.activity = startActivity;
    }

    public void onClick(View view) {
        this.activity.clearAnimations();
        // privacyButton is the icon StartMenuDialogClickListener stored, so the menu must have
        // been built first.
        this.activity.privacyButton.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");
        this.activity.startActivity(new Intent(this.activity, PrivacyActivity.class));
    }
}
