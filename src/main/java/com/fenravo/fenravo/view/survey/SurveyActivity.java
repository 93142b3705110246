/*
 * Turns the JSON survey from the intent into an ordered list of SurveyKit question steps, one per
 * question, and starts it in the screen's SurveyView. Each step's id is its question's index. When
 * the view reports a completed run, the answers are matched back to their questions by parsing
 * that id, then sent with the survey id through SubmitSurveyViewModel. The view model's states
 * drive a loading dialog and toasts, and a 200 reply closes the screen.
 */
package com.fenravo.fenravo.view.survey;

import android.os.Bundle;
import android.widget.Toast;

import com.fenravo.common.Model.RequestSubmitModel;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.SubmitSurveyViewModel;
import com.google.gson.Gson;
import com.quickbirdstudios.surveykit.AnswerFormat;
import com.quickbirdstudios.surveykit.FinishReason;
import com.quickbirdstudios.surveykit.OrderedTask;
import com.quickbirdstudios.surveykit.model.TextChoice;
import com.quickbirdstudios.surveykit.result.StepResult;
import com.quickbirdstudios.surveykit.steps.QuestionStep;
import com.quickbirdstudios.surveykit.survey.SurveyView;

import java.util.ArrayList;
import java.util.List;

/**
 * The survey the main screen starts when the server asks for one (extra "survey": the survey as
 * JSON). Its questions are asked in a SurveyView; when it is completed the answers are submitted,
 * and the screen closes; closing it early submits nothing.
 */
public class SurveyActivity extends BaseMVVMActivity<SubmitSurveyViewModel> {

    /** The survey as the server sends it. */
    static class Survey {
        String id;
        String title;
        /**
         * Gson leaves this null when the JSON has no questions key, which makes the screen close
         * at once.
         */
        List<Question> questions;
    }

    /** One question: type "single", "multiple" or "text"; answers are the choices offered. */
    static class Question {
        String id;
        String question;
        String type;
        /**
         * Null is treated as no choices.
         */
        List<String> answers;
    }

    /**
     * Read once in initViews and used again when the survey finishes, to look questions up by
     * index.
     */
    private Survey survey;

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_survey;
    }

    @Override
    protected Class<SubmitSurveyViewModel> getViewModelClass() {
        return SubmitSurveyViewModel.class;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        String json = getIntent().getStringExtra("survey");
        // A missing extra yields null without parsing. Both that and a null list lead to finish
        // before any view is touched.
        survey = json == null ? null : new Gson().fromJson(json, Survey.class);
        if (survey == null || survey.questions == null) {
            finish();
            return;
        }
        SurveyView surveyView = findViewById(R.id.survey_view);
        List<QuestionStep> steps = new ArrayList<>();
        for (int i = 0; i < survey.questions.size(); i++) {
            Question question = survey.questions.get(i);
            List<TextChoice> choices = new ArrayList<>();
            if (question.answers != null) {
                // Each answer is both the choice's text and its value, so the recorded answer is
                // the text shown.
                for (String answer : question.answers) choices.add(new TextChoice(answer, answer));
            }
            AnswerFormat format;
            // The type picks the format. Anything other than multiple or text, null included,
            // becomes single choice.
            if ("multiple".equals(question.type)) format = new AnswerFormat.MultipleChoiceAnswerFormat(choices);
            else if ("text".equals(question.type)) format = new AnswerFormat.TextAnswerFormat(5);
            else format = new AnswerFormat.SingleChoiceAnswerFormat(choices);
            // Only the last step's button reads submit: with three questions they read next, next,
            // submit.
            String next = getString(i == survey.questions.size() - 1 ? R.string.submit : R.string.next);
            // The title shows on the first step only. The id is the question's index as a string,
            // which the finish handler parses back; changing it breaks that lookup.
            steps.add(new QuestionStep(i == 0 && survey.title != null ? survey.title : "", question.question, next, format, false, String.valueOf(i)));
        }
        surveyView.setOnSurveyFinish((taskResult, reason) -> {
            // Any end other than completion closes the screen without sending anything.
            if (reason != FinishReason.Completed) {
                finish();
                return;
            }
            List<RequestSubmitModel.QuestionsAnswers> answers = new ArrayList<>();
            for (StepResult result : taskResult.getResults()) {
                // A result's id is parsed back to an index, e.g. id "2" gives the third question,
                // whose text is sent with its answers.
                Question question = survey.questions.get(Integer.parseInt(result.getId()));
                answers.add(new RequestSubmitModel.QuestionsAnswers(question.question, result.getAnswers()));
            }
            // One request for the whole run; its states arrive through getBaseResponseObserver.
            viewModel.requestSubmitViewModel(new RequestSubmitModel(answers, survey.id));
        });
        surveyView.start(new OrderedTask(steps));
    }

    @Override
    protected void setViewsData() {
    }

    @Override
    protected void initViewModelListeners() {
        viewModel.getBaseResponseObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) showAlertDialog();
                    else hideAlertDialog();
                    break;
                case SUCCESS:
                    Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    // Only a 200 status closes the screen. Another code shows its message and the
                    // survey stays.
                    if (state.fetchData().getStatusCode() == 200) finish();
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }
}
