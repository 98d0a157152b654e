/*
 * Refills the activity's country list from getInventions on a background thread, then dismisses
 * the progress dialog and refreshes the adapter on the main thread.
 */
package app.ui;

import android.os.AsyncTask;

import com.dorratia.countrycapital.activity.CountrycategoryActivity;

public class CountrycategoryLoadAllTask extends AsyncTask<Void,Void,Void> {
    public final CountrycategoryActivity activity;

    public CountrycategoryLoadAllTask(CountrycategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostExecute(Void unused) {
        this.activity.progressDialog.dismiss();

        this.activity.countryAdapter.notifyDataSetChanged();

        super.onPostExecute(unused);
    }

    @Override
    public Void doInBackground(Void... voids) {
        this.activity.countries.clear();

        try {
            // If the database call throws, the exception is dropped and the list stays empty,
            // because it was cleared first.
            this.activity.countries.addAll(this.activity.countryDbHelper.getInventions());
        } catch (Exception ignored){
        }

        return null;
    }
}
