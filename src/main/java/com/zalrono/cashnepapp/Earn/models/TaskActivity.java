/*
 * Holds one activity record as a plain bean whose getters and setters let Firestore map a
 * document's fields onto it by property name. The timestamp field is marked @ServerTimestamp, so
 * Firestore fills in the server's time when the field is null at write time.
 */
package com.zalrono.cashnepapp.Earn.models;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

/**
 * One entry of a user's "Activity" collection: a task done, a bonus, or a withdrawal request.
 */
public class TaskActivity {

    /**
     * Firestore derives each property name from its getter, so getReject_reason maps to a stored
     * field that keeps the underscore, reject_reason.
     */
    private String name, date, image, reject_reason;
    private int point;
    /**
     * These are two independent flags rather than one state, and a new object starts with both
     * false.
     */
    private boolean approved, rejected;
    @ServerTimestamp
    private Date timestamp;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getReject_reason() { return reject_reason; }
    public void setReject_reason(String reject_reason) { this.reject_reason = reject_reason; }
    public int getPoint() { return point; }
    public void setPoint(int point) { this.point = point; }
    public boolean isApproved() { return approved; }
    public void setApproved(boolean approved) { this.approved = approved; }
    public boolean isRejected() { return rejected; }
    public void setRejected(boolean rejected) { this.rejected = rejected; }
    public Date getTimestamp() { return timestamp; }
    public void setTimestamp(Date timestamp) { this.timestamp = timestamp; }
}
