package com.arthenica.mobileffmpeg;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for mobile-ffmpeg's Config (the library is a native wrapper that no registry serves;
 * see FFmpeg): the callbacks, font directory and last output shared by every FFmpeg.execute. Like
 * the library's, these settings are global: a callback set here gets the lines and progress of
 * every later run until it is replaced or cleared with null.
 */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;

    static volatile StatisticsCallback statisticsCallback;
    static volatile LogCallback logCallback;
    static volatile String fontconfigFile;
    static volatile String lastCommandOutput = "";

    /**
     * Called with each progress report of the running ffmpeg, on the thread that runs it.
     */
    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /**
     * Called with each line ffmpeg prints (at info level and above), on the thread that runs it.
     */
    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    /**
     * The output of the last FFmpeg.execute, lines joined with "\n" and without level tags; empty
     * when there was no ffmpeg to run.
     */
    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }

    /**
     * Makes the fonts in fontDirectoryPath known to the subtitles and drawtext filters of later
     * runs, each family name that is a key of fontNameMapping standing for the family named by its
     * value: a fontconfig file in the cache folder that ffmpeg is started with (FONTCONFIG_FILE).
     * The file also takes in the machine's own fontconfig setup, as on a device the system fonts
     * stay in reach. When the file cannot be written the fonts stay as they were.
     */
    public static void setFontDirectory(Context context, String fontDirectoryPath, Map<String, String> fontNameMapping) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<!DOCTYPE fontconfig SYSTEM \"fonts.dtd\">\n"
                + "<fontconfig>\n<include ignore_missing=\"yes\">/etc/fonts/fonts.conf</include>\n");
        xml.append("<dir>").append(escape(fontDirectoryPath)).append("</dir>\n");
        if (fontNameMapping != null) {
            for (Map.Entry<String, String> entry : fontNameMapping.entrySet()) {
                xml.append("<match target=\"pattern\"><test name=\"family\"><string>").append(escape(entry.getKey()))
                        .append("</string></test><edit name=\"family\" mode=\"assign\" binding=\"same\"><string>")
                        .append(escape(entry.getValue())).append("</string></edit></match>\n");
            }
        }
        xml.append("</fontconfig>\n");
        File file = new File(new File(context.getCacheDir(), "fontconfig"), "fonts.conf");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
            fontconfigFile = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
