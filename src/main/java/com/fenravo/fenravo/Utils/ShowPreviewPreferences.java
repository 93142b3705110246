package com.fenravo.fenravo.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenravo.fenravo.StudentApp;

/**
 * One-time walkthrough flags kept as booleans in the "student" preferences file. Each flag starts
 * false and is only ever set to true, so a preview shows once per install until the data is
 * cleared.
 */
public class ShowPreviewPreferences {

    /**
     * @return true if preview is shown before
     */
    public static boolean isTeachersPreviewDisplayed() {
        return getPreview("teachersPreview");
    }

    /**
     * Change preview as shown
     */
    public static void setTeachersPreviewDisplayed() {
        setPreview("teachersPreview");
    }



    /**
     * @return true if preview is shown before
     */
    public static boolean isHomePreviewDisplayed() {
        return getPreview("homePreview");
    }

    /**
     * Change preview as shown
     */
    public static void setHomePreviewDisplayed() {
        setPreview("homePreview");
    }



    /**
     * Change preview as shown
     */
    public static void setPackagesPreviewDisplayed() {
        setPreview("packagesPreview");
    }

    /**
     * @return true if preview is shown before
     */
    public static boolean isPackagesPreviewDisplayed() {
        return getPreview("packagesPreview");
    }


    /**
     * Change preview as shown
     */
    public static void setPackageDetailsPreviewDisplayed() {
        setPreview("packageDetailsPreview");
    }

    /**
     * @return true if preview is shown before
     */
    public static boolean isPackageDetailsPreviewDisplayed() {
        return getPreview("packageDetailsPreview");
    }



    /**
     * Change preview as shown
     */
    public static void setDependentPreviewDisplayed() {
        // This key is shared with isDependentPreviewDisplayed.
        setPreview("dependentsPreview");
    }

    /**
     * @return true if preview is shown before
     */
    public static boolean isTransferFirstStepDisplayed() {
        return getPreview("transferFirstStep");
    }

    /**
     * Change preview as shown
     */
    public static void setTransferFirstStepDisplayed() {
        setPreview("transferFirstStep");
    }


    /**
     * @return true if preview is shown before
     */
    public static boolean isTransferSecondStepDisplayed() {
        // The key "transferSecondStep" is written by setTransferSecondStepDisplayed. The User item
        // variant uses a separate key.
        return getPreview("transferSecondStep");
    }

    /**
     * Change preview as shown
     */
    public static void setTransferSecondStepUserDisplayed() {
        setPreview("transferSecondStepUserItem");
    }

    /**
     * @return true if preview is shown before
     */
    public static boolean isTransferSecondStepUserDisplayed() {
        return getPreview("transferSecondStepUserItem");
    }

    /**
     * Change preview as shown
     */
    public static void setTransferSecondStepDisplayed() {
        setPreview("transferSecondStep");
    }

    /**
     * @return true if preview is shown before
     */
    public static boolean isDependentPreviewDisplayed() {
        return getPreview("dependentsPreview");
    }

    private static boolean getPreview(String type) {
        // This uses the application instance rather than a caller Context, so it works without an
        // Activity. StudentApp must already be initialized when it runs.
        SharedPreferences pref = StudentApp.getInstance().getSharedPreferences(Perference.Pref_Name, Context.MODE_PRIVATE);
        return pref.getBoolean(type, false);
    }

    private static void setPreview(String type) {
        SharedPreferences preferences = StudentApp.getInstance().getSharedPreferences(Perference.Pref_Name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // apply() writes asynchronously. A read right afterwards still sees true, because the
        // in-memory map is updated at once.
        editor.putBoolean(type, true);
        editor.apply();
    }
}
