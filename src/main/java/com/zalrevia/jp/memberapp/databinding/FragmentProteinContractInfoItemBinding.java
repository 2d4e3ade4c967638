/*
 * Holds typed references to the table rows and text views of fragment_protein_contract_info_item,
 * plus the ProteinContractInfoData shown in them. Each data section pairs a TableRow with a label
 * TextView and a value TextView. The four message rows instead hold single text views,
 * textViewMessage1 to textViewMessage4. Static inflate overloads all route to
 * ViewDataBinding.inflateInternal with this layout id, and bind overloads route to
 * ViewDataBinding.bind, so callers get the concrete subclass chosen for the layout. The data
 * object is attached after creation through setProteinContractInfoData, which the subclass
 * implements.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.proteincontractinfo.ProteinContractInfoData;

public abstract class FragmentProteinContractInfoItemBinding extends ViewDataBinding {
  /**
   * The TableRow fields expose whole rows, so callers can change a row's visibility without
   * touching its text views.
   */
  @NonNull
  public final TableRow TableRowDeliveryInterval;

  @NonNull
  public final TableRow TableRowDesiredDeliveryTime;

  @NonNull
  public final TableRow TableRowItem;

  @NonNull
  public final TableRow TableRowLatestDeliveryDate;

  @NonNull
  public final TableRow TableRowMessage1;

  @NonNull
  public final TableRow TableRowMessage2;

  @NonNull
  public final TableRow TableRowMessage3;

  @NonNull
  public final TableRow TableRowMessage4;

  @NonNull
  public final TableRow TableRowNextDeliveryDate;

  @NonNull
  public final TextView textViewDeliveryInterval;

  /**
   * The ...Value text views receive the data strings. Their label partners, such as
   * textViewDeliveryInterval, get no value from the binding.
   */
  @NonNull
  public final TextView textViewDeliveryIntervalValue;

  @NonNull
  public final TextView textViewDesiredDeliveryTime;

  @NonNull
  public final TextView textViewDesiredDeliveryTimeValue;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewItemValue;

  @NonNull
  public final TextView textViewLatestDeliveryDate;

  @NonNull
  public final TextView textViewLatestDeliveryDateValue;

  /**
   * Message rows have no separate label; message1 to message3 are written straight into these
   * views.
   */
  @NonNull
  public final TextView textViewMessage1;

  @NonNull
  public final TextView textViewMessage2;

  @NonNull
  public final TextView textViewMessage3;

  /**
   * Unlike message1 to message3, no data value is written to this view by the binding.
   */
  @NonNull
  public final TextView textViewMessage4;

  @NonNull
  public final TextView textViewNextDeliveryDate;

  @NonNull
  public final TextView textViewNextDeliveryDateValue;

  /**
   * Null until setProteinContractInfoData runs. The getter returns this same reference.
   */
  @Bindable
  protected ProteinContractInfoData mProteinContractInfoData;

  /**
   * All views arrive already resolved by the subclass, so this parameter list and the subclass's
   * argument list must stay in the same order. _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected FragmentProteinContractInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableRow TableRowDeliveryInterval, TableRow TableRowDesiredDeliveryTime,
      TableRow TableRowItem, TableRow TableRowLatestDeliveryDate, TableRow TableRowMessage1,
      TableRow TableRowMessage2, TableRow TableRowMessage3, TableRow TableRowMessage4,
      TableRow TableRowNextDeliveryDate, TextView textViewDeliveryInterval,
      TextView textViewDeliveryIntervalValue, TextView textViewDesiredDeliveryTime,
      TextView textViewDesiredDeliveryTimeValue, TextView textViewItem, TextView textViewItemValue,
      TextView textViewLatestDeliveryDate, TextView textViewLatestDeliveryDateValue,
      TextView textViewMessage1, TextView textViewMessage2, TextView textViewMessage3,
      TextView textViewMessage4, TextView textViewNextDeliveryDate,
      TextView textViewNextDeliveryDateValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TableRowDeliveryInterval = TableRowDeliveryInterval;
    this.TableRowDesiredDeliveryTime = TableRowDesiredDeliveryTime;
    this.TableRowItem = TableRowItem;
    this.TableRowLatestDeliveryDate = TableRowLatestDeliveryDate;
    this.TableRowMessage1 = TableRowMessage1;
    this.TableRowMessage2 = TableRowMessage2;
    this.TableRowMessage3 = TableRowMessage3;
    this.TableRowMessage4 = TableRowMessage4;
    this.TableRowNextDeliveryDate = TableRowNextDeliveryDate;
    this.textViewDeliveryInterval = textViewDeliveryInterval;
    this.textViewDeliveryIntervalValue = textViewDeliveryIntervalValue;
    this.textViewDesiredDeliveryTime = textViewDesiredDeliveryTime;
    this.textViewDesiredDeliveryTimeValue = textViewDesiredDeliveryTimeValue;
    this.textViewItem = textViewItem;
    this.textViewItemValue = textViewItemValue;
    this.textViewLatestDeliveryDate = textViewLatestDeliveryDate;
    this.textViewLatestDeliveryDateValue = textViewLatestDeliveryDateValue;
    this.textViewMessage1 = textViewMessage1;
    this.textViewMessage2 = textViewMessage2;
    this.textViewMessage3 = textViewMessage3;
    this.textViewMessage4 = textViewMessage4;
    this.textViewNextDeliveryDate = textViewNextDeliveryDate;
    this.textViewNextDeliveryDateValue = textViewNextDeliveryDateValue;
  }

  /**
   * Implementations must store the data, mark the binding dirty and request a rebind so the text
   * views pick up the new values.
   */
  public abstract void setProteinContractInfoData(
      @Nullable ProteinContractInfoData ProteinContractInfoData);

  @Nullable
  public ProteinContractInfoData getProteinContractInfoData() {
    return mProteinContractInfoData;
  }

  @NonNull
  public static FragmentProteinContractInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProteinContractInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root, or whether root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentProteinContractInfoItemBinding>inflateInternal(inflater, R.layout.fragment_protein_contract_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProteinContractInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProteinContractInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent.
    return ViewDataBinding.<FragmentProteinContractInfoItemBinding>inflateInternal(inflater, R.layout.fragment_protein_contract_info_item, null, false, component);
  }

  public static FragmentProteinContractInfoItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_protein_contract_info_item. The view must be
    // that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProteinContractInfoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base class's generic result to this binding type.
    return (FragmentProteinContractInfoItemBinding)bind(component, view, R.layout.fragment_protein_contract_info_item);
  }
}
