/*
 * Loads recent entries from getLastFive and per-name summaries from getReportScores on a
 * background thread. On the main thread it builds one ContinentGroup per summary from the entries
 * whose name matches. It installs a new CategoryAdapter with the activity's layout manager and
 * shows the first summary's name and score in the header views.
 */
package app.ui;

import android.os.AsyncTask;

import app.adapters.CategoryAdapter;
import model.ContinentGroup;
import model.Country;

import com.dorratia.countrycapital.activity.ReportActivity;

import java.util.ArrayList;

public class ReportLoadTask extends AsyncTask<Void,Void,Void> {
    public final ReportActivity activity;

    public ReportLoadTask(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        this.activity.progressDialog.dismiss();

        // Group the loaded entries under each summary with the same name.
        ArrayList<ContinentGroup> groups = new ArrayList<>();
        // Every summary is checked against every entry, so the cost is summaries times entries. A
        // summary with no matching entries still gets a group with an empty list.
        for (int i = 0; i < this.activity.summaries.size(); i++) {
            String name = this.activity.summaries.get(i).name;
            ArrayList<Country> items = new ArrayList<>();
            for (int j = 0; j < this.activity.countries.size(); j++) {
                // Calls equals on each entry's name, so every loaded entry must have a non-null
                // name.
                if (this.activity.countries.get(j).name.equals(name)) {
                    // Copies only name, capital (the date) and score into a fresh Country.
                    Country item = new Country();
                    item.name = this.activity.countries.get(j).name;
                    item.capital = this.activity.countries.get(j).capital;
                    item.score = this.activity.countries.get(j).score;
                    items.add(item);
                }
            }
            // Example: a summary named A with score 3, and entries A, B, A, gives group A holding
            // two copied items, count 3 and the summary's capital as detail.
            int count = this.activity.summaries.get(i).score;
            String detail = this.activity.summaries.get(i).capital;
            groups.add(new ContinentGroup(name, items, count, detail));
        }

        // A fresh adapter replaces any earlier one each time the task completes.
        this.activity.categoryAdapter = new CategoryAdapter(activity, groups);
        this.activity.recyclerView.setAdapter(this.activity.categoryAdapter);
        this.activity.recyclerView.setLayoutManager(this.activity.layoutManager);
        this.activity.categoryAdapter.notifyDataSetChanged();

        // With no summaries the header views keep whatever text they already had.
        if (!this.activity.summaries.isEmpty()) {
            this.activity.continentNameView.setText(this.activity.summaries.get(0).name);
            this.activity.countView.setText(String.valueOf(this.activity.summaries.get(0).score));
        }

        super.onPostExecute(aVoid);
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Both lists are cleared first. If getLastFive throws, the summaries load never runs
        // and summaries stay empty.
        this.activity.countries.clear();
        this.activity.summaries.clear();

        try {
            this.activity.countries.addAll(this.activity.dbHelper.getLastFive());
            this.activity.summaries.addAll(this.activity.dbHelper.getReportScores());
        } catch (Exception ignored) {}

        return null;
    }
}
