/*
 * Holds the five text views of the protein-score title row and its ProteinScoreTitleData variable,
 * and provides inflate and bind methods for the fragment_protein_score_title_item layout. The
 * overloads without a component forward to the deprecated ones with DataBindingUtil's default
 * component. Subclasses implement setProteinScoreTitleData. getProteinScoreTitleData returns
 * whatever that setter last stored in mProteinScoreTitleData.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreTitleData;

public abstract class FragmentProteinScoreTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewMessage1;

  @NonNull
  public final TextView textViewPoint;

  @NonNull
  public final TextView textViewPointMorning;

  @NonNull
  public final TextView textViewPointNight;

  @NonNull
  public final TextView textViewPointNoon;

  /**
   * Holds the current title data, or null until a setter stores a value.
   */
  @Bindable
  protected ProteinScoreTitleData mProteinScoreTitleData;

  /**
   * The five text views are found by the subclass before this constructor runs. It only keeps the
   * references.
   */
  protected FragmentProteinScoreTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewMessage1, TextView textViewPoint,
      TextView textViewPointMorning, TextView textViewPointNight, TextView textViewPointNoon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewMessage1 = textViewMessage1;
    this.textViewPoint = textViewPoint;
    this.textViewPointMorning = textViewPointMorning;
    this.textViewPointNight = textViewPointNight;
    this.textViewPointNoon = textViewPointNoon;
  }

  public abstract void setProteinScoreTitleData(@Nullable ProteinScoreTitleData proteinScoreTitleData);

  @Nullable
  public ProteinScoreTitleData getProteinScoreTitleData() {
    return mProteinScoreTitleData;
  }

  @NonNull
  public static FragmentProteinScoreTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProteinScoreTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<FragmentProteinScoreTitleItemBinding>inflateInternal(inflater, R.layout.fragment_protein_score_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProteinScoreTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProteinScoreTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the views with no parent. The caller adds the root view wherever it is needed.
    return ViewDataBinding.<FragmentProteinScoreTitleItemBinding>inflateInternal(inflater, R.layout.fragment_protein_score_title_item, null, false, component);
  }

  @NonNull
  public static FragmentProteinScoreTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProteinScoreTitleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view that was already inflated, using the title layout id, and
    // casts the result to this type.
    return (FragmentProteinScoreTitleItemBinding)bind(component, view, R.layout.fragment_protein_score_title_item);
  }
}
