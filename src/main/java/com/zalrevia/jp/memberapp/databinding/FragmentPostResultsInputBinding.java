/*
 * Holds typed references to the views of the post-results input layout, plus the bindable shared
 * view model, on top of the data-binding base class. Callers get an instance through one of the
 * static inflate or bind methods. Each of these picks R.layout.fragment_post_results_input and
 * hands off to ViewDataBinding. A concrete subclass passes the view instances to the constructor
 * and implements setViewModel. Its binding pass then fills the pen name field and user icon from
 * the model, while the other views are left for the fragment to wire up directly.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;

public abstract class FragmentPostResultsInputBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomCenterSpace;

  @NonNull
  public final Space bottomLeftSpace;

  @NonNull
  public final Space bottomRightSpace;

  /**
   * Typed as a plain View, unlike the three Space spacers beside it, so callers only get View
   * methods on it.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonPenNameChange;

  @NonNull
  public final ImageView buttonPost;

  @NonNull
  public final ImageView buttonUserIconChange;

  @NonNull
  public final EditText editTextComment;

  /**
   * Together with imageViewUserIcon, these are the only views whose content
   * FragmentPostResultsInputBindingImpl sets from the view model: the pen name text and the icon
   * number.
   */
  @NonNull
  public final EditText editTextPenName;

  @NonNull
  public final ImageView imageEnterButton;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView imageViewUserIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout scrollContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space spaceContainer;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final TextView textViewPenName;

  @NonNull
  public final TextView textViewPenNameSupplement;

  @NonNull
  public final TextView textViewWordCount;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged, so callers must handle
   * null before a model is set.
   */
  @Bindable
  protected PostResultsSharedViewModel mViewModel;

  /**
   * Stores each view passed in by the subclass without lookup or null checks. _localFieldCount
   * tells the base class how many observable fields the subclass watches;
   * FragmentPostResultsInputBindingImpl passes 1.
   */
  protected FragmentPostResultsInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space bottomCenterSpace, Space bottomLeftSpace, Space bottomRightSpace,
      View bottomSpace, ImageView buttonClose, ImageView buttonPenNameChange, ImageView buttonPost,
      ImageView buttonUserIconChange, EditText editTextComment, EditText editTextPenName,
      ImageView imageEnterButton, ImageView imageHeader, ImageView imageViewUserIcon,
      ProgressBar progressBar, ConstraintLayout scrollContainer, ScrollView scrollView,
      Space spaceContainer, TextView textViewComment, TextView textViewPenName,
      TextView textViewPenNameSupplement, TextView textViewWordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCenterSpace = bottomCenterSpace;
    this.bottomLeftSpace = bottomLeftSpace;
    this.bottomRightSpace = bottomRightSpace;
    this.bottomSpace = bottomSpace;
    this.buttonClose = buttonClose;
    this.buttonPenNameChange = buttonPenNameChange;
    this.buttonPost = buttonPost;
    this.buttonUserIconChange = buttonUserIconChange;
    this.editTextComment = editTextComment;
    this.editTextPenName = editTextPenName;
    this.imageEnterButton = imageEnterButton;
    this.imageHeader = imageHeader;
    this.imageViewUserIcon = imageViewUserIcon;
    this.progressBar = progressBar;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
    this.spaceContainer = spaceContainer;
    this.textViewComment = textViewComment;
    this.textViewPenName = textViewPenName;
    this.textViewPenNameSupplement = textViewPenNameSupplement;
    this.textViewWordCount = textViewWordCount;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views update on
   * the next binding pass rather than immediately.
   */
  public abstract void setViewModel(@Nullable PostResultsSharedViewModel viewModel);

  @Nullable
  public PostResultsSharedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shorthand that uses the process-wide default binding component; attachToRoot true adds the
   * inflated view to root, false only uses root for layout parameters.
   */
  @NonNull
  public static FragmentPostResultsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_post_results_input and returns its binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentPostResultsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostResultsInputBinding>inflateInternal(inflater, R.layout.fragment_post_results_input, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root and attachToRoot false, so the caller attaches the view
   * itself.
   */
  @NonNull
  public static FragmentPostResultsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostResultsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostResultsInputBinding>inflateInternal(inflater, R.layout.fragment_post_results_input, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static FragmentPostResultsInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostResultsInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from R.layout.fragment_post_results_input.
    return (FragmentPostResultsInputBinding)bind(component, view, R.layout.fragment_post_results_input);
  }
}
