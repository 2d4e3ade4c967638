/*
 * View binding for fragment_login that exposes the ConstraintLayout root and twelve required child
 * views: a LinearLayout, a Button, a CheckBox, two EditTexts, an ImageView, a ProgressBar and five
 * TextViews. inflate always inflates unattached, optionally adds the result to the parent, and
 * then hands it to bind. bind resolves every child by ID before it builds the holder. The lookup
 * follows the field order, so when several views are absent the exception names the first of them
 * in that order.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capitalised ID name LinearLayoutMain exactly as it stands, so callers
   * refer to it as binding.LinearLayoutMain.
   */
  @NonNull
  public final LinearLayout LinearLayoutMain;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final CheckBox checkBoxPassword;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUserName;

  @NonNull
  public final ImageView imageViewCurvesChan;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewLoginMessageBottom;

  @NonNull
  public final TextView textViewLoginMessageTop;

  @NonNull
  public final TextView textViewPassword;

  @NonNull
  public final TextView textViewPasswordChangeLink;

  @NonNull
  public final TextView textViewUserName;

  /**
   * Arguments follow the field order, and five of them are TextViews and two are EditTexts.
   * Swapping two of the same type compiles but wires a field to the wrong view, for example
   * editTextPassword and editTextUserName.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LinearLayoutMain, @NonNull Button buttonLogin,
      @NonNull CheckBox checkBoxPassword, @NonNull EditText editTextPassword,
      @NonNull EditText editTextUserName, @NonNull ImageView imageViewCurvesChan,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewLoginMessageBottom,
      @NonNull TextView textViewLoginMessageTop, @NonNull TextView textViewPassword,
      @NonNull TextView textViewPasswordChangeLink, @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.LinearLayoutMain = LinearLayoutMain;
    this.buttonLogin = buttonLogin;
    this.checkBoxPassword = checkBoxPassword;
    this.editTextPassword = editTextPassword;
    this.editTextUserName = editTextUserName;
    this.imageViewCurvesChan = imageViewCurvesChan;
    this.progressBar = progressBar;
    this.textViewLoginMessageBottom = textViewLoginMessageBottom;
    this.textViewLoginMessageTop = textViewLoginMessageTop;
    this.textViewPassword = textViewPassword;
    this.textViewPasswordChangeLink = textViewPasswordChangeLink;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-generated layout params, so its own layout_
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps root as the layout's own
    // ConstraintLayout. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup to the shared error path. id keeps the ID that
    // was being looked up at that moment.
    missingId: {
      id = R.id.LinearLayoutMain;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      LinearLayout LinearLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutMain == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.checkBoxPassword;
      CheckBox checkBoxPassword = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPassword == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextUserName;
      EditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserName == null) {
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

      id = R.id.textViewLoginMessageBottom;
      TextView textViewLoginMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginMessageBottom == null) {
        break missingId;
      }

      id = R.id.textViewLoginMessageTop;
      TextView textViewLoginMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginMessageTop == null) {
        break missingId;
      }

      id = R.id.textViewPassword;
      TextView textViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewPassword == null) {
        break missingId;
      }

      id = R.id.textViewPasswordChangeLink;
      TextView textViewPasswordChangeLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewPasswordChangeLink == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Another root type throws
      // ClassCastException even when all twelve children were found.
      return new FragmentLoginBinding((ConstraintLayout) rootView, LinearLayoutMain, buttonLogin,
          checkBoxPassword, editTextPassword, editTextUserName, imageViewCurvesChan, progressBar,
          textViewLoginMessageBottom, textViewLoginMessageTop, textViewPassword,
          textViewPasswordChangeLink, textViewUserName);
    }
    // If editTextPassword is missing, for example, id is R.id.editTextPassword. The message then
    // ends with its full resource name in the package:id/editTextPassword form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
