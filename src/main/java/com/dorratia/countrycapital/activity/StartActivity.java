/*
 * Builds the start screen. onCreate wires seven buttons to listener objects that each receive this
 * activity. It then reads the "apprater" preferences and opens the rate dialog unless
 * "dontshowagain" is true. Dialogs are built by openDialog and kept in the single dialog field, so
 * the exit dialog opened by a back press replaces the reference to the rate dialog.
 * clearStartAnimations and clearAnimations stop the blinking of two groups of views, and
 * setViewSize resizes an image view in place.
 */
package com.dorratia.countrycapital.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorratia.countrycapital.R;

import app.ui.StartDashboardClickListener;
import app.ui.StartDialogOkListener;
import app.ui.StartDismissListener;
import app.ui.StartDontShowListener;
import app.ui.StartExitListener;
import app.ui.StartFlagsClickListener;
import app.ui.StartMenuDialogClickListener;
import app.ui.StartQuizCategoryClickListener;
import app.ui.StartRateDialogClickListener;
import app.ui.StartReportClickListener;
import app.ui.StartStateClickListener;
import app.ui.StartUnionTerritoriesClickListener;

/**
 * Start screen: one button per part of the app and the menu. The rate dialog shows on every start
 * until "dontshowagain" is saved; the back press asks before leaving.
 */
public class StartActivity extends BaseActivity {
    public View dashboardButton;
    public View flagsButton;
    public View stateButton;
    public View unionTerritoriesButton;
    public View quizButton;
    public View reportButton;
    public View menuButton;
    public Animation slideAnimation;
    public Animation clickAnimation;
    public Dialog dialog;
    public Dialog menuDialog;
    public ImageView privacyButton;
    public ImageView rateAppButton;
    public ImageView feedbackButton;
    public ImageView shareAppButton;
    public Button cancelButton;
    public Button sendButton;
    public EditText subjectInput;
    public EditText commentInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Both animations are only loaded here and kept in public fields; nothing starts them in
        // onCreate.
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_anim);
        dashboardButton = findViewById(R.id.dashboardButton);
        flagsButton = findViewById(R.id.flagsButton);
        stateButton = findViewById(R.id.stateButton);
        unionTerritoriesButton = findViewById(R.id.unionTerritoriesButton);
        quizButton = findViewById(R.id.quizButton);
        reportButton = findViewById(R.id.reportButton);
        menuButton = findViewById(R.id.menuButton);

        dashboardButton.setOnClickListener(new StartDashboardClickListener(this));
        flagsButton.setOnClickListener(new StartFlagsClickListener(this));
        stateButton.setOnClickListener(new StartStateClickListener(this));
        unionTerritoriesButton.setOnClickListener(new StartUnionTerritoriesClickListener(this));
        quizButton.setOnClickListener(new StartQuizCategoryClickListener(this));
        reportButton.setOnClickListener(new StartReportClickListener(this));
        menuButton.setOnClickListener(new StartMenuDialogClickListener(this));

        SharedPreferences preferences = getSharedPreferences("apprater", MODE_PRIVATE);
        // The flag defaults to false, so the rate dialog opens on a first start and on every start
        // while the flag has never been saved.
        if (!preferences.getBoolean("dontshowagain", false)) {
            dialog = openDialog(R.layout.rate_dialog);
            dialog.findViewById(R.id.rateButton).setOnClickListener(new StartRateDialogClickListener(this, this));
            dialog.findViewById(R.id.laterButton).setOnClickListener(new StartDialogOkListener(this));
            // Only this button's listener gets a preferences editor; the other two get just the
            // activity.
            dialog.findViewById(R.id.neverButton).setOnClickListener(new StartDontShowListener(this, preferences.edit()));
        }
    }

    @Override
    public void onBackPressed() {
        // Because super is not called, the press alone does not close the activity. Each press
        // opens a new exit dialog and stores it in dialog.
        dialog = openDialog(R.layout.exit_dialog);
        dialog.findViewById(R.id.exitButton).setOnClickListener(new StartExitListener(this));
        dialog.findViewById(R.id.stayButton).setOnClickListener(new StartDismissListener(this));
    }

    public Dialog openDialog(int layout) {
        Dialog shown = new Dialog(this);
        shown.setContentView(layout);
        // The window background is made transparent, so only the layout's own drawing shows
        // instead of the dialog's default frame.
        shown.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is already showing when it is returned, so callers only attach click
        // listeners to views found in it.
        shown.show();
        return shown;
    }

    /**
     * Stops the blink of every start screen button, so only the one just tapped animates.
     */
    public void clearStartAnimations() {
        dashboardButton.clearAnimation();
        flagsButton.clearAnimation();
        stateButton.clearAnimation();
        unionTerritoriesButton.clearAnimation();
        quizButton.clearAnimation();
        reportButton.clearAnimation();
        menuButton.clearAnimation();
    }

    /**
     * Stops the blink of the menu dialog's icons.
     */
    public void clearAnimations() {
        // These four fields are not set in onCreate, so they must be assigned before this is
        // called, or the calls fail on null.
        privacyButton.clearAnimation();
        rateAppButton.clearAnimation();
        feedbackButton.clearAnimation();
        shareAppButton.clearAnimation();
    }

    public void setViewSize(ImageView view, int width, int height) {
        // The existing layout params are changed in place. requestLayout is needed because
        // changing their fields alone does not re-measure the view.
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
        view.requestLayout();
    }
}
