/*
 * Tests the survey screen with a fixed JSON survey of three questions: single choice, multiple
 * choice and free text. The first test queues that survey for the first student in the server
 * store and logs in through the main screen. It follows the SurveyActivity intent that main
 * starts, enters answers through the SurveyView's answer views and next button, and checks the
 * submitted record. The second opens the screen directly and checks that next does nothing without
 * an answer and that closing sends nothing. @After resets the main screen and signs out so no
 * state carries over.
 */
package com.fenravo.fenravo.view.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.MainScreen;
import com.fenravo.fenravo.testing.SignedInStudent;
import com.fenravo.fenravo.view.Main2Activity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quickbirdstudios.surveykit.survey.SurveyView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.Store;

/** The survey the server asks for: answered to the end, its answers reach the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SurveyActivityTest {

    /**
     * The order is single, multiple, text, and the answer indexes used in the tests depend on this
     * order and on these answer lists.
     */
    private static final String SURVEY = "{\"id\":\"s1\",\"title\":\"How are we doing?\",\"questions\":["
            + "{\"question\":\"How do you like the teachers?\",\"type\":\"single\",\"answers\":[\"Very much\",\"Not much\"]},"
            + "{\"question\":\"What do you study?\",\"type\":\"multiple\",\"answers\":[\"Tajweed\",\"Memorising\",\"Reading\"]},"
            + "{\"question\":\"Anything else?\",\"type\":\"text\"}]}";

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void reset() {
        MainScreen.reset();
        SignedInStudent.signOut();
    }

    /**
     * Signs in first, because the screen is opened with the survey extra and no login of its own.
     */
    private SurveyActivity open() {
        SignedInStudent.signIn(app);
        return Robolectric.buildActivity(SurveyActivity.class, new Intent().putExtra("survey", SURVEY)).setup().get();
    }

    @Test
    public void theSurveyTheServerAsksForIsAnsweredAndSubmitted() {
        // The same JSON is parsed into a map and queued under the student's id, so main asks for
        // this survey after login.
        Map<String, Object> pending = new Gson().fromJson(SURVEY, new TypeToken<Map<String, Object>>() { }.getType());
        app.server.store.pendingSurveys.put((String) app.server.store.students.get(0).get("id"), pending);
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        Intent asked = AppTestSupport.waitForNextActivity(main);
        assertEquals(SurveyActivity.class.getName(), asked.getComponent().getClassName());
        SurveyActivity screen = Robolectric.buildActivity(SurveyActivity.class, asked).setup().get();
        SurveyView survey = screen.findViewById(R.id.survey_view);
        ((CompoundButton) survey.getAnswerViews().get(0)).setChecked(true);
        // Each next click moves on to the following question, which is why the answer views are
        // fetched again after it.
        survey.getNextButton().performClick();
        ((CompoundButton) survey.getAnswerViews().get(0)).setChecked(true);
        ((CompoundButton) survey.getAnswerViews().get(2)).setChecked(true);
        // Indexes 0 and 2 of the second question are its first and third answers, which the
        // submission must list in that order.
        survey.getNextButton().performClick();
        ((EditText) survey.getAnswerViews().get(0)).setText("Thank you");
        // The last next ends the survey and sends the answers.
        survey.getNextButton().performClick();

        AppTestSupport.waitFor(screen::isFinishing);
        // The first submission in the store must carry the survey id and one entry per question;
        // the multiple-choice and text answers are both lists.
        Map<String, Object> submitted = app.server.store.surveyAnswers.get(0);
        assertEquals("s1", submitted.get("surveyId"));
        List<?> answers = (List<?>) submitted.get("questionsAnswers");
        assertEquals(3, answers.size());
        assertEquals(List.of("Tajweed", "Reading"), ((Map<?, ?>) answers.get(1)).get("answer"));
        assertEquals(List.of("Thank you"), ((Map<?, ?>) answers.get(2)).get("answer"));
        // Submitting also clears the pending entry for this student.
        assertTrue(app.server.store.pendingSurveys.isEmpty());
    }

    @Test
    public void anUnansweredQuestionWaitsAndClosingSubmitsNothing() {
        SurveyActivity screen = open();
        SurveyView survey = screen.findViewById(R.id.survey_view);
        // With nothing chosen, next leaves the first question up, so its first answer is still the
        // one shown.
        survey.getNextButton().performClick();
        assertEquals("Very much", ((CompoundButton) survey.getAnswerViews().get(0)).getText().toString());

        ((android.view.ViewGroup) survey.getChildAt(0)).getChildAt(0).performClick();
        // The first child of the survey view's first child is clicked as the close control; the
        // screen must then finish with no answers stored.
        assertTrue(screen.isFinishing());
        assertTrue(app.server.store.surveyAnswers.isEmpty());
    }
}
