/*
 * Describes one help topic with an id, a title to list and a url to open.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

/** One help topic: its title and the page that explains it. */
public class HelpModel implements Serializable {
    private String id;
    private String title;
    private String url;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
}
