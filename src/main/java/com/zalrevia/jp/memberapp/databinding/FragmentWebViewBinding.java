/*
 * Wraps the web-view screen layout, rooted in a ConstraintLayout, in a typed holder. The holder
 * references a close ImageButton, a ProgressBar, a header TableRow, two TextViews and a WebView.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up the six
 * children in a fixed order and returns the holder only when every one is found.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TableRow tableRowHeader;

  @NonNull
  public final TextView textBlank;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final WebView wevViewWebSite;

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull ProgressBar progressBar,
      @NonNull TableRow tableRowHeader, @NonNull TextView textBlank, @NonNull TextView textViewTitle,
      @NonNull WebView wevViewWebSite) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.progressBar = progressBar;
    this.tableRowHeader = tableRowHeader;
    this.textBlank = textBlank;
    this.textViewTitle = textViewTitle;
    this.wevViewWebSite = wevViewWebSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. Attaching happens next only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the last id tried, so the exception names the first missing view. For
    // example, if buttonClose and progressBar are found but tableRowHeader is not, the break
    // leaves id set to R.id.tableRowHeader, and the message names that resource.
    missingId: {
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.wevViewWebSite;
      WebView wevViewWebSite = ViewBindings.findChildViewById(rootView, id);
      if (wevViewWebSite == null) {
        break missingId;
      }

      // The root must be the ConstraintLayout itself for this cast. A child of the wrong type
      // would already have failed with a ClassCastException at its own assignment.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, buttonClose, progressBar,
          tableRowHeader, textBlank, textViewTitle, wevViewWebSite);
    }
    // getResourceName returns the package-qualified name of the id, so the message shows the
    // missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
