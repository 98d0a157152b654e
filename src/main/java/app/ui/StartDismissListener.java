/*
 * Dismisses the start screen's current dialog without playing any sound.
 */
package app.ui;

import android.view.View;

import com.dorratia.countrycapital.activity.StartActivity;

public class StartDismissListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartDismissListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }
}
