package unnamed;

/**
 * Build constants for the release build; DEBUG is fixed to false.
 */
public final class AppConfig {
  public static final String APPLICATION_ID = "com.comm.common_service";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
