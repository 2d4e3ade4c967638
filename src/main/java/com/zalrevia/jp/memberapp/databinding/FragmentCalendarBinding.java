/*
 * Binds fragment_calendar, whose root is a SwipeRefreshLayout, to typed references: a nested
 * header binding, the calendar view and a scroll view. inflate creates the tree unattached,
 * optionally adds it to the parent, and always finishes through bind. bind resolves the views in a
 * fixed order and throws with the first missing id's name, so no field of a returned binding is
 * null. The root is exposed twice, through getRoot and through the swipeRefreshLayout field, and
 * both refer to the same object.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendarview.CalendarView;
import com.zalrevia.jp.memberapp.R;

/**
 * Binding for fragment_calendar. The root SwipeRefreshLayout carries the id swipeRefreshLayout.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CalendarHeaderBinding calendarHeader;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCalendarBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CalendarHeaderBinding calendarHeader, @NonNull CalendarView calendarView,
      @NonNull ScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.calendarHeader = calendarHeader;
    this.calendarView = calendarView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind gets this layout's root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id; only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.calendarHeader;
      View calendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeader == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding here, so callers reach the header's children
      // through calendarHeader rather than through this class.
      CalendarHeaderBinding binding_calendarHeader = CalendarHeaderBinding.bind(calendarHeader);

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The field is named scrollView but the layout id is scroll_view, so an error message for it
      // shows scroll_view.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup is needed because the swipe layout is the root itself; this field and rootView
      // end up as the same object, and a root of any other type fails the cast.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentCalendarBinding((SwipeRefreshLayout) rootView, binding_calendarHeader,
          calendarView, scrollView, swipeRefreshLayout);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
