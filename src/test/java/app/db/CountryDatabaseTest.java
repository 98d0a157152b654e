/*
 * Robolectric tests of CountryDatabase against a real database file. They check that the first
 * open installs countrynew.db with filled rows and that scores are kept both as the best per
 * category and as the five newest per category. They also check that an empty file at SQLite
 * version 0 is replaced.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import model.Country;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountryDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads each named public field by reflection and fails, naming the row and the field, when
     * the value is null or its text is empty. An empty list fails first, so a query that returns
     * nothing cannot pass.
     */
    private static void filled(List<Country> rows, String... fields) throws Exception {
        assertFalse(rows.isEmpty());
        for (Country c : rows) {
            for (String f : fields) {
                Object v = Country.class.getField(f).get(c);
                assertTrue(c.name + "." + f, v != null && !v.toString().isEmpty());
            }
        }
    }

    /**
     * Joins name and score, so a row named Flag with score 5 becomes Flag5. A null category keeps
     * every row, in the order the query returned them.
     */
    private static String scores(List<Country> rows, String category) {
        List<String> out = new ArrayList<>();
        for (Country c : rows) {
            if (category == null || c.name.equals(category)) {
                out.add(c.name + c.score);
            }
        }
        return out.toString();
    }

    @Test
    public void firstRunInstallsAndQueriesFillTheFieldsScreensRead() throws Exception {
        CountryDatabase db = new CountryDatabase(context);
        assertTrue(context.getDatabasePath("countrynew.db").exists());
        List<Country> asia = db.getCountries("Asia"), all = db.getCountries("All Countries");
        filled(all, "name", "label", "capital", "extra", "imageName", "continent", "currency",
                "language", "area", "population", "callingCode", "government");
        for (Country c : asia) {
            assertEquals("Asia", c.continent);
        }
        // The full list must hold at least 213 rows and more rows than Asia, so a query that
        // ignored the continent would fail.
        assertTrue(all.size() >= 213 && all.size() > asia.size());
        List<Country> states = db.getStates("State"), uts = db.getStates("Union Territories");
        assertEquals(28, states.size());
        assertEquals(8, uts.size());
        states.addAll(uts);
        filled(states, "name", "label", "capital", "extra", "imageName");
        filled(db.getInventions(), "invention", "name");
    }

    @Test
    public void reportKeepsBestScorePerCategoryOrderedDescending() {
        CountryDatabase db = new CountryDatabase(context);
        // Flag is saved twice. The report keeps 5, the higher score, while getLastScore returns 3,
        // the most recent one.
        db.saveReport("Capital", 2);
        db.saveReport("Flag", 5);
        db.saveReport("Flag", 3);
        assertEquals("[Flag5, Capital2]", scores(db.getReportScores(), null));
        assertEquals(3, db.getLastScore("Flag"));
        // Capital's 9 now beats Flag's 5, so Capital moves to the front of the descending order.
        db.saveReport("Capital", 9);
        assertEquals("[Capital9, Flag5]", scores(db.getReportScores(), null));
    }

    @Test
    public void lastFiveKeepsFiveNewestPerCategoryAndSurvivesReopening() {
        CountryDatabase db = new CountryDatabase(context);
        db.saveReport("State", 7);
        for (int i = 1; i <= 6; i++) {
            db.saveReport("Flag", i);
        }
        // Closing this helper and opening a new one shows that the scores come back from the file.
        db.close();
        CountryDatabase again = new CountryDatabase(context);
        // Six Flag saves of 1 to 6 leave 2 to 6, oldest first, and State's single score is
        // unaffected.
        assertEquals("[Flag2, Flag3, Flag4, Flag5, Flag6]", scores(again.getLastFive(), "Flag"));
        assertEquals("[State7]", scores(again.getLastFive(), "State"));
        assertEquals("[State7, Flag6]", scores(again.getReportScores(), null));
    }

    @Test
    public void fileBelowVersionOneIsReplacedAndKeepsScoresAgain() {
        File file = context.getDatabasePath("countrynew.db");
        file.getParentFile().mkdirs();
        // A fresh file from openOrCreateDatabase has no tables and user version 0.
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).close();
        CountryDatabase db = new CountryDatabase(context);
        assertFalse(db.getCountries("Asia").isEmpty());
        db.saveReport("Flag", 4);
        assertEquals("[Flag4]", scores(db.getReportScores(), null));
        assertEquals("[Flag4]", scores(db.getLastFive(), null));
    }
}
