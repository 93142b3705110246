// Stand-in for SurveyKit's QuestionStep (the unserved com.quickbirdstudios:surveykit): one question
// of a survey, its answer format and its id.
package com.quickbirdstudios.surveykit.steps;

import com.quickbirdstudios.surveykit.AnswerFormat;

public class QuestionStep {
    private final String title;
    private final String text;
    private final String nextButton;
    private final AnswerFormat answerFormat;
    private final boolean isOptional;
    /**
     * The id is a plain String in this stub, whereas SurveyKit's QuestionStep takes a
     * StepIdentifier.
     */
    private final String id;

    public QuestionStep(String title, String text, String nextButton, AnswerFormat answerFormat, boolean isOptional, String id) {
        this.title = title;
        this.text = text;
        this.nextButton = nextButton;
        this.answerFormat = answerFormat;
        this.isOptional = isOptional;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getNextButton() {
        return nextButton;
    }

    public AnswerFormat getAnswerFormat() {
        return answerFormat;
    }

    public boolean isOptional() {
        return isOptional;
    }

    public String getId() {
        return id;
    }
}
