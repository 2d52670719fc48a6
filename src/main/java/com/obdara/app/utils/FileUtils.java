package com.obdara.app.utils;

import android.content.Context;

import com.kcqsvn.kywgfnw.R;

import java.util.Locale;

public class FileUtils {

    private static final String[] UNITS = {"KB", "MB", "GB"};

    /**
     * Bytes below 1024 as "N B", larger sizes in KB, MB or GB (steps of 1024) with one decimal,
     * for example 1536 gives "1.5 KB".
     */
    public static String formatSize(long size) {
        // Zero and negative sizes also take this branch.
        if (size < 1024) {
            return size + " B";
        }
        // Dividing by a double keeps the fraction: 1536 / 1024.0 = 1.5.
        double value = size / 1024.0;
        int unit = 0;
        // Stops at GB, so 2 TB shows as "2048.0 GB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot in every locale.
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }

    /**
     * The icon of the file's kind, taken from its extension: image, video, audio, document or
     * other.
     */
    public static int getFileIcon(Context context, String path) {
        // Case is ignored, so "PHOTO.JPG" counts as an image. With no dot, lastIndexOf gives -1
        // and the whole path is taken: "/a.b/file" yields "b/file", which is other.
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        switch (extension) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return R.drawable.file_image;
            case "mp4":
            case "3gp":
            case "mkv":
            case "webm":
            case "avi":
                return R.drawable.file_video;
            case "mp3":
            case "wav":
            case "ogg":
            case "m4a":
            case "aac":
            case "flac":
                return R.drawable.file_audio;
            case "txt":
            case "pdf":
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
            case "ppt":
            case "pptx":
                return R.drawable.file_document;
            default:
                return R.drawable.file_other;
        }
    }
}
