package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorratia.countrycapital.activity.StartActivity;

public class StartRateDialogClickListener implements View.OnClickListener {


    public final StartActivity activity;
    public final Context context;

    public StartRateDialogClickListener(StartActivity startActivity, Context context) {

        this.activity = startActivity;
        this.context = context;
    }

    /**
     * Starts the store intent through the given context. The link names a fixed package id, not
     * getPackageName(). Without a store app the same listing opens over http.
     */
    public void onClick(View view) {
        this.activity.playSound("click.mp3");
        this.activity.dialog.dismiss();
        try {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.geoquiz")));
        } catch (ActivityNotFoundException e) {
            // No store app installed, fall back to the web page
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.geoquiz")));
        }
    }
}
