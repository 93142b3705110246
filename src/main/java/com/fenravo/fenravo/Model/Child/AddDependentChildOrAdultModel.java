/*
 * A mutable holder of a dependent's form values, filled through setters by the screens and carried
 * between them as a Parcelable. writeToParcel and CREATOR move the same eleven Strings in the same
 * order, and that order is the only contract between them. A field added, removed or reordered in
 * one must change the same way in the other, or every later value lands in the wrong field. The
 * three selection ids start as empty strings; the other fields start null until set.
 */
package com.fenravo.fenravo.Model.Child;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The data of a dependent (child or adult) being added or edited, carried between the add/edit
 * screens and the child education-preferences screen (as a Parcelable extra: the preferences screen
 * reads it with getParcelable).
 */
public class AddDependentChildOrAdultModel implements Parcelable {
    private String id;
    private String fullName;
    private String username;
    private String password;
    private String age;
    private String avatarUrl;
    private String gender;
    /**
     * An empty string means nothing has been chosen yet. A parcel round trip keeps these values as
     * they were, including null if a setter stored null.
     */
    private String pathPreferanceId = "";
    private String educationPlanId = "";
    private String sessionsPerWeekId = "";
    private String linesPerSession;

    public static final Creator<AddDependentChildOrAdultModel> CREATOR = new Creator<AddDependentChildOrAdultModel>() {
        @Override
        public AddDependentChildOrAdultModel createFromParcel(Parcel in) {
            // Built with the implicit no-argument constructor, after which every field is
            // overwritten, so the "" defaults survive only if "" was written.
            AddDependentChildOrAdultModel model = new AddDependentChildOrAdultModel();
            model.id = in.readString();
            model.fullName = in.readString();
            model.username = in.readString();
            model.password = in.readString();
            model.age = in.readString();
            model.avatarUrl = in.readString();
            model.gender = in.readString();
            // Reads must follow the write order exactly. If writeToParcel wrote gender after
            // pathPreferanceId, this line would put the gender into pathPreferanceId.
            model.pathPreferanceId = in.readString();
            model.educationPlanId = in.readString();
            model.sessionsPerWeekId = in.readString();
            model.linesPerSession = in.readString();
            return model;
        }

        @Override
        public AddDependentChildOrAdultModel[] newArray(int size) {
            return new AddDependentChildOrAdultModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 here means no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The array literal fixes the write order, which must match the reads in createFromParcel
        // one for one. writeString accepts null, and readString gives it back as null.
        for (String value : new String[]{id, fullName, username, password, age, avatarUrl, gender,
                pathPreferanceId, educationPlanId, sessionsPerWeekId, linesPerSession}) {
            out.writeString(value);
        }
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getAge() { return age; }
    public void setAge(String age) { this.age = age; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getPathPreferanceId() { return pathPreferanceId; }
    public void setPathPreferanceId(String pathPreferanceId) { this.pathPreferanceId = pathPreferanceId; }
    public String getEducationPlanId() { return educationPlanId; }
    public void setEducationPlanId(String educationPlanId) { this.educationPlanId = educationPlanId; }
    public String getSessionsPerWeekId() { return sessionsPerWeekId; }
    public void setSessionsPerWeekId(String sessionsPerWeekId) { this.sessionsPerWeekId = sessionsPerWeekId; }
    public String getLinesPerSession() { return linesPerSession; }
    public void setLinesPerSession(String linesPerSession) { this.linesPerSession = linesPerSession; }
}
