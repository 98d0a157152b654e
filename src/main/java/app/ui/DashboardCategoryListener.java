/*
 * Clears the dashboard's animations, slides the menu layout and plays the click sound, then opens
 * CountrycategoryActivity. The extras pass category id 0, page name "country" and the title "All
 * Countries".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.dorratia.countrycapital.activity.CountrycategoryActivity;
import com.dorratia.countrycapital.activity.DashboardActivity;

public class DashboardCategoryListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardCategoryListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.clearAnimations();

        this.activity.menuLayout.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");

        final Intent i = new Intent(this.activity, CountrycategoryActivity.class);
        i.putExtra("categoryid", 0);
        i.putExtra("pagename", "country");
        i.putExtra("title", "All Countries");
        this.activity.startActivity(i);
    }
}
