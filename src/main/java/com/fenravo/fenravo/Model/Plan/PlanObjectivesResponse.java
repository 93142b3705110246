/*
 * Maps the server's plan-objectives reply. It holds four lists of ObjectivesModel, each read from
 * the JSON key named in its @SerializedName, plus message and statusCode, which Gson matches by
 * field name. The accessors return and store the list references as they are.
 */
package com.fenravo.fenravo.Model.Plan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance succeeds only if the ObjectivesModel elements in the lists are
 * themselves serializable.
 */
public class PlanObjectivesResponse implements Serializable {

    @SerializedName("initiation")
    ArrayList<ObjectivesModel>initiation;
    @SerializedName("recitationCorrection")
    ArrayList<ObjectivesModel>recitationCorrection;
    @SerializedName("revisionOrMemorizingAndAffirming")
    ArrayList<ObjectivesModel>revisionOrMemorizingAndAffirming;
    @SerializedName("readAndEjaza")
    ArrayList<ObjectivesModel>readAndEjaza;
    String  message;
    /**
     * A primitive int, so an absent statusCode reads as 0.
     */
    int statusCode;

    public ArrayList<ObjectivesModel> getInitiation() {
        return initiation;
    }

    public void setInitiation(ArrayList<ObjectivesModel> initiation) {
        this.initiation = initiation;
    }

    public ArrayList<ObjectivesModel> getRecitationCorrection() {
        return recitationCorrection;
    }

    public void setRecitationCorrection(ArrayList<ObjectivesModel> recitationCorrection) {
        this.recitationCorrection = recitationCorrection;
    }

    public ArrayList<ObjectivesModel> getRevisionOrMemorizingAndAffirming() {
        return revisionOrMemorizingAndAffirming;
    }

    public void setRevisionOrMemorizingAndAffirming(ArrayList<ObjectivesModel> revisionOrMemorizingAndAffirming) {
        this.revisionOrMemorizingAndAffirming = revisionOrMemorizingAndAffirming;
    }

    public ArrayList<ObjectivesModel> getReadAndEjaza() {
        return readAndEjaza;
    }

    public void setReadAndEjaza(ArrayList<ObjectivesModel> readAndEjaza) {
        this.readAndEjaza = readAndEjaza;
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
}
