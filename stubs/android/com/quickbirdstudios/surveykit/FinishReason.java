// Stand-in for SurveyKit's FinishReason (the unserved com.quickbirdstudios:surveykit): how a survey
// ended.
package com.quickbirdstudios.surveykit;

public enum FinishReason {
    Completed, Discarded
}
