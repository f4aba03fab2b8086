/*
 * Resolves the app's distribution channel string in three ways: from HumeSDK, from ChannelReader
 * with an in-memory cache, or by scanning the installed APK's META-INF entries for a name prefix.
 * The last two fall back to a fixed default channel when nothing is found, while getChannel
 * returns an empty string instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hume.readapk.HumeSDK;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {

    public static final String CHANNEL_KEY = "cztchannel";

    public static String getChannel(Context context) {
        final String channel = HumeSDK.getChannel(context);

        // A null from the SDK becomes an empty string, never the default channel.
        if (channel != null) {
            return channel;
        }

        return "";
    }

    /**
     * Empty means not loaded yet. loadChannel never returns empty, so after the first call this
     * stays set and later calls skip loading unless something resets this public field.
     */
    public static String cachedChannel = "";

    public static String getCachedChannel() {
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = loadChannel();
        }
        return cachedChannel;
    }

    public static String loadChannel() {
        String channel = ChannelReader.readChannel(AppContextHolder2.getShared().getContext());
        if (TextUtils.isEmpty(channel)) {
            return "lytq_guanwang";
        }
        return channel;
    }

    /**
     * Returns the text after the first underscore of the first entry whose full name starts with
     * META-INF/ plus channelKey. For example, key cztchannel and entry META-INF/cztchannel_abc
     * give abc. An open failure, no match, no underscore or nothing after it all yield the
     * default.
     */
    public static String getChannelFromMetaInf(String channelKey) {
        ZipFile zipfile = null;
        String channel = "";
        try {
            String apkPath = AppContextHolder2.getShared().getContext().getApplicationInfo().sourceDir;
            zipfile = new ZipFile(apkPath);

            String prefix = "META-INF/" + channelKey;

            Enumeration<?> enumeration = zipfile.entries();
            while(enumeration.hasMoreElements()) {
                ZipEntry element = (ZipEntry) enumeration.nextElement();
                String name = element.getName();
                if(name.startsWith(prefix)) {
                    channel = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            channel = "";
        }finally {
            // The zip is closed on every path where it was opened, including after a read failure.
            if(null != zipfile) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        String result = "";
        // An empty name splits into one element, so no match leads to the default. A trailing
        // underscore also gives one element, because split drops trailing empty strings.
        String[] split =  channel.split("_");
        if (split != null && split.length >= 2) {
            result = channel.substring(split[0].length() + 1);
        }
        if (TextUtils.isEmpty(result)) {
            return "lytq_guanwang";
        } else {
            return result;
        }
    }
}
