/*
 * Opens the top menu dialog on click. Each click builds a new Dialog from menu_dialog, stores it
 * and its privacy, rate, feedback and share icons in StartActivity fields, sizes each icon from
 * the screen width, and attaches a listener to each icon. The window is styled and positioned
 * after show().
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorratia.countrycapital.R;
import com.dorratia.countrycapital.activity.StartActivity;

public class StartMenuDialogClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartMenuDialogClickListener(StartActivity startActivity) {

        this.activity = startActivity;
    }

    public void onClick(View view) {
        this.activity.clearStartAnimations();
        this.activity.menuButton.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");
        this.activity.menuDialog = new Dialog(this.activity);
        // Tapping outside the dialog closes it.
        this.activity.menuDialog.setCanceledOnTouchOutside(true);
        this.activity.menuDialog.setContentView(R.layout.menu_dialog);
        this.activity.privacyButton = this.activity.menuDialog.findViewById(R.id.menuPrivacy);
        this.activity.rateAppButton = this.activity.menuDialog.findViewById(R.id.menuRate);
        // This replaces the activity's feedbackButton with the menu's icon, so
        // StartDialogClickListener animates this icon when it runs.
        this.activity.feedbackButton = this.activity.menuDialog.findViewById(R.id.menuFeedback);
        this.activity.shareAppButton = this.activity.menuDialog.findViewById(R.id.menuShare);
        // Each icon is a ninth of the screen width on both sides
        this.activity.setViewSize(this.activity.privacyButton, this.activity.getScreenSize().x / 9, this.activity.getScreenSize().x / 9);
        // With a 1080-pixel-wide screen each side is 120; integer division drops the remainder, so
        // 1000 gives 111.
        this.activity.setViewSize(this.activity.rateAppButton, this.activity.getScreenSize().x / 9, this.activity.getScreenSize().x / 9);
        this.activity.setViewSize(this.activity.feedbackButton, this.activity.getScreenSize().x / 9, this.activity.getScreenSize().x / 9);
        this.activity.setViewSize(this.activity.shareAppButton, this.activity.getScreenSize().x / 9, this.activity.getScreenSize().x / 9);
        // These listeners call clearAnimations rather than clearStartAnimations and read the icon
        // fields assigned above.
        this.activity.privacyButton.setOnClickListener(new StartPrivacyClickListener(this.activity));
        this.activity.rateAppButton.setOnClickListener(new StartRateAppClickListener(this.activity));
        this.activity.feedbackButton.setOnClickListener(new StartDialogClickListener(this.activity));
        this.activity.shareAppButton.setOnClickListener(new StartShareAppClickListener(this.activity));
        // A transparent window background leaves only the menu layout's own drawing visible.
        this.activity.menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.activity.menuDialog.show();
        // Full width, wrapped height, pinned to the top of the screen
        Window window = this.activity.menuDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
    }
}
