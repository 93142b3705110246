/*
 * Pairs a display name with a call option value from PlanEnums. The constructor sets both, and the
 * setters can replace either later.
 */
package com.fenravo.common.Model;

import com.fenravo.common.utils.PlanEnums;

public class CallOptionModel {
    private PlanEnums.CALLOption callOption;
    private String name;

    public CallOptionModel(String name, PlanEnums.CALLOption callOption) {
        this.name = name;
        this.callOption = callOption;
    }

    public PlanEnums.CALLOption getCallOption() {
        return callOption;
    }

    public void setCallOption(PlanEnums.CALLOption callOption) {
        this.callOption = callOption;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
