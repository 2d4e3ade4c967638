/*
 * Wraps the fragment_auto_login_input layout in typed references to its close button and
 * password-input checkbox. inflate builds the view tree without attaching it, adds it to the
 * parent itself when asked, and always finishes through bind. bind either returns a binding with
 * both views found or throws with the resource name of the first id it could not find, so a
 * returned binding never has a null field.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

/**
 * Binding for fragment_auto_login_input.
 */
public final class FragmentAutoLoginInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final CheckBox checkBoxPasswordInput;

  private FragmentAutoLoginInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull CheckBox checkBoxPasswordInput) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.checkBoxPasswordInput = checkBoxPasswordInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives this layout's own root rather than the
    // parent; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_auto_login_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoLoginInputBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed; only a full set of views reaches the return.
    missingId: {
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.checkBoxPasswordInput;
      CheckBox checkBoxPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPasswordInput == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentAutoLoginInputBinding((ConstraintLayout) rootView, buttonClose,
          checkBoxPasswordInput);
    }
    // Reached only through a break, so id is the missing one, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
