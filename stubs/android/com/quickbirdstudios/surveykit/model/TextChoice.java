// Stand-in for SurveyKit's TextChoice (the unserved com.quickbirdstudios:surveykit): one choice's
// text and value.
package com.quickbirdstudios.surveykit.model;

public class TextChoice {
    private final String text;
    private final String value;

    public TextChoice(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
