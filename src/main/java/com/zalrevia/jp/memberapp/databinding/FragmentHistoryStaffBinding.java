/*
 * Holds typed references to every view of the fragment_history_staff layout, plus the current
 * HistoryViewModel, which subclasses assign through setViewModel. The static inflate methods
 * create the layout and its binding. The bind methods wrap a view that is already inflated. Both
 * paths return the result cast to this type. Overloads without a component use DataBindingUtil's
 * default component.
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

public abstract class FragmentHistoryStaffBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final CheckBox checkBoxDrankProtein;

  @NonNull
  public final CheckBox checkBoxExerciseHome;

  @NonNull
  public final CheckBox checkBoxExerciseStore;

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

  /**
   * Current view model, null until a subclass assigns it. Subclasses read it while binding and
   * inside their edit listeners.
   */
  @Bindable
  protected HistoryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass will register. The
   * views are stored exactly as given, so callers must pass them in this parameter order.
   */
  protected FragmentHistoryStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonClose, CheckBox checkBoxDrankProtein, CheckBox checkBoxExerciseHome,
      CheckBox checkBoxExerciseStore, EditText editTextMemo, ImageView imageViewDrankProtein,
      ImageView imageViewExerciseHome, ImageView imageViewExerciseStore, ProgressBar progressBar,
      TableRow tableRowDrankProtein, TableRow tableRowExerciseHome, TableRow tableRowExerciseStore,
      TextView textViewData, TextView textViewDrankProtein, TextView textViewExerciseHome,
      TextView textViewExerciseStore, TextView textViewMemo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.checkBoxDrankProtein = checkBoxDrankProtein;
    this.checkBoxExerciseHome = checkBoxExerciseHome;
    this.checkBoxExerciseStore = checkBoxExerciseStore;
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
   * FragmentHistoryStaffBindingImpl stores the model, sets its view-model dirty bit and requests a
   * rebind. A null model makes the next pass show unchecked boxes and null text.
   */
  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHistoryStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHistoryStaffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history_staff, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return (FragmentHistoryStaffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history_staff, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_history_staff rather than creating a new
   * one.
   */
  public static FragmentHistoryStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryStaffBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHistoryStaffBinding)bind(component, view, R.layout.fragment_history_staff);
  }
}
