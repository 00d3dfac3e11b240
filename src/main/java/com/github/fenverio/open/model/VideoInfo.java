/*
 * Data object for one video's metadata, shaped for Gson: annotated fields bind to snake_case JSON
 * keys such as photo_id and play_url, and the rest bind by their own names under Gson's default
 * naming. All fields are boxed, so a key missing from the JSON leaves the field null rather than
 * zero or false, and callers must check before unboxing.
 */
package com.github.fenverio.open.model;

import com.google.gson.annotations.SerializedName;

public class VideoInfo {
    @SerializedName("photo_id")
    private String photoId;

    private String caption;

    private String cover;

    @SerializedName("play_url")
    private String playUrl;

    @SerializedName("create_time")
    private Long createTime;

    @SerializedName("like_count")
    private Long likeCount;

    @SerializedName("comment_count")
    private Long commentCount;

    @SerializedName("view_count")
    private Long viewCount;

    /**
     * Boolean rather than boolean, so getPending can return null when the key is absent; unboxing
     * that in a condition throws NullPointerException.
     */
    private Boolean pending;

    public String getCaption() {
        return caption;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    public String getCover() {
        return cover;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public Boolean getPending() {
        return pending;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public void setPending(Boolean pending) {
        this.pending = pending;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    @Override
    public String toString() {
        // Counts and time print unquoted, strings inside single quotes.
        return "VideoInfo{photoId='" + this.photoId + '\'' + ", caption='" + this.caption + '\'' + ", cover='" + this.cover + '\'' + ", playUrl='" + this.playUrl + '\'' + ", createTime=" + this.createTime + ", likeCount=" + this.likeCount + ", commentCount=" + this.commentCount + ", viewCount=" + this.viewCount + ", pending=" + this.pending + '}';
    }
}
