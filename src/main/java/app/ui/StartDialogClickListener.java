package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorratia.countrycapital.R;
import com.dorratia.countrycapital.activity.StartActivity;

public class StartDialogClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartDialogClickListener(StartActivity startActivity) {

        this.activity = startActivity;
    }

    /**
     * Builds a new feedback dialog on every tap and replaces the dialog, button and input fields
     * held by the activity.
     */
    public void onClick(View view) {
        this.activity.clearAnimations();
        this.activity.feedbackButton.startAnimation(this.activity.slideAnimation);
        this.activity.playSound("click.mp3");
        StartActivity startActivity = this.activity;
        startActivity.dialog = new Dialog(startActivity);
        startActivity.dialog.setContentView(R.layout.custom_feedback);
        startActivity.cancelButton = (Button) startActivity.dialog.findViewById(R.id.feedbackCancel);
        startActivity.sendButton = (Button) startActivity.dialog.findViewById(R.id.feedbackSend);
        startActivity.subjectInput = (EditText) startActivity.dialog.findViewById(R.id.feedbackSubject);
        startActivity.commentInput = (EditText) startActivity.dialog.findViewById(R.id.feedbackMessage);
        // The buttons get their listeners only after all four views are looked up, since both
        // listeners read these activity fields.
        startActivity.cancelButton.setOnClickListener(new StartButtonListener(startActivity));
        startActivity.sendButton.setOnClickListener(new StartEmailSendListener(startActivity));
        // A fully transparent window background, so only the content layout is drawn.
        startActivity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        startActivity.dialog.show();
    }
}
