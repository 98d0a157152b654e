/*
 * Lists countries in a single-column RecyclerView with a search box whose query goes to a separate
 * listener. The pagename extra picks the content. "inventions" runs a task that loads everything,
 * and any other value reads the title extra and runs a category task. Both start behind a spinner
 * dialog and receive this activity, which holds the list the adapter was built on. A banner ad
 * loads on open and an interstitial is prepared for the back key, which goes through finishWithAd.
 * onDestroy shuts down the adapter's speech engine and both ads.
 */
package com.dorratia.countrycapital.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorratia.countrycapital.R;

import java.util.ArrayList;
import java.util.List;

import app.adapters.MainListAdapter;
import app.db.CountryDatabase;
import model.Country;
import app.ui.CountrycategoryAdListener;
import app.ui.CountrycategoryBackListener;
import app.ui.CountrycategoryLoadAllTask;
import app.ui.CountrycategoryLoadTask;
import app.ui.CountrycategorySearchListener;

public class CountrycategoryActivity extends BaseActivity {
    public Animation slideAnimation;
    public TextView titleView;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public String pageName;
    public String categoryTitle;
    public CountryDatabase countryDbHelper;
    /**
     * Created empty before the adapter is built, so the adapter never receives null.
     */
    public List<Country> countries;
    public MainListAdapter countryAdapter;
    public ProgressDialog progressDialog;
    public SearchView searchView;
    public InterstitialAd interstitialAd;
    public AdView bannerAdView;


    @Override
    public void onBackPressed() {
        finishWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R. layout.activity_categorylist);

        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        backButton = findViewById(R.id.backButton);
        titleView = findViewById(R.id.title_tv);

        backButton.setOnClickListener(new CountrycategoryBackListener(this));

        countries = new ArrayList<>();
        // With no extras, getExtras() returns null and this line throws; with extras but no
        // pagename, the equals check below throws.
        pageName = getIntent().getExtras().getString("pagename");
        countryDbHelper = new CountryDatabase(CountrycategoryActivity.this);
        recyclerView = findViewById(R.id.recyclerView);
        // A grid with span count 1 lays the items out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        countryAdapter = new MainListAdapter(CountrycategoryActivity.this, countries, pageName, getScreenSize().x);
        recyclerView.setAdapter(countryAdapter);
        searchView = findViewById(R.id.search_view);
        searchView.setActivated(true);
        searchView.setQueryHint("Search");
        // Expanding the view and setting iconified to false keep the search field open, and
        // clearFocus keeps the keyboard from popping up when the screen opens.
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.clearFocus();

        searchView.setOnQueryTextListener(new CountrycategorySearchListener(this));

        // The inventions page loads the whole set with its own task. Every other page name expects
        // a title extra and loads by category.
        if(pageName.equals("inventions")) {
            titleView.setText("Inventions");
            // Shown before the task starts so it covers the loading; nothing in this class
            // dismisses it.
            progressDialog = new ProgressDialog(CountrycategoryActivity.this);
            progressDialog.setMessage("Showing Content");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            try {
                new CountrycategoryLoadAllTask(this).execute();
            }
            catch (Exception e)
            {

            }
        }
        else {
            categoryTitle = getIntent().getExtras().getString("title");
            getIntent().getExtras().getInt("categoryid");
            titleView.setText(categoryTitle);
            progressDialog = new ProgressDialog(CountrycategoryActivity.this);
            progressDialog.setMessage("Showing Content");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();

            new CountrycategoryLoadTask(CountrycategoryActivity.this).execute();
        }

        // The banner is added to its container before loadAd, so the ad already has a place to
        // render when it arrives.
        bannerAdView = new AdView(this, getResources().getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.bannerad_container);
        adContainer.addView(bannerAdView);

        bannerAdView.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.intent_id));

        InterstitialAdListener interstitialAdListener = new CountrycategoryAdListener(this);

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    public void onDestroy() {
        // Each resource is null-checked so that teardown after a partial onCreate does not throw.
        if (countryAdapter != null && countryAdapter.tts != null) {
            countryAdapter.tts.shutdown();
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
     * Plays the click and finishes in both branches. The only difference is that a loaded
     * interstitial is shown first, so a failed or pending ad never stops the user from leaving.
     */
    public void finishWithAd()
    {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            playSound("click.mp3");
            finish();
            // Replaces the default exit animation with a fade; called right after finish so it
            // applies to this close.
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        } else {
            playSound("click.mp3");
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }
}
