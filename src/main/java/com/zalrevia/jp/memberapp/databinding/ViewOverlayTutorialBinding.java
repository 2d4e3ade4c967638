/*
 * Binds the view_overlay_tutorial layout and exposes its single required child, an OverlayView
 * with id overlay. inflate builds the view tree and hands its root to bind. bind finds that child
 * and casts the root to ConstraintLayout. If the child is absent, bind throws a
 * NullPointerException naming the id.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.tooltip.OverlayView;

public final class ViewOverlayTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view with this id is not an OverlayView, assigning the lookup result in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final OverlayView overlay;

  private ViewOverlayTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverlayView overlay) {
    this.rootView = rootView;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverlayTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverlayTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_overlay_tutorial, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverlayTutorialBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view skip past the return and go straight to the error
    // code.
    missingId: {
      id = R.id.overlay;
      OverlayView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new ViewOverlayTutorialBinding((ConstraintLayout) rootView, overlay);
    }
    // With a single lookup, id still holds R.id.overlay, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
