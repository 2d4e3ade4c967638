/*
 * Holds typed references to the views of the fragment_protein_contract_info layout, plus the
 * ProteinContractInfoViewModel bound to them. Its static factories either inflate that layout or
 * attach to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, all with
 * the same layout id, so callers receive the concrete subclass the data binding library picks for
 * that layout. The view fields are fixed when the object is constructed. The view model is
 * supplied later through setViewModel, which the subclass implements to mark the binding dirty and
 * schedule a rebind.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.viewmodel.ProteinContractInfoViewModel;

public abstract class FragmentProteinContractInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageView imageViewMouSensei;

  @NonNull
  public final ListView listViewProteinContractInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TableRow tableRowHeader;

  @NonNull
  public final TextView textBlank;

  @NonNull
  public final TextView textViewProteinPoint;

  @NonNull
  public final TextView textViewProteinPointMessage;

  @NonNull
  public final TextView textViewTargetDate;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The subclass writes this in setViewModel. It stays null until a model is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected ProteinContractInfoViewModel mViewModel;

  /**
   * The subclass passes views it has already located in the inflated hierarchy, so the parameter
   * order here must match its call argument for argument. _localFieldCount tells the base class
   * how many observable slots to reserve for LiveData or observable fields.
   */
  protected FragmentProteinContractInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonClose, ImageView imageViewMouSensei,
      ListView listViewProteinContractInfo, ProgressBar progressBar, TableRow tableRowHeader,
      TextView textBlank, TextView textViewProteinPoint, TextView textViewProteinPointMessage,
      TextView textViewTargetDate, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.imageViewMouSensei = imageViewMouSensei;
    this.listViewProteinContractInfo = listViewProteinContractInfo;
    this.progressBar = progressBar;
    this.tableRowHeader = tableRowHeader;
    this.textBlank = textBlank;
    this.textViewProteinPoint = textViewProteinPoint;
    this.textViewProteinPointMessage = textViewProteinPointMessage;
    this.textViewTargetDate = textViewTargetDate;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implementations must store the model, mark the binding dirty and request a rebind; storing the
   * field alone would leave the views showing old values.
   */
  public abstract void setViewModel(@Nullable ProteinContractInfoViewModel viewModel);

  @Nullable
  public ProteinContractInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProteinContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so plain callers and component-aware callers share
    // one creation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProteinContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters and the view stays detached.
    return ViewDataBinding.<FragmentProteinContractInfoBinding>inflateInternal(inflater, R.layout.fragment_protein_contract_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProteinContractInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent view, so the layout_* attributes of the root element have nothing
    // to be resolved against and the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProteinContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, the same as a standalone inflate of this layout.
    return ViewDataBinding.<FragmentProteinContractInfoBinding>inflateInternal(inflater, R.layout.fragment_protein_contract_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_protein_contract_info rather than
   * inflating a new one. The view must be the root of that layout.
   */
  public static FragmentProteinContractInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProteinContractInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is generic over layout ids, so the cast narrows its result to this binding
    // type.
    return (FragmentProteinContractInfoBinding)bind(component, view, R.layout.fragment_protein_contract_info);
  }
}
