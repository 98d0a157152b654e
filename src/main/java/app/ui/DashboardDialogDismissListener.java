/*
 * Plays the click sound and dismisses the dialog currently stored in activity.dialog, which
 * DashboardSettingsListener sets before attaching this listener.
 */
package app.ui;

import android.view.View;

import com.dorratia.countrycapital.activity.DashboardActivity;

public class DashboardDialogDismissListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardDialogDismissListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.playSound("click.mp3");
        this.activity.dialog.dismiss();
    }
}
