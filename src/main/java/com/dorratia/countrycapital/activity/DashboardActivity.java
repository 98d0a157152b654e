/*
 * Start menu with six continent buttons and a settings button, all sized from the screen width.
 * setupCategoryButton wires each continent button to open the country list with a numeric category
 * id and a title. The settings button and the menu layout get listeners from separate classes that
 * receive this activity. A banner and an interstitial load on open. The interstitial is shown on
 * back if it is ready, and both are destroyed in onDestroy.
 */
package com.dorratia.countrycapital.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorratia.countrycapital.R;

import app.ui.DashboardAdListener;
import app.ui.DashboardCategoryListener;
import app.ui.DashboardSettingsListener;

public class DashboardActivity extends BaseActivity {
    public ImageView asiaButton;
    public ImageView africaButton;
    public ImageView northAmericaButton;
    public ImageView southAmericaButton;
    public ImageView settingsButton;
    public ImageView oceaniaButton;
    public ImageView europeButton;
    public Animation slideAnimation;
    public LinearLayout menuLayout;
    public Dialog dialog;
    public InterstitialAd interstitialAd;
    public AdView bannerAdView;


    /**
     * Closing the menu finishes this activity. The interstitial is shown first only when loaded,
     * and the click and fade run either way.
     */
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
        setContentView(R.layout. activity_dashboard);

        slideAnimation = AnimationUtils.loadAnimation(DashboardActivity.this, R.anim.blink);
        menuLayout = findViewById(R.id.catergorylayout);
        asiaButton = findViewById(R.id.asiaButton);
        africaButton = findViewById(R.id.africaButton);

        northAmericaButton = findViewById(R.id.northAmButton);
        southAmericaButton = findViewById(R.id.southAmButton);
        settingsButton = findViewById(R.id.settingsButton);

        oceaniaButton = findViewById(R.id.oceaniaButton);
        europeButton = findViewById(R.id.europeButton);


        // Category ids go 1 to 4 and then 6 and 7; each id and title is passed as an extra to the
        // list screen.
        setupCategoryButton(asiaButton, 1, "Asia");
        setupCategoryButton(africaButton, 2, "Africa");
        setupCategoryButton(northAmericaButton, 3, "North America");
        setupCategoryButton(southAmericaButton, 4, "South America");
        settingsButton.setOnClickListener(new DashboardSettingsListener(this));

        setupCategoryButton(europeButton, 6, "Europe");
        setupCategoryButton(oceaniaButton, 7, "Oceania");

        menuLayout.setOnClickListener(new DashboardCategoryListener(this));

        ImageView roundedleftView = findViewById(R.id.roundleftView);
        ImageView roundedrightView = findViewById(R.id.roundrightView);
        ImageView roundRecTopView = findViewById(R.id.toprecView);
        ImageView roundRecBottomView = findViewById(R.id.bottomrecView);

        // The rounded corner pieces become squares one eighth of the width, and the top and bottom
        // pieces squares one seventh of it. On a 1080 px wide screen that is 135 px and 154 px
        // (1080/7 truncated).
        setViewSize(roundedleftView, getScreenSize().x/8, getScreenSize().x/8);
        setViewSize(roundedrightView, getScreenSize().x/8, getScreenSize().x/8);
        setViewSize(roundRecTopView, getScreenSize().x/7, getScreenSize().x/7);
        setViewSize(roundRecBottomView, getScreenSize().x/7, getScreenSize().x/7);


        // Buttons are 11/13 of the width wide and one seventh of it tall. Multiplying before
        // dividing keeps integer precision: 1080 * 11 = 11880, and 11880 / 13 = 913 px, by 154 px
        // tall.
        setViewSize(asiaButton, getScreenSize().x * 11 / 13, getScreenSize().x/7);
        setViewSize(africaButton, getScreenSize().x * 11 / 13, getScreenSize().x/7);
        setViewSize(northAmericaButton, getScreenSize().x * 11 / 13, getScreenSize().x/7);
        setViewSize(southAmericaButton, getScreenSize().x * 11 / 13, getScreenSize().x/7);
        setViewSize(settingsButton, getScreenSize().x * 11 / 13, getScreenSize().x/7);
        setViewSize(oceaniaButton, getScreenSize().x * 11 / 13, getScreenSize().x/7);
        setViewSize(europeButton, getScreenSize().x * 11 / 13, getScreenSize().x/7);

        bannerAdView = new AdView(this, getResources().getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.bannerad_container);
        adContainer.addView(bannerAdView);

        bannerAdView.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.intent_id));

        InterstitialAdListener interstitialAdListener = new DashboardAdListener(this);

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Stops any running blink on all seven buttons and the menu layout, so only the view that was
     * just tapped animates.
     */
    public void clearAnimations()
    {
        asiaButton.clearAnimation();
        africaButton.clearAnimation();
        northAmericaButton.clearAnimation();
        southAmericaButton.clearAnimation();
        settingsButton.clearAnimation();
        oceaniaButton.clearAnimation();
        europeButton.clearAnimation();
        menuLayout.clearAnimation();
    }

    /**
     * Writes into the view's existing layout params, so the view must already have them from the
     * inflated layout. requestLayout makes the new size take effect.
     */
    public void setViewSize(ImageView view, int width, int height)
    {
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    /**
     * A tap clears other animations, blinks this button, plays the click, then opens the list
     * with pagename "country".
     */
    public void setupCategoryButton(ImageView button, int categoryid, String title)
    {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearAnimations();
                button.startAnimation(slideAnimation);
                playSound("click.mp3");
                Intent intent = new Intent(DashboardActivity.this, CountrycategoryActivity.class);
                // categoryid and title are captured from this call, so each button sends its own
                // values.
                intent.putExtra("categoryid", categoryid);
                // Page name "country" sends the list screen down its category branch, which reads
                // the title extra.
                intent.putExtra("pagename", "country");
                intent.putExtra("title", title);
                startActivity(intent);

            }
        });
    }


}
