/*
 * Static privacy policy screen. Hard-coded policy text is written into ten text views, and the
 * action bar gets a white title with the home option on. There are two ways out: the back key
 * shows a loaded interstitial and then finishes with a click and fade, while the action bar home
 * item only finishes. The interstitial is prepared in onCreate and destroyed in onDestroy; this
 * screen has no banner.
 */
package com.dorratia.countrycapital.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorratia.countrycapital.R;

import app.ui.PrivacyAdListener;

public class PrivacyActivity extends BaseActivity {
    /**
     * The only ad on this screen.
     */
    public InterstitialAd interstitialAd;



    @Override
    public void onBackPressed() {

        // isAdLoaded is false until a load finishes successfully, so a back press right after
        // opening leaves without an ad.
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
        setContentView(R.layout.activity_privacy_policy);

        // Passing the same value as options and mask turns on only the home option and leaves
        // every other display option as it was. Under a theme without an action bar,
        // getSupportActionBar returns null and this line throws.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);

        // The action bar is fetched again below, so it can take the title.
        ActionBar actionBar = getSupportActionBar();

        // Title shown in white
        Spanned spanText = Html.fromHtml("<font color=\"#ffffff\"> Privacy Policy </font>");
        actionBar.setTitle(spanText);

        // Each id must exist in activity_privacy_policy; otherwise findViewById returns null and
        // the matching setText throws.
        TextView textOne = findViewById(R.id.text_one);
        TextView textTwo = findViewById(R.id.text_two);
        TextView textThree = findViewById(R.id.text_three);
        TextView textFour = findViewById(R.id.text_four);
        TextView textFive = findViewById(R.id.text_five);
        TextView textSix = findViewById(R.id.text_six);
        TextView textSeven = findViewById(R.id.text_seven);
        TextView textEight = findViewById(R.id.text_eight);
        TextView textNine = findViewById(R.id.text_nine);
        TextView textTen = findViewById(R.id.text_ten);
        TextView textEleven = findViewById(R.id.text_eleven);
        // The joined literals form one block of text; each "\n\n" starts a new paragraph inside
        // the same TextView.
        textOne.setText("We are the sole owners of the information collected on this site. We only have access to/collect information that you voluntarily give us via direct contact from you. We will not sell this information to anyone."
                + "Unless you ask us not to, we may contact you via email in the future to tell you about specials, new products or services, or changes to this privacy policy."  +
                " The app is for daily and normal use by individuals, any commercial use of the app is strictly prohibited." +
                "\n\nDeveloper is not responsible for any kind of problems/loss faced to user." +
                 " The app does not contain any viruses.\n" +
                "\n" +
                "There is No any code or script has been written that can harm your phone,or device your are using. " +
                "The app does not make any call.\n" +
                "\nDeveloper is not responsible at all for any kind of damage or anything loss."
                +"\n\nThe app is for fun only, there is no intention to harm anyone any kindof physically and mentally."
        );
        textTwo.setText("You may opt out of any future contacts from us at any time, contacting us on by email at contact@mail.example " +
                "By contacting us via contact@mail.example you can also: " +
                "see what data we have about you if any, change/correct any data we have about you, " +
                "have us delete any data we have about you, " +
                "express any concern you have about our use of your data."
        );
        textThree.setText("We take every possible precaution to protect personal information from misuse, loss or unauthorized access," +
                " however, we cannot pledge that personal information will not be vulnerable to unauthorized access." +
                " Therefore, we have put various safeguards to secure customer’s personal information."
        );
        textFour.setText("We may collect non-personal information, such as data that does not allow direct association with any specific individual." +
                " Non-personal data is collected, used, transferred, and disclosed for a number of purposes." +
                " These purposes include the use of cookies and other technologies that give us a better understanding of our users' needs." +
                " We use information collected from cookies to improve users' experience and the overall quality of our services."
        );
        textFive.setText("No personal information will be collected when you are using this app." +
                " When you use our email support services, we collect your correspondence in order to build up a public knowledge base, which will be available to all users of the site." +
                " Your correspondence will most likely not be used verbatim, but paraphrased in an FAQ format." +
                " We use the information collected through this app product: (I) to communicate with you; (II) to process your requests and transactions;" +
                " (III) to improve the app; (IV) to customize the services and/or products we provide to you; (V) to assist with our product and service development;" +
                " (VI) to perform marketing analysis; and (VII) for other purposes related to our business"
        );
        textSix.setText("Our App Service does not store any other third part service passwords." +
                " Your account information is not disclosed to this app and you are free to cancel any of your social networking website connections with this app at any time."
        );
        textSeven.setText("We regularly review our own compliance with our Privacy Policy." +
                " If you submit a formal written complaint, we will contact you and try our best to resolve the issue."
        );
        textEight.setText("Our Privacy Policy may change occasionally." +
                " We will not reduce your rights under this Privacy Policy without providing explicit, advance notice." +
                " We will post any privacy policy changes on this page and, in the event of significant changes, we will provide a more prominent notice (such as an email notification)."
        );
        textTen.setText("If you have any questions regarding privacy while using the Apps, please contact us via email at contact@mail.example"
        );
        textEleven.setText("Our Privacy, Policy may change from time to time and all updates will be posted on this page."
                + "If you feel that we are not abiding by this privacy policy,"
                +" you should contact us immediately via email : contact@mail.example.");

        // Loaded when the screen opens so it has time to be ready before the user presses back.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.intent_id));

        InterstitialAdListener interstitialAdListener = new PrivacyAdListener(this);

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * android.R.id.home is the id the action bar gives its home button; this path finishes without
     * the ad, sound or fade used by the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
