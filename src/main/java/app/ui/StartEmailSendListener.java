/*
 * Checks the feedback form and sends it through an email chooser. The subject is checked first and
 * the comment second. The first empty field gets an error message and the method returns, so a
 * missing subject hides any comment error. The body is the comment plus three line breaks and
 * "Country Capital".
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorratia.countrycapital.activity.StartActivity;

public class StartEmailSendListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartEmailSendListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendButton.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");

        final String comment = activity.commentInput.getText().toString();

        if (TextUtils.isEmpty(this.activity.subjectInput.getText().toString())) {
            this.activity.subjectInput.setError("Subject cannot be Empty");
            return;
        }

        if (TextUtils.isEmpty(comment)) {
            this.activity.commentInput.setError("Comment cannot be Empty");
            return;
        }

        final String comment2 = comment + "\n\n\n" + "Country Capital";

        final String[] TO = {"feedback@mail.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, this.activity.subjectInput.getText().toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, comment2);
        try {
            this.activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            // The start screen closes only once the chooser has launched.
            this.activity.finish();
        } catch (ActivityNotFoundException ignored) {
            // When no activity can handle the intent, only a toast is shown and the screen stays
            // open with its input.
            Toast.makeText(this.activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
