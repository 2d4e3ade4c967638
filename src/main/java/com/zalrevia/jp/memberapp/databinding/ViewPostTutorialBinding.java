/*
 * Binds the view_post_tutorial layout to typed fields for four required children: a Button, a
 * Space, a TextView and a TooltipView. inflate builds the view tree and passes its root to bind.
 * bind looks up each child by id in turn. It either returns a binding holding all four, with the
 * root cast to ConstraintLayout, or throws a NullPointerException naming the first id it did not
 * find.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.tooltip.TooltipView;

public final class ViewPostTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView text;

  /**
   * A view with this id that is not a TooltipView fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final TooltipView tooltip;

  private ViewPostTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Space space, @NonNull TextView text, @NonNull TooltipView tooltip) {
    this.rootView = rootView;
    this.button = button;
    this.space = space;
    this.text = text;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the layout root; attaching, when
    // requested, is done by addView.
    View root = inflater.inflate(R.layout.view_post_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostTutorialBinding bind(@NonNull View rootView) {
    // Records the id being searched for, so the message after the block can report it.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The Space is required like the others, so a layout without it also fails to bind.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TooltipView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ViewPostTutorialBinding((ConstraintLayout) rootView, button, space, text, tooltip);
    }
    // Only reached by a break; id is the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
