/*
 * Declares the member card screen's data-binding type: typed references to its eight child views
 * plus the observable view model slot that FragmentTopMemberIdBindingImpl fills and watches. Every
 * inflate overload ends in inflateInternal with the fragment_top_member_id layout. Every bind
 * overload hands the view to the base class's bind with the same layout id. The concrete object
 * therefore comes from the data-binding runtime, not from a constructor called here. Overloads
 * without a component argument pass DataBindingUtil's default component.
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

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.viewmodel.TopMemberIdViewModel;

/**
 * Data binding base for fragment_top_member_id, the member card screen.
 */
public abstract class FragmentTopMemberIdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcode;

  @NonNull
  public final View barcodeBg;

  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final Space cardBottomSpace;

  @NonNull
  public final Space cardTopSpace;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final TextView memberId;

  @NonNull
  public final TextView memberIdTitle;

  @Bindable
  protected TopMemberIdViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments arrive
   * already cast from the slots filled by mapBindings.
   */
  protected FragmentTopMemberIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcode, View barcodeBg, ImageView cardBg, Space cardBottomSpace,
      Space cardTopSpace, ImageView gif, TextView memberId, TextView memberIdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.barcodeBg = barcodeBg;
    this.cardBg = cardBg;
    this.cardBottomSpace = cardBottomSpace;
    this.cardTopSpace = cardTopSpace;
    this.gif = gif;
    this.memberId = memberId;
    this.memberIdTitle = memberIdTitle;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. Passing null makes the
   * next pass write null into the memberId text.
   */
  public abstract void setViewModel(@Nullable TopMemberIdViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if it was never called.
   */
  @Nullable
  public TopMemberIdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTopMemberIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopMemberIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on to inflation, so when it is true the returned binding's root is
    // already a child of root.
    return ViewDataBinding.<FragmentTopMemberIdBinding>inflateInternal(inflater, R.layout.fragment_top_member_id, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopMemberIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopMemberIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout params are applied to the inflated root.
    return ViewDataBinding.<FragmentTopMemberIdBinding>inflateInternal(inflater, R.layout.fragment_top_member_id, null, false, component);
  }

  public static FragmentTopMemberIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopMemberIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_top_member_id; the base bind chooses the
    // concrete binding class for that layout id.
    return (FragmentTopMemberIdBinding)bind(component, view, R.layout.fragment_top_member_id);
  }
}
