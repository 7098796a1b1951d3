package models;

/** One story of the Merry story strip: its picture and the user's name. */
public class StoryItem {
    public int image;
    public String name;

    public StoryItem(int image, String name) {
        this.image = image;
        this.name = name;
    }
}
