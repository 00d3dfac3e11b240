package com.meicam.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Meishe SDK's preview view (see NvsStreamingContext): the engine draws nothing
 * here, so the view shows only its background.
 */
public class NvsLiveWindow extends View {
    public NvsLiveWindow(Context context) {
        super(context);
    }

    public NvsLiveWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
