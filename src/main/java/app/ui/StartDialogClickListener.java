/*
 * Opens the feedback dialog on click. Each click builds a new Dialog from custom_feedback, stores
 * it and its cancel, send, subject and message views in StartActivity fields, and wires cancel to
 * StartButtonListener and send to StartEmailSendListener, which are both given that same activity.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.dorratia.countrycapital.R;
import com.dorratia.countrycapital.activity.StartActivity;

public class StartDialogClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartDialogClickListener(StartActivity startActivity) {

        this.activity = startActivity;
    }

    public void onClick(View view) {
        this.activity.clearAnimations();
        this.activity.feedbackButton.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");
        // A fresh dialog replaces the one held in the activity's dialog field each time.
        this.activity.dialog = new Dialog(this.activity);
        this.activity.dialog.setContentView(R.layout.custom_feedback);
        this.activity.cancelButton = this.activity.dialog.findViewById(R.id.feedbackCancel);
        this.activity.sendButton = this.activity.dialog.findViewById(R.id.feedbackSend);
        this.activity.subjectInput = this.activity.dialog.findViewById(R.id.feedbackSubject);
        this.activity.commentInput = this.activity.dialog.findViewById(R.id.feedbackMessage);
        this.activity.cancelButton.setOnClickListener(new StartButtonListener(this.activity));
        this.activity.sendButton.setOnClickListener(new StartEmailSendListener(this.activity));
        // A transparent window background leaves only the layout's own drawing visible.
        this.activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.activity.dialog.show();
    }
}
