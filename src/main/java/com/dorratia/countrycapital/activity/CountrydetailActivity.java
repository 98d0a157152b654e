/*
 * Shows one country's full record in text views, with its flag image looked up by name. The record
 * arrives as a serializable Country under the "details" extra. A TextToSpeech engine is created
 * with an init listener, and the speak button gets a handler; both receive this activity. A banner
 * ad loads on open, and a loaded interstitial is shown when the user leaves through finishWithAd.
 * onDestroy releases the speech engine and both ads.
 */
package com.dorratia.countrycapital.activity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorratia.countrycapital.R;

import model.Country;
import app.ui.CountrydetailAdListener;
import app.ui.CountrydetailBackListener;
import app.ui.CountrydetailSpeakListener;
import app.ui.CountrydetailTtsInitListener;

public class CountrydetailActivity extends BaseActivity {
    public Animation slideAnimation;
    public TextView nameView;
    public TextView officialNameView;
    public TextView capitalView;
    public TextView continentView;
    public TextView languageView;
    public TextView currencyView;
    public TextView callingCodeView;
    public TextView areaView;
    public TextView populationView;
    public TextView governmentView;
    public TextView timeZoneView;
    public TextView factView;
    public ImageView speakButton;
    public ImageView flagView;
    public ImageView backButton;
    public TextToSpeech textToSpeech;
    public Country country;
    public InterstitialAd interstitialAd;
    public AdView bannerAdView;



    @Override
    public void onBackPressed() {

        finishWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout. activity_country_detail);

        slideAnimation = AnimationUtils.loadAnimation(CountrydetailActivity.this, R.anim.blink);
        backButton = findViewById(R.id.backButton);
        speakButton = findViewById(R.id.speakButton);
        flagView = findViewById(R.id.flag_iv);
        nameView = findViewById(R.id.countryName_tv);
        officialNameView =findViewById(R.id.Ocountryname_tv);
        capitalView = findViewById(R.id.countrycapital_tv);
        continentView = findViewById(R.id.continent_tv);
        languageView = findViewById(R.id.countrylanguage_tv);
        currencyView = findViewById(R.id.currency_tv);
        callingCodeView =findViewById(R.id.phonecode_tv);
        areaView = findViewById(R.id.area_tv);
        populationView = findViewById(R.id.population_tv);
        governmentView = findViewById(R.id.govform_tv);
        timeZoneView = findViewById(R.id.timezone_tv);
        factView = findViewById(R.id.fact_tv);
        // The cast expects the extra to hold a Country; with no such extra, country is null and
        // the lookup below throws.
        country = (Country) getIntent().getSerializableExtra("details");

        // The flag image is looked up by its drawable name
        int drawableResourceId = getResources().getIdentifier(country.imageName, "drawable", getPackageName());
        // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
        // clears the background, so an unknown flag shows blank instead of crashing.
        flagView.setBackgroundResource(drawableResourceId);

        nameView.setText(country.name);
        officialNameView.setText(country.officialName);
        capitalView.setText(country.capital);
        continentView.setText(country.continent);
        languageView.setText(country.language);
        currencyView.setText(country.currency);
        callingCodeView.setText(country.callingCode);
        // Html.fromHtml renders <sup>2</sup> as a superscript, so a value of 100 shows as
        // "100 Km²". The population is a head count and has no unit.
        areaView.setText(Html.fromHtml(country.area+" Km<sup>2</sup>"));
        populationView.setText(country.population);
        governmentView.setText(country.government);
        timeZoneView.setText(country.timeZone);
        factView.setText(country.fact);
        // TextToSpeech starts up asynchronously and reports readiness to the listener, so speech
        // can only work after that callback.
        textToSpeech = new TextToSpeech(CountrydetailActivity.this, new CountrydetailTtsInitListener(this));
        backButton.setOnClickListener(new CountrydetailBackListener(this));
        speakButton.setOnClickListener(new CountrydetailSpeakListener(this));

        bannerAdView = new AdView(this, getResources().getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.bannerad_container);
        adContainer.addView(bannerAdView);

        bannerAdView.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.intent_id));

        InterstitialAdListener interstitialAdListener = new CountrydetailAdListener(this);

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    public void onDestroy() {
        // Shutting the engine down ends its binding to the speech service; without it, that
        // connection outlives the closed screen.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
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
     * Click sound, finish and fade run in both branches; the interstitial is shown first only when
     * one has loaded.
     */
    public void finishWithAd()
    {
        // isAdLoaded stays false until a load succeeds, so a back press while the ad is still
        // loading, or after it failed, leaves at once.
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



}
