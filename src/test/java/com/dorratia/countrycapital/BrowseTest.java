/*
 * Drives the browsing screens end to end through AppHost. Dashboard buttons start the country
 * list, a row starts the detail screen, and the search box filters the list. Each step clicks a
 * real view, follows the intent the screen started into a new activity, and waits on the main
 * looper while loading runs in the background.
 */
package com.dorratia.countrycapital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorratia.countrycapital.activity.CountrycategoryActivity;
import com.dorratia.countrycapital.activity.CountrydetailActivity;
import com.dorratia.countrycapital.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.adapters.CountryFilter;
import model.Country;

/** Jobs 5 to 7: dashboard, country list with search, country detail. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Clicks the button, launches the list screen from the intent the dashboard started, and waits
     * until its progress dialog is gone, which is taken as the end of loading.
     */
    private static CountrycategoryActivity list(DashboardActivity dashboard, View button) throws Exception {
        button.performClick();
        CountrycategoryActivity list = AppHost.follow(dashboard);
        AppHost.await(() -> !list.progressDialog.isShowing());
        return list;
    }

    private static List<String> names(List<Country> countries) {
        List<String> names = new ArrayList<>();
        for (Country country : countries) {
            names.add(country.name);
        }
        return names;
    }

    /**
     * Reads titleText only from the row views RecyclerView has attached, so it gives the rows laid
     * out on screen, not the whole list.
     */
    private static List<String> shown(CountrycategoryActivity list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            shown.add(((TextView) list.recyclerView.getChildAt(i).findViewById(R.id.titleText)).getText().toString());
        }
        return shown;
    }

    @Test
    public void continentListOpensDetailThatSpeaks() throws Exception {
        DashboardActivity dashboard = AppHost.launch(DashboardActivity.class, null);
        CountrycategoryActivity asia = list(dashboard, dashboard.asiaButton);
        assertEquals("Asia", asia.titleView.getText().toString());
        assertTrue(names(asia.countries).contains("India"));
        for (Country country : asia.countries) {
            assertEquals("Asia", country.continent);
        }
        assertEquals(asia.countries.size(), asia.countryAdapter.getItemCount());
        View row = asia.recyclerView.getChildAt(0);
        assertTrue(row.findViewById(R.id.flagImage).getBackground() != null);
        // Ranks are shown starting from 1 for the first row.
        assertEquals("1", ((TextView) row.findViewById(R.id.rankText)).getText().toString());

        row.performClick();
        // Clicking the first row starts the detail screen, which is built from the first country
        // in the list.
        CountrydetailActivity detail = AppHost.follow(asia);
        Country first = asia.countries.get(0);
        assertEquals(first.name, detail.nameView.getText().toString());
        assertEquals(first.capital, detail.capitalView.getText().toString());
        assertEquals("Asia", detail.continentView.getText().toString());
        assertEquals(first.language, detail.languageView.getText().toString());
        assertEquals(first.currency, detail.currencyView.getText().toString());
        assertEquals(first.callingCode, detail.callingCodeView.getText().toString());
        assertEquals(first.government, detail.governmentView.getText().toString());
        // Only the start is compared, since these views may show more text after the stored value.
        assertTrue(detail.areaView.getText().toString().startsWith(first.area));
        assertTrue(detail.populationView.getText().toString().startsWith(first.population));
        // The flag is checked by looking up imageName as a field of R.drawable and comparing that
        // id with the one the background was created from.
        assertEquals(R.drawable.class.getField(first.imageName).getInt(null),
                shadowOf(detail.flagView.getBackground()).getCreatedFromResId());
        detail.speakButton.performClick();
        assertEquals(first.name, shadowOf(detail.textToSpeech).getLastSpokenText());
        detail.backButton.performClick();
        assertTrue(detail.isFinishing());
        // Finishing alone does not run onDestroy here. destroy drives the lifecycle so the text to
        // speech shutdown can be checked.
        AppHost.destroy(detail);
        assertTrue(shadowOf(detail.textToSpeech).isShutdown());
        asia.backButton.performClick();
        assertTrue(asia.isFinishing());
    }

    @Test
    public void searchKeepsEveryMatchAndClearingRestores() throws Exception {
        DashboardActivity dashboard = AppHost.launch(DashboardActivity.class, null);
        // The dashboard's menuLayout opens the list titled All Countries.
        CountrycategoryActivity all = list(dashboard, dashboard.menuLayout);
        assertEquals("All Countries", all.titleView.getText().toString());
        int total = all.countries.size();
        assertTrue(total >= 213);
        List<String> expected = new ArrayList<>();
        for (String name : names(all.countries)) {
            // The expected matches are the names that contain ind in any case, kept in list order.
            if (name.toLowerCase().contains("ind")) {
                expected.add(name);
            }
        }
        assertTrue(expected.contains("India") && expected.contains("Indonesia"));

        // the worker thread's half of filtering leaves the shown list alone
        new CountryFilter(all.countryAdapter).performFiltering("ind");
        assertEquals(total, all.countryAdapter.getItemCount());
        all.searchView.setQuery("ind", false);
        // Filter results are published through the main looper, so the test waits until the count
        // drops to the expected size.
        AppHost.await(() -> all.countryAdapter.getItemCount() == expected.size());
        assertEquals(expected, names(all.countryAdapter.filteredItems));
        assertEquals(expected, shown(all));
        // a row tapped after filtering opens the country it shows
        all.recyclerView.getChildAt(1).performClick();
        Intent intent = AppHost.started(all);
        // The extra must be the second filtered country, not the second country of the full list,
        // so the row position maps through the filtered items.
        assertEquals(expected.get(1), ((Country) intent.getSerializableExtra("details")).name);

        all.searchView.setQuery("", false);
        // An empty query brings back every country.
        AppHost.await(() -> all.countryAdapter.getItemCount() == total);
        all.onBackPressed();
        assertTrue(all.isFinishing());
    }

    @Test
    public void everyTwentiethRowGetsItsBadge() throws Exception {
        DashboardActivity dashboard = AppHost.launch(DashboardActivity.class, null);
        CountrycategoryActivity all = list(dashboard, dashboard.menuLayout);
        // Position 19 is the twentieth row, and scrolling is needed before its view holder exists.
        all.recyclerView.scrollToPosition(19);
        AppHost.await(() -> all.recyclerView.findViewHolderForAdapterPosition(19) != null);
        View row = all.recyclerView.findViewHolderForAdapterPosition(19).itemView;
        // The twentieth row uses rank_20 for its rank badge and row_20 for its background.
        assertEquals(R.drawable.rank_20, shadowOf(row.findViewById(R.id.rankText).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.row_20, shadowOf(row.getBackground()).getCreatedFromResId());
    }

    @Test
    public void dashboardSettingsDialogAndBack() {
        DashboardActivity dashboard = AppHost.launch(DashboardActivity.class, null);
        View[] buttons = {dashboard.asiaButton, dashboard.africaButton, dashboard.northAmericaButton,
                dashboard.southAmericaButton, dashboard.europeButton, dashboard.oceaniaButton};
        String[] titles = {"Asia", "Africa", "North America", "South America", "Europe", "Oceania"};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // started takes the newest started intent off Robolectric's record, so each click's
            // intent is checked before the next click.
            Intent intent = AppHost.started(dashboard);
            assertEquals(CountrycategoryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
            // Every continent button sends pagename country along with its own title.
            assertEquals("country", intent.getStringExtra("pagename"));
        }
        dashboard.settingsButton.performClick();
        assertTrue(dashboard.dialog.isShowing());
        // The dismiss button inside the settings dialog closes it.
        dashboard.dialog.findViewById(R.id.btn_dismiss_dialog).performClick();
        assertFalse(dashboard.dialog.isShowing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }
}
