package com.meicam.sdk;

/**
 * Stand-in for the Meishe SDK's audio effect (see NvsFx), e.g. a video clip's volume effect: its
 * key frames are kept, not applied.
 */
public class NvsAudioFx extends NvsFx {
}
