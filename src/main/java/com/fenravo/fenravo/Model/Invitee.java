/*
 * Describes one invited person with an identity, an avatar and two progress flags. Registered and
 * purchased are separate booleans, so an invitee can show either step.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

/** Someone the student invited, and how far they got (registered, purchased). */
public class Invitee implements Serializable {
    private String id;
    private String username;
    private String email;
    private String avatarUrl;
    /**
     * Both flags default to false when the server leaves them out, which counts as not reached.
     */
    private boolean registered;
    private boolean purchased;

    public String getId() { return id; }
    public String getUsername() { return username; }
    public String getEmail() { return email; }
    public String getAvatarUrl() { return avatarUrl; }
    public boolean getRegistered() { return registered; }
    public boolean getPurchased() { return purchased; }
}
