package app.ui;

import android.content.Intent;
import android.view.View;

import com.dorratia.countrycapital.activity.PagerActivity;
import com.dorratia.countrycapital.activity.StartActivity;

public class StartStateClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartStateClickListener(StartActivity startActivity) {

        this.activity = startActivity;
    }

    /**
     * Opens the pager with category "State". The loader passes this string to getStates, so it
     * must match the stored category name.
     */
    public void onClick(View view) {
        this.activity.clearStartAnimations();
        this.activity.stateButton.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");
        Intent intent = new Intent(this.activity, PagerActivity.class);
        intent.putExtra("category", "State");
        this.activity.startActivity(intent);
    }
}
