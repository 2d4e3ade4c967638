/*
 * Wraps one tutorial page's inflated layout, a FrameLayout holding a single ImageView named
 * imageViewTutorial. Inflation goes through bind, which resolves that image by id and casts the
 * root. When the image cannot be found, bind throws a NullPointerException whose message is the
 * missing id's resource name.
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

/**
 * Binding for fragment_tutorial_four.
 */
public final class FragmentTutorialFourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewTutorial;

  private FragmentTutorialFourBinding(@NonNull FrameLayout rootView,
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
  public static FragmentTutorialFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though false keeps the view unattached. parent is
    // dereferenced below when attachToParent is true, so it must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_tutorial_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialFourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so that the break leaves it naming the view that was not
      // found. The root cast just after the block throws ClassCastException if the layout root is
      // not a FrameLayout.
      id = R.id.imageViewTutorial;
      ImageView imageViewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTutorial == null) {
        break missingId;
      }

      return new FragmentTutorialFourBinding((FrameLayout) rootView, imageViewTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
