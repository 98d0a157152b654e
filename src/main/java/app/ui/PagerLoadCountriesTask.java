/*
 * Reloads the pager activity's shared countries list on a background thread, then on the UI thread
 * puts a new SpeakingAdapter over that list into the ViewPager and jumps to the saved position.
 */
package app.ui;

import android.os.AsyncTask;

import app.adapters.SpeakingAdapter;

import com.dorratia.countrycapital.activity.PagerActivity;

public class PagerLoadCountriesTask extends AsyncTask<Void, Void, Void> {

    public final PagerActivity activity;

    public PagerLoadCountriesTask(PagerActivity pagerActivity) {

        this.activity = pagerActivity;
    }

    public Void doInBackground(Void... voids) {
        // Clearing first means a rerun replaces the list rather than appending duplicates.
        this.activity.countries.clear();
        try {
            // "Flags" loads every country through the "All Countries" query; any other category
            // string goes to getStates unchanged.
            if (this.activity.category.equals("Flags")) {
                this.activity.countries.addAll(this.activity.countryDbHelper.getCountries("All Countries"));
            } else {
                this.activity.countries.addAll(this.activity.countryDbHelper.getStates(this.activity.category));
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public void onPostExecute(Void voids) {
        this.activity.progressDialog.dismiss();
        super.onPostExecute(voids);
        this.activity.pagerAdapter = new SpeakingAdapter(this.activity, this.activity.countries);
        this.activity.viewPager.setAdapter(this.activity.pagerAdapter);
        this.activity.pagerAdapter.notifyDataSetChanged();
        this.activity.viewPager.setCurrentItem(this.activity.position);
    }
}
