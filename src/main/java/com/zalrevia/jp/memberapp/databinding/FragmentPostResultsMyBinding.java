/*
 * Gives typed access to the views of the post-results list layout, plus the bindable shared view
 * model. These views are a RecyclerView inside a SwipeRefreshLayout, up and down arrow images, a
 * user icon, and title and message texts. The static inflate and bind methods choose
 * R.layout.fragment_post_results_my and delegate to ViewDataBinding. ViewDataBinding returns the
 * concrete binding, which supplies these views to the constructor and implements setViewModel.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;

public abstract class FragmentPostResultsMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final ImageView imageViewUserIcon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Space topSpace;

  /**
   * Null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected PostResultsSharedViewModel mViewModel;

  /**
   * Stores each view as given, with no checks; _localFieldCount passes straight through to the
   * base class.
   */
  protected FragmentPostResultsMyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowDown, ImageView arrowUp, ImageView imageViewUserIcon,
      RecyclerView rvList, SwipeRefreshLayout swipeRefreshLayout, TextView textViewMessage,
      TextView textViewTitle, Space topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.imageViewUserIcon = imageViewUserIcon;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.topSpace = topSpace;
  }

  /**
   * Left to the concrete binding, which decides which views react to the model.
   */
  public abstract void setViewModel(@Nullable PostResultsSharedViewModel viewModel);

  @Nullable
  public PostResultsSharedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component shorthand; attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static FragmentPostResultsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostResultsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostResultsMyBinding>inflateInternal(inflater, R.layout.fragment_post_results_my, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment.
   */
  @NonNull
  public static FragmentPostResultsMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostResultsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostResultsMyBinding>inflateInternal(inflater, R.layout.fragment_post_results_my, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentPostResultsMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostResultsMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.fragment_post_results_my.
    return (FragmentPostResultsMyBinding)bind(component, view, R.layout.fragment_post_results_my);
  }
}
