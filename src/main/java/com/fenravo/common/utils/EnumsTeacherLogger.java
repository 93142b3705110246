/*
 * Maps each named screen or action to a fixed text label, which every constant returns from its
 * own overridden toString. The enum holds no state and has no methods besides those overrides, so
 * looking up a label is its only behaviour. The comments group the constants into login, home,
 * info, notifications, call, more and profile sections.
 */
package com.fenravo.common.utils;

/**
 * Only a holder for the nested enum; it declares no fields or methods of its own.
 */
public class EnumsTeacherLogger {

    /**
     * Code that needs the label must call toString, or use string concatenation, which calls it;
     * name() and valueOf still use the constant identifiers, so valueOf("TeacherLoginScreen")
     * throws IllegalArgumentException while valueOf("login") returns login. Every label string
     * here is distinct, so a label maps back to exactly one constant.
     */
    public enum LoggerNames {

        /**
         * Each constant has its own class body, so getClass() on it gives an anonymous subclass
         * while getDeclaringClass() gives LoggerNames; for example login.name() is login but
         * login.toString() is TeacherLoginScreen.
         */
        login {
            public String toString() {
                return "TeacherLoginScreen";
            }
        },
        emailLogin {
            public String toString() {
                return "TeacherLoginByEmail";
            }
        },
        forgotPassword {
            public String toString() {
                return "TeacherForgotPassword";
            }
        },
        forgotPasswordByEmail {
            public String toString() {
                return "TeacherForgotPasswordByEmail";
            }
        },
        forgotPasswordByPhone {
            public String toString() {
                return "TeacherForgotPasswordByPhone";
            }
        },

        //Home
        home {
            public String toString() {
                return "TeacherHomeScreen";
            }
        },
        homeMoreLogs {
            public String toString() {
                return "TeacherHomeMoreLogs";
            }
        },
        /**
         * Not every label carries the Teacher prefix: recentCallDetails gives RecentCallDetails,
         * and the same holds for reportStudent, recordDetails, the four Info entries, rateStudent,
         * both joining entries and help.
         */
        recentCallDetails {
            public String toString() {
                return "RecentCallDetails";
            }
        },
        balance {
            public String toString() {
                return "TeacherBalanceScreen";
            }
        },
        showReportScreen {
            public String toString() {
                return "TeacherShowReportScreen";
            }
        },
        reportStudent {
            public String toString() {
                return "ReportStudent";
            }
        },
        recordDetails {
            public String toString() {
                return "RecordDetailsScreen";
            }
        },


        //Info
        completedCalls {
            public String toString() {
                return "CompletedCalls";
            }
        },
        missedCalls {
            public String toString() {
                return "MissedCalls";
            }
        },
        callLogDetails {
            public String toString() {
                return "CallLogDetailsScreen";
            }
        },

        filterCalls {
            public String toString() {
                return "FilterCalls";
            }
        },

        //Notifications
        notifications {
            public String toString() {
                return "TeacherNotificationsScreen";
            }
        },

        removeNotification {
            public String toString() {
                return "TeacherRemoveNotification";
            }
        },
        //Call
        finishedAudioCall {
            public String toString() {
                return "TeacherFinishedAudioCall";
            }
        },

        finishedVideoCall {
            public String toString() {
                return "TeacherFinishedVideoCall";
            }
        },

        rateStudent {
            public String toString() {
                return "RateStudent";
            }
        },

        joiningToStudentByAudio {
            public String toString() {
                return "JoiningToStudentByAudio";
            }
        },

        joiningToStudentByVideo {
            public String toString() {
                return "JoiningToStudentByVideo";
            }
        },

        //More

        shareApp {
            public String toString() {
                return "TeacherShareApp";
            }
        },
        aboutApp {
            public String toString() {
                return "TeacherAboutApp";
            }
        },
        contactUs {
            public String toString() {
                return "TeacherContactUs";
            }
        },

        logout {
            public String toString() {
                return "TeacherLogout";
            }
        },

        terms {
            public String toString() {
                return "TeacherTermsAndConditions";
            }
        },
        changeLanguage {
            public String toString() {
                return "TeacherChangeLanguage";
            }
        },
        help {
            public String toString() {
                return "HelpScreen";
            }
        },

        //Profile
        myProfile {
            public String toString() {
                return "TeacherMyProfile";
            }
        },
        editExperience {
            public String toString() {
                return "TeacherEditExperience";
            }
        },
        editPersonal {
            public String toString() {
                return "TeacherEditPersonal";
            }
        },
        editSchedule {
            public String toString() {
                return "TeacherEditSchedule";
            }
        },
        /**
         * The semicolon after this last constant ends the list; ordinal() and values() follow
         * declaration order, so inserting or moving a constant shifts the ordinals of every
         * constant after it.
         */
        rates {
            public String toString() {
                return "TeacherRatesScreen";
            }
        };
    }
}
