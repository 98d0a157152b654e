/*
 * Checks ReportActivity against scores written straight into CountryDatabase before it opens. The
 * report helper launches the activity and returns once its progress dialog has closed. Each saved
 * category gets one card with its best score, a date label and one bar per saved score. With no
 * round saved, the adapter is empty and the count view stays blank.
 */
package com.dorratia.countrycapital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.countrycapital.activity.QuizcategoryActivity;
import com.dorratia.countrycapital.activity.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.db.CountryDatabase;

/** Job 10: the report of best and recent scores. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private static ReportActivity report() throws InterruptedException {
        ReportActivity report = AppHost.launch(ReportActivity.class, null);
        AppHost.await(() -> !report.progressDialog.isShowing());
        return report;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void cardPerCategoryWithBestScoreAndRecentBars() throws Exception {
        CountryDatabase db = new CountryDatabase(RuntimeEnvironment.getApplication());
        // Flag is saved as 10 and then 40, and Capital as 25. Flag's card comes first and fills
        // the header with best 40, and the bars read 5% and 19% for Flag and 12% for Capital.
        db.saveReport("Flag", 10);
        db.saveReport("Flag", 40);
        db.saveReport("Capital", 25);
        db.close();

        ReportActivity report = report();
        assertEquals("Flag", report.continentNameView.getText().toString());
        assertEquals("40", report.countView.getText().toString());
        assertEquals(2, report.recyclerView.getChildCount());
        List<String> categories = Arrays.asList("Flag", "Capital");
        List<String> best = Arrays.asList("40", "25");
        List<List<String>> percents = Arrays.asList(Arrays.asList("5%", "19%"), Arrays.asList("12%"));
        for (int i = 0; i < 2; i++) {
            View card = report.recyclerView.getChildAt(i);
            assertEquals(categories.get(i), text(card, R.id.subtitleText));
            assertEquals(best.get(i), text(card, R.id.countText));
            String date = text(card, R.id.nameText);
            // The card's date is a capitalised three-letter word and two digits, and each bar on
            // that card repeats the same label.
            assertTrue(date.matches("[A-Z][a-z]{2} \\d\\d"));
            RecyclerView bars = card.findViewById(R.id.rv);
            assertEquals(percents.get(i).size(), bars.getChildCount());
            for (int j = 0; j < bars.getChildCount(); j++) {
                assertEquals(percents.get(i).get(j), text(bars.getChildAt(j), R.id.percentText));
                assertEquals(date, text(bars.getChildAt(j), R.id.barText));
            }
        }

        // The quiz button starts QuizcategoryActivity, and back finishes the report.
        report.quizButton.performClick();
        assertEquals(QuizcategoryActivity.class.getName(), AppHost.started(report).getComponent().getClassName());
        report.backButton.performClick();
        assertTrue(report.isFinishing());
    }

    @Test
    public void opensEmptyWithNoRoundPlayed() throws Exception {
        ReportActivity report = report();
        // With nothing saved, no cards exist and the header count is an empty string, not "0".
        assertEquals(0, report.categoryAdapter.getItemCount());
        assertEquals("", report.countView.getText().toString());
        report.onBackPressed();
        assertTrue(report.isFinishing());
    }
}
