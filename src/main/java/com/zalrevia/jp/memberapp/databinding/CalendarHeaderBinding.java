/*
 * Binds the calendar_header layout to typed fields. It either inflates the layout or takes an
 * already inflated root, looks up each required child by id, and wraps three included sub-layouts
 * in their own bindings. Both inflate overloads end in bind, which either returns a fully
 * populated instance or throws, so every public field on a returned object is non-null. The root
 * must be a LinearLayout, because bind casts it.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

/**
 * Holds only final view and nested-binding references and no other state, so each instance
 * reflects the single view tree it was bound to.
 */
public final class CalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTextMonth;

  @NonNull
  public final TextView headerTextMonthLabel;

  @NonNull
  public final TextView headerTextYear;

  /**
   * This is the binding of the included legend layout, not a raw view, so its children are reached
   * through this nested object.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  @NonNull
  public final ImageButton monthDown;

  @NonNull
  public final TextView monthNext;

  @NonNull
  public final TextView monthPrev;

  @NonNull
  public final ImageButton monthUp;

  @NonNull
  public final ImageButton monthlySchedule;

  /**
   * Like legendLayout and workoutLayout, this is a nested binding built from the included layout's
   * root view.
   */
  @NonNull
  public final FragmentProteinSummaryBinding proteinLayout;

  @NonNull
  public final FragmentWorkoutSummaryBinding workoutLayout;

  @NonNull
  public final LinearLayout yearMonthButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling this.
   */
  private CalendarHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTextMonth,
      @NonNull TextView headerTextMonthLabel, @NonNull TextView headerTextYear,
      @NonNull CalendarDayLegendBinding legendLayout, @NonNull ImageButton monthDown,
      @NonNull TextView monthNext, @NonNull TextView monthPrev, @NonNull ImageButton monthUp,
      @NonNull ImageButton monthlySchedule, @NonNull FragmentProteinSummaryBinding proteinLayout,
      @NonNull FragmentWorkoutSummaryBinding workoutLayout,
      @NonNull LinearLayout yearMonthButton) {
    this.rootView = rootView;
    this.headerTextMonth = headerTextMonth;
    this.headerTextMonthLabel = headerTextMonthLabel;
    this.headerTextYear = headerTextYear;
    this.legendLayout = legendLayout;
    this.monthDown = monthDown;
    this.monthNext = monthNext;
    this.monthPrev = monthPrev;
    this.monthUp = monthUp;
    this.monthlySchedule = monthlySchedule;
    this.proteinLayout = proteinLayout;
    this.workoutLayout = workoutLayout;
    this.yearMonthButton = yearMonthButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so bind runs on the same root view
    // in both cases; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing view. For example, if monthDown is
   * absent, id still holds R.id.monthDown when the block is left, and the exception names that
   * resource even if later views are missing too.
   */
  @NonNull
  public static CalendarHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path below, so the block can only be left by
    // returning a complete binding or by breaking out with id set.
    missingId: {
      id = R.id.headerTextMonth;
      TextView headerTextMonth = ViewBindings.findChildViewById(rootView, id);
      if (headerTextMonth == null) {
        break missingId;
      }

      id = R.id.headerTextMonthLabel;
      TextView headerTextMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerTextMonthLabel == null) {
        break missingId;
      }

      id = R.id.headerTextYear;
      TextView headerTextYear = ViewBindings.findChildViewById(rootView, id);
      if (headerTextYear == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Fetched as a plain View because only its nested binding is kept;
      // CalendarDayLegendBinding.bind is called only after this null check passes.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      CalendarDayLegendBinding binding_legendLayout = CalendarDayLegendBinding.bind(legendLayout);

      id = R.id.monthDown;
      ImageButton monthDown = ViewBindings.findChildViewById(rootView, id);
      if (monthDown == null) {
        break missingId;
      }

      id = R.id.monthNext;
      TextView monthNext = ViewBindings.findChildViewById(rootView, id);
      if (monthNext == null) {
        break missingId;
      }

      id = R.id.monthPrev;
      TextView monthPrev = ViewBindings.findChildViewById(rootView, id);
      if (monthPrev == null) {
        break missingId;
      }

      id = R.id.monthUp;
      ImageButton monthUp = ViewBindings.findChildViewById(rootView, id);
      if (monthUp == null) {
        break missingId;
      }

      id = R.id.monthlySchedule;
      ImageButton monthlySchedule = ViewBindings.findChildViewById(rootView, id);
      if (monthlySchedule == null) {
        break missingId;
      }

      id = R.id.proteinLayout;
      View proteinLayout = ViewBindings.findChildViewById(rootView, id);
      if (proteinLayout == null) {
        break missingId;
      }
      FragmentProteinSummaryBinding binding_proteinLayout = FragmentProteinSummaryBinding.bind(proteinLayout);

      id = R.id.workoutLayout;
      View workoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (workoutLayout == null) {
        break missingId;
      }
      FragmentWorkoutSummaryBinding binding_workoutLayout = FragmentWorkoutSummaryBinding.bind(workoutLayout);

      id = R.id.yearMonthButton;
      LinearLayout yearMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (yearMonthButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CalendarHeaderBinding((LinearLayout) rootView, headerTextMonth,
          headerTextMonthLabel, headerTextYear, binding_legendLayout, monthDown, monthNext,
          monthPrev, monthUp, monthlySchedule, binding_proteinLayout, binding_workoutLayout,
          yearMonthButton);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // and throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
