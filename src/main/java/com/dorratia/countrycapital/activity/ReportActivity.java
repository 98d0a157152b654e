/*
 * Builds the scores screen and its ads. onCreate finds the views, attaches listener objects that
 * each receive this activity, shows a spinner dialog and then starts ReportLoadTask with this
 * activity. The lists, database helper and dialog are public fields, so those objects can reach
 * them. The banner ad is added and loaded at once, while the interstitial is only loaded here and
 * is shown later by finishWithAd. onDestroy releases both ads before the activity itself is torn
 * down.
 */
package com.dorratia.countrycapital.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorratia.countrycapital.R;

import java.util.ArrayList;
import java.util.List;

import app.adapters.CategoryAdapter;
import app.db.CountryDatabase;
import model.Country;
import app.ui.ReportAdListener;
import app.ui.ReportBackListener;
import app.ui.ReportLoadTask;
import app.ui.ReportQuizcategoryListener;

/**
 * Scores screen: one card per quiz category with its best score and its last five scores as bars.
 * The back press and the back button both leave through finishWithAd.
 */
public class ReportActivity extends BaseActivity {
    public Animation clickAnimation;
    public ImageView backButton;
    public ImageView quizButton;
    public TextView continentNameView;
    public TextView countView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public CountryDatabase dbHelper;
    /**
     * Both lists are created empty in onCreate before the load task starts, so nothing that reads
     * them meets null.
     */
    public List<Country> summaries;
    public List<Country> countries;
    public CategoryAdapter categoryAdapter;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public AdView bannerAdView;

    @Override
    public void onBackPressed() {
        finishWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_anim);
        backButton = findViewById(R.id.backButton);
        quizButton = findViewById(R.id.quizButton);
        continentNameView = findViewById(R.id.continentName_tv);
        countView = findViewById(R.id.count_tv);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        backButton.setOnClickListener(new ReportBackListener(this));
        quizButton.setOnClickListener(new ReportQuizcategoryListener(this));

        summaries = new ArrayList<>();
        countries = new ArrayList<>();
        dbHelper = new CountryDatabase(this);

        // The spinner is shown before execute is called, so it is already up when the loading work
        // begins.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Showing Content");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        new ReportLoadTask(this).execute();

        // The placement id comes from a string resource, and the banner is added to its container
        // before loading starts.
        bannerAdView = new AdView(this, getResources().getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.bannerad_container);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();

        // The listener is passed through the load config, so ReportAdListener receives this
        // interstitial's events for this activity.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.intent_id));
        InterstitialAdListener interstitialAdListener = new ReportAdListener(this);
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    public void onDestroy() {
        // Each ad is destroyed only if it was created, and super runs last.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows the interstitial only if it has loaded; either way the click plays and the screen
     * finishes with the fade transition.
     */
    public void finishWithAd() {
        // If the interstitial has not loaded yet, nothing is shown and the screen still closes.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        playSound("click.mp3");
        finish();
        // This is called right after finish, so the closing uses the fade in and fade out
        // animations instead of the default ones.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
