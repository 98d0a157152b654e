/*
 * Clears the category screen's animations, plays the click animation on the back button, and
 * leaves through exitCategory.
 */
package app.ui;

import android.view.View;

import com.dorratia.countrycapital.activity.QuizcategoryActivity;

public class QuizcategoryBackListener implements View.OnClickListener {
    public final QuizcategoryActivity activity;

    public QuizcategoryBackListener(QuizcategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.clearCategoryAnimations();
        this.activity.backButton.startAnimation(this.activity.clickAnimation);
        this.activity.exitCategory();
    }
}
