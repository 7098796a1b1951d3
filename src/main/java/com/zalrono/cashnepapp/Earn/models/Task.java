/*
 * Maps a task document in Firestore to an object: its private fields are read and written through
 * the public getters and setters. No constructor is declared, so the default one lets Firestore
 * build it.
 */
package com.zalrono.cashnepapp.Earn.models;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

/**
 * A task offered to users, stored in "Tasks". The coin value is kept as text, as the admin types it.
 */
public class Task {

    private String id, title, description, instruction, coin, link, category, image;
    /**
     * When a Task is written with created_on null, Firestore fills in the server time; a value
     * that is not null is written as given.
     */
    @ServerTimestamp
    private Date created_on;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getInstruction() { return instruction; }
    public void setInstruction(String instruction) { this.instruction = instruction; }
    public String getCoin() { return coin; }
    public void setCoin(String coin) { this.coin = coin; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public Date getCreated_on() { return created_on; }
    public void setCreated_on(Date created_on) { this.created_on = created_on; }

    @Override
    public String toString() {
        // A short form for logs with title, category and coin only; id, link and the texts are
        // left out.
        return "Task{title=" + title + ", category=" + category + ", coin=" + coin + "}";
    }
}
