/*
 * Loads the quiz questions from getCountries("All Countries") and the best score for the
 * activity's category off the main thread. It then shuffles the questions, shows the question at
 * currentIndex, updates the header and progress text, and starts the countdown.
 */
package app.ui;

import android.os.AsyncTask;

import com.dorratia.countrycapital.activity.QuizActivity;

import java.util.Collections;

public class QuizLoadTask extends AsyncTask<Void, Void, Void> {
    public final QuizActivity activity;

    public QuizLoadTask(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        activity.loadingDialog.dismiss();
        Collections.shuffle(activity.questions);
        activity.totalQuestions = activity.questions.size();
        activity.showQuestion(activity.currentIndex);

        // Shows a 1-based position: currentIndex 0 with 20 questions gives "1/20".
        activity.progressText.setText((activity.currentIndex + 1) + "/" + activity.totalQuestions);
        activity.headerText.setText(String.valueOf(activity.bestScore));

        activity.startCountdown();

        super.onPostExecute(aVoid);
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            activity.questions.clear();
            activity.questions.addAll(activity.dataLoader.getCountries("All Countries"));
            // If getCountries throws, bestScore keeps its earlier value and the cleared list stays
            // empty.
            activity.bestScore = activity.dataLoader.getLastScore(activity.category);
        } catch (Exception e) {}
        return null;
    }
}
