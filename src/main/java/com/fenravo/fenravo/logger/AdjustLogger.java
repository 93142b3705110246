/*
 * Reports named user actions to the Branch SDK and keeps a table of short tokens keyed by those
 * same action names. trackAdjustEvent builds one BranchEvent per call from the raw name and logs
 * it against the given Context. It holds no state, so calls can come from any screen in any order.
 * getAdjustEventToken is a pure lookup from name to token: a long String switch with no shared
 * fields, so adding an event means adding one case with its own break.
 */
package com.fenravo.fenravo.logger;

import android.content.Context;

import io.branch.referral.util.BranchEvent;

/**
 * Static-only holder with no fields; nothing here needs an instance, and Logger.logEvent reaches
 * it by class name.
 */
public class AdjustLogger {
    /**
     * When reached through Logger.logEvent, context has already been checked for null; a direct
     * caller must pass a usable Context itself.
     */
    public static void trackAdjustEvent(String logType, Context context) {
        // The event name is the raw logType, not a token from getAdjustEventToken, so Branch
        // receives exactly what the caller passed, e.g. "StudentHomeScreen".
        BranchEvent branchEvent = new BranchEvent(logType);
        // The alias repeats the name so both fields carry it, and it is set in the chain before
        // logEvent so it goes out with this event.
        branchEvent.setCustomerEventAlias(logType)
            .logEvent(context);
    }

