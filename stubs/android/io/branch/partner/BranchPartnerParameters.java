// Stand-in for Branch's partner parameters (Branch.addSnapPartnerParameterWithName,
// addFacebookPartnerParameterWithName, clearPartnerParameters), which later Branch SDKs have and
// the served 5.0.1 lacks: the app hands them over through these static calls; they are kept per
// partner in memory and cleared on log out. The served SDK sends none of them.
package io.branch.partner;

import java.util.LinkedHashMap;
import java.util.Map;

import io.branch.referral.Branch;

public final class BranchPartnerParameters {

    private static final Map<String, Map<String, String>> PARAMETERS = new LinkedHashMap<>();

    private BranchPartnerParameters() {
    }

    public static void addSnapPartnerParameterWithName(Branch branch, String key, String value) {
        add("snap", key, value);
    }

    public static void addFacebookPartnerParameterWithName(Branch branch, String key, String value) {
        add("fb", key, value);
    }

    public static synchronized void clearPartnerParameters(Branch branch) {
        PARAMETERS.clear();
    }

    private static synchronized void add(String partner, String key, String value) {
        if (key != null && value != null && !value.isEmpty()) {
            PARAMETERS.computeIfAbsent(partner, p -> new LinkedHashMap<>()).put(key, value);
        }
    }
}
