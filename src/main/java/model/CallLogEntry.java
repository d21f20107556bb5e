package model;

/**
 * One row of a call list. The dialer's call history fills contactId, name, number, network
 * (carrier), type, duration and time; the recorder's recording lists fill name, number, date,
 * time and path.
 */
public class CallLogEntry {
    public Integer contactId;
    public String name;
    public String number;
    public String network;
    public String type;
    public String duration;
    public String date;
    public String time;
    public String path;

    public CallLogEntry() {
    }

    public CallLogEntry(Integer contactId, String name, String number, String network, String type,
                        String duration, String time) {
        this.contactId = contactId;
        this.name = name;
        this.number = number;
        this.network = network;
        this.type = type;
        this.duration = duration;
        this.time = time;
    }
}