    // Maps an event name to its tracking token; unknown names give an empty token.
    private static String getAdjustEventToken(String logType) {
        // The switch has no default branch, so this initial value is what survives when no case
        // matches.
        String token = "";
        // A String switch compares with equals, so matching is exact and case-sensitive:
        // "introscreen" gives "" while "IntroScreen" gets its token. A null logType throws
        // NullPointerException here before any case is tried.
        switch (logType) {
            // Registration keys: each social sign-up, each of the three email steps and the
            // combined email entry has its own key, so every step of the email flow can be counted
            // on its own.
            case "RegisterWithFacebook":
                token = "bmcn06";
                break;
            case "RegisterWithGoogle":
                token = "be5b2y";
                break;
            case "RegisterWithTwitter":
                token = "qlt1rk";
                break;
            case "RegisterByEmailStepOne":
                token = "18rh8v";
                break;
            case "RegisterByEmailStepTwo":
                token = "8gi0et";
                break;
            case "RegisterByEmailStepThree":
                token = "u50zza";
                break;
            case "RegisterByEmail":
                token = "8b1ify";
                break;
            case "successful_registration":
                token = "success_registration";
                break;
            case "IntroScreen":
                token = "53lhb9";
                break;
            // Login, logout and password-recovery keys; recovery is split by channel (email,
            // phone) plus a general entry.
            case "LoginWithFacebook":
                token = "fofdk2";
                break;
            case "LoginWithTwitter":
                token = "1fny3p";
                break;
            case "LoginWithGoogle":
                token = "437hg4";
                break;
            case "StudentLoginByEmail":
                token = "j7t4lz";
                break;
            case "StudentLogout":
                token = "gvha0l";
                break;
            case "StudentForgotPassword":
                token = "ty9zro";
                break;
            case "StudentForgotPasswordByEmail":
                token = "51nqh5";
                break;
            case "StudentForgotPasswordByPhone":
                token = "hlt5sk";
                break;
            case "ChooseRegistrationMethod":
                token = "omehgr";
                break;
            case "completeSocialData":
                token = "ubwea9";
                break;
            case "DisplayCompleteSocialDataScreen":
                token = "hnuehg";
                break;
            case "StudentLoginScreen":
                token = "py7z7r";
                break;
            // Generic call keys; keys further down cover the same actions started from specific
            // lists.
            case "CallTeacherByAudio":
                token = "duy5u0";
                break;
            case "CallTeacherByVideo":
                token = "y4fgtv";
                break;
            case "Calling":
                token = "calling";
                break;
            case "StudentHomeScreen":
                token = "jturi5";
                break;
            case "StudentNotificationsScreen":
                token = "dnt4gx";
                break;
            case "StudentShareApp":
                token = "j7vomk";
                break;
            case "ByNewPackageScreen":
                token = "bnwk7g";
                break;
            case "HelpScreen":
                token = "lcqiqr";
                break;
            case "StudentSessionDetailsScreen":
                token = "ooyqmn";
                break;
            case "StudentShowReportScreen":
                token = "yozv7z";
                break;
            case "BalanceReportScreen":
                token = "keygdl";
                break;
            case "StudentRemoveSession":
                token = "474ejj";
                break;
            // Call lifecycle keys come in Audio/Video pairs (connecting, waiting, failed, joining,
            // finished), and each member of a pair has its own token, so a caller must pick the
            // key that matches the call type.
            case "ConnectingToTeacherByAudio":
                token = "emahk0";
                break;
            case "ConnectingToTeacherByVideo":
                token = "gmyiiz";
                break;
            // Keys are compared exactly as written, so a caller building this name must use the
            // same spelling as this label.
            case "WaitingForTeacherReponseByAudio":
                token = "tcmyed";
                break;
            case "WaitingForTeacherReponseByVideo":
                token = "cwy9a0";
                break;
            case "FailedToConnectWithTeacherByAudio":
                token = "csxxej";
                break;
            case "FailedToConnectWithTeacherByVideo":
                token = "rvl6mc";
                break;
            case "StudentRemoveNotification":
                token = "8nj1a9";
                break;
            // The same call action has separate keys per starting list and per whether the profile
            // was opened first, e.g. SubscribedTeachers_ShowProfile_CallTeacherByAudio and
            // SubscribedTeachers_CallTeacherByAudio map to different tokens.
            case "SubscribedTeachers_ShowProfile_CallTeacherByAudio":
                token = "o700xb";
                break;
            case "SubscribedTeachers_ShowProfile_CallTeacherByVideo":
                token = "hxzbcu";
                break;
            case "SubscribedTeachers_CallTeacherByAudio":
                token = "7sdhni";
                break;
            case "SubscribedTeachers_CallTeacherByVideo":
                token = "nr2563";
                break;
            case "TeacherListScreen":
                token = "rwoii1";
                break;
            case "TeacherListScreen_MainButton":
                token = "rhu3f0";
                break;
            case "TeacherListScreen_TabBarButton":
                token = "2ejdeq";
                break;
            case "SearchForTeacher":
                token = "hscit6";
                break;
            case "FilterTeacherList":
                token = "7ipbb0";
                break;
            case "TeacherList_ShowProfile_CallTeacherByAudio":
                token = "ec0pv1";
                break;
            case "TeacherList_ShowProfile_CallTeacherByVideo":
                token = "6g5wzt";
                break;
            case "FavoriteTeachers_ShowProfile_CallTeacherByAudio":
                token = "ln7ej4";
                break;
            case "FavoriteTeachers_ShowProfile_CallTeacherByVideo":
                token = "t52gbz";
                break;
            case "FavoriteTeachers_CallTeacherByAudio":
                token = "te3hdc";
                break;
            case "FavoriteTeachers_CallTeacherByVideo":
                token = "7n69x2";
                break;
            case "TeacherList_CallTeacherByAudio":
                token = "embdwv";
                break;
            case "TeacherList_CallTeacherByVideo":
                token = "yt9jnv";
                break;
            case "RemoveTeacherFromFavorites":
                token = "oj7ip8";
                break;
            case "AddTeacherToFavorites":
                token = "szuqla";
                break;
            case "RateTeacher":
                token = "br4m2m";
                break;
            case "ReportTeacher":
                token = "d1c3ue";
                break;
            case "StudentShowTeacherProfile":
                token = "la6dlb";
                break;
            case "StudentShowTeacherExperience":
                token = "vzyu82";
                break;
            case "StudentShowTeacherReviews":
                token = "40kjol";
                break;
            case "StudentShowTeacherSchedule":
                token = "2y25f7";
                break;
            case "CallRandomTeacher":
                token = "9relbn";
                break;
            case "StudentFinishedVideoCall":
                token = "80o2vc";
                break;
            case "StudentFinishedAudioCall":
                token = "fbr9b8";
                break;
            case "StudentMyProfile":
                token = "7iuidc";
                break;
            case "StudentEditMyProfile":
                token = "i2e55x";
                break;
            case "StudentContactUs":
                token = "7glhfq";
                break;
            case "StudentChangeLanguage":
                token = "hglh0a";
                break;
            // Dependent-account keys: profile, edit, add, manage and remove.
            case "DependentProfileScreen":
                token = "8wimn2";
                break;
            case "EditDependentScreen":
                token = "w4hked";
                break;
            case "AddDependentScreen":
                token = "nbbd8o";
                break;
            case "ManageDependentsScreen":
                token = "6btdhs";
                break;
            case "RemoveDependent":
                token = "oazayk";
                break;
            case "StudentTermsAndConditions":
                token = "1s3ny2";
                break;
            case "StudentAboutApp":
                token = "3b5ozi";
                break;
            case "StudentPlayVideoRecord":
                token = "nvcbwj";
                break;
            case "StudentPlayAudioRecord":
                token = "7g3fa5";
                break;
            // Balance, promo, plan and payment keys; PaymentSuccess and PaymentFailed are separate
            // entries, so a payment outcome has to be reported with one of those two names.
            case "PackageHistoryScreen":
                token = "lcb8tu";
                break;
            case "UsePromoCode":
                token = "4payct";
                break;
            case "BalanceTransferScreen":
                token = "t60fxj";
                break;
            case "GetBalanceFromDependent":
                token = "gaiqz1";
                break;
            case "TransferBalanceToScholarship":
                token = "t48uxt";
                break;
            // Exact matching applies here too: only this spelling of the name finds a token.
            case "TransferBalanceToFriedns":
                token = "1wjdh7";
                break;
            case "AddBalanceToDependent":
                token = "5r6bu5";
                break;
            case "PlanListScreen":
                token = "q38x63";
                break;
            case "PathDetailsScreen":
                token = "eancpt";
                break;
            case "PlanAddedSuccessfully":
                token = "2015f4";
                break;
            case "PaymentScreen":
                token = "5fs868";
                break;
            case "PaymentSuccess":
                token = "815dci";
                break;
            case "PaymentFailed":
                token = "apap8v";
                break;
            case "OldPackageDetailsScreen":
                token = "9qs6me";
                break;
            case "DeletePath":
                token = "ln5ao8";
                break;
            case "DeletePlan":
                token = "pxv9gj";
                break;
            case "JoiningToTeacherByAudio":
                token = "g4jj9n";
                break;
            case "JoiningToTeacherByVideo":
                token = "97gr2v";
                break;
            case "AddPlanStepOne":
                token = "66pbfe";
                break;
            case "AddPlanStepTwo":
                token = "wms8kp";
                break;
            case "ByNewPackageScreenList":
                token = "vyxlne";
                break;
            case "RepurchasePackage":
                token = "gt3e1d";
                break;
            case "SessionsScreen":
                token = "8pmetd";
                break;
            case "PaymentInfoScreen":
                token = "ma2fqc";
                break;


        }
        // Every case ends in break, so exactly one assignment runs for a matched name. Dropping a
        // break would let control fall into the next case and return that case's token instead,
        // e.g. "RegisterWithFacebook" would come back with the token of "RegisterWithGoogle".
        return token;

    }
}
