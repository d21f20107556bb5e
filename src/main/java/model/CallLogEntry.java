/*
 * Serialises its nine fields in a fixed order, contactId first and then eight strings, and CREATOR
 * reads them back in that same order. A change to one side must be mirrored on the other, or every
 * field after the change is read into the wrong place.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a call list. The dialer's call history fills contactId, name, number, network
 * (carrier), type, duration and time; the recorder's recording lists fill name, number, date,
 * time and path. Parcelable, as PhoneCallHistory receives a list of them in its "history" extra.
 */
public class CallLogEntry implements Parcelable {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue records the value's type with it, so a null contactId is written and read
        // back as null.
        out.writeValue(contactId);
        for (String s : new String[]{name, number, network, type, duration, date, time, path}) out.writeString(s);
    }

    /**
     * The seven-argument constructor takes contactId and the next five strings, name through
     * duration, in argument order; time is passed as null there and read afterwards, after date,
     * to match the written order date, time, path.
     */
    public static final Creator<CallLogEntry> CREATOR = new Creator<CallLogEntry>() {
        @Override
        public CallLogEntry createFromParcel(Parcel in) {
            CallLogEntry e = new CallLogEntry((Integer) in.readValue(null), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), null);
            e.date = in.readString();
            e.time = in.readString();
            e.path = in.readString();
            return e;
        }

        @Override
        public CallLogEntry[] newArray(int size) {
            return new CallLogEntry[size];
        }
    };
}
