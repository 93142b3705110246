// Stand-in for SurveyKit's OrderedTask (the unserved com.quickbirdstudios:surveykit): the questions
// of a survey, asked in order.
package com.quickbirdstudios.surveykit;

import com.quickbirdstudios.surveykit.steps.QuestionStep;

import java.util.List;

public class OrderedTask {
    private final List<QuestionStep> steps;

    public OrderedTask(List<QuestionStep> steps) {
        this.steps = steps;
    }

    public List<QuestionStep> getSteps() {
        return steps;
    }
}
