package app.ui;

import android.os.AsyncTask;

import com.dorratia.countrycapital.activity.QuizActivity;

public class QuizSaveAnswerTask extends AsyncTask<Void, Void, Void> {

    public final QuizActivity activity;
    public final String key;
    public final Integer value;

    public QuizSaveAnswerTask(QuizActivity quizActivity, String str, Integer num) {

        this.activity = quizActivity;
        this.key = str;
        this.value = num;
    }

    /**
     * Saves one answer off the main thread. A failure is silently ignored, and the quiz carries on
     * without retrying.
     */
    public Void doInBackground(Void... voids) {
        try {
            this.activity.dataLoader.saveReport(this.key, this.value);
        } catch (Exception ignored) {
        }
        return null;
    }

    public void onPostExecute(Void voids) {
        super.onPostExecute(voids);
    }
}
