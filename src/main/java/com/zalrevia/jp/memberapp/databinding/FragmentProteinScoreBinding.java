/*
 * Gives the protein score screen typed access to the views of R.layout.fragment_protein_score and
 * holds the ProteinScoreViewModel that feeds them. The static inflate and bind factories build a
 * binding either by inflating that layout or by attaching to a view that is already inflated. Each
 * one delegates to ViewDataBinding, which creates the concrete subclass. That subclass implements
 * setViewModel and the updates that copy view model values into the views. The expected order is
 * to create the binding, set the view model, and then let the base class run pending bindings.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.healthyhabits.CustomScrollView;
import com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreListView;
import com.zalrevia.jp.memberapp.viewmodel.ProteinScoreViewModel;

/**
 * Stores only view references and the view model. Deciding which views receive data, and when,
 * belongs to the subclass that implements setViewModel.
 */
public abstract class FragmentProteinScoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonMorning;

  @NonNull
  public final ImageButton buttonNight;

  @NonNull
  public final ImageButton buttonNoon;

  /**
   * The ProteinScoreListView fields hold one list per food group (beans, dairy, egg, etc, fish,
   * meet). listViewTitle is a separate list shown alongside textViewTitle.
   */
  @NonNull
  public final ProteinScoreListView listViewBeans;

  @NonNull
  public final ProteinScoreListView listViewDairyProducts;

  @NonNull
  public final ProteinScoreListView listViewEgg;

  @NonNull
  public final ProteinScoreListView listViewEtc;

  @NonNull
  public final ProteinScoreListView listViewFish;

  @NonNull
  public final ProteinScoreListView listViewMeet;

  @NonNull
  public final ProteinScoreListView listViewTitle;

  /**
   * progressBar is one of the views the subclass drives from the view model. Its visibility
   * follows the loading flag.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomScrollView scrollViewProteinScore;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView textViewBeans;

  @NonNull
  public final TextView textViewBlank;

  @NonNull
  public final TextView textViewDairyProducts;

  @NonNull
  public final TextView textViewEgg;

  @NonNull
  public final TextView textViewEtc;

  @NonNull
  public final TextView textViewFish;

  @NonNull
  public final TextView textViewMeet;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final TextView textViewPrev;

  /**
   * Each meal has a label view and a matching Value view. Only the Value views get view model
   * text; the label views are just referenced.
   */
  @NonNull
  public final TextView textViewScoreMorning;

  @NonNull
  public final TextView textViewScoreMorningValue;

  @NonNull
  public final TextView textViewScoreNight;

  @NonNull
  public final TextView textViewScoreNightValue;

  @NonNull
  public final TextView textViewScoreNoon;

  @NonNull
  public final TextView textViewScoreNoonValue;

  @NonNull
  public final TextView textViewTargetDate;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTotalScore;

  @NonNull
  public final TextView textViewTotalScoreMessage;

  @NonNull
  public final TextView textViewTotalScoreUnit;

  /**
   * The view model currently attached, or null before setViewModel is called or after it is
   * cleared. Only the subclass setter writes it, and getViewModel reads it back.
   */
  @Bindable
  protected ProteinScoreViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding. The
   * subclass passes 7, one per LiveData it observes. The view arguments are assigned by position,
   * so two same-typed arguments given in the wrong order would still compile but connect the wrong
   * views.
   */
  protected FragmentProteinScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonMorning, ImageButton buttonNight, ImageButton buttonNoon,
      ProteinScoreListView listViewBeans, ProteinScoreListView listViewDairyProducts,
      ProteinScoreListView listViewEgg, ProteinScoreListView listViewEtc,
      ProteinScoreListView listViewFish, ProteinScoreListView listViewMeet,
      ProteinScoreListView listViewTitle, ProgressBar progressBar,
      CustomScrollView scrollViewProteinScore, TextView textViewAdd, TextView textViewBeans,
      TextView textViewBlank, TextView textViewDairyProducts, TextView textViewEgg,
      TextView textViewEtc, TextView textViewFish, TextView textViewMeet, TextView textViewMessage,
      TextView textViewNext, TextView textViewPrev, TextView textViewScoreMorning,
      TextView textViewScoreMorningValue, TextView textViewScoreNight,
      TextView textViewScoreNightValue, TextView textViewScoreNoon, TextView textViewScoreNoonValue,
      TextView textViewTargetDate, TextView textViewTitle, TextView textViewTotalScore,
      TextView textViewTotalScoreMessage, TextView textViewTotalScoreUnit) {
    // Java requires the super call first. The base class keeps the root view and the component,
    // and the later inflate and bind paths rely on both.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMorning = buttonMorning;
    this.buttonNight = buttonNight;
    this.buttonNoon = buttonNoon;
    this.listViewBeans = listViewBeans;
    this.listViewDairyProducts = listViewDairyProducts;
    this.listViewEgg = listViewEgg;
    this.listViewEtc = listViewEtc;
    this.listViewFish = listViewFish;
    this.listViewMeet = listViewMeet;
    this.listViewTitle = listViewTitle;
    this.progressBar = progressBar;
    this.scrollViewProteinScore = scrollViewProteinScore;
    this.textViewAdd = textViewAdd;
    this.textViewBeans = textViewBeans;
    this.textViewBlank = textViewBlank;
    this.textViewDairyProducts = textViewDairyProducts;
    this.textViewEgg = textViewEgg;
    this.textViewEtc = textViewEtc;
    this.textViewFish = textViewFish;
    this.textViewMeet = textViewMeet;
    this.textViewMessage = textViewMessage;
    this.textViewNext = textViewNext;
    this.textViewPrev = textViewPrev;
    this.textViewScoreMorning = textViewScoreMorning;
    this.textViewScoreMorningValue = textViewScoreMorningValue;
    this.textViewScoreNight = textViewScoreNight;
    this.textViewScoreNightValue = textViewScoreNightValue;
    this.textViewScoreNoon = textViewScoreNoon;
    this.textViewScoreNoonValue = textViewScoreNoonValue;
    this.textViewTargetDate = textViewTargetDate;
    this.textViewTitle = textViewTitle;
    this.textViewTotalScore = textViewTotalScore;
    this.textViewTotalScoreMessage = textViewTotalScoreMessage;
    this.textViewTotalScoreUnit = textViewTotalScoreUnit;
  }

  /**
   * Uses the default DataBindingUtil component. With attachToParent true the inflated root is
   * added to parent. With false, parent only supplies layout parameters for the root.
   */
  @NonNull
  public static FragmentProteinScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates fragment_protein_score and builds the binding for the resulting root.
   * The component argument lets a caller replace the default component.
   */
  @Deprecated
  @NonNull
  public static FragmentProteinScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentProteinScoreBinding>inflateInternal(inflater, R.layout.fragment_protein_score, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the root is inflated unattached and any layout parameters declared on
   * it are not resolved against a container.
   */
  @NonNull
  public static FragmentProteinScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProteinScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so this matches the overload that takes a
    // parent, except that no container is involved.
    return ViewDataBinding.<FragmentProteinScoreBinding>inflateInternal(inflater, R.layout.fragment_protein_score, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_protein_score layout. Use this when
   * the view was created by another inflater rather than by the inflate methods here.
   */
  public static FragmentProteinScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProteinScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding class by layout id, so the cast holds when the view was
    // inflated from R.layout.fragment_protein_score.
    return (FragmentProteinScoreBinding)bind(component, view, R.layout.fragment_protein_score);
  }

  /**
   * Returns whatever setViewModel last stored. It can be null, so callers must check before using
   * it.
   */
  @Nullable
  public ProteinScoreViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the model in mViewModel and arrange for the views to refresh.
   * Passing null detaches the views from any model.
   */
  public abstract void setViewModel(@Nullable ProteinScoreViewModel viewModel);
}
