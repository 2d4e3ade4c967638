/*
 * Declares typed handles for the thanks layout's two image views, to_health_data and to_post_self,
 * together with a bindable view-model slot. Each static factory resolves to the data binding
 * library with R.layout.fragment_post_results_thanks. The overloads that take no component forward
 * DataBindingUtil's default component. The concrete subclass supplies setViewModel, and
 * getViewModel hands back the stored reference.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;

/**
 * Data binding base for fragment_post_results_thanks.
 */
public abstract class FragmentPostResultsThanksBinding extends ViewDataBinding {
  /**
   * Final reference taken from the inflated layout in the constructor; it does not change after
   * construction.
   */
  @NonNull
  public final ImageView toHealthData;

  @NonNull
  public final ImageView toPostSelf;

  @Bindable
  protected PostResultsSharedViewModel mViewModel;

  /**
   * The parameter order, health-data image first and then post-self image, is what the concrete
   * binding must follow when it passes its mapped views.
   */
  protected FragmentPostResultsThanksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView toHealthData, ImageView toPostSelf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toHealthData = toHealthData;
    this.toPostSelf = toPostSelf;
  }

  public abstract void setViewModel(@Nullable PostResultsSharedViewModel viewModel);

  @Nullable
  public PostResultsSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPostResultsThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so app-wide binding adapters registered through
    // DataBindingUtil take part.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostResultsThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with this layout's id, which produces the matching concrete
    // binding.
    return ViewDataBinding.<FragmentPostResultsThanksBinding>inflateInternal(inflater, R.layout.fragment_post_results_thanks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostResultsThanksBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to anything; the caller adds its root to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostResultsThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false produce a detached root view.
    return ViewDataBinding.<FragmentPostResultsThanksBinding>inflateInternal(inflater, R.layout.fragment_post_results_thanks, null, false, component);
  }

  public static FragmentPostResultsThanksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostResultsThanksBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the right binding for the view; the cast narrows its
    // base-typed result.
    return (FragmentPostResultsThanksBinding)bind(component, view, R.layout.fragment_post_results_thanks);
  }
}
