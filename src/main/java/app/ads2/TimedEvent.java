/*
 * Extends x8_2 with four final event fields, which the constructor sets once.
 */
package app.ads2;

import com.google.android.gms.internal.ads.x8_2;

public final class TimedEvent extends x8_2 {

    public final int statusCode;
    public final long timestamp;
    public final String tag;
    public final String message;


    /**
     * requestId is stored as statusCode and sessionId as tag; code and requestUrl go only to the
     * superclass.
     */
    public TimedEvent(int code, String requestUrl, int requestId, long timestamp, String sessionId, String message) {
        super(code, requestUrl);
        this.statusCode = requestId;
        this.timestamp = timestamp;
        this.tag = sessionId;
        this.message = message;
    }
}
