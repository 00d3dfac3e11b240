/*
 * Holds typed references to the views of the main_activity_tweet_tool layout, plus the binding of
 * its included title bar, so callers can reach them without looking views up by id. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.main_activity_tweet_tool. When no component is passed, they use DataBindingUtil's
 * default component. All fields are final and set once in the constructor. Dirty-flag tracking and
 * binding execution are left to the subclass MainActivityTweetToolBindingImpl.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLLinearLayout;

public abstract class MainActivityTweetToolBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bannerChildrenBook;

    @NonNull
    public final ConstraintLayout bannerTweet;

    @NonNull
    public final BLLinearLayout cardMovieCommentary;

    @NonNull
    public final BLLinearLayout cardPlayletRecreate;

    @NonNull
    public final LinearLayout commonToolsContainer;

    @NonNull
    public final BLLinearLayout entryArticleChange;

    @NonNull
    public final BLLinearLayout entryArticleEdit;

    @NonNull
    public final BLLinearLayout entryArticleKeyword;

    @NonNull
    public final BLLinearLayout entryCopyExtract;

    @NonNull
    public final LinearLayout llQuickEntries;

    @NonNull
    public final LinearLayout secondLevel;

    /**
     * This is a binding object rather than a view, so the title bar's own views are reached
     * through it, and its pending bindings are run together with this binding's.
     */
    @NonNull
    public final MainLayoutTitlebarBinding titlebar;

    @NonNull
    public final LinearLayout toolPip;

    @NonNull
    public final LinearLayout toolSubtitleAdjust;

    @NonNull
    public final LinearLayout toolSubtitleRecognition2;

    @NonNull
    public final LinearLayout toolThreeSplit;

    @NonNull
    public final LinearLayout toolVideoExtract;

    @NonNull
    public final LinearLayout toolVideoMd5;

    @NonNull
    public final LinearLayout toolVideoMirror;

    @NonNull
    public final LinearLayout toolVocalSeparation;

    @NonNull
    public final TextView tvCommonTools;

    /**
     * The subclass passes views it has already located, in this exact order. Many parameters share
     * the LinearLayout or BLLinearLayout type, so a swapped argument would still compile and would
     * only show up as the wrong view at runtime. _localFieldCount is the number of observed
     * fields; the subclass passes 1, for the title bar.
     */
    protected MainActivityTweetToolBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bannerChildrenBook, ConstraintLayout bannerTweet, BLLinearLayout cardMovieCommentary, BLLinearLayout cardPlayletRecreate, LinearLayout commonToolsContainer, BLLinearLayout entryArticleChange, BLLinearLayout entryArticleEdit, BLLinearLayout entryArticleKeyword, BLLinearLayout entryCopyExtract, LinearLayout llQuickEntries, LinearLayout secondLevel, MainLayoutTitlebarBinding titlebar, LinearLayout toolPip, LinearLayout toolSubtitleAdjust, LinearLayout toolSubtitleRecognition2, LinearLayout toolThreeSplit, LinearLayout toolVideoExtract, LinearLayout toolVideoMd5, LinearLayout toolVideoMirror, LinearLayout toolVocalSeparation, TextView tvCommonTools) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerChildrenBook = bannerChildrenBook;
        this.bannerTweet = bannerTweet;
        this.cardMovieCommentary = cardMovieCommentary;
        this.cardPlayletRecreate = cardPlayletRecreate;
        this.commonToolsContainer = commonToolsContainer;
        this.entryArticleChange = entryArticleChange;
        this.entryArticleEdit = entryArticleEdit;
        this.entryArticleKeyword = entryArticleKeyword;
        this.entryCopyExtract = entryCopyExtract;
        this.llQuickEntries = llQuickEntries;
        this.secondLevel = secondLevel;
        this.titlebar = titlebar;
        this.toolPip = toolPip;
        this.toolSubtitleAdjust = toolSubtitleAdjust;
        this.toolSubtitleRecognition2 = toolSubtitleRecognition2;
        this.toolThreeSplit = toolThreeSplit;
        this.toolVideoExtract = toolVideoExtract;
        this.toolVideoMd5 = toolVideoMd5;
        this.toolVideoMirror = toolVideoMirror;
        this.toolVocalSeparation = toolVocalSeparation;
        this.tvCommonTools = tvCommonTools;
    }

    @NonNull
    public static MainActivityTweetToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Fetches the default component and defers to the two-argument overload, which inflates
        // with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityTweetToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component; the parent and attach flag pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActivityTweetToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.main_activity_tweet_tool and returns the binding for
        // its root. When attachToRoot is false, root only supplies layout parameters and the view
        // is not added to it.
        return ViewDataBinding.<MainActivityTweetToolBinding>inflateInternal(inflater, R.layout.main_activity_tweet_tool, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MainActivityTweetToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached view with no parent layout
        // parameters; the caller must add it somewhere itself.
        return ViewDataBinding.<MainActivityTweetToolBinding>inflateInternal(inflater, R.layout.main_activity_tweet_tool, null, false, component);
    }

    public static MainActivityTweetToolBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityTweetToolBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of main_activity_tweet_tool. The cast assumes the lookup by
        // that layout id yields a binding of this type.
        return (MainActivityTweetToolBinding)bind(component, view, R.layout.main_activity_tweet_tool);
    }
}
