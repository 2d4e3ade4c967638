/*
 * Declares the views of the message detail layout and the bindable messageData variable, while
 * leaving the setter to a subclass. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource ID. They use
 * DataBindingUtil's default component when none is given. The object returned is a concrete
 * subclass that the data binding library creates for this layout, and it fills the five view
 * fields through the protected constructor.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.message.MessageListData;

public abstract class FragmentMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewOshiraseKidoku;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewMessageTitle;

  @NonNull
  public final TextView textViewSendDate;

  @NonNull
  public final WebView webViewMessageContent;

  @Bindable
  protected MessageListData mMessageData;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass tracks; the view
   * references are assigned once here and never replaced.
   */
  protected FragmentMessageDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView imageViewOshiraseKidoku,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewMessageTitle,
      @NonNull TextView textViewSendDate, @NonNull WebView webViewMessageContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewOshiraseKidoku = imageViewOshiraseKidoku;
    this.progressBar = progressBar;
    this.textViewMessageTitle = textViewMessageTitle;
    this.textViewSendDate = textViewSendDate;
    this.webViewMessageContent = webViewMessageContent;
  }

  /**
   * Abstract so that the implementation can mark its dirty flags and schedule a rebind along with
   * storing the value.
   */
  public abstract void setMessageData(@Nullable MessageListData messageData);

  @Nullable
  public MessageListData getMessageData() {
    return mMessageData;
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes, attachToRoot is passed straight through, and inflateInternal
    // does the inflating and attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, with the process-wide default component, which may be null
    // if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_message_detail, null, false, component);
  }

  @NonNull
  public static FragmentMessageDetailBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_message_detail; the default component is looked up
    // just as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a binding for the given layout ID, and the result is narrowed
    // here to this type.
    return (FragmentMessageDetailBinding)bind(component, view, R.layout.fragment_message_detail);
  }
}
