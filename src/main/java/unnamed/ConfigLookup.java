/*
 * Forwards a typed lookup with a default value to the SettingsStore singleton.
 */
package unnamed;

public class ConfigLookup {
    public static <T> T getValue(String key, Class<T> clazz, T defaultVal) {
        return SettingsStore.getInstance().getValue(key, clazz, defaultVal);
    }
}
