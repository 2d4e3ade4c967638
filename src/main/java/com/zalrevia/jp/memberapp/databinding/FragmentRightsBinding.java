/*
 * Holds references to the rights screen's close button, header row and web view, with no data
 * binding involved. bind finds each required child by id and returns a holder whose fields cannot
 * change. If any child is absent, it throws with that child's resource name. The inflate overloads
 * always inflate detached, attach by hand when asked, and then call bind on the layout root.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

/**
 * Binding for fragment_rights.
 */
public final class FragmentRightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final TableRow tableRowHeader;

  /**
   * The field name follows the view id wevViewLicense as it appears in the layout.
   */
  @NonNull
  public final WebView wevViewLicense;

  private FragmentRightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull TableRow tableRowHeader,
      @NonNull WebView wevViewLicense) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.tableRowHeader = tableRowHeader;
    this.wevViewLicense = wevViewLicense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent.
    // When attachToParent is true, parent must be non-null, or the addView call below throws.
    View root = inflater.inflate(R.layout.fragment_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRightsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing the result, so breaking out leaves the id of
    // the first missing view for the error.
    missingId: {
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.tableRowHeader;
      TableRow tableRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableRowHeader == null) {
        break missingId;
      }

      id = R.id.wevViewLicense;
      WebView wevViewLicense = ViewBindings.findChildViewById(rootView, id);
      if (wevViewLicense == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentRightsBinding((ConstraintLayout) rootView, buttonClose, tableRowHeader,
          wevViewLicense);
    }
    // Turns the numeric id into its full resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
