// Stand-in for the unserved SurveyKit survey view (com.quickbirdstudios:surveykit): a small working
// one. start(task) asks the task's questions one at a time (radio buttons for one choice, check
// boxes for several, a text box for text), with a next button and a close button; after the last
// question, or on close, the finish listener gets the answers and the reason.
package com.quickbirdstudios.surveykit.survey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quickbirdstudios.surveykit.AnswerFormat;
import com.quickbirdstudios.surveykit.FinishReason;
import com.quickbirdstudios.surveykit.OrderedTask;
import com.quickbirdstudios.surveykit.model.TextChoice;
import com.quickbirdstudios.surveykit.result.StepResult;
import com.quickbirdstudios.surveykit.result.TaskResult;
import com.quickbirdstudios.surveykit.steps.QuestionStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike SurveyKit, which draws themed pages and takes its finish listener as a Kotlin function
 * property, this view builds plain Android widgets and takes an OnSurveyFinish through a setter.
 * getNextButton and getAnswerViews expose the current page's widgets. The close button reports
 * Discarded with whatever answers were collected so far.
 */
public class SurveyView extends FrameLayout {

    /** Told once when the survey ends. */
    public interface OnSurveyFinish {
        void onSurveyFinish(TaskResult taskResult, FinishReason reason);
    }

    private OrderedTask task;
    private OnSurveyFinish onSurveyFinish;
    private final List<StepResult> results = new ArrayList<>();
    private int index;
    /** The current question's answer views: radio buttons, check boxes or one text box. */
    private final List<View> answerViews = new ArrayList<>();
    private Button nextButton;

    public SurveyView(Context context) {
        super(context);
    }

    public SurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurveyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSurveyFinish(OnSurveyFinish onSurveyFinish) {
        this.onSurveyFinish = onSurveyFinish;
    }

    public void start(OrderedTask task) {
        this.task = task;
        results.clear();
        index = 0;
        if (task.getSteps().isEmpty()) {
            finish(FinishReason.Completed);
        } else {
            show(task.getSteps().get(0));
        }
    }

    /** The button that answers the current question and moves on (or finishes after the last). */
    public Button getNextButton() {
        return nextButton;
    }

    /** The current question's answer views, in order. */
    public List<View> getAnswerViews() {
        return answerViews;
    }

    private void show(QuestionStep step) {
        removeAllViews();
        answerViews.clear();
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(getContext());
        close.setText("\u2715");
        close.setOnClickListener(v -> finish(FinishReason.Discarded));
        page.addView(close);
        TextView title = new TextView(getContext());
        title.setText(step.getTitle());
        page.addView(title);
        if (step.getText() != null && !step.getText().isEmpty()) {
            TextView text = new TextView(getContext());
            text.setText(step.getText());
            page.addView(text);
        }
        AnswerFormat format = step.getAnswerFormat();
        if (format instanceof AnswerFormat.SingleChoiceAnswerFormat) {
            RadioGroup group = new RadioGroup(getContext());
            for (TextChoice choice : ((AnswerFormat.SingleChoiceAnswerFormat) format).getTextChoices()) {
                RadioButton button = new RadioButton(getContext());
                button.setText(choice.getText());
                button.setTag(choice.getValue());
                group.addView(button);
                answerViews.add(button);
            }
            page.addView(group);
        } else if (format instanceof AnswerFormat.MultipleChoiceAnswerFormat) {
            for (TextChoice choice : ((AnswerFormat.MultipleChoiceAnswerFormat) format).getTextChoices()) {
                CheckBox box = new CheckBox(getContext());
                box.setText(choice.getText());
                box.setTag(choice.getValue());
                page.addView(box);
                answerViews.add(box);
            }
        } else if (format instanceof AnswerFormat.TextAnswerFormat) {
            EditText box = new EditText(getContext());
            box.setMaxLines(((AnswerFormat.TextAnswerFormat) format).getMaxLines());
            page.addView(box);
            answerViews.add(box);
        }
        nextButton = new Button(getContext());
        nextButton.setText(step.getNextButton());
        nextButton.setOnClickListener(v -> next(step));
        page.addView(nextButton);
        addView(page);
    }

    private void next(QuestionStep step) {
        List<String> answers = new ArrayList<>();
        for (View view : answerViews) {
            if (view instanceof CheckBox && ((CheckBox) view).isChecked()) {
                answers.add(String.valueOf(view.getTag()));
            } else if (view instanceof RadioButton && ((RadioButton) view).isChecked()) {
                answers.add(String.valueOf(view.getTag()));
            } else if (view instanceof EditText && ((EditText) view).getText().toString().trim().length() > 0) {
                answers.add(((EditText) view).getText().toString().trim());
            }
        }
        // a question that is not optional waits for an answer
        if (answers.isEmpty() && !step.isOptional()) {
            return;
        }
        results.add(new StepResult(step.getId(), answers));
        index++;
        if (index < task.getSteps().size()) {
            show(task.getSteps().get(index));
        } else {
            finish(FinishReason.Completed);
        }
    }

    private void finish(FinishReason reason) {
        if (onSurveyFinish != null) {
            onSurveyFinish.onSurveyFinish(new TaskResult(new ArrayList<>(results)), reason);
        }
    }
}
