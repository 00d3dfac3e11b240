/*
 * Forwards each upload call unchanged to every uploader in its list, in list order, so a single
 * call reaches all plugins.
 */
package com.calvirix.stats;

import java.util.List;
import java.util.Map;

/**
 * 分发
 */
public class StatsEventUploaderGroupProxy implements StatsEventUploader {

    /**
     * The caller's list is kept by reference, not copied, so changing that list after construction
     * changes who receives calls.
     */
    private final List<StatsEventUploader> uploaders;

    public StatsEventUploaderGroupProxy(List<StatsEventUploader> uploaders) {
        this.uploaders = uploaders;
    }

    /**
     * An exception thrown by one uploader ends the loop, so the uploaders after it miss that call.
     */
    @Override
    public void uploadException(Throwable throwable) {
        for (StatsEventUploader uploader : uploaders) {
            uploader.uploadException(throwable);
        }
    }

    @Override
    public void uploadMultiParam(String eventId, Map<String, Object> params) {
        for (StatsEventUploader uploader : uploaders) {
            uploader.uploadMultiParam(eventId, params);
        }
    }

    @Override
    public void uploadNoParam(String eventId) {
        for (StatsEventUploader uploader : uploaders) {
            uploader.uploadNoParam(eventId);
        }
    }

    @Override
    public void uploadSingleParam(String eventId, String eventCommand) {
        for (StatsEventUploader uploader : uploaders) {
            uploader.uploadSingleParam(eventId, eventCommand);
        }
    }

}
