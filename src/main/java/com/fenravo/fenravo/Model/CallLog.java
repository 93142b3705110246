/*
 * A read-only carrier: each field has only a getter, and every value, dates and duration included,
 * is kept as a String without parsing, so callers format or convert them. Serializable lets it
 * travel in Intents and Bundles.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

/**
 * One call (session) log: ids of the call, its student and teacher, the teacher's name/avatar,
 * timing, duration and recordings.
 */
public class CallLog implements Serializable {
    private String cid;
    private String callSessionId;
    private String sid;
    private String tid;
    private String tname;
    private String tavatarurl;
    private String type;
    private String date;
    private String startdate;
    private String duration;
    /**
     * When the response omits these links, getRecordUrl and getShareUrl return null.
     */
    private String recordUrl;
    private String shareUrl;

    public String getCid() { return cid; }
    public String getCallSessionId() { return callSessionId; }
    public String getSid() { return sid; }
    public String getTid() { return tid; }
    public String getTname() { return tname; }
    public String getTavatarurl() { return tavatarurl; }
    public String getType() { return type; }
    public String getDate() { return date; }
    public String getStartdate() { return startdate; }
    public String getDuration() { return duration; }
    public String getRecordUrl() { return recordUrl; }
    public String getShareUrl() { return shareUrl; }
}
