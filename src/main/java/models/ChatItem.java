package models;

/** One chat of the Merry chat list. */
public class ChatItem {
    public int image;
    public String name;
    public String message;
    public String time;

    public ChatItem(int image, String name, String message, String time) {
        this.image = image;
        this.name = name;
        this.message = message;
        this.time = time;
    }
}
