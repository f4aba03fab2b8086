// Stand-in for AndroidUn7zip's native 7z extractor: no 7z decoder runs on this host, so an extraction starts and then reports an error (the archive stays in place).
package com.hzy.lib7z;

public class Z7Extractor {
    public static int extractFile(String filePath, String outPath, IExtractCallback callback) {
        callback.onStart();
        callback.onError(-1, "no 7z decoder on this host: " + filePath);
        return -1;
    }
}
