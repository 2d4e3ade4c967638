/*
 * Holds the four views of the dialog_post_terms layout (title, message, and the ImageViews
 * positiveButton and negativeButton) as final fields and offers static ways to create a binding
 * for that layout. Every inflate overload ends in inflateInternal with R.layout.dialog_post_terms.
 * Both bind overloads end in the library's bind lookup for the same layout, so callers get a
 * concrete subclass typed as this class.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;

/**
 * Data binding base for dialog_post_terms. This binding declares no bindable variables.
 */
public abstract class DialogPostTermsBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView negativeButton;

  @NonNull
  public final ImageView positiveButton;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is handed to the base class as the number of observable fields; the shown
   * subclass passes 0.
   */
  protected DialogPostTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, ImageView negativeButton, ImageView positiveButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @NonNull
  public static DialogPostTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPostTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPostTermsBinding>inflateInternal(inflater, R.layout.dialog_post_terms, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPostTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPostTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<DialogPostTermsBinding>inflateInternal(inflater, R.layout.dialog_post_terms, null, false, component);
  }

  public static DialogPostTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPostTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for dialog_post_terms; the cast then narrows the general
    // result to this type.
    return (DialogPostTermsBinding)bind(component, view, R.layout.dialog_post_terms);
  }
}
