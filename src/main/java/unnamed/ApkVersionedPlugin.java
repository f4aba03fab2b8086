/*
 * Plugin descriptor that passes its name, id and intro to BasePlugin and reports a fixed minimum
 * APK version and API level.
 */
package unnamed;

public class ApkVersionedPlugin extends BasePlugin {

    public ApkVersionedPlugin(String fileName, String uuid, String intro) {
        super(fileName, uuid, intro);
    }

    @Override
    public int getMinApkVersion() {
        return 50004300;
    }

    @Override
    public int getApiLevel() {
        return 2;
    }

}
