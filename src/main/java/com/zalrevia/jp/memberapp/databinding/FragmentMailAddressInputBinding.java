/*
 * Holds direct references to the views of the mail address input layout so that callers do not
 * repeat ID lookups. The inflate overloads create the layout, attach it to a parent if asked, and
 * pass the root to bind. bind looks up each required child by ID in a fixed order. It then either
 * builds the holder or throws, naming the first ID it could not find. All fields are final and set
 * once in the private constructor, so a holder only exists when every view was found.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

public final class FragmentMailAddressInputBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the passed view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null for the life of the object, since bind reaches the
   * constructor only after every lookup returned a view.
   */
  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final EditText editTextMailAddress;

  @NonNull
  public final EditText editTextMailAddressRetype;

  @NonNull
  public final ImageView imageViewCurvesChan;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TableRow tableRowHeader;

  @NonNull
  public final TextView textBlank;

  @NonNull
  public final TextView textViewMailAddress;

  @NonNull
  public final TextView textViewMailAddressMessageBottom;

  @NonNull
  public final TextView textViewMailAddressMessageTop;

  @NonNull
  public final TextView textViewMailAddressRetype;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only way to build an instance; callers go through inflate or bind
   * instead.
   */
  private FragmentMailAddressInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAdd, @NonNull ImageButton buttonClose,
      @NonNull EditText editTextMailAddress, @NonNull EditText editTextMailAddressRetype,
      @NonNull ImageView imageViewCurvesChan, @NonNull ProgressBar progressBar,
      @NonNull TableRow tableRowHeader, @NonNull TextView textBlank,
      @NonNull TextView textViewMailAddress, @NonNull TextView textViewMailAddressMessageBottom,
      @NonNull TextView textViewMailAddressMessageTop, @NonNull TextView textViewMailAddressRetype,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonClose = buttonClose;
    this.editTextMailAddress = editTextMailAddress;
    this.editTextMailAddressRetype = editTextMailAddressRetype;
    this.imageViewCurvesChan = imageViewCurvesChan;
    this.progressBar = progressBar;
    this.tableRowHeader = tableRowHeader;
    this.textBlank = textBlank;
    this.textViewMailAddress = textViewMailAddress;
    this.textViewMailAddressMessageBottom = textViewMailAddressMessageBottom;
    this.textViewMailAddressMessageTop = textViewMailAddressMessageTop;
    this.textViewMailAddressRetype = textViewMailAddressRetype;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailAddressInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without parent layout params and
    // is left unattached; the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailAddressInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params and the call
    // returns the layout root, which bind needs; inflating with attach true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_mail_address_input, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because this dereference throws
      // NullPointerException when parent is null.
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is absent the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMailAddressInputBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step overwrites it before searching, so after a
    // break it names the view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; the return inside is
    // reached only when all thirteen lookups succeed.
    missingId: {
      id = R.id.buttonAdd;
      // The result is cast to the type of the local variable, so a view of another class under
      // this ID fails with ClassCastException here rather than taking the null branch.
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.editTextMailAddress;
      EditText editTextMailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextMailAddress == null) {
        break missingId;
      }

      id = R.id.editTextMailAddressRetype;
      EditText editTextMailAddressRetype = ViewBindings.findChildViewById(rootView, id);
      if (editTextMailAddressRetype == null) {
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

      // Lookups run in field order, so when several views are absent the message names the
      // earliest one. For example, if both tableRowHeader and textViewTitle are missing, it names
      // tableRowHeader.
      id = R.id.tableRowHeader;
      TableRow tableRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableRowHeader == null) {
        break missingId;
      }

      id = R.id.textBlank;
      TextView textBlank = ViewBindings.findChildViewById(rootView, id);
      if (textBlank == null) {
        break missingId;
      }

      id = R.id.textViewMailAddress;
      TextView textViewMailAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewMailAddress == null) {
        break missingId;
      }

      id = R.id.textViewMailAddressMessageBottom;
      TextView textViewMailAddressMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewMailAddressMessageBottom == null) {
        break missingId;
      }

      id = R.id.textViewMailAddressMessageTop;
      TextView textViewMailAddressMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewMailAddressMessageTop == null) {
        break missingId;
      }

      id = R.id.textViewMailAddressRetype;
      TextView textViewMailAddressRetype = ViewBindings.findChildViewById(rootView, id);
      if (textViewMailAddressRetype == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here even after all lookups succeeded.
      return new FragmentMailAddressInputBinding((ConstraintLayout) rootView, buttonAdd,
          buttonClose, editTextMailAddress, editTextMailAddressRetype, imageViewCurvesChan,
          progressBar, tableRowHeader, textBlank, textViewMailAddress, textViewMailAddressMessageBottom,
          textViewMailAddressMessageTop, textViewMailAddressRetype, textViewTitle);
    }
    // Reached only after a null lookup. The message carries the full resource name, for example
    // "com.zalrevia.jp.memberapp:id/buttonAdd".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind keeps its non-null return without a throws
    // clause, and callers see a crash unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
