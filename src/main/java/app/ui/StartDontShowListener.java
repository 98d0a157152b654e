/*
 * Stores a "dontshowagain" flag set to true and then dismisses the start screen's dialog. With a
 * null editor nothing is stored, and only the sound and the dismissal happen.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.dorratia.countrycapital.activity.StartActivity;

public class StartDontShowListener implements View.OnClickListener {
    public final StartActivity activity;
    public final SharedPreferences.Editor editor;

    public StartDontShowListener(StartActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.activity.playSound("click.mp3");
        if (this.editor != null) {
            this.editor.putBoolean("dontshowagain", true);
            // commit writes synchronously, and its boolean result is not checked.
            this.editor.commit();
        }
        this.activity.dialog.dismiss();
    }
}
