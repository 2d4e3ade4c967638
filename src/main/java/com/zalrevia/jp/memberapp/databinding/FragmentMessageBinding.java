/*
 * Declares typed references for fragment_message: a list, a progress bar, a swipe-to-refresh
 * container and a tap guard view. It also holds a listViewModel variable on top of the data
 * binding runtime. Inflation and binding pass this layout id to ViewDataBinding, which creates the
 * layout's concrete binding; the result is cast to this type. The setter is left to that concrete
 * binding, and the getter returns mListViewModel.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.message.MessageViewModel;

/**
 * Data binding base for fragment_message, the message list.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View tapGuardView;

  @Bindable
  protected MessageViewModel mListViewModel;

  /**
   * The views come already resolved from the concrete subclass; _localFieldCount passes through to
   * ViewDataBinding unchanged.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout,
      View tapGuardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tapGuardView = tapGuardView;
  }

  /**
   * Implemented by the concrete binding; getListViewModel only returns the stored field.
   */
  public abstract void setListViewModel(@Nullable MessageViewModel listViewModel);

  @Nullable
  public MessageViewModel getListViewModel() {
    return mListViewModel;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one has been installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters only and the caller adds the view.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding from the layout id, and the cast assumes the view was
    // inflated from fragment_message.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
