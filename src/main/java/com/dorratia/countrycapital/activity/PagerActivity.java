/*
 * Pages through the countries of one category, named by the "category" extra, in a ViewPager2 with
 * a depth transform. The previous, next, back and speak buttons and the page-change callback get
 * listener classes that receive this activity. A loading task starts behind a spinner dialog, and
 * the adapter is built on the countries list held here. The activity's TextToSpeech engine and the
 * adapter's own engine are both shut down in onDestroy, along with the banner and interstitial
 * ads.
 */
package com.dorratia.countrycapital.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorratia.countrycapital.R;

import java.util.ArrayList;

import app.adapters.SpeakingAdapter;
import app.db.CountryDatabase;
import model.Country;
import transformers.DepthPageTransformer;
import app.ui.PagerAdListener;
import app.ui.PagerButtonClickListener;
import app.ui.PagerLoadCountriesTask;
import app.ui.PagerNextClickListener;
import app.ui.PagerPageChangeListener;
import app.ui.PagerPreviousClickListener;
import app.ui.PagerSpeakClickListener;
import app.ui.PagerTtsInitListener;

public class PagerActivity extends BaseActivity {
    public Animation slideAnimation;
    public ViewPager2 viewPager;
    public String category;
    public SpeakingAdapter pagerAdapter;
    public TextView titleView;

    public ImageView previousButton;
    public ImageView nextButton;
    public ImageView backButton;
    public ImageView speakButton;
    public CountryDatabase countryDbHelper;
    public ArrayList<Country> countries;
    public ProgressDialog progressDialog;
    public int position = 0;
    public TextToSpeech textToSpeech;
    public InterstitialAd interstitialAd;
    public AdView bannerAdView;

    @Override
    public void onBackPressed() {

        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            playSound("click.mp3");
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        } else {
            playSound("click.mp3");
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R. layout.activity_pager);

        textToSpeech = new TextToSpeech(PagerActivity.this, new PagerTtsInitListener(this));
        // Without extras this line throws; a missing category only leaves the title blank.
        category = getIntent().getExtras().getString("category");
        countryDbHelper = new CountryDatabase(PagerActivity.this);

        slideAnimation = AnimationUtils.loadAnimation(PagerActivity.this, R.anim.blink);



        countries = new ArrayList<>();
        titleView = findViewById(R.id.title_tv);

        previousButton = findViewById(R.id.previousButton);
        nextButton = findViewById(R.id.nextButton);
        backButton = findViewById(R.id.backButton);
        speakButton = findViewById(R.id.speakerButton);

        // Previous, next and speak become squares one sixth of the width, 180 px on a 1080 px
        // screen; the back button keeps its layout size.
        setThumbnailSize(previousButton);
        setThumbnailSize(nextButton);
        setThumbnailSize(speakButton);

        titleView.setText(category);

        viewPager = findViewById(R.id.pager);
        pagerAdapter = new SpeakingAdapter(PagerActivity.this, countries);
        viewPager.setAdapter(pagerAdapter);
        DepthPageTransformer transformer = new DepthPageTransformer();
        transformer.enabled = true;
        viewPager.setPageTransformer(transformer);

        speakButton.setOnClickListener(new PagerSpeakClickListener(this));
        backButton.setOnClickListener(new PagerButtonClickListener(this));
        previousButton.setOnClickListener(new PagerPreviousClickListener(this));
        nextButton.setOnClickListener(new PagerNextClickListener(this));
        viewPager.registerOnPageChangeCallback(new PagerPageChangeListener(this));

        // Shown before the task starts; nothing in this class dismisses it.
        progressDialog = new ProgressDialog(PagerActivity.this);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        new PagerLoadCountriesTask(PagerActivity.this).execute();

        bannerAdView = new AdView(this, getResources().getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.bannerad_container);
        adContainer.addView(bannerAdView);

        bannerAdView.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.intent_id));

        InterstitialAdListener interstitialAdListener = new PagerAdListener(this);

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        // The adapter holds a second speech engine, separate from the activity's, so it is shut
        // down separately.
        if (pagerAdapter != null) {
            pagerAdapter.tts.shutdown();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Clears only the back, previous and next buttons; the speak button's animation is not
     * touched.
     */
    public void clearAnimations()
    {

        backButton.clearAnimation();
        previousButton.clearAnimation();
        nextButton.clearAnimation();
    }

    public void setThumbnailSize(View view)
    {
        // requestLayout is needed because changing the params in place does not by itself trigger
        // a new layout pass.
        view.getLayoutParams().width = getScreenSize().x/6;
        view.getLayoutParams().height = getScreenSize().x/6;
        view.requestLayout();
    }
}
