/*
 * Fills the five text views of a protein-score title row from a ProteinScoreTitleData object. The
 * constructor takes six views from mapBindings, passes the five texts to the base class and keeps
 * the outer layout. invalidateAll then schedules the first pass. Setting the title data sets bit
 * 0x1, notifies variable 15 and requests a rebind. executeBindings copies and clears the bits
 * under lock, reads the five strings when bit 0x1 or 0x2 is set, and writes them to the views.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentProteinScoreTitleItemBindingImpl extends FragmentProteinScoreTitleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id here; every slot comes from the layout's binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * invalidateAll in the constructor replaces this with 0x2. Bit 0x1 means new title data and
     * bit 0x2 means a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProteinScoreTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProteinScoreTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is passed as the night view and slot 4 as the noon view, the reverse of their
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewMessage1.setTag(null);
        this.textViewPoint.setTag(null);
        this.textViewPointMorning.setTag(null);
        this.textViewPointNight.setTag(null);
        this.textViewPointNoon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit; 0x2 alone meets the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (15 == variableId) {
            setProteinScoreTitleData((com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreTitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProteinScoreTitleData(@Nullable com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreTitleData ProteinScoreTitleData) {
        // The value is stored before the dirty bit is set, so the rebind reads the new object.
        this.mProteinScoreTitleData = ProteinScoreTitleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the reset happen under one lock, so a bit set afterwards is handled by
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String proteinScoreTitleDataPointNight = null;
        java.lang.String proteinScoreTitleDataPoint = null;
        java.lang.String proteinScoreTitleDataPointNoon = null;
        com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreTitleData proteinScoreTitleData = mProteinScoreTitleData;
        java.lang.String proteinScoreTitleDataMessage1 = null;
        java.lang.String proteinScoreTitleDataPointMorning = null;

        // For example, after setProteinScoreTitleData the flags are 0x1, and 0x1 & 0x3 = 1, so all
        // five strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null title data all five strings stay null and are written that way.
                if (proteinScoreTitleData != null) {
                    // read proteinScoreTitleData.pointNight
                    proteinScoreTitleDataPointNight = proteinScoreTitleData.getPointNight();
                    // read proteinScoreTitleData.point
                    proteinScoreTitleDataPoint = proteinScoreTitleData.getPoint();
                    // read proteinScoreTitleData.pointNoon
                    proteinScoreTitleDataPointNoon = proteinScoreTitleData.getPointNoon();
                    // read proteinScoreTitleData.message1
                    proteinScoreTitleDataMessage1 = proteinScoreTitleData.getMessage1();
                    // read proteinScoreTitleData.pointMorning
                    proteinScoreTitleDataPointMorning = proteinScoreTitleData.getPointMorning();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only texts are written here. This row has no image or background binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage1, proteinScoreTitleDataMessage1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPoint, proteinScoreTitleDataPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPointMorning, proteinScoreTitleDataPointMorning);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPointNight, proteinScoreTitleDataPointNight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPointNoon, proteinScoreTitleDataPointNoon);
        }
    }
}
