package app.ui;

import androidx.appcompat.widget.SearchView;

import com.dorratia.countrycapital.activity.CountrycategoryActivity;

import app.adapters.CountryFilter;

/**
 * Hands every change of the search text to a CountryFilter of the activity's list adapter.
 */
public class CountrycategorySearchListener implements SearchView.OnQueryTextListener {
    public final CountrycategoryActivity activity;
    public final CountryFilter filter;

    /**
     * The filter is built once from countryAdapter, so the activity must create its adapter before
     * building this listener.
     */
    public CountrycategorySearchListener(CountrycategoryActivity activity) {
        this.activity = activity;
        this.filter = new CountryFilter(activity.countryAdapter);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behavior.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        filter.filter(newText);
        // Returning true marks each text change as handled after starting the filter.
        return true;
    }
}
