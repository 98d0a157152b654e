/*
 * Opens PagerActivity in flag mode from the start screen, after clearing animations, sliding the
 * flags button and playing the click sound.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dorratia.countrycapital.activity.PagerActivity;
import com.dorratia.countrycapital.activity.StartActivity;

public class StartFlagsClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartFlagsClickListener(StartActivity startActivity) {

        this.activity = startActivity;
    }

    public void onClick(View view) {
        this.activity.clearStartAnimations();
        this.activity.flagsButton.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");
        Intent intent = new Intent(this.activity, PagerActivity.class);
        // "Flags" is the exact value PagerLoadCountriesTask checks to load every country instead
        // of calling getStates.
        intent.putExtra("category", "Flags");
        this.activity.startActivity(intent);
    }
}
