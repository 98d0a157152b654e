/*
 * Builds and shows the settings dialog after clearing animations, animating the settings button
 * and playing the click sound. A new Dialog is created on each click and stored in
 * activity.dialog, and its dismiss button gets a DashboardDialogDismissListener.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.dorratia.countrycapital.R;
import com.dorratia.countrycapital.activity.DashboardActivity;

public class DashboardSettingsListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardSettingsListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearAnimations();

        this.activity.settingsButton.startAnimation(activity.slideAnimation);
        this.activity.playSound("click.mp3");

        this.activity.dialog = new Dialog(this.activity);
        // The layout must be set before findViewById, or the dismiss button lookup finds nothing.
        this.activity.dialog.setContentView(R.layout.settings_dialog);
        Button btDismiss = this.activity.dialog.findViewById(R.id.btn_dismiss_dialog);
        // The listener reads activity.dialog when clicked, so it dismisses the dialog just created
        // here.
        btDismiss.setOnClickListener(new DashboardDialogDismissListener(activity));

        // A transparent window background, so only the layout's own background shows.
        this.activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.activity.dialog.show();
    }
}
