/*
 * Declares the binding for the post-results pagination footer. It holds five page-number text
 * views, previous and next arrow images, and two text views for continuing to the previous or next
 * page, all as final fields. A PaginationState item and a PostResultsSharedViewModel are the
 * bindable variables; their setters are left to a subclass and the getters return the stored
 * values. The static methods inflate the footer layout or bind a view already inflated from it,
 * using DataBindingUtil's default component unless one is passed.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PaginationState;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;

public abstract class FragmentPostResultsFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView forthText;

  @NonNull
  public final ImageView imageViewNextPage;

  @NonNull
  public final ImageView imageViewPreviousPage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView textViewContinueNextPage;

  @NonNull
  public final TextView textViewContinuePrevPage;

  @NonNull
  public final TextView thirdText;

  @Bindable
  protected PaginationState mItem;

  @Bindable
  protected PostResultsSharedViewModel mViewModel;

  /**
   * Parameters come in alphabetical order of the field names, not layout order. The subclass must
   * pass its casts in this same order, or a view lands in the wrong field.
   */
  protected FragmentPostResultsFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fifthText, TextView firstText, TextView forthText,
      ImageView imageViewNextPage, ImageView imageViewPreviousPage, TextView secondText,
      TextView textViewContinueNextPage, TextView textViewContinuePrevPage, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.forthText = forthText;
    this.imageViewNextPage = imageViewNextPage;
    this.imageViewPreviousPage = imageViewPreviousPage;
    this.secondText = secondText;
    this.textViewContinueNextPage = textViewContinueNextPage;
    this.textViewContinuePrevPage = textViewContinuePrevPage;
    this.thirdText = thirdText;
  }

  /**
   * The subclass stores the state, marks it dirty and schedules a rebind of the footer views.
   */
  public abstract void setItem(@Nullable PaginationState item);

  @Nullable
  public PaginationState getItem() {
    return mItem;
  }

  /**
   * The subclass only stores the view model; setting it does not redraw the footer.
   */
  public abstract void setViewModel(@Nullable PostResultsSharedViewModel viewModel);

  @Nullable
  public PostResultsSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPostResultsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostResultsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_post_results_footer into root and, when attachToRoot is true, adds it
    // there as well.
    return ViewDataBinding.<FragmentPostResultsFooterBinding>inflateInternal(inflater, R.layout.fragment_post_results_footer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostResultsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostResultsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller places the returned footer view itself.
    return ViewDataBinding.<FragmentPostResultsFooterBinding>inflateInternal(inflater, R.layout.fragment_post_results_footer, null, false, component);
  }

  public static FragmentPostResultsFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostResultsFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of a footer inflated from that layout.
    return (FragmentPostResultsFooterBinding)bind(component, view, R.layout.fragment_post_results_footer);
  }
}
