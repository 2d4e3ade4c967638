/*
 * Holds the five ImageButton children of R.layout.fragment_healthy_habits together with its
 * ConstraintLayout root. Inflating goes through inflate, which builds the layout and passes its
 * root to bind. bind finds each button by id and constructs the holder only when all five are
 * present; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

public final class FragmentHealthyHabitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonEveryonesAchievements;

  @NonNull
  public final ImageButton buttonJointPointCheck;

  @NonNull
  public final ImageButton buttonMeasurementRecord;

  @NonNull
  public final ImageButton buttonProteinScoreCheck;

  @NonNull
  public final ImageButton buttonSyoukaiTicket;

  private FragmentHealthyHabitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonEveryonesAchievements, @NonNull ImageButton buttonJointPointCheck,
      @NonNull ImageButton buttonMeasurementRecord, @NonNull ImageButton buttonProteinScoreCheck,
      @NonNull ImageButton buttonSyoukaiTicket) {
    this.rootView = rootView;
    this.buttonEveryonesAchievements = buttonEveryonesAchievements;
    this.buttonJointPointCheck = buttonJointPointCheck;
    this.buttonMeasurementRecord = buttonMeasurementRecord;
    this.buttonProteinScoreCheck = buttonProteinScoreCheck;
    this.buttonSyoukaiTicket = buttonSyoukaiTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthyHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthyHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which would then return the parent. Keeping root
    // as the layout's own root lets bind search the right view, and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_healthy_habits, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthyHabitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a break leaves the missing id for the message below. Order
    // matters: if buttonJointPointCheck and buttonSyoukaiTicket are both absent,
    // buttonJointPointCheck is reported.
    missingId: {
      id = R.id.buttonEveryonesAchievements;
      ImageButton buttonEveryonesAchievements = ViewBindings.findChildViewById(rootView, id);
      if (buttonEveryonesAchievements == null) {
        break missingId;
      }

      id = R.id.buttonJointPointCheck;
      ImageButton buttonJointPointCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonJointPointCheck == null) {
        break missingId;
      }

      id = R.id.buttonMeasurementRecord;
      ImageButton buttonMeasurementRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeasurementRecord == null) {
        break missingId;
      }

      id = R.id.buttonProteinScoreCheck;
      ImageButton buttonProteinScoreCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonProteinScoreCheck == null) {
        break missingId;
      }

      id = R.id.buttonSyoukaiTicket;
      ImageButton buttonSyoukaiTicket = ViewBindings.findChildViewById(rootView, id);
      if (buttonSyoukaiTicket == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentHealthyHabitsBinding((ConstraintLayout) rootView,
          buttonEveryonesAchievements, buttonJointPointCheck, buttonMeasurementRecord,
          buttonProteinScoreCheck, buttonSyoukaiTicket);
    }
    // Resolves the numeric id to its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
