/*
 * Splash screen that starts the ads SDK and fades the logo in and then out. After 2.2 seconds it
 * runs a runnable that receives this activity. The runnable waits in this activity's Handler,
 * which onDestroy empties.
 */
package com.dorratia.countrycapital.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.dorratia.countrycapital.R;

import app.ui.LogoLaunchRunnable;

public class LogoActivity extends AppCompatActivity {
    public ImageView logoView;
    /**
     * Created while the activity is being built on the main thread, so its posts run on the main
     * looper.
     */
    public Handler handler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout. activity_logo);

        AudienceNetworkAds.initialize(this);
        logoView = findViewById(R.id.logoView);

        TextView versionView = findViewById(R.id.version_tv);
        versionView.setText("V 2.2");

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(logoView, "alpha", 0f, 1f);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(logoView, "alpha", 1f, 0f);
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet animationSet = new AnimatorSet();
        // Duration set on the set applies 2000 ms to each animator, and before() chains them, so
        // the two fades last about 4 s. The 2.2 s runnable therefore fires during the fade-out.
        animationSet.setDuration(2000);
        animationSet.play(fadeIn).before(fadeOut);
        animationSet.start();

        handler.postDelayed(new LogoLaunchRunnable(this), 2200);

    }

    @Override
    public void onDestroy() {
        // A splash left before 2.2 s opens no start screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
