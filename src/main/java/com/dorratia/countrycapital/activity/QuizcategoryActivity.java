/*
 * Shows the quiz category menu: six rows, each tied to one entry of CategoryColors.categoryNames,
 * open QuizActivity with that name as the "pagename" extra. Back, from the system or the on-screen
 * button listener, goes through exitCategory, which shows a preloaded interstitial if ready before
 * closing. A banner and the interstitial are created on start and destroyed with the activity.
 */
package com.dorratia.countrycapital.activity;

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
import com.dorratia.countrycapital.R;

import app.category.CategoryColors;
import app.ui.QuizcategoryAdListener;
import app.ui.QuizcategoryBackListener;

public class QuizcategoryActivity extends BaseActivity {
    public ImageView backButton;
    public LinearLayout categoryLayout0;
    public LinearLayout categoryLayout1;
    public LinearLayout categoryLayout2;
    public LinearLayout categoryLayout3;
    public LinearLayout categoryLayout4;
    public LinearLayout categoryLayout5;
    public Animation clickAnimation;
    public InterstitialAd interstitialAd;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quizcategory);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_anim);
        // Each layout is matched to the name at the same index in setupCategoryButton below, so
        // the view ids and the name array must stay in the same order.
        categoryLayout5 = findViewById(R.id.linearLayoutAnswer6);
        backButton = findViewById(R.id.button_quiz_category_back);
        categoryLayout4 = findViewById(R.id.linearLayoutAnswer5);
        categoryLayout0 = findViewById(R.id.linearLayoutAnswer1);
        categoryLayout1 = findViewById(R.id.linearLayoutAnswer2);
        categoryLayout3 = findViewById(R.id.linearLayoutAnswer4);
        categoryLayout2 = findViewById(R.id.linearLayoutAnswer3);
        setupCategoryButton(categoryLayout0, CategoryColors.categoryNames[0]);
        setupCategoryButton(categoryLayout1, CategoryColors.categoryNames[1]);
        setupCategoryButton(categoryLayout2, CategoryColors.categoryNames[2]);
        setupCategoryButton(categoryLayout3, CategoryColors.categoryNames[3]);
        setupCategoryButton(categoryLayout4, CategoryColors.categoryNames[4]);
        setupCategoryButton(categoryLayout5, CategoryColors.categoryNames[5]);

        backButton.setOnClickListener(new QuizcategoryBackListener(this));

        adView = new AdView(this, getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial));
        QuizcategoryAdListener listener = new QuizcategoryAdListener(this);
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    /**
     * Clears every button's blink so only the newly tapped one animates.
     */
    public void clearCategoryAnimations() {
        categoryLayout0.clearAnimation();
        categoryLayout1.clearAnimation();
        categoryLayout3.clearAnimation();
        categoryLayout2.clearAnimation();
        categoryLayout4.clearAnimation();
        categoryLayout5.clearAnimation();
        backButton.clearAnimation();
    }

    /**
     * The name is captured per button, so each row always opens the quiz with its own category;
     * this activity stays on the stack beneath the quiz.
     */
    public void setupCategoryButton(LinearLayout categoryLayout, final String categoryName) {
        categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCategoryAnimations();
                categoryLayout.startAnimation(clickAnimation);
                playSound("click.mp3");
                final Intent intent = new Intent(QuizcategoryActivity.this, QuizActivity.class);
                intent.putExtra("pagename", categoryName);
                QuizcategoryActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Both branches play the click, finish and slide out; a loaded interstitial is shown first.
     */
    public void exitCategory() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            playSound("click.mp3");
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        } else {
            playSound("click.mp3");
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        exitCategory();
    }

}
