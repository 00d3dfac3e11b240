package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

/**
 * Stand-in for Matisse's SelectionCreator (com.zhihu.matisse, served by no registry this build
 * reaches): the picker's settings, handed to ui.MatisseActivity. showSingleMediaType and
 * originalEnable change nothing here: the list holds only the asked kinds, and files are always
 * returned as they are.
 */
public final class SelectionCreator {
    public static final String EXTRA_MIME_TYPES = "matisse_mime_types";
    public static final String EXTRA_EXCLUSIVE = "matisse_exclusive";
    public static final String EXTRA_MAX_SELECTABLE = "matisse_max_selectable";
    public static final String EXTRA_COUNTABLE = "matisse_countable";
    public static final String EXTRA_THUMBNAIL_SCALE = "matisse_thumbnail_scale";
    public static final String EXTRA_THEME = "matisse_theme";

    /** The engine of the picker last started (an engine is no Parcelable). */
    public static ImageEngine imageEngine;

    private final Matisse matisse;
    private final Intent intent;
    private ImageEngine engine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.matisse = matisse;
        ArrayList<String> names = new ArrayList<>();
        for (MimeType type : mimeTypes) {
            names.add(type.name());
        }
        intent = new Intent(matisse.getActivity(), MatisseActivity.class)
                .putStringArrayListExtra(EXTRA_MIME_TYPES, names)
                .putExtra(EXTRA_EXCLUSIVE, mediaTypeExclusive);
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    /** Ticked files show their number in the order they were ticked. */
    public SelectionCreator countable(boolean countable) {
        intent.putExtra(EXTRA_COUNTABLE, countable);
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        intent.putExtra(EXTRA_MAX_SELECTABLE, maxSelectable);
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        engine = imageEngine;
        return this;
    }

    /** Thumbnail side as a share of the list's thumbnail size. */
    public SelectionCreator thumbnailScale(float scale) {
        intent.putExtra(EXTRA_THUMBNAIL_SCALE, scale);
        return this;
    }

    public SelectionCreator theme(int themeId) {
        intent.putExtra(EXTRA_THEME, themeId);
        return this;
    }

    public void forResult(int requestCode) {
        imageEngine = engine;
        matisse.startForResult(intent, requestCode);
    }
}
