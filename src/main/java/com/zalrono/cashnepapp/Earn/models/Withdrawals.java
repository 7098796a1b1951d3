/*
 * Firestore data class for a withdrawal request: who asked, the amount in coins and in rupees, the
 * request date, three review flags with a rejection reason, and a server-set timestamp. Firestore
 * maps it through its bean getters and setters, so boolean accessors such as isApproved and
 * setApproved give the property "approved".
 */
package com.zalrono.cashnepapp.Earn.models;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

public class Withdrawals {

    /**
     * Exposed only through getId and setId, so Firestore stores it under the property "id", not
     * "activity_id".
     */
    private String activity_id;
    private String request_date;
    private String user_id,fullName;
    /**
     * Whole numbers; a document without these fields leaves them at 0.
     */
    private int coin_amount,rupees_amount;
    /**
     * The three flags are independent fields; nothing in this class keeps approved and rejected
     * from both being set.
     */
    private boolean isApproved;
    private boolean isRejected;
    private String rejectReason;
    private boolean isReviewed;

    /**
     * Filled with the server's time on write when left null.
     */
    @ServerTimestamp
    private Date timestamp;

    public int getCoin_amount() {
        return coin_amount;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return activity_id;
    }

    public String getRequest_date() {
        return request_date;
    }

    public int getRupees_amount() {
        return rupees_amount;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isApproved() {
        return isApproved;
    }

    public boolean isRejected() {
        return isRejected;
    }

    public boolean isReviewed() {
        return isReviewed;
    }

    public String rejectReason() {
        return rejectReason;
    }

    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    public void setCoin_amount(int coin_amount) {
        this.coin_amount = coin_amount;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.activity_id = id;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRejected(boolean rejected) {
        isRejected = rejected;
    }

    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    public void setReviewed(boolean reviewed) {
        isReviewed = reviewed;
    }

    public void setRupees_amount(int rupees_amount) {
        this.rupees_amount = rupees_amount;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
