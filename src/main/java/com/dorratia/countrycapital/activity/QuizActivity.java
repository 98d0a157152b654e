/*
 * Runs a timed multiple-choice quiz for the category named in the "pagename" extra, first sizing
 * its views from the screen width and starting a loading task behind a spinner. showQuestion sets
 * the answer field, calls prepareOptions to fill the options array and wires the four option rows
 * to checkAnswer. checkAnswer scores the tap, advances currentIndex and, two seconds later, shows
 * a celebration, the next question or passes control to handleWrongAnswer; a timeout reaches
 * handleWrongAnswer through the timer's onFinish. Each move to a new question repeats the same
 * steps: resetQuestionViews, cancel the old timer, startCountdown, showQuestion. Three wrong
 * answers or the last question open showResultDialog, which saves the score and can restart on a
 * reshuffled list.
 */
package com.dorratia.countrycapital.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.dorratia.countrycapital.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.db.CountryDatabase;
import model.Country;
import app.ui.QuizAdListener;
import app.ui.QuizLoadTask;
import app.ui.QuizNextClickListener;
import app.ui.QuizNextListener;
import app.ui.QuizSaveAnswerTask;
import app.ui.QuizStateLoadTask;

public class QuizActivity extends BaseActivity {
    public InterstitialAd interstitialAd;
    public AdView adView;

