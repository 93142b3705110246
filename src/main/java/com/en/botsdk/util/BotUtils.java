package com.en.botsdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;

import com.en.botsdk.Constants.LanguageAlignment;
import com.en.botsdk.R;
import com.en.botsdk.models.BotResponseMessageModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class BotUtils {
    /**
     * TAG
     */
    private static final String TAG = "e";

    /**
     * Convert dp to system based pixels
     *
     * @param dp value to be converted to pixel
     * @return pixels matching to the dp
     */
    public static int dpToPxSystem(int dp) {
        // Uses the system display metrics rather than a context, and truncates toward zero, e.g. 3
        // dp at 1.5 gives 4.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Convert dp to pixels
     *
     * @param context to access system resources
     * @param dp      value to be converted to pixel
     * @return pixels matching to the dp
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    /**
     * Fetch color string and return white if color is not light and black if its too light
     *
     * @param color actual color
     * @return returns black or white based on the contrast of this color
     */
    public static int getContrastColor(String color) {
        if (color != null) {
            int parsedColor = parseColorSafe(color);
            // Alpha is ignored; only the RGB bytes take part in the contrast decision.
            int r = (parsedColor >> 16) & 0xFF;
            int g = (parsedColor >> 8) & 0xFF;
            int b = parsedColor & 0xFF;
            // Weighted brightness on a 0 to 255 scale; e.g. pure red (255,0,0) gives 76.2, so
            // white text is returned.
            float luminance = (r * 299 + g * 587 + b * 114) / 1000f;
            // Opaque black for light backgrounds, opaque white for dark ones.
            return luminance > 125 ? 0xFF000000 : 0xFFFFFFFF;
        }
        // A null color is treated as light, so black is returned.
        return 0xFF000000;
    }

    /**
     * Loads typeface from designated assets
     *
     * @param context to access the assets
     * @param font    font name
     * @param stroke  "light" selects the light variant
     * @return returns Typeface font
     */
    public static Typeface loadTypeface(Context context, String font, String stroke) {
        String fontFamilyName;
        if (stroke != null && stroke.equals("light")) {
            // Asset name is lowercased, e.g. font "Roboto" with stroke "light" loads
            // "font/roboto_light.ttf".
            fontFamilyName = (font.toLowerCase() + "_light.ttf");
        } else {
            fontFamilyName = (font.toLowerCase() + ".ttf");
        }

        try {
            return Typeface.createFromAsset(context.getAssets(), "font/" + fontFamilyName);
        } catch (Exception e) {
            // A missing or unreadable font file falls back to the default typeface instead of
            // failing.
            return Typeface.DEFAULT;
        }
    }

    /**
     * Creates a gradient drawable with 3-color gradient support.
     *
     * @param startColor Starting color value
     * @param centerColor Center color value
     * @param endColor Ending color value
     * @return Drawable with gradient background
     */
    public static Drawable createGradientDrawable(String startColor, String centerColor, String endColor) {
        GradientDrawable drawable = new GradientDrawable();

        // Each invalid or empty color turns into the default blue, so the gradient always has
        // three stops.
        int startColorParsed = parseColorSafe(startColor);
        int centerColorParsed = parseColorSafe(centerColor);
        int endColorParsed = parseColorSafe(endColor);

        drawable.setColors(new int[]{startColorParsed, centerColorParsed, endColorParsed});

        return drawable;
    }

    public static SpannableString createFileIconSpan(
            Context context, String fileName) {

        // The leading space is the character that the icon span replaces.
        String textToDisplay = " " + fileName;
        SpannableString spannableString = new SpannableString(textToDisplay);

        Drawable fileIcon = ContextCompat.getDrawable(context, R.drawable.ic_file);

        if (fileIcon != null) {
            fileIcon.setBounds(0, 0,
                    fileIcon.getIntrinsicWidth(),
                    fileIcon.getIntrinsicHeight());
        }

        // A null drawable is passed through here when the icon resource cannot be loaded.
        ImageSpan imageSpan = new ImageSpan(fileIcon, ImageSpan.ALIGN_BOTTOM);

        spannableString.setSpan(imageSpan,
                0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public static <T> T convertModel(BotResponseMessageModel model, Class<T> list) {


        try {
            Gson gson = new Gson();
            // Round-trips through JSON so the response can be re-read as any model class with
            // matching field names.
            String dataJsonStr = gson.toJson(model);
            Log.d(TAG, "Json format : $dataJsonStr");

            // Convert the JSON string to a generic data object based on the provided class
            return gson.fromJson(dataJsonStr, list);

        } catch (JsonSyntaxException e) {
            Log.e("TAG", "JsonSyntaxException ", e);
            // Malformed JSON is rethrown to the caller, while any other failure yields null.
            throw e;
        } catch (Exception e) {
            Log.e("TAG", "Exception ", e);
            return null;
        }
    }

    /**
     * Generate UUID pfor each user.
     *
     * @return random UUID without dashes
     */
    public static String generateUuid() {
        String uniqueID = UUID.randomUUID().toString();

        // Yields 32 hexadecimal characters.
        String remplaceTiret = uniqueID.replace("-", "");

        return remplaceTiret;

    }

    /**
     * @return given time formatted as HH:mm:ss, or the current time if formatting fails
     */
    public static String formatTime(long time) {
        String massageTime = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            // The long is read as epoch milliseconds and shown in the device's default time zone.
            massageTime = sdf.format(time);
        } catch (Exception e) {
            Log.e(TAG, "Exception while parsing time ", e);
            // On failure the current time is shown instead of the given one.
            massageTime = currentTime();
        }
        return massageTime;
    }

    public static void applyLayoutDirection(View view, LanguageAlignment languageAlignment) {
        // Text direction APIs need API 17; on older devices nothing changes.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Only RTL is applied; other alignments leave the view's existing direction untouched.
            if (languageAlignment == LanguageAlignment.RTL) {
                view.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        }
    }

    public static String currentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        return formatter.format(date);
    }


    public static String getMimeType(String fileUrl) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
        // For URLs without a recognizable extension this is an empty string, and the lookup then
        // returns null.
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            return mime.getMimeTypeFromExtension(extension);
        }
        return null;
    }

    // Safe color parsing with a default fallback color
     public static int parseColorSafe(String colorString) {
        // Fallback used for null, empty or unparseable color strings.
        int defaultColor = Color.parseColor("#007AFF");
        if (colorString == null || colorString.isEmpty()) {
            return defaultColor;
        }
        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            Log.e(TAG, "Exception in safeParseColor", e);
            return defaultColor;
        }
    }


}
