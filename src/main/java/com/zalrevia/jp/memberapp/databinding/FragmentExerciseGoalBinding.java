/*
 * Declares the views of R.layout.fragment_exercise_goal for use with the data binding library.
 * These are an EditText with title, message and unit texts, a setup button, a close image button,
 * a table row, a plain divider view and two LinearLayout groups. The history texts form two sides,
 * store and home, and each side has a heading plus month and total label, value and unit texts.
 * The class is abstract: FragmentExerciseGoalBindingImpl passes the found views in through the
 * protected constructor. The inflate and bind overloads without a component hand
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which do the work
 * through ViewDataBinding's static helpers.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;

public abstract class FragmentExerciseGoalBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonSetup;

  @NonNull
  public final EditText editTextExerciseGoalValue;

  @NonNull
  public final LinearLayout linearLayoutHistoryHome;

  @NonNull
  public final LinearLayout linearLayoutHistoryStore;

  @NonNull
  public final TableRow tableRowHistory;

  @NonNull
  public final TextView textViewExerciseGoalMessage;

  @NonNull
  public final TextView textViewExerciseGoalTitle;

  @NonNull
  public final TextView textViewExerciseGoalUnit;

  @NonNull
  public final TextView textViewHistoryHome;

  @NonNull
  public final TextView textViewHistoryHomeMonth;

  @NonNull
  public final TextView textViewHistoryHomeMonthUnit;

  @NonNull
  public final TextView textViewHistoryHomeMonthValue;

  @NonNull
  public final TextView textViewHistoryHomeTotal;

  @NonNull
  public final TextView textViewHistoryHomeTotalUnit;

  @NonNull
  public final TextView textViewHistoryHomeTotalValue;

  @NonNull
  public final TextView textViewHistoryStore;

  @NonNull
  public final TextView textViewHistoryStoreMonth;

  @NonNull
  public final TextView textViewHistoryStoreMonthUnit;

  @NonNull
  public final TextView textViewHistoryStoreMonthValue;

  @NonNull
  public final TextView textViewHistoryStoreTotal;

  @NonNull
  public final TextView textViewHistoryStoreTotalUnit;

  @NonNull
  public final TextView textViewHistoryStoreTotalValue;

  @NonNull
  public final TextView textViewHistoryTitle;

  /**
   * viewLine is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The views arrive already found, so the constructor only stores them. Its 25 view parameters
   * are positional and must stay in the order the subclass passes its array slots.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentExerciseGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonClose, Button buttonSetup, EditText editTextExerciseGoalValue,
      LinearLayout linearLayoutHistoryHome, LinearLayout linearLayoutHistoryStore,
      TableRow tableRowHistory, TextView textViewExerciseGoalMessage,
      TextView textViewExerciseGoalTitle, TextView textViewExerciseGoalUnit,
      TextView textViewHistoryHome, TextView textViewHistoryHomeMonth,
      TextView textViewHistoryHomeMonthUnit, TextView textViewHistoryHomeMonthValue,
      TextView textViewHistoryHomeTotal, TextView textViewHistoryHomeTotalUnit,
      TextView textViewHistoryHomeTotalValue, TextView textViewHistoryStore,
      TextView textViewHistoryStoreMonth, TextView textViewHistoryStoreMonthUnit,
      TextView textViewHistoryStoreMonthValue, TextView textViewHistoryStoreTotal,
      TextView textViewHistoryStoreTotalUnit, TextView textViewHistoryStoreTotalValue,
      TextView textViewHistoryTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonSetup = buttonSetup;
    this.editTextExerciseGoalValue = editTextExerciseGoalValue;
    this.linearLayoutHistoryHome = linearLayoutHistoryHome;
    this.linearLayoutHistoryStore = linearLayoutHistoryStore;
    this.tableRowHistory = tableRowHistory;
    this.textViewExerciseGoalMessage = textViewExerciseGoalMessage;
    this.textViewExerciseGoalTitle = textViewExerciseGoalTitle;
    this.textViewExerciseGoalUnit = textViewExerciseGoalUnit;
    this.textViewHistoryHome = textViewHistoryHome;
    this.textViewHistoryHomeMonth = textViewHistoryHomeMonth;
    this.textViewHistoryHomeMonthUnit = textViewHistoryHomeMonthUnit;
    this.textViewHistoryHomeMonthValue = textViewHistoryHomeMonthValue;
    this.textViewHistoryHomeTotal = textViewHistoryHomeTotal;
    this.textViewHistoryHomeTotalUnit = textViewHistoryHomeTotalUnit;
    this.textViewHistoryHomeTotalValue = textViewHistoryHomeTotalValue;
    this.textViewHistoryStore = textViewHistoryStore;
    this.textViewHistoryStoreMonth = textViewHistoryStoreMonth;
    this.textViewHistoryStoreMonthUnit = textViewHistoryStoreMonthUnit;
    this.textViewHistoryStoreMonthValue = textViewHistoryStoreMonthValue;
    this.textViewHistoryStoreTotal = textViewHistoryStoreTotal;
    this.textViewHistoryStoreTotalUnit = textViewHistoryStoreTotalUnit;
    this.textViewHistoryStoreTotalValue = textViewHistoryStoreTotalValue;
    this.textViewHistoryTitle = textViewHistoryTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentExerciseGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set through
    // DataBindingUtil.setDefaultComponent, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You are encouraged to use inflate(inflater, root, attachToRoot) in Java instead.
   */
  @Deprecated
  @NonNull
  public static FragmentExerciseGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is built. root and attachToRoot are handed on to the
    // library's inflate step, which also creates the binding for the inflated view.
    return ViewDataBinding.<FragmentExerciseGoalBinding>inflateInternal(inflater, R.layout.fragment_exercise_goal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExerciseGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component rule as the three-argument overload, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You are encouraged to use inflate(inflater) in Java instead.
   */
  @Deprecated
  @NonNull
  public static FragmentExerciseGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root's layout_ attributes get no parent layout params, and
    // the caller must add the view itself.
    return ViewDataBinding.<FragmentExerciseGoalBinding>inflateInternal(inflater, R.layout.fragment_exercise_goal, null, false, component);
  }

  @NonNull
  public static FragmentExerciseGoalBinding bind(@NonNull View view) {
    // For a view that was already inflated from R.layout.fragment_exercise_goal, for example one
    // set as a fragment's content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You are encouraged to use bind(view) in Java instead.
   */
  @Deprecated
  @NonNull
  public static FragmentExerciseGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id, and the cast relies on the
    // binding created for that id being a FragmentExerciseGoalBinding.
    return (FragmentExerciseGoalBinding)bind(component, view, R.layout.fragment_exercise_goal);
  }
}
