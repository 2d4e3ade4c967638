/*
 * Holds typed references to the root and seven child views of R.layout.fragment_exercise_goal_add,
 * so callers do not have to look them up again. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds every child by id and builds the holder only when all seven are
 * present. If any is missing, construction stops with a NullPointerException that names that id,
 * so no field of a built instance is null.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

public final class FragmentExerciseGoalAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonChange;

  @NonNull
  public final ImageView imageViewCurvesChan;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textBlank2;

  @NonNull
  public final TextView textViewExerciseGoalBottomMessage;

  @NonNull
  public final TextView textViewExerciseGoalTopMessage;

  private FragmentExerciseGoalAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAdd, @NonNull Button buttonChange,
      @NonNull ImageView imageViewCurvesChan, @NonNull ProgressBar progressBar,
      @NonNull TextView textBlank2, @NonNull TextView textViewExerciseGoalBottomMessage,
      @NonNull TextView textViewExerciseGoalTopMessage) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonChange = buttonChange;
    this.imageViewCurvesChan = imageViewCurvesChan;
    this.progressBar = progressBar;
    this.textBlank2 = textBlank2;
    this.textViewExerciseGoalBottomMessage = textViewExerciseGoalBottomMessage;
    this.textViewExerciseGoalTopMessage = textViewExerciseGoalTopMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseGoalAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the view is not attached; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseGoalAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is used only to build layout
    // params. Attaching by hand below keeps root pointing at the layout's own root; an attached
    // inflate would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_exercise_goal_add, parent, false);
    // If attachToParent is true and parent is null, addView on null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseGoalAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the id of the missing view,
    // and only a complete set of views reaches the return inside it. Checks run in field order: if
    // buttonAdd and progressBar are both absent, the message names buttonAdd.
    missingId: {
      id = R.id.buttonAdd;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonChange;
      Button buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.imageViewCurvesChan;
      ImageView imageViewCurvesChan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurvesChan == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textBlank2;
      TextView textBlank2 = ViewBindings.findChildViewById(rootView, id);
      if (textBlank2 == null) {
        break missingId;
      }

      id = R.id.textViewExerciseGoalBottomMessage;
      TextView textViewExerciseGoalBottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewExerciseGoalBottomMessage == null) {
        break missingId;
      }

      id = R.id.textViewExerciseGoalTopMessage;
      TextView textViewExerciseGoalTopMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewExerciseGoalTopMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentExerciseGoalAddBinding((ConstraintLayout) rootView, buttonAdd, buttonChange,
          imageViewCurvesChan, progressBar, textBlank2, textViewExerciseGoalBottomMessage,
          textViewExerciseGoalTopMessage);
    }
    // getResourceName turns the numeric id into its package:id/name form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
