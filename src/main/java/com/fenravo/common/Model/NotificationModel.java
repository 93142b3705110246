/*
 * Holds one notification of the list with its nested TypeData target. read and the target come
 * from the response, while selected is a client-only flag with its own setter.
 */
package com.fenravo.common.Model;

import java.io.Serializable;

/**
 * One notification of the student's list; typeData tells what it points to (a reservation to join,
 * a contact-us ticket...).
 */
public class NotificationModel implements Serializable {
    private String id;
    private String title;
    private String body;
    private String img;
    private String date;
    private boolean read;
    private TypeData typeData;
    /**
     * transient keeps selected out of Java serialization, so a notification passed as a
     * Serializable extra arrives unselected.
     */
    private transient boolean selected;

    /**
     * What a notification points to: its type ("reservation", "ContactUs"...), the id of the thing
     * and, for a reservation, the reserved slot.
     */
    public static class TypeData implements Serializable {
        private String type;
        private String id;
        private ReservedSlot reservation;

        public String getType() { return type; }
        public String getId() { return id; }
        /**
         * Null unless the response includes a reserved slot, so check it before use.
         */
        public ReservedSlot getReservation() { return reservation; }
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getBody() { return body; }
    public String getImg() { return img; }
    public String getDate() { return date; }
    public boolean isRead() { return read; }
    public TypeData getTypeData() { return typeData; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
