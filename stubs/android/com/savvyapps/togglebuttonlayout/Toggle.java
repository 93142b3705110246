// Stand-in for the unserved ToggleButtonLayout library: one toggle (a menu item id and title).
package com.savvyapps.togglebuttonlayout;

public class Toggle {

    private final int id;
    private final CharSequence title;
    boolean toggled;

    Toggle(int id, CharSequence title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    CharSequence getTitle() {
        return title;
    }
}
