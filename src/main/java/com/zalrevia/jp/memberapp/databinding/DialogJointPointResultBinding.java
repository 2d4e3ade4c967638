/*
 * Declares the data-binding contract for the joint point result dialog: typed references to its
 * twelve views plus one bindable Boolean, isError. The class is abstract, and the visibility
 * behaviour for isError lives in DialogJointPointResultBindingImpl. Each inflate and bind overload
 * without a component passes DataBindingUtil's default component to the overload that takes one,
 * which hands the dialog_joint_point_result layout id to ViewDataBinding.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.DottedLineView;

public abstract class DialogJointPointResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView adviceText;

  @NonNull
  public final TextView adviceText2;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView copyright;

  @NonNull
  public final ImageView curvesImage;

  /**
   * dialogRoot is the layout's root view itself, held in slot 0 of the Impl's bindings array, not
   * a child view.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final DottedLineView dottedLine;

  @NonNull
  public final ImageView errorCurvesImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Last value passed to setIsError. Null is allowed here, and the Impl treats it as false when
   * applying visibility.
   */
  @Bindable
  protected Boolean mIsError;

  /**
   * _localFieldCount is the number of observable fields being tracked; the Impl passes 0 because
   * isError is a plain Boolean.
   */
  protected DialogJointPointResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adviceText, TextView adviceText2, ImageButton closeButton, ImageView copyright,
      ImageView curvesImage, ConstraintLayout dialogRoot, DottedLineView dottedLine,
      ImageView errorCurvesImage, TextView errorMessage, TextView messageText, ImageView titleIcon,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adviceText = adviceText;
    this.adviceText2 = adviceText2;
    this.closeButton = closeButton;
    this.copyright = copyright;
    this.curvesImage = curvesImage;
    this.dialogRoot = dialogRoot;
    this.dottedLine = dottedLine;
    this.errorCurvesImage = errorCurvesImage;
    this.errorMessage = errorMessage;
    this.messageText = messageText;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }

  /**
   * In the Impl, setting this only marks the binding dirty and requests a rebind, so views change
   * on the next executeBindings, not inside this call.
   */
  public abstract void setIsError(@Nullable Boolean isError);

  /**
   * Returns the stored value as it is, including null, and not the unboxed false used for
   * visibility.
   */
  @Nullable
  public Boolean getIsError() {
    return mIsError;
  }

  @NonNull
  public static DialogJointPointResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogJointPointResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogJointPointResultBinding>inflateInternal(inflater, R.layout.dialog_joint_point_result, null, false, component);
  }

  @NonNull
  public static DialogJointPointResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogJointPointResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation, so attaching is done by the inflater rather
    // than by a manual addView.
    return ViewDataBinding.<DialogJointPointResultBinding>inflateInternal(inflater, R.layout.dialog_joint_point_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogJointPointResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogJointPointResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_joint_point_result.
    return (DialogJointPointResultBinding)bind(component, view, R.layout.dialog_joint_point_result);
  }
}
