package com.github.fenverio.open.request;

import com.github.fenverio.open.anotation.NotNull;

import java.io.File;

/**
 * Creates a video: the file is uploaded first, then published with its caption and cover. The
 * files are only held here; the API reads them.
 */
public class CreateVideoRequest extends BaseOpenApiRequest {
    private String caption;
    @NotNull
    private File cover;
    @NotNull
    private File videoFileData;

    public CreateVideoRequest() {
    }

    public CreateVideoRequest(String accessToken) {
        super(accessToken);
    }

    public String getCaption() {
        return this.caption;
    }

    public File getCover() {
        return this.cover;
    }

    public File getVideoFileData() {
        return this.videoFileData;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCover(File cover) {
        this.cover = cover;
    }

    public void setVideoFileData(File videoFileData) {
        this.videoFileData = videoFileData;
    }
}
