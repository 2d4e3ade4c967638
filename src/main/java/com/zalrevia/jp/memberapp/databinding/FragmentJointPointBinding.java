/*
 * Data-binding holder for fragment_joint_point that exposes the layout's views as final fields and
 * carries two bindable values, a JointPointViewModel and a JointPointViewModel.ButtonType. The
 * views include eleven beforeButton and eleven afterButton ImageButtons numbered 0 to 10, a
 * balloon ImageView and TextView for each prefix, six image-prefixed ImageViews, clear and result
 * buttons, spacers, a Guideline and a ScrollView. Callers get instances from the inflate and bind
 * factories, which pass this layout's ID to ViewDataBinding. They then supply state through the
 * abstract setViewModel and setButtonType.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel;

public abstract class FragmentJointPointBinding extends ViewDataBinding {
  @NonNull
  public final ImageView afterBalloon;

  @NonNull
  public final TextView afterBalloonText;

  /**
   * The numbered buttons are declared in string order, so afterButton10 sits between afterButton1
   * and afterButton2. The beforeButton group follows the same pattern, and the constructor takes
   * its parameters in this same order.
   */
  @NonNull
  public final ImageButton afterButton0;

  @NonNull
  public final ImageButton afterButton1;

  @NonNull
  public final ImageButton afterButton10;

  @NonNull
  public final ImageButton afterButton2;

  @NonNull
  public final ImageButton afterButton3;

  @NonNull
  public final ImageButton afterButton4;

  @NonNull
  public final ImageButton afterButton5;

  @NonNull
  public final ImageButton afterButton6;

  @NonNull
  public final ImageButton afterButton7;

  @NonNull
  public final ImageButton afterButton8;

  @NonNull
  public final ImageButton afterButton9;

  @NonNull
  public final ImageView beforeBalloon;

  @NonNull
  public final TextView beforeBalloonText;

  @NonNull
  public final ImageButton beforeButton0;

  @NonNull
  public final ImageButton beforeButton1;

  @NonNull
  public final ImageButton beforeButton10;

  @NonNull
  public final ImageButton beforeButton2;

  @NonNull
  public final ImageButton beforeButton3;

  @NonNull
  public final ImageButton beforeButton4;

  @NonNull
  public final ImageButton beforeButton5;

  @NonNull
  public final ImageButton beforeButton6;

  @NonNull
  public final ImageButton beforeButton7;

  @NonNull
  public final ImageButton beforeButton8;

  @NonNull
  public final ImageButton beforeButton9;

  /**
   * bottomSpace is typed as a plain View, unlike leftSpace, centerSpace and rightSpace, which are
   * Space widgets.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView centerBottomText;

  /**
   * A ConstraintLayout Guideline only serves as an anchor that other views are constrained to; it
   * draws nothing itself.
   */
  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final Space centerSpace;

  @NonNull
  public final TextView centerTopText;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageView copyright;

  @NonNull
  public final ImageView imageCry;

  @NonNull
  public final ImageView imageFaintSmile;

  @NonNull
  public final ImageView imageNervous;

  @NonNull
  public final ImageView imagePain;

  @NonNull
  public final ImageView imageSerious;

  @NonNull
  public final ImageView imageSmile;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final ImageButton resultButton;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final ScrollView scrollView;

  @Bindable
  protected JointPointViewModel.ButtonType mButtonType;

  /**
   * Same as mButtonType: bindable, and null until a view model is supplied.
   */
  @Bindable
  protected JointPointViewModel mViewModel;

  /**
   * Parameters follow the field order, and most are ImageButtons or ImageViews. Swapping two
   * arguments of the same type compiles but wires a field to the wrong view. For example, passing
   * afterButton2 where afterButton10 is expected leaves both fields pointing at the wrong buttons.
   */
  protected FragmentJointPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView afterBalloon, TextView afterBalloonText, ImageButton afterButton0,
      ImageButton afterButton1, ImageButton afterButton10, ImageButton afterButton2,
      ImageButton afterButton3, ImageButton afterButton4, ImageButton afterButton5,
      ImageButton afterButton6, ImageButton afterButton7, ImageButton afterButton8,
      ImageButton afterButton9, ImageView beforeBalloon, TextView beforeBalloonText,
      ImageButton beforeButton0, ImageButton beforeButton1, ImageButton beforeButton10,
      ImageButton beforeButton2, ImageButton beforeButton3, ImageButton beforeButton4,
      ImageButton beforeButton5, ImageButton beforeButton6, ImageButton beforeButton7,
      ImageButton beforeButton8, ImageButton beforeButton9, View bottomSpace,
      TextView centerBottomText, Guideline centerGuide, Space centerSpace, TextView centerTopText,
      ImageButton clearButton, ImageView copyright, ImageView imageCry, ImageView imageFaintSmile,
      ImageView imageNervous, ImageView imagePain, ImageView imageSerious, ImageView imageSmile,
      Space leftSpace, ImageButton resultButton, Space rightSpace, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterBalloon = afterBalloon;
    this.afterBalloonText = afterBalloonText;
    this.afterButton0 = afterButton0;
    this.afterButton1 = afterButton1;
    this.afterButton10 = afterButton10;
    this.afterButton2 = afterButton2;
    this.afterButton3 = afterButton3;
    this.afterButton4 = afterButton4;
    this.afterButton5 = afterButton5;
    this.afterButton6 = afterButton6;
    this.afterButton7 = afterButton7;
    this.afterButton8 = afterButton8;
    this.afterButton9 = afterButton9;
    this.beforeBalloon = beforeBalloon;
    this.beforeBalloonText = beforeBalloonText;
    this.beforeButton0 = beforeButton0;
    this.beforeButton1 = beforeButton1;
    this.beforeButton10 = beforeButton10;
    this.beforeButton2 = beforeButton2;
    this.beforeButton3 = beforeButton3;
    this.beforeButton4 = beforeButton4;
    this.beforeButton5 = beforeButton5;
    this.beforeButton6 = beforeButton6;
    this.beforeButton7 = beforeButton7;
    this.beforeButton8 = beforeButton8;
    this.beforeButton9 = beforeButton9;
    this.bottomSpace = bottomSpace;
    this.centerBottomText = centerBottomText;
    this.centerGuide = centerGuide;
    this.centerSpace = centerSpace;
    this.centerTopText = centerTopText;
    this.clearButton = clearButton;
    this.copyright = copyright;
    this.imageCry = imageCry;
    this.imageFaintSmile = imageFaintSmile;
    this.imageNervous = imageNervous;
    this.imagePain = imagePain;
    this.imageSerious = imageSerious;
    this.imageSmile = imageSmile;
    this.leftSpace = leftSpace;
    this.resultButton = resultButton;
    this.rightSpace = rightSpace;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentJointPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(). The deprecated four-argument form lets
    // a caller pass a specific component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJointPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID passed here determines which views fill the fields above. It must stay in step
    // with the ID used in bind.
    return ViewDataBinding.<FragmentJointPointBinding>inflateInternal(inflater, R.layout.fragment_joint_point, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJointPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJointPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is returned unattached, and it has no parent-generated layout
    // params.
    return ViewDataBinding.<FragmentJointPointBinding>inflateInternal(inflater, R.layout.fragment_joint_point, null, false, component);
  }

  public static FragmentJointPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJointPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a fragment_joint_point layout.
    return (FragmentJointPointBinding)bind(component, view, R.layout.fragment_joint_point);
  }

  @Nullable
  public JointPointViewModel.ButtonType getButtonType() {
    // Returns the field directly, which is null until something assigns it.
    return mButtonType;
  }

  /**
   * Declared abstract, so the object returned by inflate or bind is a subclass that implements it.
   * setViewModel below works the same way.
   */
  public abstract void setButtonType(@Nullable JointPointViewModel.ButtonType buttonType);

  @Nullable
  public JointPointViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable JointPointViewModel viewModel);
}
