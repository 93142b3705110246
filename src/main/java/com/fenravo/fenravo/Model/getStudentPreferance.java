/*
 * Wraps the reply that returns a student's saved preferences. The top-level object holds the
 * nested preference record together with action, statusCode and message, each bound to its JSON
 * key. Gson fills studentPreferance by building the static nested class below and setting its
 * fields from the inner JSON object. The getters and setters pass values through unchanged.
 */
package com.fenravo.fenravo.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getStudentPreferance {

    @SerializedName("studentPreferance")
    @Expose
    private StudentPreferance studentPreferance;

    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    @SerializedName("message")
    @Expose
    private String message;

    public StudentPreferance getStudentPreferance() {
        return studentPreferance;
    }

    public void setStudentPreferance(StudentPreferance studentPreferance) {
        this.studentPreferance = studentPreferance;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Static, so instances can be created on their own, without an enclosing getStudentPreferance
     * object.
     */
    public static class StudentPreferance {

        @SerializedName("agePreferance")
        @Expose
        private String agePreferance;

        @SerializedName("pathPreferance")
        @Expose
        private List<String> pathPreferance;

        @SerializedName("educationLevelPreferance")
        @Expose
        private String educationLevelPreferance;

        @SerializedName("languagePreferance")
        @Expose
        private List<String> languagePreferance;

        @SerializedName("partsMemorized")
        @Expose
        private Integer partsMemorized = 0;

        @SerializedName("useAppFor")
        @Expose
        private String useAppFor;

        public Integer getPartsMemorized() {
            return partsMemorized;
        }

        public void setPartsMemorized(Integer partsMemorized) {
            this.partsMemorized = partsMemorized;
        }

        public String getUseAppFor() {
            return useAppFor;
        }

        public void setUseAppFor(String useAppFor) {
            this.useAppFor = useAppFor;
        }

        public List<String> getLanguagePreferance() {
            return languagePreferance;
        }

        public void setLanguagePreferance(List<String> languagePreferance) {
            this.languagePreferance = languagePreferance;
        }

        public String getEducationLevelPreferance() {
            return educationLevelPreferance;
        }

        public void setEducationLevelPreferance(String educationLevelPreferance) {
            this.educationLevelPreferance = educationLevelPreferance;
        }

        public List<String> getPathPreferance() {
            return pathPreferance;
        }

        public void setPathPreferance(List<String> pathPreferance) {
            this.pathPreferance = pathPreferance;
        }

        public String getAgePreferance() {
            return agePreferance;
        }

        public void setAgePreferance(String agePreferance) {
            this.agePreferance = agePreferance;
        }

    }
}
