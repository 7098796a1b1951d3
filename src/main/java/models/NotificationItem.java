package models;

/** One notice of the Merry notification list. */
public class NotificationItem {
    public int icon;
    public String time;
    public String text;

    public NotificationItem(int icon, String time, String text) {
        this.icon = icon;
        this.time = time;
        this.text = text;
    }
}
