/*
 * Drives quiz rounds from QuizcategoryActivity into QuizActivity, checking the questions, scoring,
 * lives, timeouts and the saved best score. The quiz helper clicks one of six category rows and
 * returns the started QuizActivity once its loading dialog closes. The option helper finds the
 * layout of the right answer or of a wrong one, and background reads the drawable resource a view
 * was drawn from. Time moves only through AppHost.pass, so each step is checked after the 2 s
 * delay before the next question or after the 30 s question timer.
 */
package com.dorratia.countrycapital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratia.countrycapital.activity.QuizActivity;
import com.dorratia.countrycapital.activity.QuizcategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.category.CategoryColors;
import app.db.CountryDatabase;

/** Job 9: quiz categories and the quiz round. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private static QuizActivity quiz(QuizcategoryActivity categories, int index) throws Exception {
        // Row index i matches CategoryColors.categoryNames[i]; index 1 is the "Capital" category
        // that the round tests use.
        LinearLayout[] rows = {categories.categoryLayout0, categories.categoryLayout1, categories.categoryLayout2,
                categories.categoryLayout3, categories.categoryLayout4, categories.categoryLayout5};
        rows[index].performClick();
        QuizActivity quiz = AppHost.follow(categories);
        AppHost.await(() -> !quiz.loadingDialog.isShowing());
        return quiz;
    }

    private static LinearLayout option(QuizActivity quiz, boolean right) {
        LinearLayout[] layouts = {quiz.optionLayout1, quiz.optionLayout2, quiz.optionLayout3, quiz.optionLayout4};
        // Scans exactly four options. With right false, it returns the first option that is not
        // the answer; if no option fits, the test fails instead of clicking nothing.
        for (int i = 0; i < 4; i++) {
            if (quiz.options[i].equals(quiz.answer) == right) {
                return layouts[i];
            }
        }
        throw new AssertionError("no such option");
    }

    private static int background(View view) {
        // Reads the resource id the background was created from, which tells the correct, wrong
        // and life-icon drawables apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void everyCategoryAsksWithTheAnswerAmongFourOptions() throws Exception {
        QuizcategoryActivity categories = AppHost.launch(QuizcategoryActivity.class, null);
        // These are minimum question counts per row. Rows 0 and 5 show a flag image instead of
        // question text.
        int[] sizes = {213, 213, 213, 213, 28, 28};
        for (int i = 0; i < 6; i++) {
            QuizActivity quiz = quiz(categories, i);
            assertEquals(CategoryColors.categoryNames[i], quiz.category);
            assertTrue(quiz.totalQuestions >= sizes[i]);
            assertEquals("1/" + quiz.totalQuestions, quiz.progressText.getText().toString());
            assertTrue(Arrays.asList(quiz.options).subList(0, 4).contains(quiz.answer));
            assertEquals(quiz.options[3], quiz.optionText4.getText().toString());
            boolean picture = i == 0 || i == 5;
            assertEquals(picture, quiz.flagImage.getVisibility() == View.VISIBLE);
            assertTrue(picture ? quiz.flagImage.getBackground() != null : quiz.questionText.length() > 1);
            // Back finishes each quiz, so the next row click starts again from the category
            // screen.
            quiz.backButton.performClick();
            assertTrue(quiz.isFinishing());
        }
        categories.onBackPressed();
        assertTrue(categories.isFinishing());
    }

    @Test
    public void roundCountsLivesEndsOnThirdWrongAndRestarts() throws Exception {
        // Traced round: question 1 right beats the stored best and shows the celebration; 2 right;
        // 3 wrong; 4 times out; 5 wrong is the third wrong and ends the round with 5 asked, 2
        // right and 3 wrong.
        QuizActivity quiz = quiz(AppHost.launch(QuizcategoryActivity.class, null), 1);
        int total = quiz.totalQuestions;

        LinearLayout right = option(quiz, true);
        right.performClick();
        assertEquals("1", quiz.correctText.getText().toString());
        // The correct background appears at once on click, and the move to the next question waits
        // 2 s.
        assertEquals(R.drawable.quiz_answer_background_correct, background(right));
        AppHost.pass(2000);
        // a new best: the celebration shows, and its button moves on
        Dialog celebration = quiz.resultDialog;
        assertTrue(celebration.isShowing());
        assertEquals("1", text(celebration, R.id.textView_Celebration_score));
        celebration.findViewById(R.id.imageView_0).performClick();
        assertFalse(celebration.isShowing());
        assertEquals("2/" + total, quiz.progressText.getText().toString());

        option(quiz, true).performClick();
        AppHost.pass(2000);
        // The second right answer creates no new result dialog; the celebration object is the
        // same.
        assertTrue(quiz.resultDialog == celebration);
        assertEquals("3/" + total, quiz.progressText.getText().toString());

        LinearLayout wrong = option(quiz, false);
        right = option(quiz, true);
        // A wrong click marks the clicked layout wrong and also reveals the right one; lost lives
        // highlight the life icons from the first one up.
        wrong.performClick();
        assertEquals("1", quiz.wrongText.getText().toString());
        assertEquals(R.drawable.quiz_answer_background_wrong, background(wrong));
        assertEquals(R.drawable.quiz_answer_background_correct, background(right));
        AppHost.pass(2000);
        assertEquals(R.drawable.quiz_music_highlighted, background(quiz.lifeIcon1));
        assertEquals("4/" + total, quiz.progressText.getText().toString());

        // Letting the 30 s timer run out counts as a wrong answer and moves to question 5.
        AppHost.pass(30000);
        assertEquals("2", quiz.wrongText.getText().toString());
        assertEquals(R.drawable.quiz_music_highlighted, background(quiz.lifeIcon2));
        assertEquals("5/" + total, quiz.progressText.getText().toString());

        option(quiz, false).performClick();
        AppHost.pass(2000);
        Dialog result = quiz.resultDialog;
        assertTrue(result.isShowing());
        assertEquals("Capital Quiz", text(result, R.id.textView_resultDialog_title));
        assertEquals("5", text(result, R.id.textView_TotalQuestion));
        assertEquals("2", text(result, R.id.textView_correctQuestion));
        assertEquals("3", text(result, R.id.textView_wrongQuestion));
        CountryDatabase db = new CountryDatabase(quiz);
        // The round's score of 2 is read back under "Capital" through a new database instance, and
        // the test waits until it appears.
        AppHost.await(() -> db.getLastScore("Capital") == 2);
        db.close();
        // Restart resets the round in place: question 1, no wrongs, and the first life icon back
        // to its plain drawable. Three more wrongs then end it again, and Exit finishes the
        // activity.
        result.findViewById(R.id.TextView_resultDialog_Restart).performClick();
        assertFalse(result.isShowing());
        assertEquals("1/" + total, quiz.progressText.getText().toString());
        assertEquals("0", quiz.wrongText.getText().toString());
        assertEquals(R.drawable.quiz_music, background(quiz.lifeIcon1));
        for (int i = 0; i < 3; i++) {
            option(quiz, false).performClick();
            AppHost.pass(2000);
        }
        quiz.resultDialog.findViewById(R.id.TextView_resultDialog_Exit).performClick();
        assertTrue(quiz.isFinishing());

        // a round starts from the last saved score: a right answer that does not beat it is no new best
        CountryDatabase saved = new CountryDatabase(RuntimeEnvironment.getApplication());
        // With 5 saved, the next round's header starts at 5; one right answer gives 1, which does
        // not beat it, so no result dialog is ever created.
        saved.saveReport("Capital", 5);
        saved.close();
        QuizActivity next = quiz(AppHost.launch(QuizcategoryActivity.class, null), 1);
        assertEquals("5", next.headerText.getText().toString());
        option(next, true).performClick();
        AppHost.pass(2000);
        assertEquals(null, next.resultDialog);
        assertEquals("2/" + total, next.progressText.getText().toString());
    }

    @Test
    public void lateAnswerCountsOnceAndNothingRunsAfterLeaving() throws Exception {
        QuizActivity quiz = quiz(AppHost.launch(QuizcategoryActivity.class, null), 1);
        int total = quiz.totalQuestions;
        // answered in the last second: the question does not also time out
        AppHost.pass(29000);
        option(quiz, false).performClick();
        AppHost.pass(2000);
        assertEquals("1", quiz.wrongText.getText().toString());
        assertEquals("2/" + total, quiz.progressText.getText().toString());

        option(quiz, false).performClick();
        // After destroy, neither the pending 2 s step nor the 30 s timer may run, so the progress
        // stays on question 2 and the wrong count stays at the 2 from the click.
        AppHost.destroy(quiz);
        AppHost.pass(31000);
        assertEquals("2", quiz.wrongText.getText().toString());
        assertEquals("2/" + total, quiz.progressText.getText().toString());
    }
}
