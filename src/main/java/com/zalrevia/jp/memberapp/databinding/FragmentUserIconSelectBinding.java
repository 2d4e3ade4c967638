/*
 * Declares the typed holder for the user-icon selection screen. The holder covers a pen-name
 * EditText with its labels, a RecyclerView of icons, and close and OK image buttons placed among
 * spacer views. It also covers an enter-button image, a title image, a ProgressBar, and one
 * bindable variable for the shared post-results view model. The abstract setViewModel leaves dirty
 * tracking and rebinding to the concrete subclass. Every inflate and bind overload resolves to
 * ViewDataBinding's inflateInternal or bind with this screen's layout id, using DataBindingUtil's
 * default component unless one is passed in.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;

public abstract class FragmentUserIconSelectBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomCenterSpace;

  @NonNull
  public final Space bottomLeftSpace;

  @NonNull
  public final Space bottomRightSpace;

  /**
   * Typed as a plain View, unlike the three Space spacers, so callers get only View methods on it.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonOk;

  @NonNull
  public final LinearLayout editContainer;

  /**
   * The only view whose content is bound: the subclass writes the user state's pen name into it on
   * each binding pass.
   */
  @NonNull
  public final EditText editTextPenName;

  @NonNull
  public final ImageView imageEnterButton;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewPenName;

  @NonNull
  public final TextView textViewPenNameSupplement;

  @NonNull
  public final RecyclerView userIconList;

  /**
   * Set through the subclass setter. While it is null, the subclass binds a null pen name.
   */
  @Bindable
  protected PostResultsSharedViewModel mViewModel;

  /**
   * Parameters come in alphabetical field order, not layout order. The subclass fills each one
   * from a fixed slot of its bindings array, so adding a view means changing both argument lists
   * together.
   */
  protected FragmentUserIconSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomCenterSpace, Space bottomLeftSpace, Space bottomRightSpace, View bottomSpace,
      ImageView buttonClose, ImageView buttonOk, LinearLayout editContainer,
      EditText editTextPenName, ImageView imageEnterButton, ImageView imageTitle,
      ProgressBar progressBar, TextView textViewPenName, TextView textViewPenNameSupplement,
      RecyclerView userIconList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCenterSpace = bottomCenterSpace;
    this.bottomLeftSpace = bottomLeftSpace;
    this.bottomRightSpace = bottomRightSpace;
    this.bottomSpace = bottomSpace;
    this.buttonClose = buttonClose;
    this.buttonOk = buttonOk;
    this.editContainer = editContainer;
    this.editTextPenName = editTextPenName;
    this.imageEnterButton = imageEnterButton;
    this.imageTitle = imageTitle;
    this.progressBar = progressBar;
    this.textViewPenName = textViewPenName;
    this.textViewPenNameSupplement = textViewPenNameSupplement;
    this.userIconList = userIconList;
  }

  public abstract void setViewModel(@Nullable PostResultsSharedViewModel viewModel);

  @Nullable
  public PostResultsSharedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which matches calling the four-argument overload with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserIconSelectBinding>inflateInternal(inflater, R.layout.fragment_user_icon_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserIconSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the single-argument inflate with DataBindingUtil's default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root receives no layout params from a container until it is
    // attached.
    return ViewDataBinding.<FragmentUserIconSelectBinding>inflateInternal(inflater, R.layout.fragment_user_icon_select, null, false, component);
  }

  public static FragmentUserIconSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserIconSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this selection layout.
    return (FragmentUserIconSelectBinding)bind(component, view, R.layout.fragment_user_icon_select);
  }
}
