/*
 * Declares the views and the data variable of the protein-score item layout, and the static
 * methods that create a binding for it. The inflate methods build the layout's views and bind them
 * in one step. The bind methods attach to views that were already inflated. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Subclasses implement
 * setProteinScoreData, which must store the value in mProteinScoreData so that getProteinScoreData
 * returns it.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData;

public abstract class FragmentProteinScoreItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewItem;

  @NonNull
  public final TextView textViewMessage1;

  @NonNull
  public final TextView textViewMessage2;

  @NonNull
  public final TextView textViewPoint;

  @NonNull
  public final TextView textViewPointMorning;

  @NonNull
  public final TextView textViewPointNight;

  @NonNull
  public final TextView textViewPointNoon;

  @NonNull
  public final TextView textViewPointUnit;

  /**
   * Holds the current data object. It is null until a subclass setter stores one.
   */
  @Bindable
  protected ProteinScoreData mProteinScoreData;

  /**
   * The subclass has already found the views. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected FragmentProteinScoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewItem, TextView textViewMessage1,
      TextView textViewMessage2, TextView textViewPoint, TextView textViewPointMorning,
      TextView textViewPointNight, TextView textViewPointNoon, TextView textViewPointUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewItem = imageViewItem;
    this.textViewMessage1 = textViewMessage1;
    this.textViewMessage2 = textViewMessage2;
    this.textViewPoint = textViewPoint;
    this.textViewPointMorning = textViewPointMorning;
    this.textViewPointNight = textViewPointNight;
    this.textViewPointNoon = textViewPointNoon;
    this.textViewPointUnit = textViewPointUnit;
  }

  public abstract void setProteinScoreData(@Nullable ProteinScoreData proteinScoreData);

  @Nullable
  public ProteinScoreData getProteinScoreData() {
    return mProteinScoreData;
  }

  @NonNull
  public static FragmentProteinScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProteinScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProteinScoreItemBinding>inflateInternal(inflater, R.layout.fragment_protein_score_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProteinScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProteinScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is created unattached and the caller must add it.
    return ViewDataBinding.<FragmentProteinScoreItemBinding>inflateInternal(inflater, R.layout.fragment_protein_score_item, null, false, component);
  }

  @NonNull
  public static FragmentProteinScoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProteinScoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The item layout id is passed along with the view to look up its binding, and the result is
    // cast to this type.
    return (FragmentProteinScoreItemBinding)bind(component, view, R.layout.fragment_protein_score_item);
  }
}
