/*
 * Holds app-wide values that other classes read: mutable static fields for the server addresses
 * and a pending invitation, plus fixed keys, connection states, channel values, a page size, a
 * zone id and month and day names.
 */
package com.fenravo.common;

import java.util.Arrays;
import java.util.List;

/**
 * App-wide constants. The server and socket addresses are settings: they default to this machine
 * and can be pointed elsewhere with the system properties fenravo.server and fenravo.socket.
 */
public class Constants {

    /**
     * The property is read once, when the class loads, so it must be set before any code touches
     * Constants; later changes to the property have no effect, though the field itself can be
     * reassigned.
     */
    public static String SERVER_URL = System.getProperty("fenravo.server", "http://127.0.0.1:8080/");
    public static String SOCKET_URL = System.getProperty("fenravo.socket", "ws://127.0.0.1:8080/socket");
    /** A page of the server: the web screen opens it at the server configured then. */
    public static String TERMS_Student = "terms/student";

    // Teacher connection states as the server and the socket send them.
    public static final String ONLINE = "online";
    public static final String OFFLINE = "offline";
    public static final String BUSY = "busy";

    // The invitation a deep link brought (its code, or the inviting student's id); sent with the
    // next sign-up or purchase, then cleared. Null when there is none.
    public static String invitationCode;
    /**
     * Static fields live only in process memory, so an invitation not yet sent is lost if the
     * process ends.
     */
    public static String invitingID;

    // Keys of extras and preferences.
    public static final String childData = "childData";
    public static final String CALL_IDS = "CALL_IDS";

    public static final String CHANNEL_ID = "fenravo_student_channel";
    public static final String CHANNEL_Name = "Fenravo";
    public static final String CHANNEL_Desc = "Fenravo notifications";

    // Agora RTC channel settings of a call (the SDK's values).
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;

    public static final int PAGE_SIZE = 10;
    public static final String MECCA_TIME_ZONE = "Asia/Riyadh";

    /**
     * Both month lists run January to December in the same order, so one index maps between
     * languages; Arrays.asList gives fixed-size lists, so add or remove throws.
     */
    public static final List<String> ENGLISH_MONTH = Arrays.asList("January", "February", "March",
            "April", "May", "June", "July", "August", "September", "October", "November", "December");
    public static final List<String> ARABIC_MONTH = Arrays.asList("يناير", "فبراير", "مارس", "أبريل",
            "مايو", "يونيو", "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر");
    /**
     * Index 0 is Saturday in both day lists, unlike Calendar.DAY_OF_WEEK where Sunday is 1, so a
     * Calendar value cannot index these lists as it is.
     */
    public static final List<String> ENGLISH_DAYS = Arrays.asList("SATURDAY", "SUNDAY", "MONDAY",
            "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY");
    public static final List<String> ARABIC_DAYS = Arrays.asList("السبت", "الأحد", "الاثنين",
            "الثلاثاء", "الأربعاء", "الخميس", "الجمعة");
}
