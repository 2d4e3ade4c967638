/*
 * Wraps the inflated splash layout so callers reach its root and the imageViewCurves image
 * directly. Both inflate overloads end in bind, which looks up the one required child by id and
 * casts the root to ConstraintLayout. If the child is absent, bind throws, naming the missing
 * view's resource.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

/**
 * Binding for fragment_splash.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCurves;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCurves) {
    this.rootView = rootView;
    this.imageViewCurves = imageViewCurves;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached. The manual attach below runs only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that, after the break, it still holds the id that was
      // not found; the code after the block turns it into a resource name for the message.
      id = R.id.imageViewCurves;
      ImageView imageViewCurves = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurves == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, imageViewCurves);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
