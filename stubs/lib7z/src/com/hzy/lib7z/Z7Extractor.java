// Stand-in for AndroidUn7zip's native 7z extractor: unpacks with the served Apache Commons Compress (7z, LZMA/LZMA2 via XZ for Java).
package com.hzy.lib7z;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

public class Z7Extractor {
    public static int extractFile(String filePath, String outPath, IExtractCallback callback) {
        callback.onStart();
        try (SevenZFile archive = SevenZFile.builder().setFile(filePath).get()) {
            List<SevenZArchiveEntry> entries = new ArrayList<>();
            for (SevenZArchiveEntry entry : archive.getEntries()) entries.add(entry);
            callback.onGetFileNum(entries.size());
            File root = new File(outPath).getCanonicalFile();
            for (SevenZArchiveEntry entry : entries) {
                File target = new File(root, entry.getName()).getCanonicalFile();
                if (entry.isDirectory()) { target.mkdirs(); continue; }
                target.getParentFile().mkdirs();
                try (InputStream in = archive.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    in.transferTo(out);
                }
                callback.onProgress(entry.getName(), entry.getSize());
            }
        } catch (Exception e) {
            // Every failure reports code -1 with the exception message; the native library passes
            // distinct error codes.
            callback.onError(-1, String.valueOf(e.getMessage()));
            return -1;
        }
        callback.onSucceed();
        return 0;
    }
}
