/*
 * Wraps the tutorial's main layout and exposes its close button, next button, header row and
 * ViewPager2 as fields, with the ConstraintLayout as root. Both inflate overloads end in bind.
 * bind resolves the four children one by one and stops at the first one missing. It then builds
 * the binding, or throws with that child's resource name.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrevia.jp.memberapp.R;

/**
 * Binding for fragment_tutorial_main.
 */
public final class FragmentTutorialMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TableRow tableRowHeader;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTutorialMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull Button buttonNext,
      @NonNull TableRow tableRowHeader, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNext = buttonNext;
    this.tableRowHeader = tableRowHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the view parent-specific layout params without
    // attaching it. The explicit addView runs only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: buttonClose, buttonNext, tableRowHeader, viewPager. id always
    // holds the id of the latest attempt, so a break reports exactly the first absent view and
    // leaves later ones unchecked.
    missingId: {
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.tableRowHeader;
      TableRow tableRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableRowHeader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentTutorialMainBinding((ConstraintLayout) rootView, buttonClose, buttonNext,
          tableRowHeader, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
