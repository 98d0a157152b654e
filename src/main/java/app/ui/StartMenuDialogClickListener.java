package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.dorratia.countrycapital.R;
import com.dorratia.countrycapital.activity.StartActivity;

public class StartMenuDialogClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartMenuDialogClickListener(StartActivity startActivity) {

        this.activity = startActivity;
    }

    /**
     * Builds the menu dialog and assigns the four icon fields that the privacy, rate, feedback and
     * share listeners later read. Those listeners therefore work only after this has run.
     */
    public void onClick(View view) {
        this.activity.clearStartAnimations();
        this.activity.menuButton.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");
        StartActivity startActivity = this.activity;
        startActivity.menuDialog = new Dialog(startActivity);
        startActivity.menuDialog.setCanceledOnTouchOutside(true);
        startActivity.menuDialog.setContentView(R.layout.menu_dialog);
        startActivity.privacyButton = (ImageView) startActivity.menuDialog.findViewById(R.id.menuPrivacy);
        startActivity.rateAppButton = (ImageView) startActivity.menuDialog.findViewById(R.id.menuRate);
        startActivity.feedbackButton = (ImageView) startActivity.menuDialog.findViewById(R.id.menuFeedback);
        startActivity.shareAppButton = (ImageView) startActivity.menuDialog.findViewById(R.id.menuShare);
        // Each icon is a ninth of the screen width on both sides
        startActivity.setViewSize(startActivity.privacyButton, startActivity.getScreenSize().x / 9, startActivity.getScreenSize().x / 9);
        startActivity.setViewSize(startActivity.rateAppButton, startActivity.getScreenSize().x / 9, startActivity.getScreenSize().x / 9);
        startActivity.setViewSize(startActivity.feedbackButton, startActivity.getScreenSize().x / 9, startActivity.getScreenSize().x / 9);
        startActivity.setViewSize(startActivity.shareAppButton, startActivity.getScreenSize().x / 9, startActivity.getScreenSize().x / 9);
        // Each listener is handed the activity, not the dialog, so it reaches the icons through
        // the fields set above.
        startActivity.privacyButton.setOnClickListener(new StartPrivacyClickListener(startActivity));
        startActivity.rateAppButton.setOnClickListener(new StartRateAppClickListener(startActivity));
        startActivity.feedbackButton.setOnClickListener(new StartDialogClickListener(startActivity));
        startActivity.shareAppButton.setOnClickListener(new StartShareAppClickListener(startActivity));
        startActivity.menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        startActivity.menuDialog.show();
        // Full width, wrapped height, pinned to the top of the screen
        Window window = startActivity.menuDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
    }
}
