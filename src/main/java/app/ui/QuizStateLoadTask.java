/*
 * Loads the state questions from getStates("State") and the best score for the activity's category
 * on a background thread. onPostExecute then shuffles the questions, records their count and shows
 * the question at currentIndex. It also writes the progress text and best score and starts the
 * countdown.
 */
package app.ui;

import android.os.AsyncTask;

import com.dorratia.countrycapital.activity.QuizActivity;

import java.util.Collections;

public class QuizStateLoadTask extends AsyncTask<Void, Void, Void> {
    public final QuizActivity activity;

    public QuizStateLoadTask(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        this.activity.loadingDialog.dismiss();
        Collections.shuffle(this.activity.questions);
        this.activity.totalQuestions = this.activity.questions.size();
        this.activity.showQuestion(this.activity.currentIndex);

        this.activity.progressText.setText((this.activity.currentIndex + 1) + "/" + this.activity.totalQuestions);
        this.activity.headerText.setText(String.valueOf(this.activity.bestScore));

        this.activity.startCountdown();

        super.onPostExecute(aVoid);
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The clear runs outside the try, so the list is emptied even when loading later fails.
        this.activity.questions.clear();
        try {
            this.activity.questions.addAll(this.activity.dataLoader.getStates("State"));
            // If getStates throws, this line is skipped and bestScore keeps its previous value.
            this.activity.bestScore = this.activity.dataLoader.getLastScore(this.activity.category);
        } catch (Exception ignored) {}
        return null;
    }
}
