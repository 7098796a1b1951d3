/*
 * Firestore data class for a task submission awaiting review, holding the submitter, the task, a
 * screenshot link, a completion flag and a timestamp. Serializable lets it be put into an Intent
 * extra or a Bundle. Firestore maps its properties from the getter and setter names, so isComplete
 * and setComplete form the property "complete" and getUser_id forms "user_id".
 */
package com.zalrono.cashnepapp.Earn.models;

import com.google.firebase.firestore.ServerTimestamp;

import java.io.Serializable;
import java.util.Date;

public class PendingTask implements Serializable {

    private String user_id;
    private String taskName, screenshot_url;
    private String userName,task_id;
    private boolean isComplete;
    /**
     * If left null, it is filled with the server's time when the object is written; a non-null
     * value is written as is.
     */
    @ServerTimestamp
    private Date timestamp;

    public String getScreenshot_url() {
        return screenshot_url;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTask_id() {
        return task_id;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getUserName() {
        return userName;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setScreenshot_url(String screenshot_url) {
        this.screenshot_url = screenshot_url;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
