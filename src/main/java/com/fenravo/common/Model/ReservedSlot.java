/*
 * Describes one reserved time slot: its id, from and to strings, the schedule start and end dates,
 * the teacher and student on it, and two update flags. Gson fills three fields from JSON keys
 * whose names differ from the field names. resetSlot() clears the people on a slot but keeps its
 * id and times. copyObject() builds a copy field by field.
 */
package com.fenravo.common.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReservedSlot implements Serializable {
    String id,from,to;
    /**
     * Gson maps the JSON key teacherAvatarUrl onto this field. Renaming the field keeps the
     * mapping, but changing the annotation value stops the avatar from being read.
     */
    @SerializedName("teacherAvatarUrl")
    String teacherAvatar;
    /**
     * The JSON keys use exactly the spelling in these annotations, so they must stay as written
     * for both dates to be filled.
     */
    @SerializedName("schduleSlotFromDate")
    String scheduleSlotFromDate;
    @SerializedName("schduleSlotToDate")
    String scheduleSlotToDate;
    String studentAvatar;
    String studentId;
    String teacherName;
    String teacherId;
    String studentName;
    boolean isCancelUpdate = false;
    boolean isJoinUpdate = false;

    /**
     * Clears the teacher and student details and leaves id, from, to, both dates and both flags
     * unchanged. studentName and teacherId become null, while the other four become empty strings,
     * so code that checks for a cleared slot must accept both null and empty.
     */
    public void resetSlot ()
    {
        studentName=null;
        studentAvatar = "";
        teacherName = "";
        studentId = "";
        teacherId=null;
        teacherAvatar = "";
    }

    public boolean isCancelUpdate() {
        return isCancelUpdate;
    }

    public void setCancelUpdate(boolean cancelUpdate) {
        isCancelUpdate = cancelUpdate;
    }

    public boolean isJoinUpdate() {
        return isJoinUpdate;
    }

    public void setJoinUpdate(boolean joinUpdate) {
        isJoinUpdate = joinUpdate;
    }

    public String getScheduleSlotFromDate() {
        return scheduleSlotFromDate;
    }

    public void setScheduleSlotFromDate(String scheduleSlotFromDate) {
        this.scheduleSlotFromDate = scheduleSlotFromDate;
    }

    public String getScheduleSlotToDate() {
        return scheduleSlotToDate;
    }

    public void setScheduleSlotToDate(String scheduleSlotToDate) {
        this.scheduleSlotToDate = scheduleSlotToDate;
    }

    /**
     * Copies every field except isCancelUpdate and isJoinUpdate; the copy keeps their initial
     * false whatever the source holds. Setting a field on the copy afterwards leaves the source
     * unchanged.
     */
    public static ReservedSlot copyObject(ReservedSlot slot) {
        ReservedSlot slotNew = new ReservedSlot();
        slotNew.setStudentId(slot.studentId);
        slotNew.setFrom(slot.getFrom());
        slotNew.setTo(slot.getTo());
        slotNew.setId(slot.getId());
        slotNew.setStudentName(slot.studentName);
        slotNew.setStudentAvatar(slot.studentAvatar);
        slotNew.setTeacherName(slot.teacherName);
        slotNew.setTeacherId(slot.teacherId);
        slotNew.setTeacherAvatar(slot.teacherAvatar);
        slotNew.setScheduleSlotFromDate(slot.getScheduleSlotFromDate());
        slotNew.setScheduleSlotToDate(slot.getScheduleSlotToDate());
        return slotNew;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getStudentAvatar() {
        return studentAvatar;
    }

    public void setStudentAvatar(String studentAvatar) {
        this.studentAvatar = studentAvatar;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }
}
