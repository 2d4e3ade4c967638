/*
 * Declares the binding for one row of the everyone post-results list: five row views held as final
 * fields, plus a PostResultItem and a PostResultsSharedViewModel as bindable variables. The
 * setters are abstract, so a subclass stores the values and updates the views, while the getters
 * just return the stored fields, which are null until set. The static methods either inflate the
 * row layout or attach to a view already inflated from it, and the overloads without a component
 * pass DataBindingUtil's default component.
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
import com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;

public abstract class FragmentPostResultsEveryoneItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewGood;

  @NonNull
  public final ImageView imageViewUserIcon;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewPenName;

  @Bindable
  protected PostResultItem mItem;

  @Bindable
  protected PostResultsSharedViewModel mViewModel;

  /**
   * The views arrive in the order the subclass casts them from its mapped array; _localFieldCount
   * is the number of observable fields the binding tracks.
   */
  protected FragmentPostResultsEveryoneItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewGood, ImageView imageViewUserIcon,
      TextView textViewDate, TextView textViewMessage, TextView textViewPenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewGood = imageViewGood;
    this.imageViewUserIcon = imageViewUserIcon;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
    this.textViewPenName = textViewPenName;
  }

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
  public static FragmentPostResultsEveryoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostResultsEveryoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout into root and returns its binding; with attachToRoot
    // true the row is also added to root.
    return ViewDataBinding.<FragmentPostResultsEveryoneItemBinding>inflateInternal(inflater, R.layout.fragment_post_results_everyone_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostResultsEveryoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostResultsEveryoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned row is not attached and the caller
    // must add its root view somewhere.
    return ViewDataBinding.<FragmentPostResultsEveryoneItemBinding>inflateInternal(inflater, R.layout.fragment_post_results_everyone_item, null, false, component);
  }

  public static FragmentPostResultsEveryoneItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostResultsEveryoneItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is handed to bind, so view is expected to be the root of a row inflated from
    // that layout.
    return (FragmentPostResultsEveryoneItemBinding)bind(component, view, R.layout.fragment_post_results_everyone_item);
  }
}
