/*
 * Holds a ticket's five strings and can travel as either Serializable or Parcelable. writeToParcel
 * and CREATOR must write and read the fields in the same order.
 */
package com.fenravo.common.Model.Tickets;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One contact-us ticket of the student's history; Parcelable because HistoryDetailsActivity reads
 * it from its "ITEM_TAG" extra.
 */
public class Item implements Serializable, Parcelable {
    private String id;
    private String title;
    private String number;
    private String date;
    private String content;

    public Item() {
    }

    /**
     * This constructor is private, so outside code gets filled items only from a response, the
     * no-argument constructor or the Parcel creator.
     */
    private Item(String id, String title, String number, String date, String content) {
        this.id = id;
        this.title = title;
        this.number = number;
        this.date = date;
        this.content = content;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getNumber() { return number; }
    public String getDate() { return date; }
    public String getContent() { return content; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is id, title, number, date, content; a new field must be added at the same
        // place here and in createFromParcel.
        out.writeString(id);
        out.writeString(title);
        out.writeString(number);
        out.writeString(date);
        out.writeString(content);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the five reads follow the write order.
            return new Item(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