    /**
     * Index into questions of the question on screen; it is bumped as soon as a question is
     * answered or times out, so after the last one it equals totalQuestions.
     */
    public int currentIndex = 0;
    public String category, answer;
    /**
     * The choices for the current question, read by the option click handlers at tap time; for
     * Continent it holds six names, of which only the first four are shown.
     */
    public String[] options;
    public TextView questionNumberText, headerText, progressText, titleText, correctText, wrongText, timerText;
    public TextView optionText1, optionText2, optionText3, optionText4;
    public TextView questionText;
    public ImageView flagImage, lifeIcon1, lifeIcon2, lifeIcon3, backButton;
    public LinearLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4;
    public Handler handler = new Handler();
    public CountryDatabase dataLoader;
    public CountDownTimer questionTimer;
    public int correctCount = 0, wrongCount = 0, bestScore = 0;
    /**
     * Lets at most one celebration dialog appear per run; restart sets it back to true.
     */
    public boolean celebrationEnabled = true;
    public List<Country> questions;
    public int totalQuestions;
    public ProgressDialog loadingDialog;
    public Animation clickAnimation, hintAnimation;
    public Dialog resultDialog;
    /**
     * Set by showResultDialog and cleared by startCountdown; a running timer that sees it set
     * cancels itself on its next tick.
     */
    public boolean quizOver = false;
    /**
     * Each question gets 30 seconds, with the countdown text updated every second.
     */
    public long timeLimitMillis = 30000;
    public long clockIntervalMillis = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_anim);
        hintAnimation = AnimationUtils.loadAnimation(this, R.anim.hint_anim);
        // The category name comes from the caller's "pagename" extra and drives every later
        // branch, so it must match one of the strings compared below.
        category = getIntent().getExtras().getString("pagename");
        backButton = findViewById(R.id.imageView_QuizBack);
        titleText = findViewById(R.id.textView_Quiz_title);
        backButton.setOnClickListener(new QuizNextListener(QuizActivity.this));
        titleText.setText(category.toUpperCase());
        timerText = findViewById(R.id.textView_Quiz_timer);
        lifeIcon1 = findViewById(R.id.imageView_Quiz_life1);
        lifeIcon2 = findViewById(R.id.imageView_Quiz_life2);
        lifeIcon3 = findViewById(R.id.imageView_Quiz_life3);
        optionLayout1 = findViewById(R.id.linearLayoutQuizOption1);
        optionLayout2 = findViewById(R.id.linearLayoutQuizOption2);
        optionLayout3 = findViewById(R.id.linearLayoutQuizOption3);
        optionLayout4 = findViewById(R.id.linearLayoutQuizOption4);

        headerText = findViewById(R.id.textView_Quiz_Text_Header);
        flagImage = findViewById(R.id.imageView_Quiz_Flag);
        questionNumberText = findViewById(R.id.textView_Quiz_Text_question);
        progressText = findViewById(R.id.textview_main_toolbar_progressText);
        correctText = findViewById(R.id.textview_main_toolbar_correctText);
        wrongText = findViewById(R.id.textview_main_toolbar_wrongText);
        questionText = findViewById(R.id.textView_Quiz_text);
        optionText1 = findViewById(R.id.textView_Quiz_Option_1);
        optionText2 = findViewById(R.id.textView_Quiz_Option_2);
        optionText3 = findViewById(R.id.textView_Quiz_Option_3);
        optionText4 = findViewById(R.id.textView_Quiz_Option_4);


        questions = new ArrayList<>();
        dataLoader = new CountryDatabase(this);

        // State and Image questions come from a different loading task than the other categories;
        // both show the same spinner first.
        if (category.equals("State") || category.equals("Image")) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("Showing Content");
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.show();
            new QuizStateLoadTask(this).execute();
        } else {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("Showing Content");
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.show();
            new QuizLoadTask(this).execute();
        }


        // All sizes are fractions of the screen width in pixels; on a 1080-wide screen the
        // counters get 1080/3*2/3 = 240 wide by 1080/11 = 98 high, and integer division truncates
        // each step.
        setTextViewSize(correctText, getScreenSize().x / 3 * 2 / 3, getScreenSize().x / 11);
        setTextViewSize(wrongText, getScreenSize().x / 3 * 2 / 3, getScreenSize().x / 11);
        setTextViewSize(progressText, getScreenSize().x / 5, getScreenSize().x / 12);
        setImageViewSize(lifeIcon1, getScreenSize().x / 13, getScreenSize().x / 13);
        setImageViewSize(lifeIcon2, getScreenSize().x / 13, getScreenSize().x / 13);
        setImageViewSize(lifeIcon3, getScreenSize().x / 13, getScreenSize().x / 13);

        LinearLayout optionLayout = findViewById(R.id.linearLayoutQuizoptionLayout);
        LinearLayout firstLayout = findViewById(R.id.linearLayout_Quiz_First_Layout);

        // Flags get a wider box than other images, for example 360 by 270 on a 1080-wide screen
        // against 270 by 270.
        if (category.equals("Flag")) {
            setImageViewSize(flagImage, getScreenSize().x / 3, getScreenSize().x / 4);
        } else {
            setImageViewSize(flagImage, getScreenSize().x / 4, getScreenSize().x / 4);
        }
        setLayoutHeight(firstLayout, getScreenSize().x / 8);
        // Each option row is a sixth of the width scaled by 31/33, so 1080 gives 180*31/33 = 169
        // pixels.
        setLayoutHeight(optionLayout1, (getScreenSize().x / 6) * 31 / 33);
        setLayoutHeight(optionLayout2, (getScreenSize().x / 6) * 31 / 33);
        setLayoutHeight(optionLayout3, (getScreenSize().x / 6) * 31 / 33);
        setLayoutHeight(optionLayout4, (getScreenSize().x / 6) * 31 / 33);
        setLayoutHeight(optionLayout, getScreenSize().x / 2);

        TextView hint1 = findViewById(R.id.Dtextview_hint_1);
        TextView hint2 = findViewById(R.id.Dtextview_hint_2);
        TextView hint3 = findViewById(R.id.Dtextview_hint_3);
        TextView hint4 = findViewById(R.id.Dtextview_hint_4);

        setTextViewSize(hint1, getScreenSize().x / 11, getScreenSize().x / 11);
        setTextViewSize(hint2, getScreenSize().x / 11, getScreenSize().x / 11);
        setTextViewSize(hint3, getScreenSize().x / 11, getScreenSize().x / 11);
        setTextViewSize(hint4, getScreenSize().x / 11, getScreenSize().x / 11);

        // The banner is added to the layout and loaded at once, while the interstitial is only
        // preloaded here and shown later by exitQuiz if it has finished loading.
        adView = new AdView(this, getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial));
        QuizAdListener listener = new QuizAdListener(this);
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());

    }

    /**
     * Overwrites the view's existing layout params in place and asks for a new layout pass so the
     * new size takes effect.
     */
    public void setTextViewSize(TextView text, int width, int height) {
        text.getLayoutParams().width = width;
        text.getLayoutParams().height = height;
        text.requestLayout();
    }

    public void setImageViewSize(ImageView image, int width, int height) {
        image.getLayoutParams().width = width;
        image.getLayoutParams().height = height;
        image.requestLayout();
    }

    public void setLayoutHeight(LinearLayout layout, int height) {
        layout.getLayoutParams().height = height;
        layout.requestLayout();
    }

    /**
     * Fills options for question i from the questions list; questionSize is how many entries are
     * used as the pool of distractors and must not exceed the list size.
     */
    public void prepareOptions(int i, int questionSize) {

        if (category.equals("Continent")) {
            options = new String[6];
            options[0] = "Africa";
            options[1] = "Asia";
            options[2] = "North America";
            options[3] = "South America";
            options[4] = "Europe";
            options[5] = "Oceania";
            // Shuffling the list view reorders the array itself, since Arrays.asList writes
            // through to it.
            Collections.shuffle(Arrays.asList(options));
            // only the first four are shown, so the right continent has to be among them
            if (!options[0].equals(questions.get(i).continent)
                    && !options[1].equals(questions.get(i).continent)
                    && !options[2].equals(questions.get(i).continent)
                    && !options[3].equals(questions.get(i).continent)) {
                // Example: if the shuffle leaves Asia, Europe, Oceania, Africa first and the
                // answer is South America, slot 2 becomes South America, replacing Oceania.
                options[2] = questions.get(i).continent;
            }
        } else {

            options = new String[4];
            ArrayList<Integer> tempList = new ArrayList<Integer>();
            // Builds the indices 0 to questionSize-1; with 28 and i = 5 this leaves 27 candidates
            // after the removal below.
            for (int j = 0; j < questionSize; j++) {
                tempList.add(j);
            }
            // the question's own entry is no distractor, so the answer shows only once
            tempList.remove(Integer.valueOf(i));
            Collections.shuffle(tempList);

            // The first four shuffled indices supply the distractors; the same field is used as
            // for the answer in showQuestion, so the options and the answer stay comparable.
            if (category.equals("Capital") || category.equals("State")) {
                options[0] = questions.get(tempList.get(0)).capital;
                options[1] = questions.get(tempList.get(1)).capital;
                options[2] = questions.get(tempList.get(2)).capital;
                options[3] = questions.get(tempList.get(3)).capital;
            } else if (category.equals("Currency")) {
                options[0] = questions.get(tempList.get(0)).currency;
                options[1] = questions.get(tempList.get(1)).currency;
                options[2] = questions.get(tempList.get(2)).currency;
                options[3] = questions.get(tempList.get(3)).currency;
            } else if (category.equals("Flag") || category.equals("Image")) {
                options[0] = questions.get(tempList.get(0)).name;
                options[1] = questions.get(tempList.get(1)).name;
                options[2] = questions.get(tempList.get(2)).name;
                options[3] = questions.get(tempList.get(3)).name;
            }
            // put the right answer at a random position
            Random random = new Random();
            final int x = 0;
            final int y = 3;
            // With x = 0 and y = 3 this is nextInt(4), giving 0 to 3, one slot per shown option,
            // and that slot's distractor is overwritten by the answer.
            int ran = random.nextInt((y - x) + 1) + x;
            switch (ran) {
                case 0:
                    if (category.equals("Capital") || category.equals("State")) {
                        options[0] = questions.get(i).capital;
                    } else if (category.equals("Currency")) {
                        options[0] = questions.get(i).currency;
                    } else if (category.equals("Flag") || category.equals("Image")) {
                        options[0] = questions.get(i).name;
                    }
                    break;
                case 1:
                    if (category.equals("Capital") || category.equals("State")) {
                        options[1] = questions.get(i).capital;
                    } else if (category.equals("Currency")) {
                        options[1] = questions.get(i).currency;
                    } else if (category.equals("Flag") || category.equals("Image")) {
                        options[1] = questions.get(i).name;
                    }
                    break;
                case 2:
                    if (category.equals("Capital") || category.equals("State")) {
                        options[2] = questions.get(i).capital;
                    } else if (category.equals("Currency")) {
                        options[2] = questions.get(i).currency;
                    } else if (category.equals("Flag") || category.equals("Image")) {
                        options[2] = questions.get(i).name;
                    }
                    break;
                case 3:
                    if (category.equals("Capital") || category.equals("State")) {
                        options[3] = questions.get(i).capital;
                    } else if (category.equals("Currency")) {
                        options[3] = questions.get(i).currency;
                    } else if (category.equals("Flag") || category.equals("Image")) {
                        options[3] = questions.get(i).name;
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        exitQuiz();
    }

    /**
     * Puts every option back to its unanswered look and updates the counter; with currentIndex 4
     * of 10 the counter reads 5/10.
     */
    public void resetQuestionViews() {
        progressText.setText((currentIndex + 1) + "/" + totalQuestions);
        optionLayout1.setBackgroundResource(R.drawable.answer_rectangle);
        optionLayout2.setBackgroundResource(R.drawable.answer_rectangle);
        optionLayout3.setBackgroundResource(R.drawable.answer_rectangle);
        optionLayout4.setBackgroundResource(R.drawable.answer_rectangle);
        optionText1.setTextColor(Color.parseColor("#030303"));
        optionText2.setTextColor(Color.parseColor("#030303"));
        optionText3.setTextColor(Color.parseColor("#030303"));
        optionText4.setTextColor(Color.parseColor("#030303"));
        optionText1.clearAnimation();
        optionText2.clearAnimation();
        optionText3.clearAnimation();
        optionText4.clearAnimation();
    }

    /**
     * Cancelling the timer and setting quizOver stops any timeout from scoring again while the
     * dialog is up; the dialog cannot be cancelled, so the player must pick exit or restart.
     */
    public void showResultDialog() {
            questionTimer.cancel();
            quizOver = true;
            resultDialog = new Dialog(this);
            resultDialog.setContentView(R.layout.quiz_result_dialog);
            resultDialog.setCancelable(false);
            final TextView restart = resultDialog.findViewById(R.id.TextView_resultDialog_Restart);
            final TextView exit = resultDialog.findViewById(R.id.TextView_resultDialog_Exit);
            TextView title = resultDialog.findViewById(R.id.textView_resultDialog_title);
            TextView totalQuestion = resultDialog.findViewById(R.id.textView_TotalQuestion);
            TextView correct = resultDialog.findViewById(R.id.textView_correctQuestion);
            TextView wrong = resultDialog.findViewById(R.id.textView_wrongQuestion);
            TextView score = resultDialog.findViewById(R.id.textView_yourScore);
            title.setText(category + " " + "Quiz");
            score.setText(String.valueOf(correctCount));
            // Total counts only answered or timed-out questions, so after three early misses it
            // can be less than totalQuestions.
            totalQuestion.setText(String.valueOf(correctCount + wrongCount));
            correct.setText(String.valueOf(correctCount));
            wrong.setText(String.valueOf(wrongCount));


            // The score is handed to a save task as soon as the dialog is built, before the player
            // picks exit or restart.
            new QuizSaveAnswerTask(this, category, correctCount).execute();

            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restart.clearAnimation();
                    exit.startAnimation(clickAnimation);
                    resultDialog.dismiss();
                    exitQuiz();
                }
            });
            // Restart resets counters, life icons and index, then starts a fresh timer and shows
            // the first question of the reshuffled list.
            restart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exit.clearAnimation();
                    restart.startAnimation(clickAnimation);
                    playSound("click.mp3");
                    lifeIcon1.setBackgroundResource(R.drawable.quiz_music);
                    lifeIcon2.setBackgroundResource(R.drawable.quiz_music);
                    lifeIcon3.setBackgroundResource(R.drawable.quiz_music);
                    correctCount = 0;
                    wrongCount = 0;
                    correctText.setText("0");
                    wrongText.setText("0");
                    resultDialog.dismiss();
                    currentIndex = 0;
                    resetQuestionViews();
                    questionTimer.cancel();
                    startCountdown();
                    Collections.shuffle(questions);
                    showQuestion(currentIndex);
                    celebrationEnabled = true;
                }
            });
            resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            resultDialog.show();
            resultDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    public void startCountdown() {
        try {
            quizOver = false;
            // A new timer is made each time because a cancelled CountDownTimer is not restarted
            // here; any exception while creating it is swallowed.
            questionTimer = new CountDownTimer(timeLimitMillis, clockIntervalMillis) {
                public void onTick(long millisUntilFinished) {
                    if (quizOver) {
                        cancel();
                    } else {
                        // Whole seconds are shown by truncation, so 29,999 ms left reads 29 Secs.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000) + " Secs");
                    }
                }

                // A timeout counts as a wrong answer: it adds to wrongCount, moves currentIndex
                // past this question, then lets handleWrongAnswer mark a life and move on or end.
                public void onFinish() {
                    timerText.setText(30 + " Secs");
                    timerText.setVisibility(View.VISIBLE);
                    playSound("wrong.mp3");
                    wrongCount++;
                    wrongText.setText(String.valueOf(wrongCount));
                    currentIndex++;
                    handleWrongAnswer();
                }
            }.start();
        } catch (Exception ex) {
        }
    }

    /**
     * Both branches finish with the same sound and slide transition; the only difference is that a
     * preloaded interstitial is shown first.
     */
    public void exitQuiz() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            playSound("click.mp3");
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        } else {
            playSound("click.mp3");
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

    /**
     * The caller passes the correct answer and the tapped option's text as chosen, so a match
     * means the player chose right. Both are trimmed before comparing, so surrounding spaces in
     * the data never turn a right pick into a wrong one.
     */
    public void checkAnswer(final String correct, final String chosen, final TextView view, final LinearLayout optionLayout) {
        // The question is answered, so its timer must not also time it out during the delay below.
        questionTimer.cancel();
        view.setTextColor(Color.parseColor("#FFFFFF"));
        // On a right answer only the tapped row turns green; the score text is updated at once,
        // before the two-second pause.
        if (correct.trim().equals(chosen.trim())) {
            playSound("correct.mp3");
            correctCount++;
            correctText.setText(String.valueOf(correctCount));
            optionLayout.setBackgroundResource(R.drawable.quiz_answer_background_correct);
        } else {
            playSound("wrong.mp3");
            wrongCount++;
            wrongText.setText(String.valueOf(wrongCount));
            optionLayout.setBackgroundResource(R.drawable.quiz_answer_background_wrong);
            // This finds the slot that holds the correct answer and marks it green beside the red
            // one the player tapped. Only the first matching slot lights up.
            if (correct.trim().equals(options[0].trim())) {
                clearOptionAnimations();
                optionLayout1.startAnimation(hintAnimation);
                optionLayout1.setBackgroundResource(R.drawable.quiz_answer_background_correct);
            } else if (correct.trim().equals(options[1].trim())) {
                clearOptionAnimations();
                optionLayout2.startAnimation(hintAnimation);
                optionLayout2.setBackgroundResource(R.drawable.quiz_answer_background_correct);
            } else if (correct.trim().equals(options[2].trim())) {
                clearOptionAnimations();
                optionLayout3.startAnimation(hintAnimation);
                optionLayout3.setBackgroundResource(R.drawable.quiz_answer_background_correct);
            } else if (correct.trim().equals(options[3].trim())) {
                clearOptionAnimations();
                optionLayout4.startAnimation(hintAnimation);
                optionLayout4.setBackgroundResource(R.drawable.quiz_answer_background_correct);
            }
        }
        // The index moves on before the delay, so the posted code compares it to totalQuestions to
        // tell whether that was the last question; with 10 questions, answering index 9 makes it
        // 10 and opens the results.
        currentIndex++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A right answer that beats bestScore while celebration is still allowed shows the
                // celebration dialog instead of moving on; in that branch the next question is not
                // shown here, and the dialog's image gets a QuizNextClickListener with this
                // activity.
                if (correct.trim().equals(chosen.trim()) && celebrationEnabled && correctCount > bestScore) {
                    playSound("clap.mp3");
                    resultDialog = new Dialog(QuizActivity.this);
                    resultDialog.setContentView(R.layout.quiz_celebrate_dialog);
                    resultDialog.setCancelable(false);
                    ImageView imageView = resultDialog.findViewById(R.id.imageView_0);
                    TextView score = resultDialog.findViewById(R.id.textView_Celebration_score);
                    score.setText(String.valueOf(correctCount));
                    imageView.setOnClickListener(new QuizNextClickListener(QuizActivity.this, imageView));
                    resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    resultDialog.show();
                    celebrationEnabled = false;
                } else {
                    if (correct.trim().equals(chosen.trim())) {
                        if (currentIndex == totalQuestions) {
                            showResultDialog();
                        } else {
                            resetQuestionViews();
                            questionTimer.cancel();
                            startCountdown();
                            showQuestion(currentIndex);
                        }
                    } else {
                        // A wrong answer always goes through handleWrongAnswer, which marks a life
                        // and either continues or ends the quiz.
                        handleWrongAnswer();
                    }
                }
            }
        }, 2000);
    }

    // Marks a lost life and goes on; the third wrong answer ends the quiz.
    public void handleWrongAnswer() {
        // wrongCount has already been raised by the caller, so its value picks which life icon to
        // mark.
        if (wrongCount == 1) {
            lifeIcon1.setBackgroundResource(R.drawable.quiz_music_highlighted);
            if (currentIndex == totalQuestions) {
                showResultDialog();
            } else {
                resetQuestionViews();
                questionTimer.cancel();
                startCountdown();
                showQuestion(currentIndex);
            }
        } else if (wrongCount == 2) {
            lifeIcon2.setBackgroundResource(R.drawable.quiz_music_highlighted);
            if (currentIndex == totalQuestions) {
                showResultDialog();
            } else {
                resetQuestionViews();
                questionTimer.cancel();
                startCountdown();
                showQuestion(currentIndex);
            }
        } else if (wrongCount == 3) {
            lifeIcon3.setBackgroundResource(R.drawable.quiz_music_highlighted);
            showResultDialog();
        }
    }

    public void clearOptionAnimations() {
        optionLayout1.clearAnimation();
        optionLayout2.clearAnimation();
        optionLayout3.clearAnimation();
        optionLayout4.clearAnimation();
    }

    /**
     * Called on every tap so no second option can be scored during the two-second pause;
     * showQuestion enables them again.
     */
    public void disableOptions() {
        optionLayout1.setEnabled(false);
        optionLayout2.setEnabled(false);
        optionLayout3.setEnabled(false);
        optionLayout4.setEnabled(false);

    }

    /**
     * Sets answer to the field of question i that matches the category, then builds and shows the
     * options; the click handlers read options when tapped, so they always use the array made for
     * this question.
     */
    public void showQuestion(int i) {
        if (category.equals("Currency")) {
            questionNumberText.setText((i + 1) + ".  What is the Currency of");
            answer = questions.get(i).currency;
            questionText.setText(questions.get(i).name + " ?");
        } else if (category.equals("Capital") || category.equals("State")) {
            questionNumberText.setText((i + 1) + ".  What is the Capital of");
            answer = questions.get(i).capital;
            questionText.setText(questions.get(i).name + " ?");
        } else if (category.equals("Continent")) {
            // Continent questions put the country name in the number line and restyle both texts,
            // since the fixed wording sits below it.
            questionNumberText.setText((i + 1) + ".  " + questions.get(i).name);
            answer = questions.get(i).continent;
            questionNumberText.setTextColor(Color.parseColor("#EB1557"));
            questionText.setTextColor(Color.parseColor("#312855"));
            questionText.setText("belongs to which Continent");
            questionNumberText.setTextSize(16);
            questionText.setTextSize(12);
        } else if (category.equals("Flag") || category.equals("Image")) {
            if (category.equals("Image")) {
                questionNumberText.setText((i + 1) + ".  Identify the State");
            } else {
                questionNumberText.setText((i + 1) + ".  Identify the Flag");
            }
            answer = questions.get(i).name;
            questionText.setVisibility(View.GONE);
            flagImage.setVisibility(View.VISIBLE);
            // The image is looked up by its drawable resource name from the question's imageName.
            int image = getResources().getIdentifier(questions.get(i).imageName, "drawable", getPackageName());
            flagImage.setBackgroundResource(image);
        }

        if (category.equals("State") || category.equals("Image")) {
            // State and Image questions draw distractors from 28 entries, the rest from 213.
            prepareOptions(i, 28);

        } else {
            prepareOptions(i, 213);
        }
        optionText1.setText(options[0]);
        optionText2.setText(options[1]);
        optionText3.setText(options[2]);
        optionText4.setText(options[3]);
        optionLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(answer, options[0], optionText1, optionLayout1);
            }
        });
        optionLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(answer, options[1], optionText2, optionLayout2);
            }
        });
        optionLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(answer, options[2], optionText3, optionLayout3);
            }
        });
        optionLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableOptions();
                checkAnswer(answer, options[3], optionText4, optionLayout4);
            }
        });
        // Options are re-enabled only after new texts and handlers are in place, undoing
        // disableOptions from the previous tap.
        optionLayout1.setEnabled(true);
        optionLayout2.setEnabled(true);
        optionLayout3.setEnabled(true);
        optionLayout4.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        // The timer is null if no countdown has started yet.
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        // Removing pending callbacks drops a delayed answer step still waiting from checkAnswer,
        // so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }




}
