/*
 * Declares typed handles for the nine views of the planned-day layout, among them the exercise
 * checkbox, memo field, date and notice texts, close button and progress bar. It also declares a
 * bindable slot for a ScheduleViewModel. Each inflate and bind overload reaches the data binding
 * library with R.layout.fragment_schedule. The concrete subclass receives the mapped views through
 * the constructor and implements setViewModel so that a new view model triggers a rebind.
 * getViewModel returns the last stored reference, which can be null before one is set.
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
import com.zalrevia.jp.memberapp.viewmodel.ScheduleViewModel;

/**
 * Holds typed view references for fragment_schedule, the planned day, plus the bindable view
 * model.
 */
public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  /**
   * Bound two-way by the concrete binding: its checked state mirrors the view model's exercise
   * flag in both directions.
   */
  @NonNull
  public final CheckBox checkBoxExerciseSchedule;

  /**
   * Two-way with the view model's memo; edits flow back through setMemo.
   */
  @NonNull
  public final EditText editTextMemo;

  @NonNull
  public final ImageView imageViewExerciseSchedule;

  /**
   * Not driven by any binding expression; only code holding this reference can change it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TableRow tableRowExerciseSchedule;

  /**
   * One-way target for the view model's target date.
   */
  @NonNull
  public final TextView textViewData;

  @NonNull
  public final TextView textViewExerciseSchedule;

  /**
   * One-way target for the view model's notice text.
   */
  @NonNull
  public final TextView textViewNoticeValue;

  @Bindable
  protected ScheduleViewModel mViewModel;

  /**
   * The concrete binding passes views in exactly this parameter order, so reordering these
   * parameters would put views in the wrong fields.
   */
  protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonClose, CheckBox checkBoxExerciseSchedule, EditText editTextMemo,
      ImageView imageViewExerciseSchedule, ProgressBar progressBar,
      TableRow tableRowExerciseSchedule, TextView textViewData, TextView textViewExerciseSchedule,
      TextView textViewNoticeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.checkBoxExerciseSchedule = checkBoxExerciseSchedule;
    this.editTextMemo = editTextMemo;
    this.imageViewExerciseSchedule = imageViewExerciseSchedule;
    this.progressBar = progressBar;
    this.tableRowExerciseSchedule = tableRowExerciseSchedule;
    this.textViewData = textViewData;
    this.textViewExerciseSchedule = textViewExerciseSchedule;
    this.textViewNoticeValue = textViewNoticeValue;
  }

  /**
   * The concrete version both stores the model and requests a rebind, unlike a plain field
   * assignment.
   */
  public abstract void setViewModel(@Nullable ScheduleViewModel viewModel);

  @Nullable
  public ScheduleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so that app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the schedule layout and returns the concrete binding that the
    // library maps to it.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached; the caller decides where to add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view; the cast narrows the library's
    // base-typed result.
    return (FragmentScheduleBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
