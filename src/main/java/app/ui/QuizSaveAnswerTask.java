/*
 * Saves one category score through the quiz activity's dataLoader on a background thread, keeping
 * that work off the UI thread.
 */
package app.ui;

import android.os.AsyncTask;

import com.dorratia.countrycapital.activity.QuizActivity;

public class QuizSaveAnswerTask extends AsyncTask<Void, Void, Void> {

    public final QuizActivity activity;
    public final String category;
    public final Integer score;

    public QuizSaveAnswerTask(QuizActivity quizActivity, String category, Integer score) {

        this.activity = quizActivity;
        this.category = category;
        this.score = score;
    }

    public Void doInBackground(Void... voids) {
        try {
            // Any exception is swallowed, so a failed save leaves no trace and onPostExecute does
            // nothing more.
            this.activity.dataLoader.saveReport(this.category, this.score);
        } catch (Exception ignored) {
        }
        return null;
    }

    public void onPostExecute(Void voids) {
        super.onPostExecute(voids);
    }
}
