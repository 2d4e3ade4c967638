/*
 * Declares the data-binding contract for the new message dialog: typed references to eight views
 * plus one bindable MessageListData variable. The class is abstract, and setMessageData is left to
 * a concrete subclass. Each inflate and bind overload without a component passes DataBindingUtil's
 * default component to the overload that takes one. That overload hands the dialog_new_message
 * layout id to ViewDataBinding.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.message.MessageListData;

public abstract class DialogNewMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageView imageViewOshiraseKidoku;

  @NonNull
  public final TableRow tableRowHeader;

  @NonNull
  public final TextView textViewMessageContent;

  @NonNull
  public final TextView textViewMessageTitle;

  @NonNull
  public final TextView textViewReadMore;

  @NonNull
  public final TextView textViewSubject;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Starts null, and getMessageData returns it unchanged, so callers must handle the case where no
   * message was set.
   */
  @Bindable
  protected MessageListData mMessageData;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; its value comes from the subclass.
   */
  protected DialogNewMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonClose, ImageView imageViewOshiraseKidoku, TableRow tableRowHeader,
      TextView textViewMessageContent, TextView textViewMessageTitle, TextView textViewReadMore,
      TextView textViewSubject, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.imageViewOshiraseKidoku = imageViewOshiraseKidoku;
    this.tableRowHeader = tableRowHeader;
    this.textViewMessageContent = textViewMessageContent;
    this.textViewMessageTitle = textViewMessageTitle;
    this.textViewReadMore = textViewReadMore;
    this.textViewSubject = textViewSubject;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setMessageData(@Nullable MessageListData messageData);

  @Nullable
  public MessageListData getMessageData() {
    return mMessageData;
  }

  @NonNull
  public static DialogNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned unattached.
    return ViewDataBinding.<DialogNewMessageBinding>inflateInternal(inflater, R.layout.dialog_new_message, null, false, component);
  }

  @NonNull
  public static DialogNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation, unlike the view-binding classes, which
    // inflate detached and call addView themselves.
    return ViewDataBinding.<DialogNewMessageBinding>inflateInternal(inflater, R.layout.dialog_new_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_new_message.
    return (DialogNewMessageBinding)bind(component, view, R.layout.dialog_new_message);
  }
}
