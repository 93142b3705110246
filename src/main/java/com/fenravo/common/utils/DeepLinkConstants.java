/*
 * Collects the identifiers used for deep-link navigation: an enum of destinations, string keys
 * naming pages, a static field for the current destination type and static boolean flags. There
 * are no methods, only shared state. The non-final statics keep whatever value was last written,
 * for as long as the class stays loaded.
 */
package com.fenravo.common.utils;

public class DeepLinkConstants {

    public enum DEEP_LINK_TYPE {
        SHARE_APP, PACKAGES, DEPENDENT, TEACHERS, POLICY, SESSIONS,
        SETTINGS, CALL_RANDOM_TEACHER, FAVOURITE_TEACHERS, TEACHER_NOTIFICATIONS, PROFILE, CONTACT_US, ABOUT_US,
        STUDENT_PACKAGES, BALANCE_TRANSFER, MY_BALANCE, INVITE, QURAAN
    }

    /**
     * Null until some code assigns it, and every reader in the process sees the same value.
     */
    public static DEEP_LINK_TYPE deepLinkType;

    /**
     * Some key values differ from their field names: profile is "myProfile" and aboutUs is
     * "aboutFenravo". Compare incoming keys against the values, not the field names.
     */
    public static final String shareApp = "shareApp";
    public static final String packagesPage = "packages";
    public static final String teachersListPage = "teacherList";
    public static final String dependentPage = "manageDep";
    public static final String sessions = "sessions";
    public static final String settings = "settings";
    public static final String callTeacher = "callRandomTeacher";
    public static final String favouritesTeachers = "favoriteTeachers";
    public static final String teacherNotifications = "teacherNotifications";
    public static final String profile = "myProfile";
    public static final String policy = "policy";
    public static final String contactUs = "contactUs";
    public static final String aboutUs = "aboutFenravo";

    public static final String studentPackages = "studentPackages";
    public static final String balanceTransfer = "balanceTransfer";
    public static final String myBlanace = "myBlanace";
    public static final String invite = "invite";
    /**
     * The value is "Quran", while the field and the enum constant use Quraan.
     */
    public static final String Quraan = "Quran";
    public static final String plan = "plan";


    /**
     * All flags start false and stay as last set, since they are plain static fields.
     */
    public static boolean SHARE_APP = false;
    public static boolean OPEN_DEPENDENT = false;
    public static boolean CALL_RANDOM_TEACHER = false;
    public static boolean TEACHER_LIST = false;
    public static boolean OPEN_SESSIONS = false;

}
