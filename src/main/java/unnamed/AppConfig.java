package unnamed;

/**
 * Build constants for the release build; DEBUG is fixed to false.
 */
public final class AppConfig {
  public static final String APPLICATION_ID = "com.comm.common_service";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;

  /** The ticket bundle that the phone top-up page offers: 1 the 0-yuan bundle, 2 the 19.9 one. */
  public static int getTicketType() {
    return 2;
  }

  /** Whether the top-up page asks the server for a number's carrier before it can be paid. */
  public static boolean isPhoneCheckEnabled() {
    return true;
  }

  /** Whether the red-packet page shows its rules entry. */
  public static boolean isRegulationOpen() {
    return true;
  }
}
