// Stand-in for SurveyKit's StepResult (the unserved com.quickbirdstudios:surveykit): a question's
// id and the answers given to it (the chosen choices' values, or the text written).
package com.quickbirdstudios.surveykit.result;

import java.util.List;

/**
 * Answers here are plain strings, where SurveyKit's StepResult holds typed question results.
 */
public class StepResult {
    private final String id;
    private final List<String> answers;

    public StepResult(String id, List<String> answers) {
        this.id = id;
        this.answers = answers;
    }

    public String getId() {
        return id;
    }

    public List<String> getAnswers() {
        return answers;
    }
}
