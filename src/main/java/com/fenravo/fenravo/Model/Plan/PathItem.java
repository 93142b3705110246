/*
 * Describes one choice in the plan wizard and ties a label to an EducationPath value. The enabled
 * and sub-path flags are set once in the constructor, while clicked is the only state that changes
 * afterwards.
 */
package com.fenravo.fenravo.Model.Plan;

import com.fenravo.common.utils.Constants;
import java.io.Serializable;

/**
 * A path choice in the plan wizard: its label, the education path it stands for, whether it is
 * enabled and a sub-path (memorize/affirmation under save-and-install), and whether it is clicked
 * (starts unclicked).
 */
public class PathItem implements Serializable {
    private String name;
    private Constants.EducationPath id;
    private boolean enabled;
    private boolean subPath;
    private boolean clicked;

    /**
     * This constructor never sets clicked, so every new item starts unclicked until
     * setClicked(true) is called.
     */
    public PathItem(String name, Constants.EducationPath id, boolean enabled, boolean subPath) {
        this.name = name;
        this.id = id;
        this.enabled = enabled;
        this.subPath = subPath;
    }

    public String getName() { return name; }
    public Constants.EducationPath getId() { return id; }
    public boolean getClicked() { return clicked; }
    public void setClicked(boolean clicked) { this.clicked = clicked; }
}
