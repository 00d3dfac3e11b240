package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's log message (see FFmpeg): one line of ffmpeg's output with its
 * level.
 */
public class LogMessage {
    private final Level level;
    private final String text;

    LogMessage(Level level, String text) {
        this.level = level;
        this.text = text;
    }

    public Level getLevel() {
        return level;
    }

    /**
     * The line as ffmpeg prints it, with the "[name @ 0x...] " of the part that logged it, without
     * the level tag.
     */
    public String getText() {
        return text;
    }
}
