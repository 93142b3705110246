/*
 * Holds chat bot settings in one lazily created shared instance and resolves most branding values
 * through a fixed priority: the fetched GetBrandingResponseModel first, then a
 * PutBrandingResponseModel whose status code is 1000, then values restored from the
 * BRANDING_ELEMENT_PREF preferences, then built-in defaults. The host gets the instance, calls one
 * of the init overloads to store keys, activity and user id, and then launchBot opens
 * ChatActivity. Branding responses arrive later through the setters, and saveBrandingPrefs writes
 * the resolved values back so loadBrandingPrefs can restore them on a later run. Network endpoints
 * are chosen by switching on the environment code.
 */
package com.en.botsdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.en.botsdk.Constants.LanguageAlignment;
import com.en.botsdk.R;
import com.en.botsdk.util.BotUtils;
import com.en.botsdk.models.CallToActionsItem;
import com.en.botsdk.models.GetBackgroundOption;
import com.en.botsdk.models.WebMenu;
import com.en.botsdk.webservice.model.GetBrandingResponseModel;
import com.en.botsdk.webservice.model.PutBrandingResponseModel;
import com.google.gson.Gson;

import java.util.List;

public class ChatBotConfig {

    /**
     * This build's bot server: the stand-in on this machine (system property "botsdk.server"). The
     * "s" environment, the default, sends the socket, branding and upload requests here.
     */
    public static String SERVER_URL = System.getProperty("botsdk.server", "http://127.0.0.1:8090");

    /**
     * Single shared instance, created on the first getInstance call; the short init and
     * setDataAttributes write through it rather than through this.
     */
    private static ChatBotConfig instance;
    private Context context = null;
    private Activity activity = null;
    private String brandingKey;
    private String botKey;
    private String userId = null;
    private String chatTag = null;
    private boolean visible = true;
    private String botNameOverride;
    /**
     * Bot name restored by loadBrandingPrefs; getBotName uses it only when neither an override nor
     * a branding response supplies a name.
     */
    private String savedBotName;
    /**
     * The short init sets 50 and the long init stores the caller's value; it stays 0 until an init
     * runs.
     */
    private int pollInterval;
    /**
     * Environment code read by resolveBaseUrl, getWebchatParametersUrl and getBrandingElementUrl;
     * unknown codes take their default branches.
     */
    private String environment = "s";
    /**
     * Filled once by applyConfig from the environment; getBaseUrl resolves on demand while it is
     * still empty.
     */
    private String baseUrl;
    /**
     * Stays true unless the long init finds a user id already present.
     */
    private boolean newUser = true;
    private LanguageAlignment languageAlignment;
    private boolean showLauncher = true;
    private boolean autoLaunch;
    private int cornerRadius;
    private Bitmap avatar;

