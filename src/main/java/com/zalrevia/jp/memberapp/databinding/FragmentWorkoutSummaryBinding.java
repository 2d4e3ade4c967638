/*
 * Gives typed access to the views of the fragment_workout_summary layout. inflate builds the view
 * tree and passes its root to bind. bind looks up eight required child views by id, one after
 * another. It builds a binding only when all eight are found; otherwise it throws a
 * NullPointerException naming the first id that was missing. The root is cast to ConstraintLayout,
 * so each binding holds the root and every child as non-null fields.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

/**
 * Instances come only from bind, so every public field holds a view that was found in the layout.
 */
public final class FragmentWorkoutSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jisseki;

  @NonNull
  public final TextView labelKai;

  @NonNull
  public final TextView labelKaiMokuhyo;

  @NonNull
  public final TextView labelMokuhyo;

  @NonNull
  public final TextView labelSlash;

  @NonNull
  public final ConstraintLayout layoutJisseki;

  @NonNull
  public final ConstraintLayout layoutMokuhyo;

  @NonNull
  public final TextView mokuhyo;

  /**
   * Private, so bind is the only caller, and it runs only after every view has been found.
   */
  private FragmentWorkoutSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView jisseki, @NonNull TextView labelKai, @NonNull TextView labelKaiMokuhyo,
      @NonNull TextView labelMokuhyo, @NonNull TextView labelSlash,
      @NonNull ConstraintLayout layoutJisseki, @NonNull ConstraintLayout layoutMokuhyo,
      @NonNull TextView mokuhyo) {
    this.rootView = rootView;
    this.jisseki = jisseki;
    this.labelKai = labelKai;
    this.labelKaiMokuhyo = labelKaiMokuhyo;
    this.labelMokuhyo = labelMokuhyo;
    this.labelSlash = labelSlash;
    this.layoutJisseki = layoutJisseki;
    this.layoutMokuhyo = layoutMokuhyo;
    this.mokuhyo = mokuhyo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element cannot be resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root instead of the parent.
    // Attaching is done separately by addView, which keeps bind working on the correct view.
    View root = inflater.inflate(R.layout.fragment_workout_summary, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutSummaryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labelled block can name the
    // one that was missing.
    int id;
    // Any missing view breaks out of this block. Only when all lookups succeed does the return
    // inside it run.
    missingId: {
      // Lookups run in a fixed order, so if both jisseki and mokuhyo are absent, the error names
      // jisseki.
      id = R.id.jisseki;
      TextView jisseki = ViewBindings.findChildViewById(rootView, id);
      if (jisseki == null) {
        break missingId;
      }

      id = R.id.labelKai;
      TextView labelKai = ViewBindings.findChildViewById(rootView, id);
      if (labelKai == null) {
        break missingId;
      }

      id = R.id.labelKaiMokuhyo;
      TextView labelKaiMokuhyo = ViewBindings.findChildViewById(rootView, id);
      if (labelKaiMokuhyo == null) {
        break missingId;
      }

      id = R.id.labelMokuhyo;
      TextView labelMokuhyo = ViewBindings.findChildViewById(rootView, id);
      if (labelMokuhyo == null) {
        break missingId;
      }

      id = R.id.labelSlash;
      TextView labelSlash = ViewBindings.findChildViewById(rootView, id);
      if (labelSlash == null) {
        break missingId;
      }

      id = R.id.layoutJisseki;
      ConstraintLayout layoutJisseki = ViewBindings.findChildViewById(rootView, id);
      if (layoutJisseki == null) {
        break missingId;
      }

      id = R.id.layoutMokuhyo;
      ConstraintLayout layoutMokuhyo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMokuhyo == null) {
        break missingId;
      }

      id = R.id.mokuhyo;
      TextView mokuhyo = ViewBindings.findChildViewById(rootView, id);
      if (mokuhyo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentWorkoutSummaryBinding((ConstraintLayout) rootView, jisseki, labelKai,
          labelKaiMokuhyo, labelMokuhyo, labelSlash, layoutJisseki, layoutMokuhyo, mokuhyo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
