/*
 * Holds the close button and main image of dialog_top_member_id plus a bindable
 * TopMemberIdDialogViewModel, and offers static inflate and bind methods that all target that
 * layout. Setting the view model is left abstract so the concrete binding can record the change
 * and request a rebind. getViewModel just returns the stored field.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.viewmodel.TopMemberIdDialogViewModel;

/**
 * Data binding base for dialog_top_member_id.
 */
public abstract class DialogTopMemberIdBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView mainImage;

  /**
   * Null until a view model is set; the shown subclass writes it only in setViewModel.
   */
  @Bindable
  protected TopMemberIdDialogViewModel mViewModel;

  protected DialogTopMemberIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton close, ImageView mainImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.mainImage = mainImage;
  }

  /**
   * Implementations store the value in mViewModel; the shown subclass also marks it dirty and
   * notifies id 18.
   */
  public abstract void setViewModel(@Nullable TopMemberIdDialogViewModel viewModel);

  @Nullable
  public TopMemberIdDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogTopMemberIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopMemberIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTopMemberIdBinding>inflateInternal(inflater, R.layout.dialog_top_member_id, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTopMemberIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopMemberIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root to a view hierarchy.
    return ViewDataBinding.<DialogTopMemberIdBinding>inflateInternal(inflater, R.layout.dialog_top_member_id, null, false, component);
  }

  public static DialogTopMemberIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTopMemberIdBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for dialog_top_member_id on view and narrows it to this type.
    return (DialogTopMemberIdBinding)bind(component, view, R.layout.dialog_top_member_id);
  }
}
