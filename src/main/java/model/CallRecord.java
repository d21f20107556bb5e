/*
 * Plain holder that FavouriteStore.getAll fills column by column; date and time identify the
 * recording.
 */
package model;

/**
 * One favourite recording: type is "incoming" or "outgoing", the folder its file lies in.
 */
public class CallRecord {
    public String type;
    public String name;
    public String number;
    public String date;
    public String time;
}
