/*
 * Declares the typed view holder for the add-keyword screen layout. Static inflate and bind
 * methods pass the layout id to ViewDataBinding, which builds the concrete subclass, and that
 * subclass fills every final view field through the protected constructor. A MyGrantViewModel can
 * be attached with setModel and read back with getModel; the subclass decides what setting it
 * triggers.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.MyGrantViewModel;

/**
 * Views of main_activity_add_keyword that the code reads, each set once in the constructor.
 */
public abstract class MainActivityAddKeywordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPaste;

  @NonNull
  public final TextView btnPasteAuthor;

  @NonNull
  public final TextView btnPasteBid;

  @NonNull
  public final TextView btnPasteTitle;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etArticleAuthor;

  @NonNull
  public final EditText etArticleBid;

  @NonNull
  public final EditText etArticleLink;

  @NonNull
  public final EditText etArticleTitle;

  @NonNull
  public final EditText etKeywords;

  @NonNull
  public final LinearLayout layoutBookAuthor;

  @NonNull
  public final LinearLayout layoutBookId;

  @NonNull
  public final LinearLayout layoutBookLink;

  @NonNull
  public final LinearLayout layoutBookTitle;

  /**
   * Not a View but the binding of the included title bar layout, so its own views are reached
   * through this object.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titleBar;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookId;

  @NonNull
  public final TextView tvBookLink;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvKeywordsTitle;

  @Bindable
  protected MyGrantViewModel mModel;

  /**
   * The view arguments arrive in the order the subclass casts them from its mapped array.
   * _localFieldCount tells the base class how many observed fields to track, and the subclass
   * passes 1, for the title bar.
   */
  protected MainActivityAddKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnPaste, TextView btnPasteAuthor, TextView btnPasteBid, TextView btnPasteTitle, TextView btnSubmit, EditText etArticleAuthor, EditText etArticleBid, EditText etArticleLink, EditText etArticleTitle, EditText etKeywords, LinearLayout layoutBookAuthor, LinearLayout layoutBookId, LinearLayout layoutBookLink, LinearLayout layoutBookTitle, MainLayoutTitlebarBinding titleBar, TextView tvBookAuthor, TextView tvBookId, TextView tvBookLink, TextView tvBookTitle, TextView tvKeywordsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPaste = btnPaste;
    this.btnPasteAuthor = btnPasteAuthor;
    this.btnPasteBid = btnPasteBid;
    this.btnPasteTitle = btnPasteTitle;
    this.btnSubmit = btnSubmit;
    this.etArticleAuthor = etArticleAuthor;
    this.etArticleBid = etArticleBid;
    this.etArticleLink = etArticleLink;
    this.etArticleTitle = etArticleTitle;
    this.etKeywords = etKeywords;
    this.layoutBookAuthor = layoutBookAuthor;
    this.layoutBookId = layoutBookId;
    this.layoutBookLink = layoutBookLink;
    this.layoutBookTitle = layoutBookTitle;
    this.titleBar = titleBar;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookId = tvBookId;
    this.tvBookLink = tvBookLink;
    this.tvBookTitle = tvBookTitle;
    this.tvKeywordsTitle = tvKeywordsTitle;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; a null model is stored
   * like any other value.
   */
  public abstract void setModel(@Nullable MyGrantViewModel model);

  @Nullable
  public MyGrantViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityAddKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. With attachToRoot false, the root only
    // supplies layout parameters and the caller must add getRoot() to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAddKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.main_activity_add_keyword and returns the binding created
    // for it, typed as this class.
    return ViewDataBinding.<MainActivityAddKeywordBinding>inflateInternal(inflater, R.layout.main_activity_add_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAddKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached until the caller adds it somewhere, for
    // example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAddKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAddKeywordBinding>inflateInternal(inflater, R.layout.main_activity_add_keyword, null, false, component);
  }

  public static MainActivityAddKeywordBinding bind(@NonNull View view) {
    // For a view already inflated from main_activity_add_keyword; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAddKeywordBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id, and the cast holds
    // only when the view came from this layout.
    return (MainActivityAddKeywordBinding)bind(component, view, R.layout.main_activity_add_keyword);
  }
}
