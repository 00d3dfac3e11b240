package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's log callback (see Config.enableLogCallback).
 */
public interface LogCallback {
    void apply(LogMessage message);
}
