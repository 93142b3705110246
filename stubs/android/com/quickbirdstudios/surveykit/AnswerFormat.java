// Stand-in for SurveyKit's AnswerFormat (the unserved com.quickbirdstudios:surveykit): the kinds of
// answer a question takes - one choice, several choices, or free text.
package com.quickbirdstudios.surveykit;

import com.quickbirdstudios.surveykit.model.TextChoice;

import java.util.List;

public abstract class AnswerFormat {

    private AnswerFormat() {
    }

    public static class SingleChoiceAnswerFormat extends AnswerFormat {
        private final List<TextChoice> textChoices;

        public SingleChoiceAnswerFormat(List<TextChoice> textChoices) {
            this.textChoices = textChoices;
        }

        public List<TextChoice> getTextChoices() {
            return textChoices;
        }
    }

    public static class MultipleChoiceAnswerFormat extends AnswerFormat {
        private final List<TextChoice> textChoices;

        public MultipleChoiceAnswerFormat(List<TextChoice> textChoices) {
            this.textChoices = textChoices;
        }

        public List<TextChoice> getTextChoices() {
            return textChoices;
        }
    }

    public static class TextAnswerFormat extends AnswerFormat {
        private final int maxLines;

        public TextAnswerFormat(int maxLines) {
            this.maxLines = maxLines;
        }

        public int getMaxLines() {
            return maxLines;
        }
    }
}
