/*
 * Binds the root ConstraintLayout and four child views of fragment_authentication_code_input
 * without data binding. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. It then either builds the binding or throws with the name of the first id it could
 * not find.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

/**
 * Binding for fragment_authentication_code_input.
 */
public final class FragmentAuthenticationCodeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final EditText editTextAuthenticationCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewMailAddressInputLink;

  /**
   * Private, so an instance exists only after bind has found all four views.
   */
  private FragmentAuthenticationCodeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAdd, @NonNull EditText editTextAuthenticationCode,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewMailAddressInputLink) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.editTextAuthenticationCode = editTextAuthenticationCode;
    this.progressBar = progressBar;
    this.textViewMailAddressInputLink = textViewMailAddressInputLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand; with attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_authentication_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationCodeInputBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any break leaves this labeled block and falls through to the throw below; only the return
    // inside escapes it.
    missingId: {
      id = R.id.buttonAdd;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.editTextAuthenticationCode;
      EditText editTextAuthenticationCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextAuthenticationCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewMailAddressInputLink;
      TextView textViewMailAddressInputLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewMailAddressInputLink == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAuthenticationCodeInputBinding((ConstraintLayout) rootView, buttonAdd,
          editTextAuthenticationCode, progressBar, textViewMailAddressInputLink);
    }
    // getResourceName returns the full package:type/entry form; for example, a missing progressBar
    // gives a message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
