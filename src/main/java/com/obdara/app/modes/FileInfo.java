/*
 * Captures a file's name, length, last-modified time and absolute path when constructed. Later
 * changes to the file are not reflected.
 */
package com.obdara.app.modes;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A downloaded file: its name, size in bytes, last change ("yyyy-MM-dd HH:mm") and path.
 */
public class FileInfo {

    private String fileName;
    private long fileSize;
    private String time;
    private String filePath;

    public FileInfo(File file) {
        fileName = file.getName();
        fileSize = file.length();
        // The default locale and time zone apply. A file that no longer exists has length 0 and
        // time 0, so it shows the epoch.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
        filePath = file.getAbsolutePath();
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getTime() {
        return time;
    }

    public String getFilePath() {
        return filePath;
    }
}
