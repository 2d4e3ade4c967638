/*
 * Wraps the tutorial-one layout in a typed holder. The layout's root is a FrameLayout that holds
 * one ImageView. Both inflate overloads pass the inflated root to bind. bind looks the image up by
 * id and either builds the holder or throws an exception that names the missing id.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

public final class FragmentTutorialOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewTutorial;

  private FragmentTutorialOneBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewTutorial) {
    this.rootView = rootView;
    this.imageViewTutorial = imageViewTutorial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attachment, so the root gets no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout params
    // without attaching the root. Attachment then happens only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tutorial_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewTutorial;
      ImageView imageViewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTutorial == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a FrameLayout itself. Any other root type fails
      // here with a ClassCastException, not with the missing-view error.
      return new FragmentTutorialOneBinding((FrameLayout) rootView, imageViewTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
