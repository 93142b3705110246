/*
 * Carries the two option lists of the teacher filter, countries and languages, and both use the
 * nested Countries type so one adapter can handle either list.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response of get-country-language-lists: the countries and languages teachers can be filtered by.
 */
public class FilterCountryLanguageResponseModel extends BaseResponse {
    private ArrayList<Countries> countries;
    /**
     * Languages reuse the Countries type, so a language entry also has a name, a code and a
     * selected flag.
     */
    private ArrayList<Countries> languages;

    /** A country or language teachers can be filtered by: display name and code. */
    public static class Countries implements Serializable {
        private String name;
        private String code;
        /**
         * Selected is state on the client side only, false until setSelected is called, and the
         * screens toggle it to track the user's picks.
         */
        private boolean selected;

        public String getName() { return name; }
        public String getCode() { return code; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }

    public ArrayList<Countries> getCountries() { return countries; }
    public ArrayList<Countries> getLanguages() { return languages; }
}
