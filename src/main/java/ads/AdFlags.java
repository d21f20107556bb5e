package ads;

/**
 * Process-wide static state shared by every reader and writer.
 */
public final class AdFlags {
    public static boolean isAdShowing = false;
    public static boolean isAdLoading = false;
    public static int adCount = 0;
}
