package models;

/** One post of the Merry feed: poster picture, post picture, name, time and text. */
public class FeedItem {
    public int profileImage;
    public int postImage;
    public String name;
    public String time;
    public String text;

    public FeedItem(int profileImage, int postImage, String name, String time, String text) {
        this.profileImage = profileImage;
        this.postImage = postImage;
        this.name = name;
        this.time = time;
        this.text = text;
    }
}
