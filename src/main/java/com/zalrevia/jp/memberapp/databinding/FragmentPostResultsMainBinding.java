/*
 * Exposes typed references to the views of the post-results main layout, together with the
 * bindable shared view model. Among these views are a ViewPager2 pager, a TooltipView and a coach
 * comment text. The static inflate and bind methods select R.layout.fragment_post_results_main and
 * delegate to ViewDataBinding, which returns the concrete subclass that fills these fields. Only
 * setSharedViewModel is abstract. FragmentPostResultsMainBindingImpl uses the model to drive the
 * coach comment text and leaves the other views for the fragment to configure.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;
import com.zalrevia.jp.memberapp.ui.tooltip.TooltipView;

public abstract class FragmentPostResultsMainBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomCenterSpace;

  @NonNull
  public final Space bottomLeftSpace;

  @NonNull
  public final Space bottomRightSpace;

  /**
   * Here bottomSpace is a Space, whereas the input layout binding types it as a plain View.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonPost;

  @NonNull
  public final ImageView copyright;

  @NonNull
  public final ImageView everyoneButton;

  @NonNull
  public final ImageView imageViewNyanCoach;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView selfButton;

  @NonNull
  public final Space tabCenterSpace;

  @NonNull
  public final Space tabLeftSpace;

  @NonNull
  public final Space tabRightSpace;

  @NonNull
  public final Space tabSpace;

  /**
   * The only view whose content FragmentPostResultsMainBindingImpl binds, taken from the shared
   * view model's coach comment.
   */
  @NonNull
  public final TextView textViewNyanCoachComment;

  @NonNull
  public final TooltipView tooltip;

  /**
   * Null until setSharedViewModel runs; getSharedViewModel returns it directly.
   */
  @Bindable
  protected PostResultsSharedViewModel mSharedViewModel;

  /**
   * Each view is stored as given. _localFieldCount is the number of observed fields the subclass
   * declares; FragmentPostResultsMainBindingImpl passes 1, for the coach comment LiveData.
   */
  protected FragmentPostResultsMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space bottomCenterSpace, Space bottomLeftSpace, Space bottomRightSpace,
      Space bottomSpace, ImageView buttonClose, ImageView buttonPost, ImageView copyright,
      ImageView everyoneButton, ImageView imageViewNyanCoach, ViewPager2 pager,
      ProgressBar progressBar, ImageView selfButton, Space tabCenterSpace, Space tabLeftSpace,
      Space tabRightSpace, Space tabSpace, TextView textViewNyanCoachComment, TooltipView tooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCenterSpace = bottomCenterSpace;
    this.bottomLeftSpace = bottomLeftSpace;
    this.bottomRightSpace = bottomRightSpace;
    this.bottomSpace = bottomSpace;
    this.buttonClose = buttonClose;
    this.buttonPost = buttonPost;
    this.copyright = copyright;
    this.everyoneButton = everyoneButton;
    this.imageViewNyanCoach = imageViewNyanCoach;
    this.pager = pager;
    this.progressBar = progressBar;
    this.selfButton = selfButton;
    this.tabCenterSpace = tabCenterSpace;
    this.tabLeftSpace = tabLeftSpace;
    this.tabRightSpace = tabRightSpace;
    this.tabSpace = tabSpace;
    this.textViewNyanCoachComment = textViewNyanCoachComment;
    this.tooltip = tooltip;
  }

  /**
   * Implementations record the model and request a rebind, so the views change on the next binding
   * pass.
   */
  public abstract void setSharedViewModel(@Nullable PostResultsSharedViewModel sharedViewModel);

  @Nullable
  public PostResultsSharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  /**
   * Shorthand that uses the default binding component.
   */
  @NonNull
  public static FragmentPostResultsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root; false only uses root for layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentPostResultsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostResultsMainBinding>inflateInternal(inflater, R.layout.fragment_post_results_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentPostResultsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostResultsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostResultsMainBinding>inflateInternal(inflater, R.layout.fragment_post_results_main, null, false, component);
  }

  /**
   * Binds a view already inflated from R.layout.fragment_post_results_main, using the default
   * component.
   */
  public static FragmentPostResultsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostResultsMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPostResultsMainBinding)bind(component, view, R.layout.fragment_post_results_main);
  }
}
