/*
 * Bundles an id with a list of question and answer pairs. Each question holds a list of answer
 * strings, so one question can carry several answers. The constructors set all the fields, and
 * there are no getters.
 */
package com.fenravo.common.Model;

import java.io.Serializable;
import java.util.List;

public class RequestSubmitModel implements Serializable {
    private List<QuestionsAnswers> questionsAnswers;
    private String id;

    public RequestSubmitModel(List<QuestionsAnswers> questionsAnswers, String id) {
        this.questionsAnswers = questionsAnswers;
        this.id = id;
    }

    public static class QuestionsAnswers {
        private String question;
        private List<String> answer;

        public QuestionsAnswers(String question, List<String> answer) {
            this.question = question;
            this.answer = answer;
        }
    }
}
