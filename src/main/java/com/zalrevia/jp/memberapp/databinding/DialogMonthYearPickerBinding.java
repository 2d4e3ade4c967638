/*
 * Binds the month and year picker dialog layout, exposing close and OK buttons, a description
 * text, two number pickers, and a loading view with a progress bar. Both inflate overloads end in
 * bind, which resolves the seven children in a fixed order. bind either returns an instance with
 * all fields non-null or throws NullPointerException naming the first missing id. The root must be
 * a LinearLayout.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

public final class DialogMonthYearPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonOK;

  @NonNull
  public final TextView editDescription;

  /**
   * loadingView and progressBar are separate lookups from the root, so each must exist somewhere
   * below it, whatever their nesting.
   */
  @NonNull
  public final LinearLayout loadingView;

  /**
   * The two pickers are independent fields; nothing here links their ranges or values.
   */
  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  @NonNull
  public final ProgressBar progressBar;

  private DialogMonthYearPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull Button buttonOK,
      @NonNull TextView editDescription, @NonNull LinearLayout loadingView,
      @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonOK = buttonOK;
    this.editDescription = editDescription;
    this.loadingView = loadingView;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_month_year_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthYearPickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the error path, with id holding the resource
    // that was not found.
    missingId: {
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonOK;
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      // Ids mix naming styles, edit_description and pickerMonth, so a field name does not always
      // equal its id; renaming either side requires updating this lookup.
      id = R.id.edit_description;
      TextView editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pickerMonth;
      NumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.pickerYear;
      NumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new DialogMonthYearPickerBinding((LinearLayout) rootView, buttonClose, buttonOK,
          editDescription, loadingView, pickerMonth, pickerYear, progressBar);
    }
    // For example, if pickerYear is missing, the message ends with the full resource name of
    // R.id.pickerYear, even if progress_bar is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
