/*
 * Holds direct references to the views of the member ID layout: the close and confirmation
 * buttons, two images, three LinearLayout sections and six TextViews. inflate produces the root
 * view and hands it to bind. bind looks up each child by ID in a fixed order and stops at the
 * first one it cannot find. The holder is built only when every lookup succeeds, so each public
 * field is non-null once an instance exists.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

public final class FragmentMemberIdBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is stored as ConstraintLayout because bind casts the given view to
   * that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final Button buttonConfirmation;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewBarcode;

  /**
   * The three LinearLayout fields are plain references; whether each section is shown is left to
   * the code that uses this holder.
   */
  @NonNull
  public final LinearLayout linearLayoutBarcode;

  @NonNull
  public final LinearLayout linearLayoutNotBarcode;

  @NonNull
  public final LinearLayout linearLayoutUpdate;

  @NonNull
  public final TextView textBlank1;

  @NonNull
  public final TextView textBlank2;

  @NonNull
  public final TextView textViewBarcodeNo;

  @NonNull
  public final TextView textViewMemberIdTitle;

  @NonNull
  public final TextView textViewNotBarcodeMessage;

  @NonNull
  public final TextView textViewUpdateMessage;

  /**
   * Only bind calls this constructor, after every argument has been checked for null, so no field
   * is ever assigned null.
   */
  private FragmentMemberIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull Button buttonConfirmation,
      @NonNull ImageView imageView3, @NonNull ImageView imageViewBarcode,
      @NonNull LinearLayout linearLayoutBarcode, @NonNull LinearLayout linearLayoutNotBarcode,
      @NonNull LinearLayout linearLayoutUpdate, @NonNull TextView textBlank1,
      @NonNull TextView textBlank2, @NonNull TextView textViewBarcodeNo,
      @NonNull TextView textViewMemberIdTitle, @NonNull TextView textViewNotBarcodeMessage,
      @NonNull TextView textViewUpdateMessage) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonConfirmation = buttonConfirmation;
    this.imageView3 = imageView3;
    this.imageViewBarcode = imageViewBarcode;
    this.linearLayoutBarcode = linearLayoutBarcode;
    this.linearLayoutNotBarcode = linearLayoutNotBarcode;
    this.linearLayoutUpdate = linearLayoutUpdate;
    this.textBlank1 = textBlank1;
    this.textBlank2 = textBlank2;
    this.textViewBarcodeNo = textViewBarcodeNo;
    this.textViewMemberIdTitle = textViewMemberIdTitle;
    this.textViewNotBarcodeMessage = textViewNotBarcodeMessage;
    this.textViewUpdateMessage = textViewUpdateMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so that inflate returns the layout root rather than the
    // parent; otherwise bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_member_id, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because this call throws
      // NullPointerException on a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberIdBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so that after a break the code below can report
    // which view was absent.
    int id;
    // A null from any lookup jumps past the return to the throw at the end; only a complete set of
    // thirteen views reaches the constructor.
    missingId: {
      id = R.id.buttonClose;
      // The found view is cast to the variable's type; if a view of a different class carries this
      // ID, the lookup ends in ClassCastException rather than the missing-view path.
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonConfirmation;
      Button buttonConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmation == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageViewBarcode;
      ImageView imageViewBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBarcode == null) {
        break missingId;
      }

      id = R.id.linearLayoutBarcode;
      LinearLayout linearLayoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBarcode == null) {
        break missingId;
      }

      id = R.id.linearLayoutNotBarcode;
      LinearLayout linearLayoutNotBarcode = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNotBarcode == null) {
        break missingId;
      }

      id = R.id.linearLayoutUpdate;
      LinearLayout linearLayoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUpdate == null) {
        break missingId;
      }

      // The order here decides the message when several views are missing. For example, with
      // textBlank1 and textViewUpdateMessage both absent, only textBlank1 is reported.
      id = R.id.textBlank1;
      TextView textBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (textBlank1 == null) {
        break missingId;
      }

      id = R.id.textBlank2;
      TextView textBlank2 = ViewBindings.findChildViewById(rootView, id);
      if (textBlank2 == null) {
        break missingId;
      }

      id = R.id.textViewBarcodeNo;
      TextView textViewBarcodeNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewBarcodeNo == null) {
        break missingId;
      }

      id = R.id.textViewMemberIdTitle;
      TextView textViewMemberIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemberIdTitle == null) {
        break missingId;
      }

      id = R.id.textViewNotBarcodeMessage;
      TextView textViewNotBarcodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotBarcodeMessage == null) {
        break missingId;
      }

      id = R.id.textViewUpdateMessage;
      TextView textViewUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdateMessage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here after the lookups.
      return new FragmentMemberIdBinding((ConstraintLayout) rootView, buttonClose,
          buttonConfirmation, imageView3, imageViewBarcode, linearLayoutBarcode,
          linearLayoutNotBarcode, linearLayoutUpdate, textBlank1, textBlank2, textViewBarcodeNo,
          textViewMemberIdTitle, textViewNotBarcodeMessage, textViewUpdateMessage);
    }
    // Turns the numeric ID into its resource name, such as
    // "com.zalrevia.jp.memberapp:id/buttonClose", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException propagates out of inflate as well, since both inflate
    // overloads end by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
