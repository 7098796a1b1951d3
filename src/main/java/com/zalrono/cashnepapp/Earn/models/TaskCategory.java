package com.zalrono.cashnepapp.Earn.models;

/**
 * One tile of the category grid: its title, its picture and the key that picks the task list.
 */
public class TaskCategory {

    private final String name;
    private final int imageId;
    private final String tag;

    public TaskCategory(String name, int imageId, String tag) {
        this.name = name;
        this.imageId = imageId;
        this.tag = tag;
    }

    public String getName() { return name; }
    public int getImageId() { return imageId; }
    public String getTag() { return tag; }
}
