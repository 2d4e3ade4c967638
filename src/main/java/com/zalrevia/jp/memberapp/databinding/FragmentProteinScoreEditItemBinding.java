/*
 * Binds one item row of the protein score edit screen, in the fragment_protein_score_edit_item
 * layout. It holds fixed references to the row's plus and minus controls, its image and its
 * message and point text views, plus bindable slots for one ProteinScoreData and the shared
 * ProteinScoreEditViewModel. Setting either slot is left to a concrete subclass. The static
 * inflate and bind methods create or wrap the view tree for that layout, and the overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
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
import com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData;
import com.zalrevia.jp.memberapp.viewmodel.ProteinScoreEditViewModel;

public abstract class FragmentProteinScoreEditItemBinding extends ViewDataBinding {
  @NonNull
  public final TableRow TableRowMinus;

  @NonNull
  public final TableRow TableRowPlus;

  @NonNull
  public final ImageButton buttonMinus;

  @NonNull
  public final ImageButton buttonPlus;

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
   * Holds the row's single data entry; its getter returns null until setProteinScoreData runs.
   */
  @Bindable
  protected ProteinScoreData mProteinScoreData;

  /**
   * Holds the view model shared with the enclosing edit screen, as set by the caller.
   */
  @Bindable
  protected ProteinScoreEditViewModel mViewModel;

  /**
   * Every view reference is assigned once here and never reassigned. _localFieldCount tells the
   * base class how many observable slots the subclass tracks.
   */
  protected FragmentProteinScoreEditItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableRow TableRowMinus, TableRow TableRowPlus, ImageButton buttonMinus,
      ImageButton buttonPlus, ImageView imageViewItem, TextView textViewMessage1,
      TextView textViewMessage2, TextView textViewPoint, TextView textViewPointMorning,
      TextView textViewPointNight, TextView textViewPointNoon, TextView textViewPointUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TableRowMinus = TableRowMinus;
    this.TableRowPlus = TableRowPlus;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.imageViewItem = imageViewItem;
    this.textViewMessage1 = textViewMessage1;
    this.textViewMessage2 = textViewMessage2;
    this.textViewPoint = textViewPoint;
    this.textViewPointMorning = textViewPointMorning;
    this.textViewPointNight = textViewPointNight;
    this.textViewPointNoon = textViewPointNoon;
    this.textViewPointUnit = textViewPointUnit;
  }

  /**
   * Null is accepted; the subclass decides how a new value reaches the row's views.
   */
  public abstract void setProteinScoreData(@Nullable ProteinScoreData proteinScoreData);

  @Nullable
  public ProteinScoreData getProteinScoreData() {
    return mProteinScoreData;
  }

  public abstract void setViewModel(@Nullable ProteinScoreEditViewModel viewModel);

  @Nullable
  public ProteinScoreEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the row is added to it, as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentProteinScoreEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProteinScoreEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProteinScoreEditItemBinding>inflateInternal(inflater, R.layout.fragment_protein_score_edit_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the row view to a container
   * itself.
   */
  @NonNull
  public static FragmentProteinScoreEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProteinScoreEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProteinScoreEditItemBinding>inflateInternal(inflater, R.layout.fragment_protein_score_edit_item, null, false, component);
  }

  /**
   * Expects the root of a view tree that was inflated from fragment_protein_score_edit_item.
   */
  public static FragmentProteinScoreEditItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProteinScoreEditItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which the cast narrows to this item's type.
    return (FragmentProteinScoreEditItemBinding)bind(component, view, R.layout.fragment_protein_score_edit_item);
  }
}
