/*
 * Plain view binding for fragment_license that holds the ConstraintLayout root and nine required
 * child views: a Button, an ImageButton, an ImageView, two TableRows, three TextViews and a
 * WebView. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child by ID in declaration order and builds the holder only when all nine are found. The lookup
 * stops at the first absent ID and raises a NullPointerException that names that resource, so no
 * partly filled binding is returned.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

public final class FragmentLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAgree;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageView imageViewCurvesChan;

  @NonNull
  public final TableRow tableRowHeader;

  @NonNull
  public final TableRow tableRowHeader2;

  @NonNull
  public final TextView textBlank;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewlicenseMessage;

  @NonNull
  public final WebView wevViewLicense;

  private FragmentLicenseBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonAgree,
      @NonNull ImageButton buttonClose, @NonNull ImageView imageViewCurvesChan,
      @NonNull TableRow tableRowHeader, @NonNull TableRow tableRowHeader2,
      @NonNull TextView textBlank, @NonNull TextView textViewTitle,
      @NonNull TextView textViewlicenseMessage, @NonNull WebView wevViewLicense) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.buttonClose = buttonClose;
    this.imageViewCurvesChan = imageViewCurvesChan;
    this.tableRowHeader = tableRowHeader;
    this.tableRowHeader2 = tableRowHeader2;
    this.textBlank = textBlank;
    this.textViewTitle = textViewTitle;
    this.textViewlicenseMessage = textViewlicenseMessage;
    this.wevViewLicense = wevViewLicense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own ConstraintLayout, since
    // LayoutInflater returns the parent when it attaches. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to the shared error path after this block. id always holds the ID
    // being searched when the jump happens. For example, if buttonAgree and buttonClose are found
    // but imageViewCurvesChan is not, id is R.id.imageViewCurvesChan and the message names it.
    missingId: {
      id = R.id.buttonAgree;
      // findChildViewById searches the descendants of rootView, so a view whose ID matches only
      // the root itself is not found.
      Button buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageViewCurvesChan;
      ImageView imageViewCurvesChan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurvesChan == null) {
        break missingId;
      }

      id = R.id.tableRowHeader;
      TableRow tableRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableRowHeader == null) {
        break missingId;
      }

      id = R.id.tableRowHeader2;
      TableRow tableRowHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowHeader2 == null) {
        break missingId;
      }

      id = R.id.textBlank;
      TextView textBlank = ViewBindings.findChildViewById(rootView, id);
      if (textBlank == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewlicenseMessage;
      TextView textViewlicenseMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewlicenseMessage == null) {
        break missingId;
      }

      id = R.id.wevViewLicense;
      WebView wevViewLicense = ViewBindings.findChildViewById(rootView, id);
      if (wevViewLicense == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Another root type throws
      // ClassCastException even when all nine children were found.
      return new FragmentLicenseBinding((ConstraintLayout) rootView, buttonAgree, buttonClose,
          imageViewCurvesChan, tableRowHeader, tableRowHeader2, textBlank, textViewTitle,
          textViewlicenseMessage, wevViewLicense);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
