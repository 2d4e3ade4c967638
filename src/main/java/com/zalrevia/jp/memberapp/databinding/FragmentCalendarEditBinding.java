/*
 * Gives typed access to the fragment_calendar_edit screen: an add button, a close button, the
 * calendar, a loading view and a month title under a ConstraintLayout root. inflate creates the
 * tree without attaching it, optionally adds it to the parent, and passes the root to bind. bind
 * looks the five views up in a fixed order and stops at the first one absent, throwing with that
 * id's resource name. As a result, a returned binding has every field non-null.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendarview.CalendarView;
import com.zalrevia.jp.memberapp.R;

/**
 * Binding for fragment_calendar_edit.
 */
public final class FragmentCalendarEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView monthTitle;

  private FragmentCalendarEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAdd,
      @NonNull ImageButton buttonClose, @NonNull CalendarView calendarView,
      @NonNull LinearLayout loadingView, @NonNull TextView monthTitle) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonClose = buttonClose;
    this.calendarView = calendarView;
    this.loadingView = loadingView;
    this.monthTitle = monthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees this layout's root; attaching with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_calendar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields; if two views are missing, only the first one checked
    // is named in the exception.
    missingId: {
      id = R.id.buttonAdd;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The layout id loading_view differs from the field name loadingView; error messages use the
      // id form.
      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Likewise the title is looked up as month_title, not monthTitle.
      id = R.id.month_title;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentCalendarEditBinding((ConstraintLayout) rootView, buttonAdd, buttonClose,
          calendarView, loadingView, monthTitle);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
