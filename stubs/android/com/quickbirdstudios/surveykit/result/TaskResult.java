// Stand-in for SurveyKit's TaskResult (the unserved com.quickbirdstudios:surveykit): the results of
// the questions answered, in order.
package com.quickbirdstudios.surveykit.result;

import java.util.List;

public class TaskResult {
    private final List<StepResult> results;

    public TaskResult(List<StepResult> results) {
        this.results = results;
    }

    public List<StepResult> getResults() {
        return results;
    }
}
