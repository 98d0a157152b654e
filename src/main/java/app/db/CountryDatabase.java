/*
 * Serves country, state and invention rows and keeps score history in a passphrase-protected
 * SQLCipher file that starts as a copy of the app's bundled asset. The constructor does one of two
 * things: it opens the existing file, or it copies the asset into the database path, opens it and
 * creates the Report and Lastfive tables. Every query goes through the shared db field, so
 * openDatabase must have succeeded before any of them run. saveReport calls hasReport first, which
 * sets scoreImproved, and then calls addRecentScore, which appends a row and calls trimLastFive
 * once a category passes five rows.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.text.format.DateFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.Country;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class CountryDatabase extends SQLiteOpenHelper {

    public final Context context;
    /**
     * The handle every query uses. It is null until openDatabase succeeds and is replaced each
     * time openDatabase or resetDatabase runs.
     */
    public SQLiteDatabase db;
    /**
     * Set by hasReport only when Report already has a row for the category, and read by saveReport
     * straight after. If no row exists, the value from an earlier call carries over.
     */
    public boolean scoreImproved = false;
    /**
     * Cleared on the first reset triggered by openDatabase. resetDatabase calls openDatabase
     * again, and without this flag a copied file that also reports a version below 1 would reset
     * again and again.
     */
    public boolean resetAllowed = true;

    public CountryDatabase(Context context) {
        super(context, "countrynew.db", null, 1);
        this.context=context;
        // The SQLCipher native libraries must be loaded before any database is opened.
        SQLiteDatabase.loadLibs(context);
        if(databaseFileExists()) {
            System.out.println("Database exists");

            openDatabase();
        }
        else {
            System.out.println("Database doesn't exist");
            try {
                installDatabase();
                openDatabase();
                // Report and Lastfive are created on this first install, right after the asset
                // copy, and again by resetDatabase. An existing file is expected to contain them.
                db.execSQL("CREATE TABLE Report (Id INTEGER PRIMARY KEY AUTOINCREMENT,Category  TEXT, Score  INTEGER, Date  TEXT ); ");
                db.execSQL("CREATE TABLE Lastfive (Id INTEGER PRIMARY KEY AUTOINCREMENT,Category  TEXT, Score  INTEGER, Date  TEXT ); ");
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }
    }

    /**
     * Checks only that a file exists at the database path, not its contents or tables. It returns
     * false if the lookup throws SQLiteException.
     */
    public final boolean databaseFileExists() {
        boolean result = false;
        try {
            File file = context.getDatabasePath("countrynew.db");
            result = file.exists();
        }
        catch (SQLiteException s) {
        }
        return result;
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any rise in the helper version deletes the file and copies the asset again, so Report
        // and Lastfive rows are lost.
        if (newVersion > oldVersion) {
            resetDatabase();
        }

    }


    /**
     * The schema comes from the asset copy plus the explicit CREATE TABLE statements, so nothing
     * is created here.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    /**
     * Copies the asset over whatever file sits at the database path, in 2024-byte chunks.
     */
    public final void copyDatabaseFromAssets() throws IOException {
        InputStream input = context.getAssets().open("countrynew.db");
        String fileName = context.getDatabasePath("countrynew.db").getPath();
        OutputStream output = new FileOutputStream(fileName);
        byte[] buffer = new byte[2024];
        int length;
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.flush();
        output.close();
        input.close();
    }

    /**
     * Asking the helper for a readable database first creates the database file and its directory.
     * That handle is closed before the asset copy overwrites the file.
     */
    public void installDatabase() throws IOException {
        if(!databaseFileExists()) {
            getReadableDatabase("DB_PASSPHRASE_PLACEHOLDER");
            try {
                synchronized(this){
                // On a first install db is still null here, because the constructor calls this
                // before openDatabase.
                if (db != null) db.close();
                super.close();
            }
            copyDatabaseFromAssets();
            }
            catch(IOException ioe) {
                // Error is not a subclass of Exception, so it passes through the constructor's
                // catch and reaches the caller.
                throw new Error("Error copying database");
            }
        }
    }
    /**
     * Called from onUpgrade and from openDatabase. It closes and deletes the current file, copies
     * the asset again and reopens, which discards all Report and Lastfive history.
     */
    public void resetDatabase() {
        File file = context.getDatabasePath("countrynew.db");
        if(file.exists()){
            if (db != null) db.close();
            file.delete();
            // The copy and reopen happen only once the old file is confirmed gone. When there is
            // no file to begin with, nothing is copied or opened. The bundled copy has no Report
            // or Lastfive, so they are made again here.
            if(!databaseFileExists()) {
                try {
                    copyDatabaseFromAssets();
                    // This openDatabase call can come back into resetDatabase if the fresh copy's
                    // version is below 1 and resetAllowed is still true.
                    openDatabase();
                    db.execSQL("CREATE TABLE Report (Id INTEGER PRIMARY KEY AUTOINCREMENT,Category  TEXT, Score  INTEGER, Date  TEXT ); ");
                    db.execSQL("CREATE TABLE Lastfive (Id INTEGER PRIMARY KEY AUTOINCREMENT,Category  TEXT, Score  INTEGER, Date  TEXT ); ");
                } catch (IOException ioe) {
                    throw new Error("Error copying database");
                }
            }

            System.out.println("delete database file.");
        }
    }
    /**
     * Stores the date as the short month name and then the two-digit day; on 7 March in an English
     * locale that is "Mar 07". Any exception is swallowed.
     */
    public void saveReport(String category,Integer score) throws SQLiteException {
        try {
            ContentValues objReport = new ContentValues();
            objReport.put("Category", category);
            objReport.put("Score", score);
            Date d = new Date();
            CharSequence day = DateFormat.format("dd", d);
            CharSequence month = DateFormat.format("MMM", d);
            objReport.put("Date", month + " " + day);
            // hasReport must run first because it sets scoreImproved for this category. An
            // existing row is replaced only when the new score is strictly higher. For example,
            // with 7 stored, a new 9 updates the row, while a new 7 leaves Report unchanged.
            if (hasReport(category, score) == true) {
                if (scoreImproved == true) {
                    // The update matches by Category, so every Report row of that category gets
                    // the new score and date.
                    db.update("Report", objReport,  "Category=?", new String[]{category});
                }
            } else {
                db.insert("Report", null, objReport);
            }
            // Every call adds a Lastfive row, whether or not Report changed.
            addRecentScore(category, score);

        }
        catch(Exception e) {

        }
    }
    /**
     * Inserts the row first and counts afterwards, so the count includes the new score. count is
     * then reused as a 1/0 flag that decides whether to trim.
     */
    public void addRecentScore(String category,Integer score) throws SQLiteException {
        try {
            ContentValues objReport = new ContentValues();
            objReport.put("Category", category);
            objReport.put("Score", score);
            Date d = new Date();
            CharSequence day = DateFormat.format("dd", d);
            CharSequence month = DateFormat.format("MMM", d);
            objReport.put("Date", month + " " + day);
            db.insert("Lastfive", null, objReport);

            int count = 0;

            try {
                String sql = "SELECT Score FROM Lastfive WHERE Category =?";
                Cursor dbcursor = db.rawQuery(sql, new String[]{category});
                count = dbcursor.getCount();
                // Example: a category with five rows gets a sixth from the insert above, the count
                // becomes 6 > 5, and one trim brings it back to five.
                if (count > 5) {
                    count = 1;
                } else {
                    count = 0;
                }
                dbcursor.close();
            } catch (Exception e) {
            }


            // keep at most five recent scores per category
            if (count != 0) {
                trimLastFive(category);
            }

        }
        catch(Exception e) {

        }
    }
    /**
     * Returns whether Report has any row for the category. As a side effect it compares score with
     * the Score of the last row the cursor yields; the query has no ordering. If a query step
     * throws, it returns whatever found held at that point.
     */
    public boolean hasReport(String category, int score) {
        boolean found = false;
        try {
            String sql = "SELECT Score FROM Report WHERE Category =?";
            Cursor dbcursor = db.rawQuery(sql, new String[]{category});
            int iCount = dbcursor.getCount();
            int lastScore = 0;
            if (iCount > 0) {
                found = true;
            } else {
                found = false;
            }
            try {
                if (found == true) {
                    if (dbcursor.moveToFirst()) {
                        do {
                            lastScore = dbcursor.getInt(dbcursor.getColumnIndex("Score"));
                        } while (dbcursor.moveToNext());
                    }
                    // The comparison is strict, so a tie counts as no improvement: stored 8 and
                    // new 8 set the flag to false.
                    if (score > lastScore) {
                        scoreImproved = true;
                    } else {
                        scoreImproved = false;
                    }
                }
                dbcursor.close();
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        return found;
    }

    /**
     * Walks every Lastfive row of the category and keeps the Score of the last one the cursor
     * yields, or 0 if there is none. Unlike the save methods, exceptions propagate to the caller.
     */
    public int getLastScore(String category) {
        String sql = "SELECT Score FROM Lastfive where Category=? ";
        Cursor dbcursor = db.rawQuery(sql, new String[]{category});
        int lastScore = 0;
        if (dbcursor.moveToFirst()) {
            do {
                lastScore = dbcursor.getInt(dbcursor.getColumnIndex("Score"));
            } while (dbcursor.moveToNext());
        }
        dbcursor.close();
        return lastScore;
    }
    // deletes the oldest recent score of the category
    public void trimLastFive(String category) throws SQLiteException {
        try {
            // Ordering by the AUTOINCREMENT Id ascending with LIMIT 1 selects the earliest
            // inserted row of the category.
            String sql = "SELECT Id FROM Lastfive where Category=? order by Id  LIMIT 1";
            Cursor dbcursor = db.rawQuery(sql, new String[]{category});
            // If the category has no rows, oldestId stays 1 and the delete targets Id 1 whatever
            // its category.
            int oldestId = 1;
            if (dbcursor.moveToFirst()) {
                do {
                    oldestId = dbcursor.getInt(dbcursor.getColumnIndex("Id"));
                } while (dbcursor.moveToNext());
            }
            dbcursor.close();
            // oldestId is an int read from the table and is joined straight into the where clause.
            db.delete("Lastfive", "Id=" + oldestId, null);
        }
        catch(Exception e) {
            e.toString();
        }
    }
    /**
     * Opens with the fixed passphrase and creates an empty file if none exists. It returns true
     * whenever the open call returned a handle.
     */
    public boolean openDatabase() throws SQLException {
        db = SQLiteDatabase.openDatabase(context.getDatabasePath("countrynew.db").getPath(), "DB_PASSPHRASE_PLACEHOLDER", null, SQLiteDatabase.CREATE_IF_NECESSARY);
        int version = db.getVersion();
        // a version below 1 triggers a single reset from the bundled copy
        if (version < 1) {
            if (resetAllowed == true) {
                resetAllowed = false;
                // resetDatabase reopens and reassigns db, so the caller's next query uses the
                // fresh copy.
                resetDatabase();
            }
        }


        return db != null;
    }

    /**
     * Closes both the directly opened handle and any handle the helper manages, since they are
     * separate connections.
     */
    @Override
    public synchronized void close() throws SQLException {
        if (db != null)
            db.close();
        super.close();
    }
    /**
     * Reuses Country fields for Report rows: Category goes into the country name and Date into the
     * capital. Rows come highest score first, and on any exception the rows gathered so far are
     * returned.
     */
    public List<Country> getReportScores() {
        List<Country> countries = new ArrayList<Country>();
        try {
            String sql = "SELECT * FROM Report order by score desc";
            Cursor cursor = db.rawQuery(sql, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Country country = new Country();
                    // The Id is read and discarded; Country gets no Id.
                    cursor.getInt(cursor.getColumnIndex("Id"));
                    country.setCountry(cursor.getString(cursor.getColumnIndex("Category")));
                    country.setScore(cursor.getInt(cursor.getColumnIndex("Score")));
                    country.setCapital(cursor.getString(cursor.getColumnIndex("Date")));
                    countries.add(country);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return countries;
        } catch (Exception e) {
            return countries;
        }
    }
    /**
     * Returns every category's Lastfive rows with no ordering clause, mapped as in
     * getReportScores.
     */
    public List<Country> getLastFive() {
        List<Country> countries = new ArrayList<Country>();

        try {
            String sql = "SELECT * FROM Lastfive";
            Cursor cursor = db.rawQuery(sql, null);
            // looping through all rows and adding to list

            if (cursor.moveToFirst()) {
                do {
                    Country country = new Country();
                    cursor.getInt(cursor.getColumnIndex("Id"));
                    country.setCountry(cursor.getString(cursor.getColumnIndex("Category")));
                    country.setScore(cursor.getInt(cursor.getColumnIndex("Score")));
                    country.setCapital(cursor.getString(cursor.getColumnIndex("Date")));
                    countries.add(country);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return countries;
        } catch (Exception e) {
            return countries;
        }
    }
    /**
     * Returns tblstate rows for the category ordered by Id. State and Capital go into the country
     * and capital fields, the Hindi columns into the Hin setters, and Imagename into the flag.
     * Exceptions propagate.
     */
    public List<Country> getStates(String whichCountry) {
        List<Country> countries = new ArrayList<Country>();
        String sql = "select * from tblstate where Category= ?" + " order by Id ";

        Cursor cursor = db.rawQuery(sql, new String[]{whichCountry});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Country country = new Country();
                cursor.getInt(cursor.getColumnIndex("Id"));
                country.setCountry(cursor.getString(cursor.getColumnIndex("State")));
                country.setCountryHin(cursor.getString(cursor.getColumnIndex("State_Hindi")));

                country.setCapital(cursor.getString(cursor.getColumnIndex("Capital")));
                country.setCapitalHin(cursor.getString(cursor.getColumnIndex("Capital_Hindi")));
                country.setFlag(cursor.getString(cursor.getColumnIndex("Imagename")));

                countries.add(country);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return countries;
    }
    /**
     * "All Countries" means no continent filter, and the unfiltered query runs with null args. A
     * null argument throws at equals.
     */
    public List<Country> getCountries(String whichCountry) {
        List<Country> countries = new ArrayList<Country>();
        String sql = "";
        String[] args = null;

        if(!whichCountry.equals("All Countries")) {
         sql="select * from tblcountry  where Continent=?";
         args = new String[]{whichCountry};
        }
        else
            sql="select * from tblcountry ";

        Cursor cursor = db.rawQuery(sql, args);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Country country = new Country();
                cursor.getInt(cursor.getColumnIndex("Id"));
                country.setContinent(cursor.getString(cursor.getColumnIndex("Continent")));

                country.setCountry(cursor.getString(cursor.getColumnIndex("Country")));
                country.setCountryHin(cursor.getString(cursor.getColumnIndex("Countryhin")));

                country.setCapital(cursor.getString(cursor.getColumnIndex("Capital")));
                country.setCapitalHin(cursor.getString(cursor.getColumnIndex("Capitalhin")));
                country.setFlag(cursor.getString(cursor.getColumnIndex("Flag")));

                country.setHead(cursor.getString(cursor.getColumnIndex("President")));
                country.setPrime(cursor.getString(cursor.getColumnIndex("Pm")));
                country.setCurrency(cursor.getString(cursor.getColumnIndex("Currency")));
                country.setLanguage(cursor.getString(cursor.getColumnIndex("Language")));
                country.setArea(cursor.getString(cursor.getColumnIndex("Area")));
                country.setDensity(cursor.getString(cursor.getColumnIndex("Density")));
                country.setPopulation(cursor.getString(cursor.getColumnIndex("Population")));
                country.setCode(cursor.getString(cursor.getColumnIndex("Code")));
                country.setDomain(cursor.getString(cursor.getColumnIndex("Domain")));

                countries.add(country);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return countries;
    }
    /**
     * Only Invention and Country are kept on each Country object.
     */
    public List<Country> getInventions() {
        List<Country> countries = new ArrayList<Country>();
       String sql="select * from inventions";

        Cursor cursor = db.rawQuery(sql, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Country country = new Country();
                cursor.getInt(cursor.getColumnIndex("Id"));

                country.setInvention(cursor.getString(cursor.getColumnIndex("Invention")));
                // The Inventor, Year, detail and Images values are read and discarded.
                cursor.getString(cursor.getColumnIndex("Inventor"));
                cursor.getString(cursor.getColumnIndex("Year"));
                country.setCountry(cursor.getString(cursor.getColumnIndex("Country")));
                cursor.getString(cursor.getColumnIndex("InventorDetail"));
                cursor.getString(cursor.getColumnIndex("InventionDetail"));
                cursor.getString(cursor.getColumnIndex("Images"));
                countries.add(country);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return countries;
    }

}
