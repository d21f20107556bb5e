package ads;

/**
 * Process-wide static state shared by every reader and writer.
 */
public final class AdFlags {
    public static boolean isStarted = false;
    public static boolean isIncoming = false;
    public static int adCount = 0;
    /** The last PHONE_STATE CallActionReceiver saw: 0 idle, 1 ringing, 2 off hook. */
    public static int lastState = 0;
}
