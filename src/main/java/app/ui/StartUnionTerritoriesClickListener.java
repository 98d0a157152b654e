/*
 * Opens PagerActivity listing union territories from the start screen, after clearing animations,
 * sliding its button and playing the click sound.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dorratia.countrycapital.activity.PagerActivity;
import com.dorratia.countrycapital.activity.StartActivity;

public class StartUnionTerritoriesClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartUnionTerritoriesClickListener(StartActivity startActivity) {

        this.activity = startActivity;
    }

    /**
     * Opens the pager with category "Union Territories". PagerLoadCountriesTask passes any
     * category other than "Flags" to getStates unchanged.
     */
    public void onClick(View view) {
        this.activity.clearStartAnimations();
        this.activity.unionTerritoriesButton.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");
        Intent intent = new Intent(this.activity, PagerActivity.class);
        intent.putExtra("category", "Union Territories");
        // Launching without finishing keeps the start screen on the back stack, so back returns to
        // it.
        this.activity.startActivity(intent);
    }
}
