/*
 * Maps stored string codes to localized labels and builds the option lists used for plan setup:
 * ages, languages, reading paths, levels, teacher reply timing and app usage. Each nested enum
 * carries in its value field the exact string that incoming codes are compared with. The lookup
 * methods turn such a code back into a string resource through Context, and return an empty string
 * when nothing matches. The list builders create a fresh ArrayList of NormalPathModel on each
 * call. One static flag links getReadingPathModels1 to getReadingType: the first sets it and the
 * second reads it, so the order of calls changes the output.
 */
package com.fenravo.common.utils;

import android.content.Context;

import com.fenravo.common.Model.NormalPathModel;
import com.fenravo.common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlanEnums {

    /**
     * Only the getReadingPathModels1 overloads set this flag, and only getReadingType reads it. It
     * starts false. Because it is static, the most recent call from anywhere in the process
     * decides what the next getReadingType returns.
     */
    private static boolean isreadAndEjazaIndoctrination;

    /**
     * Arrays.asList wraps the array from values(), so the list is fixed-size and in declaration
     * order; calling add or remove on it throws UnsupportedOperationException.
     */
    public static List<StudentAge> getStudentAge() {
        return Arrays.asList(StudentAge.values());
    }

    /**
     * The titles come straight from TeacherAge values rather than from string resources, so they
     * are never translated; each is paired with a path description resource.
     */
    public static List<NormalPathModel> getTeacher(Context context) {
        List<NormalPathModel> data = new ArrayList<>();
        data.add(new NormalPathModel(TeacherAge.age_5_12.value, false, context.getString(R.string.initiationDesc)));
        data.add(new NormalPathModel(TeacherAge.age_40_59.value, false, context.getString(R.string.recitationDesc)));
        data.add(new NormalPathModel(TeacherAge.age_60.value, false, context.getString(R.string.reciteDesc)));
        return data;
    }


    /**
     * The order here is arabic, english, french, indonsian, urdu, which differs from the
     * AppLanguages declaration order, so a row index can't be mapped to that enum by ordinal.
     */
    public static List<NormalPathModel> getAppLanguages(Context context) {
        List<NormalPathModel> data = new ArrayList<>();
        data.add(new NormalPathModel(context.getString(R.string.arabic), false, ""));
        data.add(new NormalPathModel(context.getString(R.string.english), false, ""));
        data.add(new NormalPathModel(context.getString(R.string.french), false, ""));
        data.add(new NormalPathModel(context.getString(R.string.indonsian), false, ""));
        data.add(new NormalPathModel(context.getString(R.string.urdu), false, ""));
        return data;
    }

    public static List<NormalPathModel> getReadingPathModels(Context context) {
        List<NormalPathModel> data = new ArrayList<>();
        data.add(new NormalPathModel(context.getString(R.string.indoctrination), false, context.getString(R.string.initiationDesc)));
        data.add(new NormalPathModel(context.getString(R.string.recitation), false, context.getString(R.string.recitationDesc)));
        data.add(new NormalPathModel(context.getString(R.string.Recite), false, context.getString(R.string.reciteDesc)));
        data.add(new NormalPathModel(context.getString(R.string.Permit_and_read), false, context.getString(R.string.ejazaDes)));
        return data;
    }


    /**
     * Same four paths in the same order as getReadingPathModels, but with the teacher-side
     * description strings whose names end in T.
     */
    public static List<NormalPathModel> getReadingPathModelsTeacher(Context context) {
        List<NormalPathModel> data = new ArrayList<>();
        data.add(new NormalPathModel(context.getString(R.string.indoctrination), false, context.getString(R.string.initiationDescT)));
        data.add(new NormalPathModel(context.getString(R.string.recitation), false, context.getString(R.string.recitationDescT)));
        data.add(new NormalPathModel(context.getString(R.string.Recite), false, context.getString(R.string.reciteDescT)));
        data.add(new NormalPathModel(context.getString(R.string.Permit_and_read), false, context.getString(R.string.ejazaDesT)));
        return data;
    }

    /**
     * Builds exactly the same three levels and descriptions as getReadingLevelModels.
     */
    public static List<NormalPathModel> getReadingTeachers(Context context) {
        List<NormalPathModel> data = new ArrayList<>();
        data.add(new NormalPathModel(context.getString(R.string.beginner), false, context.getString(R.string.beginnerDes)));
        data.add(new NormalPathModel(context.getString(R.string.intermediate), false, context.getString(R.string.intermediatDesc)));
        data.add(new NormalPathModel(context.getString(R.string.advanced), false, context.getString(R.string.advancedDesc)));
        return data;
    }

    public static List<NormalPathModel> getReadingLevelModels(Context context) {
        List<NormalPathModel> data = new ArrayList<>();
        data.add(new NormalPathModel(context.getString(R.string.beginner), false, context.getString(R.string.beginnerDes)));
        data.add(new NormalPathModel(context.getString(R.string.intermediate), false, context.getString(R.string.intermediatDesc)));
        data.add(new NormalPathModel(context.getString(R.string.advanced), false, context.getString(R.string.advancedDesc)));
        return data;
    }


    /**
     * Same four paths and order as getReadingPathModels, with empty descriptions.
     */
    public static List<NormalPathModel> getNormalPath(Context context) {
        List<NormalPathModel> data = new ArrayList<>();
        data.add(new NormalPathModel(context.getString(R.string.indoctrination), false, ""));
        data.add(new NormalPathModel(context.getString(R.string.recitation), false, ""));
        data.add(new NormalPathModel(context.getString(R.string.Recite), false, ""));
        data.add(new NormalPathModel(context.getString(R.string.Permit_and_read), false, ""));
        return data;
    }


    /**
     * The order matches the PlanTeacherResponseType declaration (after-alert, after-mistake,
     * end-of-session), and the returned list is fixed-size.
     */
    public static List<String> getReplyTeacher(Context context) {
        return Arrays.asList(context.getString(R.string.after_the_alarm), context.getString(R.string.Immediately_after_the_mistake),
                context.getString(R.string.end_of_the_session));
    }

    /**
     * The order matches the UseAppFor declaration: myself, myChild, both.
     */
    public static List<String> getForUse(Context context) {
        return Arrays.asList(context.getString(R.string.AppUsage_myself), context.getString(R.string.AppUsage_myChild), context.getString(R.string.AppUsage_both));
    }

    /**
     * Turns a stored response code back into its label. Matching is exact and case-sensitive, an
     * unknown code gives "", and a null type throws NullPointerException because equals is called
     * on it.
     */
    public static String ReplyTeacher(Context context, String type) {
        if (type.equals(PlanTeacherResponseType.AfterAlert.value)) {
            return context.getString(R.string.after_the_alarm);
        } else if (type.equals(PlanTeacherResponseType.AfterMistake.value)) {
            return context.getString(R.string.Immediately_after_the_mistake);
        } else if (type.equals(PlanTeacherResponseType.EndOfSession.value)) {
            return context.getString(R.string.end_of_the_session);
        } else {
            return "";
        }
    }

    /**
     * Only "plan" and "normal" get a label; any other code returns "", and a null type throws
     * NullPointerException.
     */
    public static String getSessionType(Context context, String type) {
        if (type.equals(CallType.plan.value)) {
            return context.getString(R.string.plan);
        } else if (type.equals(CallType.normal.value)) {
            return context.getString(R.string.normal_call);
        } else {
            return "";
        }
    }

    /**
     * Returns "" whenever the shared flag is true, whatever the type. Example: after
     * getReadingPathModels1(context, "readAndEjaza"), getReadingType(context, "hadr") returns ""
     * until a later call clears the flag.
     */
    public static String getReadingType(Context context, String type) {
        try {
            if (!isreadAndEjazaIndoctrination)
                if (type.equals(PlanReadingType.Hadr.value)) {
                    return context.getString(R.string.haider_speed_hreading);
                } else if (type.equals(PlanReadingType.Tajweed.value)) {
                    return context.getString(R.string.intonation);
                } else {
                    return "";
                }
            else {
                return "";
            }
        }catch (Exception ex){
            return "";
        }

    }

    /**
     * Same mapping as getReadingType but without the flag check or the catch, so a null type lets
     * the exception escape.
     */
    public static String getReadingType1(Context context, String type) {

        if (type.equals(PlanReadingType.Hadr.value)) {
            return context.getString(R.string.haider_speed_hreading);
        } else if (type.equals(PlanReadingType.Tajweed.value)) {
            return context.getString(R.string.intonation);
        } else {
            return "";
        }


    }

    /**
     * Each type is translated through the resource id that Constants.EducationPath returns and is
     * followed by a comma. The result therefore always ends with a comma, and an empty list gives
     * "". Example: ["initiation", "recite"] gives "<initiation label>,<recite label>,".
     */
    public static String getReadingPathModels1(Context context, List<String> types) {
        StringBuilder string = new StringBuilder();
        for (int i = 0; i < types.size(); i++) {
            // The flag is overwritten on every pass, so after the loop it reflects only the last
            // type: true when that type is initiation or readAndEjaza.
            isreadAndEjazaIndoctrination = types.get(i).equals(PlanTypeStatus.initiation.value) ||
                    types.get(i).equals(PlanTypeStatus.readAndEjaza.value);
            string.append(context.getString(Constants.EducationPath.getTranslatedEducationPathID(types.get(i)))).append(",");

        }
        return string.toString();
    }

    /**
     * Unlike the list overload, this sets the flag only for readAndEjaza; an initiation type
     * leaves it false.
     */
    public static String getReadingPathModels1(Context context, String type) {
        isreadAndEjazaIndoctrination = true;
        isreadAndEjazaIndoctrination = type.equals(PlanTypeStatus.readAndEjaza.value);
        return (context.getString(Constants.EducationPath.getTranslatedEducationPathID(type))) + ",";
    }

    /**
     * The DoesntMatchesYourPreferance branch returns nothing itself, so that category falls
     * through to "" just like an unknown one; getTeacherPreferanceFilterCategoryFilter gives it a
     * label instead.
     */
    public static String getTeacherPreferanceFilterCategory(Context context, String category) {
        if (category.equals(TeacherPreferanceFilterCategory.CloseEnoughToYourPreferance.value)) {
            return context.getString(R.string.closeEnoughToYourPreferance);
        } else if (category.equals(TeacherPreferanceFilterCategory.MatchesYourPreferance.value)) {
            return context.getString(R.string.matchesYourPreferance);
        } else if (category.equals(TeacherPreferanceFilterCategory.DoesntMatchesYourPreferance.value)) {

        }
        return "";
    }

    /**
     * Gives a label for all three categories and "" for anything else.
     */
    public static String getTeacherPreferanceFilterCategoryFilter(Context context, String category) {
        if (category.equals(TeacherPreferanceFilterCategory.CloseEnoughToYourPreferance.value)) {
            return context.getString(R.string.closeEnoughToYourPreferance);
        } else if (category.equals(TeacherPreferanceFilterCategory.MatchesYourPreferance.value)) {
            return context.getString(R.string.matchesYourPreferance);
        } else if (category.equals(TeacherPreferanceFilterCategory.DoesntMatchesYourPreferance.value)) {
            return context.getString(R.string.doesntMatchesYourPreferance);

        }
        return "";
    }


    /**
     * value holds the age-range text, and getStudentAge returns the constants in this declaration
     * order.
     */
    public enum StudentAge {
        age_5_12("5-12"),
        age_13_19("13-19"),
        age_20_39("20-39"),
        age_40_59("40-59"),
        age_60("60+");


        public final String value;

        StudentAge(String value) {
            this.value = value;
        }
    }

    public enum TeacherAge {
        age_5_12("5-12"),
        age_40_59("13-59"),
        age_60("60+");


        public final String value;

        TeacherAge(String value) {
            this.value = value;
        }
    }

    /**
     * These codes are what the getReadingPathModels1 overloads compare against. recitation's code
     * is not its constant name, so comparisons must use value rather than name().
     */
    public enum PlanTypeStatus {
        recitation("recitationCorrection"),
        initiation("initiation"),
        recite("recite"),
        readAndEjaza("readAndEjaza");

        public final String value;

        PlanTypeStatus(String value) {
            this.value = value;
        }
    }

    /**
     * Codes matched by getSessionType.
     */
    public enum CallType {
        normal("normal"),
        plan("plan");

        public final String value;

        CallType(String value) {
            this.value = value;
        }
    }


    /**
     * Codes matched by getReadingType and getReadingType1.
     */
    public enum PlanReadingType {
        Tajweed("tajweed"),
        Hadr("hadr");


        public final String value;

        PlanReadingType(String value) {
            this.value = value;
        }
    }

    public enum PlanTeacherResponseType {
        AfterAlert("after-alert"),
        AfterMistake("after-mistake"),
        EndOfSession("end-of-session");


        public final String value;

        PlanTeacherResponseType(String value) {
            this.value = value;
        }
    }

    public enum AppLanguages {
        english("en"),
        arabic("ar"),
        french("fr"),
        indonisian("in"),
        urdu("ur");

        public final String value;

        AppLanguages(String value) {
            this.value = value;
        }
    }

    public enum UseAppFor {
        Myself("myself"),
        MyChild("myChild"),
        Both("both");

        public final String value;

        UseAppFor(String value) {
            this.value = value;
        }
    }

    /**
     * Codes compared by both getTeacherPreferanceFilterCategory methods.
     */
    public enum TeacherPreferanceFilterCategory {
        MatchesYourPreferance("matchesYourPreferance"),
        CloseEnoughToYourPreferance("closeEnoughToYourPreferance"),
        DoesntMatchesYourPreferance("doesntMatchesYourPreferance");

        public final String value;

        TeacherPreferanceFilterCategory(String value) {
            this.value = value;
        }
    }

    /**
     * Unlike the enums above, these constants carry no value field.
     */
    public enum PathPreferance {
        initiationPercentage,
        readAndEjazaPercentage,
        recitePercentage,
        recitationPercentage,
    }

    public enum CALLOption {
        LastSessions,
        PlanDetails,
        ListOfBook,
        Quran,
    }

}
