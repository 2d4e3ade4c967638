/*
 * Uses view binding, with no variables or rebinding, to hold the single text view of the protein
 * summary layout. inflate creates the layout and hands its root to bind, which finds the child
 * with id jisseki or throws an exception naming the missing id.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

public final class FragmentProteinSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jisseki;

  private FragmentProteinSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jisseki) {
    this.rootView = rootView;
    this.jisseki = jisseki;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProteinSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProteinSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added to parent by hand, so parent
    // supplies layout parameters and bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_protein_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProteinSummaryBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the labeled block is exited to the exception below.
    missingId: {
      id = R.id.jisseki;
      TextView jisseki = ViewBindings.findChildViewById(rootView, id);
      if (jisseki == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new FragmentProteinSummaryBinding((LinearLayout) rootView, jisseki);
    }
    // Converts the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
