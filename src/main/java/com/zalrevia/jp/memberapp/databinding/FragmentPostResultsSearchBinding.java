/*
 * Declares typed handles for the search layout's list container and title, plus a bindable
 * view-model slot. Every inflate and bind overload ends in the data binding library with
 * R.layout.fragment_post_results_search. The overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts. Subclasses must implement
 * setViewModel, while getViewModel returns whatever mViewModel last held.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;

/**
 * Data binding base for fragment_post_results_search; the choice buttons are added in code.
 */
public abstract class FragmentPostResultsSearchBinding extends ViewDataBinding {
  /**
   * Set once from the inflated layout and final, so it is the same container for the binding's
   * whole life.
   */
  @NonNull
  public final LinearLayout linearLayoutSearch;

  @NonNull
  public final TextView textViewSearchTitle;

  @Bindable
  protected PostResultsSharedViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the concrete search binding
   * passes 0 because it observes nothing.
   */
  protected FragmentPostResultsSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayoutSearch, TextView textViewSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutSearch = linearLayoutSearch;
    this.textViewSearchTitle = textViewSearchTitle;
  }

  public abstract void setViewModel(@Nullable PostResultsSharedViewModel viewModel);

  @Nullable
  public PostResultsSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPostResultsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set app-wide through DataBindingUtil, so any custom
    // adapters registered there also apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostResultsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the library creates for
    // that layout id.
    return ViewDataBinding.<FragmentPostResultsSearchBinding>inflateInternal(inflater, R.layout.fragment_post_results_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostResultsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller has to add the returned root to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostResultsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root is returned detached.
    return ViewDataBinding.<FragmentPostResultsSearchBinding>inflateInternal(inflater, R.layout.fragment_post_results_search, null, false, component);
  }

  public static FragmentPostResultsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostResultsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding type; the
    // layout id tells it which binding to build for the view.
    return (FragmentPostResultsSearchBinding)bind(component, view, R.layout.fragment_post_results_search);
  }
}
