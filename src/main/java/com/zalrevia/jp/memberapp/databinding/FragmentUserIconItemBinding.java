/*
 * Declares the typed holder for the user-icon item layout. It exposes one ImageView and two
 * bindable variables: the icon data and the shared post-results view model. Both setters are
 * abstract, so a concrete subclass decides how each variable marks state dirty and schedules a
 * rebind; the getters return the stored fields. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this item layout's id, using DataBindingUtil's
 * default component unless one is passed in.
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
import com.zalrevia.jp.memberapp.ui.postresults.model.UserIconData;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;

public abstract class FragmentUserIconItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewUserIcon;

  @Bindable
  protected UserIconData mUserIconData;

  @Bindable
  protected PostResultsSharedViewModel mViewModel;

  protected FragmentUserIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewUserIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewUserIcon = imageViewUserIcon;
  }

  public abstract void setUserIconData(@Nullable UserIconData userIconData);

  @Nullable
  public UserIconData getUserIconData() {
    return mUserIconData;
  }

  public abstract void setViewModel(@Nullable PostResultsSharedViewModel viewModel);

  @Nullable
  public PostResultsSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so the result matches the four-argument overload
    // called with that same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserIconItemBinding>inflateInternal(inflater, R.layout.fragment_user_icon_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout params until it is attached.
    return ViewDataBinding.<FragmentUserIconItemBinding>inflateInternal(inflater, R.layout.fragment_user_icon_item, null, false, component);
  }

  public static FragmentUserIconItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserIconItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this item layout.
    return (FragmentUserIconItemBinding)bind(component, view, R.layout.fragment_user_icon_item);
  }
}
