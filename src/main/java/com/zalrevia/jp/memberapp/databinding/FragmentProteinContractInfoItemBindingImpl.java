/*
 * Concrete binding for the item layout that copies eight string properties of a
 * ProteinContractInfoData into text views whenever the data object is replaced. Dirty bit 0x1
 * marks a new data object and 0x2 a full invalidation. executeBindings reads and clears the mask
 * under the object lock, and if either bit is set it reads all eight getters and writes all eight
 * views together. Nothing is observed: there are zero local fields and onFieldChange returns
 * false. Edits made inside a data object that is already bound therefore appear only after
 * setProteinContractInfoData is called again or invalidateAll runs.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;

public class FragmentProteinContractInfoItemBindingImpl extends FragmentProteinContractInfoItemBinding {

    /**
     * Null because the item layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no expression to their slots in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 23 are found by id. Slot 0 (the root LinearLayout) and slots 1 to 8 (the
        // eight text views with expressions) are found by binding tags, giving 24 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TableRowItem, 9);
        sViewsWithIds.put(R.id.textViewItem, 10);
        sViewsWithIds.put(R.id.TableRowLatestDeliveryDate, 11);
        sViewsWithIds.put(R.id.textViewLatestDeliveryDate, 12);
        sViewsWithIds.put(R.id.TableRowNextDeliveryDate, 13);
        sViewsWithIds.put(R.id.textViewNextDeliveryDate, 14);
        sViewsWithIds.put(R.id.TableRowDeliveryInterval, 15);
        sViewsWithIds.put(R.id.textViewDeliveryInterval, 16);
        sViewsWithIds.put(R.id.TableRowDesiredDeliveryTime, 17);
        sViewsWithIds.put(R.id.textViewDesiredDeliveryTime, 18);
        sViewsWithIds.put(R.id.TableRowMessage1, 19);
        sViewsWithIds.put(R.id.TableRowMessage2, 20);
        sViewsWithIds.put(R.id.TableRowMessage3, 21);
        sViewsWithIds.put(R.id.TableRowMessage4, 22);
        sViewsWithIds.put(R.id.textViewMessage4, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProteinContractInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the highest slot, 23, plus one. Adding a view with an id needs a new slot and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentProteinContractInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 reserves no observable slots, which is why onFieldChange has nothing to handle.
        // Arguments follow the abstract constructor's order, not slot order; for example,
        // TableRowDeliveryInterval is bindings[15] and textViewItemValue is bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TableRow) bindings[15]
            , (android.widget.TableRow) bindings[17]
            , (android.widget.TableRow) bindings[9]
            , (android.widget.TableRow) bindings[11]
            , (android.widget.TableRow) bindings[19]
            , (android.widget.TableRow) bindings[20]
            , (android.widget.TableRow) bindings[21]
            , (android.widget.TableRow) bindings[22]
            , (android.widget.TableRow) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags after mapping. setRootTag stores this binding on the root so
        // bind on the same view finds it. invalidateAll queues the first pass.
        this.mboundView0.setTag(null);
        this.textViewDeliveryIntervalValue.setTag(null);
        this.textViewDesiredDeliveryTimeValue.setTag(null);
        this.textViewItemValue.setTag(null);
        this.textViewLatestDeliveryDateValue.setTag(null);
        this.textViewMessage1.setTag(null);
        this.textViewMessage2.setTag(null);
        this.textViewMessage3.setTag(null);
        this.textViewNextDeliveryDateValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass writes every bound view even
                // before any data is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id for proteinContractInfoData, matching notifyPropertyChanged(13) below.
        // Other ids return false so the caller knows the variable is not used here.
        if (13 == variableId) {
            setProteinContractInfoData((com.zalrevia.jp.memberapp.ui.proteincontractinfo.ProteinContractInfoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProteinContractInfoData(@Nullable com.zalrevia.jp.memberapp.ui.proteincontractinfo.ProteinContractInfoData ProteinContractInfoData) {
        // The field is assigned before the dirty bit is set, so the pass that follows reads the
        // new object.
        this.mProteinContractInfoData = ProteinContractInfoData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no observable callback ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so bits set by a call arriving
            // mid-pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String proteinContractInfoDataLatestDeliveryDate = null;
        java.lang.String proteinContractInfoDataDesiredDeliveryTime = null;
        com.zalrevia.jp.memberapp.ui.proteincontractinfo.ProteinContractInfoData proteinContractInfoData = mProteinContractInfoData;
        java.lang.String proteinContractInfoDataItem = null;
        java.lang.String proteinContractInfoDataMessage2 = null;
        java.lang.String proteinContractInfoDataMessage1 = null;
        java.lang.String proteinContractInfoDataMessage3 = null;
        java.lang.String proteinContractInfoDataDeliveryInterval = null;
        java.lang.String proteinContractInfoDataNextDeliveryDate = null;

        // One mask, 0x3, covers both bits. Any change re-reads all eight getters; there is no
        // per-property refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null data object, all eight locals stay null and every bound view is
                // cleared to empty text. For example, setProteinContractInfoData(null) blanks the
                // whole item.
                if (proteinContractInfoData != null) {
                    // read ProteinContractInfoData.latestDeliveryDate
                    proteinContractInfoDataLatestDeliveryDate = proteinContractInfoData.getLatestDeliveryDate();
                    // read ProteinContractInfoData.desiredDeliveryTime
                    proteinContractInfoDataDesiredDeliveryTime = proteinContractInfoData.getDesiredDeliveryTime();
                    // read ProteinContractInfoData.item
                    proteinContractInfoDataItem = proteinContractInfoData.getItem();
                    // read ProteinContractInfoData.message2
                    proteinContractInfoDataMessage2 = proteinContractInfoData.getMessage2();
                    // read ProteinContractInfoData.message1
                    proteinContractInfoDataMessage1 = proteinContractInfoData.getMessage1();
                    // read ProteinContractInfoData.message3
                    proteinContractInfoDataMessage3 = proteinContractInfoData.getMessage3();
                    // read ProteinContractInfoData.deliveryInterval
                    proteinContractInfoDataDeliveryInterval = proteinContractInfoData.getDeliveryInterval();
                    // read ProteinContractInfoData.nextDeliveryDate
                    proteinContractInfoDataNextDeliveryDate = proteinContractInfoData.getNextDeliveryDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips writes whose text equals what the view already
            // shows, so an unchanged property costs no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDeliveryIntervalValue, proteinContractInfoDataDeliveryInterval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDesiredDeliveryTimeValue, proteinContractInfoDataDesiredDeliveryTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewItemValue, proteinContractInfoDataItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLatestDeliveryDateValue, proteinContractInfoDataLatestDeliveryDate);
            // Message text goes straight into these views with no label beside them.
            // textViewMessage4 is not written in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage1, proteinContractInfoDataMessage1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage2, proteinContractInfoDataMessage2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage3, proteinContractInfoDataMessage3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNextDeliveryDateValue, proteinContractInfoDataNextDeliveryDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ProteinContractInfoData
        flag 1 (0x2L): null
    flag mapping end*/
}
