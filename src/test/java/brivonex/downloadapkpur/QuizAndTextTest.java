/*
 * Robolectric tests of the quiz screen Aidse and the text screen Ygfg, each opened after the
 * launch screen. The quiz test walks AdCounter.questions, checking the labels, the must-choose
 * toast and the chosen-choice background before submit moves on, and expects Ygfg to follow. The
 * text test expects each of sdcsd.mobileAppTexts to appear one second after a Loading... label,
 * and dvdfsvdsf to follow the last one. Coming back to either screen after its end restarts it at
 * the first entry, and share builds a chooser.
 */
package brivonex.downloadapkpur;

import static brivonex.downloadapkpur.Screens.comeBack;
import static brivonex.downloadapkpur.Screens.idle;
import static brivonex.downloadapkpur.Screens.launch;
import static brivonex.downloadapkpur.Screens.open;
import static brivonex.downloadapkpur.Screens.started;
import static brivonex.downloadapkpur.Screens.startedScreen;
import static brivonex.downloadapkpur.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import core.common.data.AdCounter;

@RunWith(RobolectricTestRunner.class)
public class QuizAndTextTest
{
    static int background(TextView view) {
        // Robolectric records the resource id a drawable was inflated from, so backgrounds can be
        // compared against R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void quizAsksEachQuestionThenOpensTheTextScreen() {
        Aidse quiz = open(Aidse.class);
        int last = AdCounter.questions.length - 1;
        for (int i = 0; i <= last; i++) {
            // Each entry splits on underscores into the question, the first choice, the second
            // choice and the toast shown when submitting without a choice. Each part is trimmed.
            String[] entry = AdCounter.questions[i].split("_");
            assertEquals(entry[0].trim(), quiz.questionView.getText().toString());
            assertEquals(entry[1].trim(), quiz.choiceOneView.getText().toString());
            assertEquals(entry[2].trim(), quiz.choiceTwoView.getText().toString());
            assertEquals(R.drawable.bg_text, background(quiz.choiceOneView));

            // Submitting before choosing only shows entry[3] as a toast, and the question does not
            // move on.
            quiz.submitButton.performClick();
            assertEquals(entry[3].trim(), toast());
            assertEquals(entry[0].trim(), quiz.questionView.getText().toString());

            quiz.choiceTwoView.performClick();
            assertEquals(R.drawable.bg_text_used, background(quiz.choiceTwoView));
            // Choosing one marks it bg_text_used and returns the other to bg_text, so at most one
            // choice is marked.
            quiz.choiceOneView.performClick();
            assertEquals(R.drawable.bg_text_used, background(quiz.choiceOneView));
            assertEquals(R.drawable.bg_text, background(quiz.choiceTwoView));

            // Only the last question's button reads finish.
            assertEquals(i == last ? "finish" : "submit", quiz.submitButton.getText().toString());
            quiz.submitButton.performClick();
        }
        assertEquals(Ygfg.class.getName(), startedScreen(quiz));
    }

    @Test
    public void textScreenShowsEachTextAfterLoadingThenOpensPermissions() {
        Ygfg texts = open(Ygfg.class);
        for (int i = 0; i < sdcsd.mobileAppTexts.length; i++) {
            if (i > 0)
                texts.nextButton.performClick();
            // Each text, the first included, starts as Loading... with next hidden. Idling the
            // main looper for 1000 ms then shows the text and the button.
            assertEquals("Loading...", texts.textView.getText().toString());
            assertEquals(View.INVISIBLE, texts.nextButton.getVisibility());
            idle(1000);
            assertEquals(sdcsd.mobileAppTexts[i], texts.textView.getText().toString());
            assertEquals(View.VISIBLE, texts.nextButton.getVisibility());
        }
        assertEquals("finish", texts.nextButton.getText().toString());

        texts.nextButton.performClick();
        assertEquals(dvdfsvdsf.class.getName(), startedScreen(texts));
        // started already consumed the one intent, so a second start would show up here as
        // non-null.
        assertNull(shadowOf(texts).getNextStartedActivity());
    }

    @Test
    public void comingBackAfterTheLastQuestionOrTextStartsOverWithTheFirstLabel() {
        ActivityController<Aidse> quizScreen = launch(Aidse.class);
        Aidse quiz = quizScreen.get();
        for (int i = 0; i < AdCounter.questions.length; i++) {
            quiz.choiceOneView.performClick();
            quiz.submitButton.performClick();
        }
        // Leaving and returning after the last question resets the question and the button label.
        comeBack(quizScreen);
        assertEquals(AdCounter.questions[0].split("_")[0].trim(), quiz.questionView.getText().toString());
        assertEquals("submit", quiz.submitButton.getText().toString());

        ActivityController<Ygfg> textScreen = launch(Ygfg.class);
        Ygfg texts = textScreen.get();
        for (int i = 0; i < sdcsd.mobileAppTexts.length; i++) {
            // Each text is waited for before next is clicked, up to and including the finish click
            // on the last one.
            idle(1000);
            texts.nextButton.performClick();
        }
        comeBack(textScreen);
        // Back again while the first text still loads: only the latest load runs.
        comeBack(textScreen);
        idle(1000);
        assertEquals(sdcsd.mobileAppTexts[0], texts.textView.getText().toString());
        assertEquals("next", texts.nextButton.getText().toString());
    }

    @Test
    public void shareOffersTheStoreLinkAsPlainText() {
        Ygfg texts = open(Ygfg.class);
        texts.shareButton.performClick();

        Intent chooser = started(texts);
        // Share wraps a plain-text ACTION_SEND in a chooser, with the app name as subject and a
        // text ending in this package's store details link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(texts.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=brivonex.downloadapkpur"));
    }
}
