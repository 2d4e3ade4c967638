/*
 * Declares one row of the member's own post list: four text views for the visibility toggle, date,
 * good count and message. It also declares two variables, the row's PostResultItem and the
 * post-results view model. inflate and bind pass this layout id to ViewDataBinding, which creates
 * the concrete binding, and the result is cast to this type. The setters are implemented in that
 * concrete binding, and the getters return mItem and mViewModel.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;

/**
 * Base type for one row of the member's own posts, with the item and viewModel variables.
 */
public abstract class FragmentPostResultsMyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonIsVisible;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewGoodCount;

  @NonNull
  public final TextView textViewMessage;

  @Bindable
  protected PostResultItem mItem;

  /**
   * Receives the row's click actions together with mItem; null until setViewModel runs.
   */
  @Bindable
  protected PostResultsSharedViewModel mViewModel;

  /**
   * Views arrive already resolved from the concrete subclass; _localFieldCount passes through to
   * ViewDataBinding unchanged.
   */
  protected FragmentPostResultsMyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonIsVisible, TextView textViewDate,
      TextView textViewGoodCount, TextView textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonIsVisible = buttonIsVisible;
    this.textViewDate = textViewDate;
    this.textViewGoodCount = textViewGoodCount;
    this.textViewMessage = textViewMessage;
  }

  /**
   * Implemented by the concrete binding, which also schedules the rebind; getItem only reads the
   * field.
   */
  public abstract void setItem(@Nullable PostResultItem item);

  @Nullable
  public PostResultItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable PostResultsSharedViewModel viewModel);

  @Nullable
  public PostResultsSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPostResultsMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostResultsMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; a list adapter typically adds
    // the row itself.
    return ViewDataBinding.<FragmentPostResultsMyItemBinding>inflateInternal(inflater, R.layout.fragment_post_results_my_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostResultsMyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostResultsMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root receives no parent layout parameters.
    return ViewDataBinding.<FragmentPostResultsMyItemBinding>inflateInternal(inflater, R.layout.fragment_post_results_my_item, null, false, component);
  }

  public static FragmentPostResultsMyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostResultsMyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the runtime creates, and the cast assumes the view came from
    // fragment_post_results_my_item.
    return (FragmentPostResultsMyItemBinding)bind(component, view, R.layout.fragment_post_results_my_item);
  }
}
