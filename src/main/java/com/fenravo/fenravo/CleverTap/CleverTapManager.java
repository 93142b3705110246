/*
 * Sends user profiles, location, screen and action events, a charge event and push-notification
 * handling to the CleverTap SDK. Each method fetches the default CleverTapAPI instance from the
 * given Context on every call, so the class keeps no fields. The only shared state it touches is
 * the SDK's static debug level. The constructor sets that level to VERBOSE, and the location and
 * profile methods then set it to 3. Login and registration go through onUserLogin, while profile
 * edits use pushProfile. An incoming FCM message passes from cleverTabPushNotification to
 * cleverTabPushNotificationViewedEvent, and then to the SDK's notification builder when the
 * payload is CleverTap's. cleverTabPushNotificationAndroidOAbove registers a notification channel
 * from the ids in Constants.
 */
package com.fenravo.fenravo.CleverTap;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.RemoteMessage;
import com.fenravo.common.Constants;
import com.fenravo.fenravo.Model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CleverTapManager {

    /**
     * The debug level is static and process-wide, so it applies to every instance, and the later
     * setDebugLevel(3) calls replace it.
     */
    public CleverTapManager() {
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.VERBOSE);
    }

    /**
     * Hands the given Location straight to the default instance's setLocation; nothing is checked
     * here, so whatever the caller passes, including null, goes through unchanged.
     */
    public void cleverTabLocation(Context mContext, Location location) {
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(mContext);
        cleverTap.setLocation(location);
        CleverTapAPI.setDebugLevel(3);
    }

    /**
     * Identifies the logged-in user through onUserLogin, with Identity taken from the user's id.
     * Gender and email are sent twice: under the standard keys and again as MD_Gender and
     * MD_Email. key is stored as the profile's Language. A null user makes the first getter call
     * throw NullPointerException.
     */
    public void cleverTabLogin(Context mContext, User user, String key) {
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(mContext);
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("Username", user.getUserName());
        profileUpdate.put("Name", user.getFullName());
        profileUpdate.put("Email", user.getEmail());
        profileUpdate.put("Phone", user.getPhone());
        profileUpdate.put("Gender", user.getGender());
        profileUpdate.put("Identity", user.getId());
        profileUpdate.put("MD_Gender", user.getGender());
        profileUpdate.put("MD_Email", user.getEmail());
        profileUpdate.put("Language", key); // lang
        // Always true; no user choice is consulted.
        profileUpdate.put("MSG-whatsapp", true);
        cleverTap.onUserLogin(profileUpdate);
        CleverTapAPI.setDebugLevel(3);
    }

    /**
     * Same onUserLogin call as cleverTabLogin but built from raw fields, and it sends no Identity,
     * Username or Language, so the profile it sets up carries no user id.
     */
    public void cleverTabRegister(Context mContext, String name, String phone, String email, String gender) {
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(mContext);
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("Name", name);
        profileUpdate.put("Phone", phone);
        profileUpdate.put("Email", email);
        profileUpdate.put("Gender", gender);
        profileUpdate.put("MD_Gender", gender);
        profileUpdate.put("MD_Email", email);
        profileUpdate.put("MSG-whatsapp", true);
        cleverTap.onUserLogin(profileUpdate);
        CleverTapAPI.setDebugLevel(3);
    }

    /**
     * Uses pushProfile rather than onUserLogin, so it updates the current profile without
     * switching identity. Identity and Language are re-sent along with the contact fields, but
     * Username is not.
     */
    public void cleverTabUpdateProfile(Context mContext, User user, String key) {
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(mContext);
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("Name", user.getFullName());
        profileUpdate.put("Email", user.getEmail());
        profileUpdate.put("Phone", user.getPhone());
        profileUpdate.put("Gender", user.getGender());
        profileUpdate.put("MD_Gender", user.getGender());
        profileUpdate.put("MD_Email", user.getEmail());
        profileUpdate.put("Identity", user.getId());
        profileUpdate.put("Language", key); // lang

        // Country falls back to "SA" when missing: null or "" becomes "SA", while any non-empty
        // value, even a single space, is sent as is.
        if (user.getCountry() != null && !user.getCountry().isEmpty()) {
            profileUpdate.put("Country", user.getCountry());
        } else {
            profileUpdate.put("Country", "SA");
        }

        cleverTap.pushProfile(profileUpdate);
        CleverTapAPI.setDebugLevel(3);
    }

    /**
     * Maps an app event name to a fixed code by exact, case-sensitive match. A name not listed,
     * such as "Logout" with a capital L, returns an empty string. A null name throws
     * NullPointerException, because switching on a String calls its hashCode.
     */
    public String getEvent(String event) {
        String eventTitle = "";

        switch (event) {
            case "RegisterByEmail":
                eventTitle = "8b1ify";
                break;
            case "RegisterWithGoogle":
                eventTitle = "be5b2y";
                break;
            case "RegisterWithFacebook":
                eventTitle = "bmcn06";
                break;
            case "RegisterWithTwitter":
                eventTitle = "qlt1rk";
                break;
            case "StudentTermsAndConditions":
                eventTitle = "1s3ny2";
                break;
            case "StudentLoginScreen":
                eventTitle = "py7z7r";
                break;
            case "forgotPassword":
                eventTitle = "ty9zro";
                break;
            case "intro":
                eventTitle = "53lhb9";
                break;
            case "emailLogin":
                eventTitle = "j7t4lz";
                break;
            case "googleLogin":
                eventTitle = "437hg4";
                break;
            case "registerFirstStep":
                eventTitle = "18rh8v";
                break;
            case "registerSecondStep":
                eventTitle = "8gi0et";
                break;
            case "registerThirdStep":
                eventTitle = "u50zza";
                break;
            case "chooseRegisterMethod":
                eventTitle = "omehgr";
                break;
            case "facebookLogin":
                eventTitle = "fofdk2";
                break;
            case "StudentHomeScreen":
                eventTitle = "jturi5";
                break;
            case "twitterLogin":
                eventTitle = "1fny3p";
                break;
            case "SearchForTeacher":
                eventTitle = "hscit6";
                break;
            case "TeacherListScreen_MainButton":
                eventTitle = "rhu3f0";
                break;
            case "TeacherListScreen_TabBarButton":
                eventTitle = "2ejdeq";
                break;
            case "waitingForTeacherReponseByAudio":
                eventTitle = "tcmyed";
                break;
            case "waitingForTeacherReponseByVideo":
                eventTitle = "cwy9a0";
                break;
            case "connectingToTeacherByAudio":
                eventTitle = "emahk0";
                break;
            case "connectingToTeacherByVideo":
                eventTitle = "gmyiiz";
                break;
            case "JoiningToTeacherByAudio":
                eventTitle = "g4jj9n";
                break;
            case "JoiningToTeacherByVideo":
                eventTitle = "97gr2v";
                break;
            case "FilterTeacherList":
                eventTitle = "7ipbb0";
                break;
            case "teacherList":
                eventTitle = "rwoii1";
                break;
            case "TeacherList_CallTeacherByAudio":
                eventTitle = "embdwv";
                break;
            case "TeacherList_CallTeacherByVideo":
                eventTitle = "yt9jnv";
                break;
            case "TeacherList_ShowProfile_CallTeacherByAudio":
                eventTitle = "ec0pv1";
                break;
            case "TeacherList_ShowProfile_CallTeacherByVideo":
                eventTitle = "6g5wzt";
                break;
            case "FavoriteTeachers_CallTeacherByAudio":
                eventTitle = "te3hdc";
                break;
            case "FavoriteTeachers_CallTeacherByVideo":
                eventTitle = "7n69x2";
                break;
            case "FavoriteTeachers_ShowProfile_CallTeacherByAudio":
                eventTitle = "ln7ej4";
                break;
            case "FavoriteTeachers_ShowProfile_CallTeacherByVideo":
                eventTitle = "t52gbz";
                break;
            case "SubscribedTeachers_CallTeacherByAudio":
                eventTitle = "7sdhni";
                break;
            case "SubscribedTeachers_CallTeacherByVideo":
                eventTitle = "nr2563";
                break;
            case "SubscribedTeachers_ShowProfile_CallTeacherByAudio":
                eventTitle = "o700xb";
                break;
            case "SubscribedTeachers_ShowProfile_CallTeacherByVideo":
                eventTitle = "hxzbcu";
                break;
            case "removeTeacherFromFavorites":
                eventTitle = "oj7ip8";
                break;
            case "addTeacherToFavorites":
                eventTitle = "szuqla";
                break;
            case "displayCompleteSocialDataScreen":
                eventTitle = "hnuehg";
                break;
            case "completeSocialData":
                eventTitle = "ubwea9";
                break;
            case "ReportTeacher":
                eventTitle = "d1c3ue";
                break;
            case "BalanceReportScreen":
                eventTitle = "keygdl";
                break;
            case "RateTeacher":
                eventTitle = "br4m2m";
                break;
            case "planList":
                eventTitle = "q38x63";
                break;
            case "paymentInfo":
                eventTitle = "ma2fqc";
                break;
            case "paymentScreen":
                eventTitle = "5fs868";
                break;
            case "oldPackageDetails":
                eventTitle = "9qs6me";
                break;
            case "paymentSuccess":
                eventTitle = "815dci";
                break;
            case "paymentFailed":
                eventTitle = "apap8v";
                break;
            case "packageHistory":
                eventTitle = "lcb8tu";
                break;
            case "pathDetails":
                eventTitle = "eancpt";
                break;
            case "DeletePath":
                eventTitle = "ln5ao8";
                break;
            case "RepurchasePackage":
                eventTitle = "gt3e1d";
                break;
            case "buyNewPackage":
                eventTitle = "bnwk7g";
                break;
            case "sessionDetails":
                eventTitle = "ooyqmn";
                break;
            case "showTeacherSchedule":
                eventTitle = "2y25f7";
                break;
            case "showTeacherReviews":
                eventTitle = "40kjol";
                break;
            case "removeSession":
                eventTitle = "474ejj";
                break;
            case "contactUs":
                eventTitle = "7glhfq";
                break;
            case "shareApp":
                eventTitle = "j7vomk";
                break;
            case "callTeacherByAudio":
                eventTitle = "duy5u0";
                break;
            case "callTeacherByVideo":
                eventTitle = "y4fgtv";
                break;
            case "finishedAudioCall":
                eventTitle = "fbr9b8";
                break;
            case "finishedVideoCall":
                eventTitle = "80o2vc";
                break;
            case "failedToConnectWithTeacherByAudio":
                eventTitle = "csxxej";
                break;
            case "failedToConnectWithTeacherByVideo":
                eventTitle = "rvl6mc";
                break;
            case "StudentShowTeacherExperience":
                eventTitle = "vzyu82";
                break;
            case "playVideoRecord":
                eventTitle = "nvcbwj";
                break;
            case "playAudioRecord":
                eventTitle = "7g3fa5";
                break;
            case "StudentShowReportScreen":
                eventTitle = "yozv7z";
                break;
            case "teacherProfile":
                eventTitle = "la6dlb";
                break;
            case "editMyProfile":
                eventTitle = "i2e55x";
                break;
            case "myProfile":
                eventTitle = "7iuidc";
                break;
            case "logout":
                eventTitle = "gvha0l";
                break;
            case "changeLanguage":
                eventTitle = "hglh0a";
                break;
            case "manageDependents":
                eventTitle = "6btdhs";
                break;
            case "addDependent":
                eventTitle = "nbbd8o";
                break;
            case "editDependent":
                eventTitle = "w4hked";
                break;
            case "removeDependent":
                eventTitle = "oazayk";
                break;
            case "addBalanceToDependent":
                eventTitle = "5r6bu5";
                break;
            case "getBalanceFromDependent":
                eventTitle = "gaiqz1";
                break;
            case "SessionsScreen":
                eventTitle = "8pmetd";
                break;
            case "help":
                eventTitle = "lcqiqr";
                break;
            case "forgotPasswordByEmail":
                eventTitle = "51nqh5";
                break;
            case "forgotPasswordByPhone":
                eventTitle = "hlt5sk";
                break;
            case "aboutApp":
                eventTitle = "3b5ozi";
                break;
            case "notifications":
                eventTitle = "dnt4gx";
                break;
            case "removeNotification":
                eventTitle = "8nj1a9";
                break;
            case "balanceTransfer":
                eventTitle = "t60fxj";
                break;
            case "transferBalanceToFriedns":
                eventTitle = "1wjdh7";
                break;
            case "addPlan1":
                eventTitle = "66pbfe";
                break;
            case "addPlan2":
                eventTitle = "wms8kp";
                break;
            case "deletePlan":
                eventTitle = "pxv9gj";
                break;
            case "planAdded":
                eventTitle = "2015f4";
                break;
            case "dependentProfile":
                eventTitle = "8wimn2";
                break;
            case "usePromoCode":
                eventTitle = "4payct";
                break;
            case "callRandomTeacher":
                eventTitle = "9relbn";
                break;
        }

        return eventTitle;
    }

    /**
     * Pushes the event under its own name with one property whose key is also the event name and
     * whose value is getEvent's code. For example, "logout" is sent as event "logout" with
     * {"logout": its code}. A name unknown to getEvent is still pushed, with an empty string as
     * the value.
     */
    public void cleverTabEvents(Context mContext, String event) {
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(mContext);
        HashMap<String, Object> prodViewedAction = new HashMap<>();
        prodViewedAction.put(event, getEvent(event));
        cleverTap.pushEvent(event, prodViewedAction);

    }

    /**
     * Raises a Charged event built entirely from the fixed values below; no amount, item or id
     * comes from the caller, and the Context only selects the SDK instance.
     */
    public void cleverTabPayment(Context mContext) {
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(mContext);
        //Charge details
        HashMap<String, Object> item = new HashMap<>();
        // Charge-level fields go in item, while per-product fields go in the entries of items,
        // which pushChargedEvent takes as the purchased-items list.
        item.put("Amount", 300);
        item.put("Payment Mode", "Credit card");
        item.put("Charged ID", 24052013);

        HashMap<String, Object> item1 = new HashMap<>();
        item1.put("Product category", "books");
        item1.put("Book name", "The Millionaire next door");
        item1.put("Quantity", 1);

        //Purchased items
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        items.add(item1);

        //Raise the Charged event
        try {
            // Any exception from pushChargedEvent is caught and dropped, so it never reaches the
            // caller; getDefaultInstance above sits outside this try.
            cleverTap.pushChargedEvent(item, items);
        } catch (Exception ex) {

        }

    }

    /**
     * Copies the message's data map key by key into a Bundle, pushes a notification-viewed event
     * for it, and builds a notification only if the payload is recognised as CleverTap's. A
     * message with an empty data map does nothing. Any Throwable, including one from the SDK
     * calls, is logged at debug level and not rethrown.
     */
    public void cleverTabPushNotification(RemoteMessage remoteMessage, Context mContext) {
        try {
            if (remoteMessage.getData().size() > 0) {
                Bundle extras = new Bundle();
                Iterator<Map.Entry<String, String>> it = remoteMessage.getData().entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> pair = it.next();
                    extras.putString(pair.getKey(), pair.getValue());
                }

                // The viewed event is pushed before the source check, so it is sent for every
                // message with data, whether or not CleverTap sent it.
                cleverTabPushNotificationViewedEvent(mContext, extras);

                // getNotificationInfo reads the Bundle's keys; only when fromCleverTap is set does
                // the SDK render a notification here, and other payloads get none from this
                // method.
                if (CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
                    CleverTapAPI.createNotification(mContext, extras);
                }

            }
        } catch (Throwable t) {
            Log.d("MYFCMLIST", "Error parsing FCM message", t);
        }

    }

    /**
     * Android 8.0 and above needs a notification channel before notifications can be shown, so
     * this should run before any are posted. The default instance is fetched first and its result
     * discarded.
     */
    public void cleverTabPushNotificationAndroidOAbove(Context mContext) {
        CleverTapAPI.getDefaultInstance(mContext);
        CleverTapAPI.createNotificationChannel(mContext, Constants.CHANNEL_ID, Constants.CHANNEL_Name, Constants.CHANNEL_Desc, 5, true);
    }

    /**
     * Pushes the SDK's notification-viewed event for the extras Bundle, which
     * cleverTabPushNotification builds from the FCM data map.
     */
    public void cleverTabPushNotificationViewedEvent(Context mContext, Bundle extras) {
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(mContext);
        cleverTap.pushNotificationViewedEvent(extras);
    }
}
