/*
 * Declares the view references and the viewModel variable for the fragment_history layout on top
 * of the data binding runtime. The static inflate and bind methods never construct this class
 * themselves. Instead, they pass the layout id to ViewDataBinding, which creates the concrete
 * binding for that layout, and cast the result. The view model is held in mViewModel: a concrete
 * setViewModel supplies it and getViewModel reads it back.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.viewmodel.HistoryViewModel;

/**
 * Holds typed view references for fragment_history, the member's day record, plus the bindable
 * view model.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final CheckBox checkBoxDrankProtein;

  @NonNull
  public final EditText editTextMemo;

  @NonNull
  public final ImageView imageViewDrankProtein;

  @NonNull
  public final ImageView imageViewExerciseHome;

  @NonNull
  public final ImageView imageViewExerciseStore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TableRow tableRowDrankProtein;

  @NonNull
  public final TableRow tableRowExerciseHome;

  @NonNull
  public final TableRow tableRowExerciseStore;

  @NonNull
  public final TextView textViewData;

  @NonNull
  public final TextView textViewDrankProtein;

  @NonNull
  public final TextView textViewExerciseHome;

  @NonNull
  public final TextView textViewExerciseStore;

  @NonNull
  public final TextView textViewMemo;

  @Bindable
  protected HistoryViewModel mViewModel;

  /**
   * The views arrive already resolved by the concrete subclass; _localFieldCount is the number of
   * observable fields that subclass tracks, passed unchanged to ViewDataBinding.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonClose, CheckBox checkBoxDrankProtein, EditText editTextMemo,
      ImageView imageViewDrankProtein, ImageView imageViewExerciseHome,
      ImageView imageViewExerciseStore, ProgressBar progressBar, TableRow tableRowDrankProtein,
      TableRow tableRowExerciseHome, TableRow tableRowExerciseStore, TextView textViewData,
      TextView textViewDrankProtein, TextView textViewExerciseHome, TextView textViewExerciseStore,
      TextView textViewMemo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.checkBoxDrankProtein = checkBoxDrankProtein;
    this.editTextMemo = editTextMemo;
    this.imageViewDrankProtein = imageViewDrankProtein;
    this.imageViewExerciseHome = imageViewExerciseHome;
    this.imageViewExerciseStore = imageViewExerciseStore;
    this.progressBar = progressBar;
    this.tableRowDrankProtein = tableRowDrankProtein;
    this.tableRowExerciseHome = tableRowExerciseHome;
    this.tableRowExerciseStore = tableRowExerciseStore;
    this.textViewData = textViewData;
    this.textViewDrankProtein = textViewDrankProtein;
    this.textViewExerciseHome = textViewExerciseHome;
    this.textViewExerciseStore = textViewExerciseStore;
    this.textViewMemo = textViewMemo;
  }

  /**
   * Implemented by the concrete binding for this layout; getViewModel does no lookup and only
   * returns mViewModel.
   */
  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which stays null unless the app
    // installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_history under root and binds it; with attachToRoot false,
    // root only supplies layout parameters and the view is not added.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the caller must add the returned root
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means no parent layout parameters are applied to the root
    // view.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  /**
   * For a view already inflated from fragment_history; the default component is used just as in
   * inflate.
   */
  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the runtime creates for the view, and the cast relies on
    // that binding being a subclass of this type.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
