/*
 * Holds a student's preference answers as a Gson-mapped bean. Each field is bound through
 * @SerializedName to the JSON key of the same spelling. The getters and setters only read and
 * write those fields, with no checks or copying. The class is package-private, so only code in
 * this package can name it.
 */
package com.fenravo.fenravo.Model.Child;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class StudentPreferance {

    @SerializedName("agePreferance")
    @Expose
    private String agePreferance;

    @SerializedName("pathPreferance")
    @Expose
    private List<String> pathPreferance = null;

    @SerializedName("educationLevelPreferance")
    @Expose
    private String educationLevelPreferance;

    @SerializedName("languagePreferance")
    @Expose
    private List<String> languagePreferance = null;

    @SerializedName("partsMemorized")
    @Expose
    private Integer partsMemorized;

    @SerializedName("useAppFor")
    @Expose
    private String useAppFor;

    public String getAgePreferance() {
        return agePreferance;
    }

    public void setAgePreferance(String agePreferance) {
        this.agePreferance = agePreferance;
    }

    public List<String> getPathPreferance() {
        return pathPreferance;
    }

    public void setPathPreferance(List<String> pathPreferance) {
        this.pathPreferance = pathPreferance;
    }

    public String getEducationLevelPreferance() {
        return educationLevelPreferance;
    }

    public void setEducationLevelPreferance(String educationLevelPreferance) {
        this.educationLevelPreferance = educationLevelPreferance;
    }

    public List<String> getLanguagePreferance() {
        return languagePreferance;
    }

    public void setLanguagePreferance(List<String> languagePreferance) {
        this.languagePreferance = languagePreferance;
    }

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

}