    /**
     * Without a branding colour this falls back to the stored theme colour, which is null until
     * loadBrandingPrefs finds one.
     */
    public String getChatBubbleColor() {
        if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getChat_bubble_color())) {
            return brandingResponse.getChat_bubble_color();
        }
        return brandedThemeColor;
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public String getChatBubbleTextColor() {
        if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getChat_bubble_text_color())) {
            return brandingResponse.getChat_bubble_text_color();
        }
        return "#818181";
    }

    /**
     * Before the long init fills baseUrl the value is resolved on every call, so with environment
     * "s" it returns SERVER_URL.
     */
    public String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)){
            return resolveBaseUrl(environment);
        }
        return baseUrl;
    }


    /**
     * Checked in order: branding response, a put-branding theme colour accepted only with status
     * code 1000, the stored theme colour; null when all are empty.
     */
    public String getThemeColor2() {
        //branding response has highest priority
        if (brandingResponse !=null && !TextUtils.isEmpty(brandingResponse.getTheme_color())){
            return brandingResponse.getTheme_color();
        }
        if (hasThemeColor()) {
            return putBrandingResponse.getResponseObject().getThemeColor().getValue();
        }
        if (!TextUtils.isEmpty(brandedThemeColor)) {
            return brandedThemeColor;
        }
        return null;
    }

    public String getThemeFont() {
        //branding response has highest priority
        if (brandingResponse !=null && !TextUtils.isEmpty(brandingResponse.getTheme_font())){
            // Lowercased so callers can compare font names without case, for example "Roboto"
            // becomes "roboto".
            return brandingResponse.getTheme_font().toLowerCase();
        }
        return "helvetica";
    }

    /**
     * Starts empty rather than null, so getCustomToken returns "" until setCustomToken is called.
     */
    private String customToken = "";

    /**
     * An in-memory id wins even when it is an empty string; otherwise the "userId" key is read
     * from the preferences file sharedPreferences currently holds, and the result is null before
     * any init binds it.
     */
    public String getUserId(){
        if (userId != null) {
            return userId;
        }
        if (sharedPreferences != null) {
            String userId = sharedPreferences.getString("userId", null);
            return userId;
        }
        return null;
    }

    public String getCustomToken(){
        return customToken;
    }

    /**
     * Parses the branding web_menu JSON into WebMenu with Gson on each call; a parse failure is
     * logged and yields null, the same as an absent menu.
     */
    public List<CallToActionsItem> getCallToActions2() {
        if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getWeb_menu())) {
            try {
                WebMenu webMenu = new Gson().fromJson(brandingResponse.getWeb_menu(), WebMenu.class);
                return webMenu.getCallToActions();
            } catch (Exception e) {
                Log.e(TAG, "Parsing exception in getWebsiteMenu " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Every branch returns a non-empty string, since the last step is a built-in address, so
     * callers never get null here.
     */
    public String getWebsiteUrl2() {
        //branding response has highest priority
        if (brandingResponse!= null && !TextUtils.isEmpty(brandingResponse.getWebsite_url())){
            return brandingResponse.getWebsite_url();
        }
        if (hasWebsiteUrl()) {
            return putBrandingResponse.getResponseObject().getWebsiteUrl().getValue();
        }
        if (!TextUtils.isEmpty(brandingWebsiteUrl)) {
            return brandingWebsiteUrl;
        }
        return "http://acme.example";
    }

    public boolean isVisible() {
        return visible;
    }

    public String getBotAvatarImageUrl() {
        //branding response has highest priority
        if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getBot_avatar_image_url())) {
            return brandingResponse.getBot_avatar_image_url();
        }
        return null;
    }

    /**
     * Selector colour restored from preferences; used only when the branding response lacks one.
     */
    private String selectorColor = null;
    public String getSelectorColor(){
        //branding response has highest priority
        if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getButton_selector_color())){
            return brandingResponse.getButton_selector_color();
        }
        if (!TextUtils.isEmpty(selectorColor)){
            return selectorColor;
        }
        return null;
    }

    public String getTextAreaColor() {
        //branding response has highest priority
        if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getText_area_color())){
            return brandingResponse.getText_area_color();
        }
        return null;
    }

    public boolean isAutoLaunch() {
        return autoLaunch;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public LanguageAlignment getLanguageAlignment() {
        return languageAlignment;

    }

    private boolean refreshChat;
    /**
     * Once any branding response is set its flag wins, even when false; the stored value applies
     * only before a response arrives. isRefreshChat and isWebAvatarEnabled follow the same rule.
     */
    public boolean isBlockSendWithOptions(){
        if (brandingResponse !=null){
            return brandingResponse.isBlock_send_message_with_options();
        }
        return blockSendWithOptions;
    }

    public boolean isRefreshChat(){
        if (brandingResponse !=null){
            return brandingResponse.isRefresh_chat();
        }
        return refreshChat;
    }

    /**
     * Voice input stays off until a branding response is set.
     */
    boolean isVoiceEnabled() {
        return brandingResponse != null ? brandingResponse.isVoiceEnabled() : false;
    }
    private boolean webAvatarEnabled;
    public boolean isWebAvatarEnabled(){
        //branding response has highest priority
        if (brandingResponse != null){
            return brandingResponse.isWeb_avatar_enabled();
        }
        return webAvatarEnabled;
    }

    /**
     * Defaults to true when no branding response is set.
     */
    public boolean isRemoveBranding(){
        if (brandingResponse != null){
            return brandingResponse.isRemove_branding();
        }
        return true;
    }

    public Object getDataAttributes(){
        return dataAttributes;
    }

    /**
     * Restores the fallback fields read by the getters from BRANDING_ELEMENT_PREF; absent keys
     * yield null for strings and false for flags.
     */
    public void loadBrandingPrefs(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("BRANDING_ELEMENT_PREF", Context.MODE_PRIVATE);
        if (sharedPreferences!= null){
            savedBotName = sharedPreferences.getString("BOT_NAME", null);
            brandedPlatformName = sharedPreferences.getString("BRANDED_PLATFORM_NAME", null);
            brandedThemeColor = sharedPreferences.getString("BRANDED_THEME_COLOR", null);
            webAvatarEnabled = sharedPreferences.getBoolean("BRANDED_AVATAR_ENABLED", false);
            brandedIconUrl = sharedPreferences.getString("BRANDED_ICON_URL", null);
            brandingWebsiteUrl = sharedPreferences.getString("BRANDING_WEBSITE_URL", null);
            refreshChat = sharedPreferences.getBoolean("REFRESH_CHAT", false);
            blockSendWithOptions = sharedPreferences.getBoolean("BLOCK_INPUT_WITH_OPTIONS", false);
            selectorColor = sharedPreferences.getString("CHAT_SELECTOR_COLOR", null);
        }
    }

    /**
     * Passing null sends every branding getter back to its fallback chain.
     */
    public void setBrandingResponse(GetBrandingResponseModel brandingResponse) {
        this.brandingResponse = brandingResponse;
    }

    public void setPutBrandingResponse(PutBrandingResponseModel putBrandingResponse) {
        this.putBrandingResponse = putBrandingResponse;
    }

    private GetBrandingResponseModel brandingResponse;
    private PutBrandingResponseModel putBrandingResponse;
    private Object dataAttributes;

    /**
     * Only status code 1000 counts; with that code the response object and its theme colour entry
     * are assumed non-null, as they are dereferenced without checks.
     */
    private boolean hasThemeColor(){
        if (putBrandingResponse != null) {
            if (putBrandingResponse.getStatus() != null && putBrandingResponse.getStatus().getCode() == 1000) {
                return !TextUtils.isEmpty(putBrandingResponse.getResponseObject().getThemeColor().getValue());
            }
        }
        return false;
    }

    private boolean hasWebsiteUrl(){
        if (putBrandingResponse != null) {
            if (putBrandingResponse.getStatus() != null && putBrandingResponse.getStatus().getCode() == 1000) {
                return !TextUtils.isEmpty(putBrandingResponse.getResponseObject().getWebsiteUrl().getValue());
            }
        }
        return false;
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ChatBotConfig getInstance() {

        if (instance == null) {
            instance = new ChatBotConfig();
        }
        return instance;
    }

    private String brandedPlatformName = null;

    /**
     * Returns a new option object on each call, left empty when there is no branding, no wallpaper
     * URL, a missing gradient stop or an unknown option. For "VIDEO" with a wallpaper URL, the URL
     * and the type "VIDEO" are both copied; "GRADIENT" needs all three stop colours and builds a
     * drawable instead.
     */
    public GetBackgroundOption getBackgroundOption() {
        GetBackgroundOption backgroundOption = new GetBackgroundOption();
        if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getBackground_option())) {
            switch (brandingResponse.getBackground_option()) {
                case "IMAGE":
                case "VIDEO":
                    if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getWallpaper_image_url())) {
                        backgroundOption.setUrl(brandingResponse.getWallpaper_image_url());
                        backgroundOption.setBgType(brandingResponse.getBackground_option());
                    }
                    break;
                case "GRADIENT":
                    if (!TextUtils.isEmpty(brandingResponse.getTop_stop_color())
                            && !TextUtils.isEmpty(brandingResponse.getMid_stop_color())
                            && !TextUtils.isEmpty(brandingResponse.getBottom_stop_color())) {
                        backgroundOption.setGradient(BotUtils.createGradientDrawable(brandingResponse.getTop_stop_color(),
                                brandingResponse.getMid_stop_color(), brandingResponse.getBottom_stop_color()));
                    }
                    break;
            }
        }
        return backgroundOption;
    }

    private static final String TAG = "ContentValues";

    private String brandedThemeColor = null;
    private String brandedIconUrl = null;
    private boolean blockSendWithOptions;

    private String brandingWebsiteUrl = null;
    private Typeface regularTypeface;
    private Typeface boldTypeface;

    /**
     * When a put-branding response exists its name is used only with status code 1000, and
     * otherwise the stored name is skipped and the built-in default returned; for example status
     * code 500 gives the default even if a name was saved. The stored name applies only when no
     * put-branding response is set.
     */
    public String getPlatformName2() {
        if (putBrandingResponse != null) {
            if (putBrandingResponse.getStatus() != null) {
                if (putBrandingResponse.getStatus().getCode() == 1000) {
                    return putBrandingResponse.getResponseObject().getPlatformName().getValue();
                }
            }
        } else {
            if (!TextUtils.isEmpty(brandedPlatformName)) {
                return brandedPlatformName;
            }
        }
        return "Acme";
    }

    /**
     * Writes the values the getters currently resolve, so the stored fallbacks match what the UI
     * shows; apply writes asynchronously.
     */
    public void saveBrandingPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("BRANDING_ELEMENT_PREF", Context.MODE_PRIVATE);
        sharedPreferences.edit()
                .putString("BRANDED_PLATFORM_NAME",getPlatformName2())
                .putString("BRANDED_THEME_COLOR", getThemeColor2())
                .putBoolean("BRANDED_AVATAR_ENABLED", isWebAvatarEnabled())
                .putString("BRANDED_ICON_URL", getIconUrl2())
                .putBoolean("REMOVE_BRNADING_LABEL", isRemoveBranding())
                .putString("BRANDING_WEBSITE_URL", getWebsiteUrl2())
                .putBoolean("BLOCK_INPUT_WITH_OPTIONS", isBlockSendWithOptions())
                .apply();
    }

    private String uploadUrl;


    /**
     * Stores the caller's status text as the chat tag; getChatTag returns it unchanged.
     */
    public void setChatTag(String status) {
        chatTag = status;

    }

    public void setShowLauncher(boolean showLauncher) {
        this.showLauncher = showLauncher;
    }

    public String getBotBubbleColor() {
        //branding response has highest priority
        if (brandingResponse!= null && !TextUtils.isEmpty(brandingResponse.getBot_bubble_color())){
            return brandingResponse.getBot_bubble_color();
        }
        return "#F6F6F6";
    }

    /**
     * A non-empty id is also written to the "userId" key, which needs sharedPreferences bound by
     * an init. Null or "" change only memory: null lets getUserId fall back to the stored id,
     * while "" makes it return "".
     */
    public void setUserId(String userId) {
        this.userId = userId;
        if (userId!=null && !userId.equals("")) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("userId", userId);
            editor.apply();
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    private SharedPreferences sharedPreferences;

    /**
     * Clears the user id, chat history and branding preference files with commit, which writes
     * synchronously; a null context does nothing.
     */
    public void clearCache(Context context){
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("user_id", Context.MODE_PRIVATE);
            sharedPreferences.edit().clear().commit();
            sharedPreferences = context.getSharedPreferences("ChatHistory", Context.MODE_PRIVATE);
            sharedPreferences.edit().clear().commit();
            sharedPreferences = context.getSharedPreferences("BRANDING_ELEMENT_PREF", Context.MODE_PRIVATE);
            sharedPreferences.edit().clear().commit();
        }
    }


    public String getBotKey() {
        return botKey;
    }

    public void setCustomToken(String customToken){
        this.customToken = customToken;

    }
    /**
     * Priority: the name passed to init, the branding response, the name from preferences, then
     * the built-in default.
     */
    public String getBotName() {
        if (!TextUtils.isEmpty(botNameOverride)) {
            return botNameOverride;
        }
        if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getBot_name())){
            return brandingResponse.getBot_name();
        }
        if (!TextUtils.isEmpty(savedBotName)){
            return savedBotName;
        }
        return "Acme Bot";
    }

    public String getChatTag() {
        return chatTag;
    }

    /**
     * Parses the branding string, so "0.8" gives 0.8f; a non-numeric value throws
     * NumberFormatException. Without a value the default is 0.5f.
     */
    public float getBackgroundTransparency(){
        if (brandingResponse != null){
            if (!TextUtils.isEmpty(brandingResponse.getBackground_transparency())){
                return Float.valueOf(brandingResponse.getBackground_transparency());
            }
        }
        return 0.5f;
    }

    public String getLibVersion() {
        return "1.5.8";
    }

    /**
     * Returned as text, so callers get "21" rather than a number.
     */
    public String getLibVersionCode() {
        return String.valueOf(21);
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    /**
     * environment is initialized to "s" and never reassigned here, so this machine's bot server
     * applies. Only the s, d, qa, p and default branches append the bot key.
     */
    public String getWebchatParametersUrl() {
        switch (environment) {
            case "s":
                return SERVER_URL + "/web/webchat_parameters/" + botKey;
            case "d":
                return "https://dev.acme.example/web/webchat_parameters/" + botKey;
            case "qa":
                return "https://qa.acme.example/web/webchat_parameters/" + botKey;
            case "p":
                return "https://app.acme.example/web/webchat_parameters/" + botKey;
            case "l":
                return "http://localhost:5010";
            case "fp":
                return "https://bot.globex.example";
            case "fd":
                return "https://devbot.globex.example";
            default:
                return "https://app.acme.example/web/webchat_parameters/" + botKey;
        }
    }

    private String getBrandingKey() {
        return brandingKey;
    }

    /**
     * Short setup. It sets context and, for a non-null activity, binds the "user_id" preferences.
     * The fields set through instance assume getInstance has already been called.
     */
    public void init(String botKey, String botName, boolean visible, String brandingKey, Activity activity, String userId) {
        this.botKey = botKey;
        this.botNameOverride = botName;
        this.activity = activity;
        this.context = activity;
        if (activity != null) {
            sharedPreferences = activity.getSharedPreferences("user_id", Context.MODE_PRIVATE);
        }
        instance.visible = visible;
        instance.brandingKey = brandingKey;
        // This writes the id to the "user_id" preferences when it is non-empty.
        instance.setUserId(userId);
        // The short setup always uses a poll interval of 50, while the long init takes the
        // caller's value.
        instance.setPollInterval(50);
    }



    public void init(String botKey, String botName, boolean visible, String brandingKey, Activity activity,
                     String userId, int pollInterval, boolean autoLaunch,  LanguageAlignment languageAlignment, Typeface regularTypeface,
                     Typeface boldTypeface, int cornerRadius, Bitmap avatar){
        // applyConfig sets context from activity, so the next line needs a non-null activity.
        applyConfig(this, botName, botKey, visible, brandingKey,cornerRadius, avatar, activity);
        // Bound before getUserId so a previously stored id is seen.
        sharedPreferences = context.getSharedPreferences("user_id", Context.MODE_PRIVATE);
        // With no id yet, the new id is the bot key plus "_" plus the caller's id or a fresh UUID,
        // e.g. key "k1" and id "u7" give "k1_u7". An existing id is replaced the same way only
        // when it does not start with "user_" and an id is passed, so "user_42" survives; either
        // way the user is marked as returning.
        if (getUserId() == null) {
            if (userId == null) {
                setUserId(botKey + "_" + BotUtils.generateUuid());
            } else {
                setUserId(botKey + "_" + userId);
            }
        } else {
            if (!getUserId().startsWith("user_")){
                if (userId != null) {
                    setUserId(botKey + "_" + userId);
                }
            }
            newUser = false;
        }
        setLanguageAlignment(languageAlignment);
        setAutoLaunch(autoLaunch);
        setPollInterval(pollInterval);
        this.regularTypeface = regularTypeface;
        this.boldTypeface = boldTypeface;
    }

    private void setAutoLaunch(boolean autoLaunch) {
        this.autoLaunch = autoLaunch;
    }

    /**
     * Copies the setup values into the given instance and resolves baseUrl once from the current
     * environment.
     */
    private void applyConfig(ChatBotConfig instance, String botName, String botKey, boolean visible, String brandingKey, int cornerRadius, Bitmap avatar, Activity activity){
        instance.botKey = botKey;
        instance.botNameOverride = botName;
        instance.activity = activity;
        instance.context = activity;
        instance.baseUrl = resolveBaseUrl(environment);
        instance.visible = visible;
        instance.brandingKey = brandingKey;
        instance.cornerRadius = cornerRadius;
        instance.avatar = avatar;
    }

    /**
     * Maps an environment code to a server root; "s" gives SERVER_URL and unrecognised codes take
     * the default branch.
     */
    private String resolveBaseUrl(String environment){

        switch (environment) {
            case "s":
                return SERVER_URL;
            case "d":
                return "https://dev.acme.example";
            case "qa":
                return "https://qa.acme.example";
            case "p":
                return "https://app.acme.example";

            case "l":
                return "http://localhost:5010";
            case "fp":
                return "https://bot.globex.example";
            case "fd":
                return "https://devbot.globex.example";
            default:
                return "https://app.acme.example";
        }
    }

    private void setPollInterval(int pollInterval) {
        this.pollInterval = pollInterval;
    }

    private void setLanguageAlignment(LanguageAlignment languageAlignment) {
        this.languageAlignment = languageAlignment;
    }

    public int getPollInterval() {
        return pollInterval;
    }

    public Context getContext() {
        return context;
    }

    public String getEnvironment() {
        return environment;
    }

    /**
     * Does nothing until an init has supplied an activity; otherwise starts ChatActivity from the
     * host activity.
     */
    public void launchBot() {
        if (activity != null && context != null) {
            Intent intent = new Intent(context, ChatActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Same as launchBot, but the chat screen's result returns to the host activity with this
     * request code.
     */
    public void launchBot(int requestCode) {
        if (activity != null && context!=null) {
            Intent intent = new Intent(context, ChatActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public String getFontWeight(){
        if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getFont_weight())){
            return brandingResponse.getFont_weight();
        }
        return "regular";
    }

    /**
     * Lowercased, so "Center" becomes "center"; null when the branding gives none.
     */
    public String getHeaderAlignment() {
        if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getHeader_alignment()))
            return brandingResponse.getHeader_alignment().toLowerCase();
        return null;
    }

    public String getHeaderColor() {
        if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getHeader_color()))
            return brandingResponse.getHeader_color();
        return null;
    }

    public String getHeaderDescription() {
        if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getHeader_description()))
            return brandingResponse.getHeader_description();
        return null;
    }

    public Typeface getBoldTypeface() {
        return boldTypeface;
    }

    public String getChatHeaderIconUrl() {
        if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getChat_header_icon_url()))
            return brandingResponse.getChat_header_icon_url();
        return null;
    }

    public String getHeaderTextColor() {
        if (brandingResponse != null && !TextUtils.isEmpty(brandingResponse.getHeader_text_color()))
            return brandingResponse.getHeader_text_color();
        return null;
    }

    public void setDataAttributes(Object dataAttributes) {
        // Writes through the shared instance, so calling it on another ChatBotConfig object still
        // updates the singleton.
        instance.dataAttributes = dataAttributes;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public Typeface getRegularTypeface() {
        return regularTypeface;
    }

    /**
     * Returns null when no source supplies an icon URL.
     */
    public String getIconUrl2() {
        //branding response has highest priority
        if (brandingResponse !=null && !TextUtils.isEmpty(brandingResponse.getIcon_url())){
            return brandingResponse.getIcon_url();
        }
        if (hasWebsiteUrl()) {
            return putBrandingResponse.getResponseObject().getIconUrl().getValue();
        }
        if (!TextUtils.isEmpty(brandedIconUrl)) {
            return brandedIconUrl;
        } else return null;
    }

    public String getInputAreaSuggestionText(){
        if (brandingResponse!=null && !TextUtils.isEmpty(brandingResponse.getInput_area_suggestion_text())){
            return brandingResponse.getInput_area_suggestion_text();
        }
        // The fallback reads a string resource, so context must already be set by an init.
        return context.getResources().getString(R.string.enter_message);
    }

    public boolean isShowLauncher() {
        return showLauncher;
    }

    /**
     * Null without a branding key and for the l, fp and fd codes; with "s" and key "abc" the
     * result is SERVER_URL followed by the branding path ending in key/abc/element.
     */
    public String getBrandingElementUrl() {
        if (TextUtils.isEmpty(getBrandingKey())) {
            return null;
        }
        switch (environment) {
            case "s":
                return String.format("%s/api/natasha/v1.0/branding/key/%s/element", SERVER_URL, getBrandingKey());
            case "d":
                return String.format("https://dev.acme.example/api/natasha/v1.0/branding/key/%s/element",getBrandingKey());
            case "qa":
                return String.format("https://qa.acme.example/api/natasha/v1.0/branding/key/%s/element",getBrandingKey());
            case "p":
                return String.format("https://app.acme.example/api/natasha/v1.0/branding/key/%s/element",getBrandingKey());
            case "l":
                return null;
            case "fp":
                return null;
            case "fd":
                return null;
            default:
                return String.format("https://acme.example/api/natasha/v1.0/branding/key/%s/element",getBrandingKey());
        }
    }

    /**
     * Fixed default colour when the branding response is missing or has no value.
     */
    public String getBotResponseBubbleTextColor(){
        if (brandingResponse != null
                && !TextUtils.isEmpty(brandingResponse.getBot_response_bubble_text_color())) {
            return brandingResponse.getBot_response_bubble_text_color();
        }
        return "#818181";
    }
}
