/*
 * Serializable options object filled in by chaining. create() returns a fresh instance, and each
 * setter stores one value and returns that same instance, so calls can be strung together, e.g.
 * Builder.create().setAeId(id).setHasAD(true). It carries an id and title, an optional Story, a
 * topic text, a gold coin amount, and flags for saving, publishing, ads, payment and editing. Some
 * fields are package-private, so other classes in this package can read them directly.
 */
package com.calvirix.editor.bean;

import java.io.Serializable;

public class Builder implements Serializable {

    /**
     * Every flag starts false except enableBackEdit, which starts true. onlySaveToLocal has no
     * initializer and takes Java's default of false.
     */
    boolean onlySaveToLocal, isFromVideoEdit = false, isPublishNeedVip = false, isFreeSaveLocal = false, isFreeSaveLocalAndNoLogo = false;
    boolean isShowAddCover = false, isNeedTimeLimit = false, isShowBlackVip = false;
    /**
     * aeTitle starts as an empty string, while aeId and topic_desc stay null until they are set.
     */
    String aeTitle = "";
    private String aeId;
    /**
     * Serializing a Builder succeeds only if any non-null story is itself Serializable.
     */
    Story story;
    private boolean hasAD = false, isNeedPayGoldCoin = false, isSeedAd = false, enableSaveDraft = false;
    private boolean enableBackEdit = true, is_paid = false, enableContinueEdit = false;
    private boolean isWebFunc = false;
    private String topic_desc;
    /**
     * goldCoinNum defaults to 0.0 and is stored independently of isNeedPayGoldCoin, so setting one
     * does not change the other.
     */
    private float goldCoinNum = 0.0f;
    private boolean isFreeShareDY = false;

    /**
     * The constructor is private, so instances come only from create().
     */
    private Builder() {
    }

    public static Builder create() {
        return new Builder();
    }

    public Builder setAeId(String aeId) {
        this.aeId = aeId;
        return this;
    }

    public Builder setAeTitle(String aeTitle) {
        this.aeTitle = aeTitle;
        return this;
    }

    public Builder setEnableBackEdit(boolean enableBackEdit) {
        this.enableBackEdit = enableBackEdit;
        return this;
    }

    public Builder setEnableContinueEdit(boolean enableContinueEdit) {
        this.enableContinueEdit = enableContinueEdit;
        return this;
    }

    public Builder setEnableSaveDraft(boolean enableSaveDraft) {
        this.enableSaveDraft = enableSaveDraft;
        return this;
    }

    public Builder setFreeSaveLocal(boolean freeSaveLocal) {
        isFreeSaveLocal = freeSaveLocal;
        return this;
    }

    public Builder setFreeSaveLocalAndNoLogo(boolean freeSaveLocalAndNoLogo) {
        isFreeSaveLocalAndNoLogo = freeSaveLocalAndNoLogo;
        return this;
    }

    public Builder setFreeShareDY(boolean freeShareDY) {
        isFreeShareDY = freeShareDY;
        return this;
    }

    public Builder setFromVideoEdit(boolean fromVideoEdit) {
        this.isFromVideoEdit = fromVideoEdit;
        return this;
    }

    /**
     * 故事的金币数量
     *
     * @param goldCoinNum
     * @return
     */
    public Builder setGoldCoinNum(float goldCoinNum) {
        this.goldCoinNum = goldCoinNum;
        return this;
    }

    public Builder setHasAD(boolean hasAD) {
        this.hasAD = hasAD;
        return this;
    }

    public Builder setIsPaid(boolean is_paid) {
        this.is_paid = is_paid;
        return this;
    }

    public Builder setNeedPayGoldCoin(boolean needPayGoldCoin) {
        isNeedPayGoldCoin = needPayGoldCoin;
        return this;
    }

    public Builder setNeedTimeLimit(boolean needTimeLimit) {
        isNeedTimeLimit = needTimeLimit;
        return this;
    }

    public Builder setOnlySaveToLocal(boolean onlySaveToLocal) {
        this.onlySaveToLocal = onlySaveToLocal;
        return this;
    }

    public Builder setPublishNeedVip(boolean needVip) {
        this.isPublishNeedVip = needVip;
        return this;
    }

    public Builder setSeedAd(boolean seedAd) {
        isSeedAd = seedAd;
        return this;
    }

    public Builder setShowAddCover(boolean addCover) {
        this.isShowAddCover = addCover;
        return this;
    }

    public Builder setShowBlackVip(boolean showBlackVip) {
        this.isShowBlackVip = showBlackVip;
        return this;
    }

    public Builder setStory(Story story) {
        this.story = story;
        return this;
    }

    /**
     * The value is stored in topic_desc, so the setter name differs from the field name.
     */
    public Builder setTopicStr(String str) {
        topic_desc = str;
        return this;
    }

    /**
     * 设置web变现功能
     */
    public Builder setWebFunc(boolean webFunc) {
        this.isWebFunc = webFunc;
        return this;
    }
}
