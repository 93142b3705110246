/*
 * Carries what the call preference step needs: the plans that can be picked for a call, and the
 * student's choice from the last call made without a plan, so the screen can preselect that
 * choice. Both come from a single reply.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.plan.PlanModelPreference;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response of get-call-preferences: the plans offered in a call and what the last normal (non-plan)
 * call used.
 */
public class GetprefrencePlansResponse extends BaseResponse {
    private ArrayList<PlanModelPreference> plans;
    /**
     * This is null when the reply has no previous choice, so callers check it before reading it.
     */
    private StudentLastNormalCallPreference studentLastNormalCallPreference;

    /**
     * What the student chose for the last call without a plan: paths, reading type and how the
     * teacher should respond.
     */
    public static class StudentLastNormalCallPreference implements Serializable {
        private String id;
        /**
         * Paths are kept in two lists, normal paths and plan paths, and either list is null when
         * the key is missing.
         */
        private ArrayList<String> normalPaths;
        private ArrayList<String> planPaths;
        private String readingType;
        private String teacherResponseType;
        /**
         * The type and response fields are plain strings, and callers compare them against the
         * values they expect.
         */
        private String type;

        public String getId() { return id; }
        public ArrayList<String> getNormalPaths() { return normalPaths; }
        public ArrayList<String> getPlanPaths() { return planPaths; }
        public String getReadingType() { return readingType; }
        public String getTeacherResponseType() { return teacherResponseType; }
        public String getType() { return type; }
    }

    public ArrayList<PlanModelPreference> getPlans() { return plans; }
    public StudentLastNormalCallPreference getStudentLastNormalCallPreference() { return studentLastNormalCallPreference; }
}
