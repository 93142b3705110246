/*
 * Models one account as the server sends it: the signed-in student, dependents and teachers, and
 * it is also stored in Realm. Extending RealmObject ties each instance to Realm's rules once it is
 * stored, and the id primary key identifies the row. Gson-style annotations map the JSON keys,
 * while transient pass is excluded from storage. GetCalleeName and isMale derive display values
 * from the raw fields.
 */
package com.fenravo.fenravo.Model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * An account as the server sends it, used for the signed-in student, saved accounts, dependents and
 * teachers (teachers are also kept in Realm for the lists, keyed by id).
 */
public class User extends RealmObject implements Serializable {
    /**
     * Realm allows one row per primary key value, so two Users with the same id cannot both be
     * stored.
     */
    @PrimaryKey
    private String id;
    private String accessToken;
    private String fullName;
    private String username;
    /** The password the older sign-up step (Register4Activity) sends; kept in memory only, never saved. */
    private transient String pass;
    private String email;
    private String phone;
    /**
     * Gson reads either avatarurl or avatarUrl into this field and writes it back as avatarurl. If
     * a reply has both keys, the one parsed last wins.
     */
    @SerializedName(value = "avatarurl", alternate = {"avatarUrl"})
    private String avatarurl;
    private String gender;
    private String country;
    private String countryCode;
    private String currency;
    private String city;
    private String address;
    private String languages;
    private String parent;
    /**
     * Booleans default to false and numbers to 0 when the server omits them, so an absent flag
     * reads the same as a false one.
     */
    private boolean childDependent;
    private boolean dependentManager;
    private boolean mailActivated;
    private boolean mobileActivated;
    private boolean logged_in;
    private boolean currentlyLogged;
    private float rate;
    private double assignmentValue;
    private Education education;
    private String search_type;
    private String childAgePreferanceForEdit;
    private String childPathId;
    private String childEducationPlanId;
    private String childSessionsPerWeekId;
    private int childLinesPerSession;
    private String sinchId;
    private String connstatus;
    private int status;
    private int orderForChild;
    private double totalPreferanceScore;
    private float totalRate;
    private String brief;
    private String certificates;
    private String ejaza;
    private String videoUrl;
    private String nearestSlotTime;
    private String teacherPreferenceLabel;
    private boolean fav;
    private boolean notified;
    private long last_items_time;

    /**
     * Realm needs a public constructor with no arguments to build its objects, so this constructor
     * must stay.
     */
    public User() { }

    /** The name to show for this account in calls and headers: the full name, else the user name. */
    public String GetCalleeName() {
        // It returns the full name when that has non-blank text. For example, a full name of "  "
        // trims to empty, so the method falls back to username, which may itself be null.
        return fullName != null && !fullName.trim().isEmpty() ? fullName : username;
    }

    /** Male ("male", or "boy" for a child); female and unknown genders are not. */
    public boolean isMale() {
        // A null gender gives false, because equalsIgnoreCase(null) is false, while "MALE" and
        // "Boy" both give true.
        return "male".equalsIgnoreCase(gender) || "boy".equalsIgnoreCase(gender);
    }

    public String getId() { return id; }
    /**
     * Once a User is stored in Realm, its primary key cannot be changed, and changing any field
     * requires an open write transaction.
     */
    public void setId(String id) { this.id = id; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getFullName() { return fullName; }
    /**
     * This and getFullName return the same field, so either spelling works.
     */
    public String getFullname() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getUserName() { return username; }
    /**
     * This and getUserName return the same username field.
     */
    public String getUsername() { return username; }
    public void setUserName(String username) { this.username = username; }

    /**
     * Java serialization and Realm both skip transient fields, so a User passed through an Intent
     * or read back from Realm has a null pass.
     */
    public String getPass() { return pass; }

    /**
     * The password is set here for the sign-up step that reads it, and it must be set again after
     * any serialization round trip.
     */
    public void setPass(String pass) { this.pass = pass; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getAvatarurl() { return avatarurl; }
    /**
     * This and getAvatarurl both return the same avatarurl field.
     */
    public String getAvatarUrl() { return avatarurl; }
    public void setAvatarurl(String avatarurl) { this.avatarurl = avatarurl; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getLanguages() { return languages; }
    public void setLanguages(String languages) { this.languages = languages; }
    public String getParent() { return parent; }
    public boolean isChildDependent() { return childDependent; }
    public boolean isDependentManager() { return dependentManager; }
    public void setDependentManager(boolean dependentManager) { this.dependentManager = dependentManager; }
    public boolean isMailActivated() { return mailActivated; }
    public void setMailActivated(boolean mailActivated) { this.mailActivated = mailActivated; }
    public boolean isMobileActivated() { return mobileActivated; }
    public void setMobileActivated(boolean mobileActivated) { this.mobileActivated = mobileActivated; }
    public boolean isLogged_in() { return logged_in; }
    public void setLogged_in(boolean logged_in) { this.logged_in = logged_in; }
    public boolean isCurrentlyLogged() { return currentlyLogged; }
    public void setCurrentlyLogged(boolean currentlyLogged) { this.currentlyLogged = currentlyLogged; }
    public float getRate() { return rate; }
    public void setRate(float rate) { this.rate = rate; }
    public double getAssignmentValue() { return assignmentValue; }
    public Education getEducation() { return education; }
    public void setEducation(Education education) { this.education = education; }
    public String getSearch_type() { return search_type; }
    public void setSearch_type(String search_type) { this.search_type = search_type; }
    public String getChildAgePreferanceForEdit() { return childAgePreferanceForEdit; }
    public String getChildPathId() { return childPathId; }
    public String getChildEducationPlanId() { return childEducationPlanId; }
    public String getChildSessionsPerWeekId() { return childSessionsPerWeekId; }
    public int getChildLinesPerSession() { return childLinesPerSession; }
    public String getSinchId() { return sinchId; }
    public void setSinchId(String sinchId) { this.sinchId = sinchId; }
    public String getConnstatus() { return connstatus; }
    public void setConnstatus(String connstatus) { this.connstatus = connstatus; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public float getTotalRate() { return totalRate; }
    public String getBrief() { return brief; }
    public String getCertificates() { return certificates; }
    public String getEjaza() { return ejaza; }
    public String getVideoUrl() { return videoUrl; }
    public String getNearestSlotTime() { return nearestSlotTime; }
    public String getTeacherPreferenceLabel() { return teacherPreferenceLabel; }
    public boolean isFav() { return fav; }
    /**
     * The favourite and notified flags are plain setters; on a stored object they must be changed
     * inside a Realm write transaction.
     */
    public void setFav(boolean fav) { this.fav = fav; }
    public boolean isNotified() { return notified; }
    public void setNotified(boolean notified) { this.notified = notified; }
    public void setLast_items_time(long last_items_time) { this.last_items_time = last_items_time; }
}
