package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's Config (the library is a native wrapper that no registry serves;
 * see FFmpeg).
 */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
}
