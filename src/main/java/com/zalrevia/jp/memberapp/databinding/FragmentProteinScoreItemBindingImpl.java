/*
 * Fills one read-only protein-score row from a ProteinScoreData object: an image with its
 * description, a background drawable and six texts. The constructor gathers ten views, passes
 * eight to the base class and keeps the two layouts itself, then calls invalidateAll to schedule
 * the first pass. Setting the data sets bit 0x1 and requests a rebind. executeBindings copies and
 * clears the bits, reads every value when bit 0x1 or 0x2 is set, and writes them to the views.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;

public class FragmentProteinScoreItemBindingImpl extends FragmentProteinScoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the unit label is found by id, into slot 9. No value is ever written to it here.
        sViewsWithIds.put(R.id.textViewPointUnit, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * invalidateAll in the constructor replaces this with 0x2. Bit 0x1 means new data and bit 0x2
     * means a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProteinScoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, one for each of views 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProteinScoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 goes to the night parameter and slot 7 to the noon parameter, so for these two
        // views the slot numbers and the base constructor order differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Only views found by slot number lose their tags. textViewPointUnit, found by id, keeps
        // its tag.
        this.imageViewItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textViewMessage1.setTag(null);
        this.textViewMessage2.setTag(null);
        this.textViewPoint.setTag(null);
        this.textViewPointMorning.setTag(null);
        this.textViewPointNight.setTag(null);
        this.textViewPointNoon.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass reads a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting also discards any pending 0x1 bit; 0x2 alone passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Any other id returns false and changes nothing.
        if (14 == variableId) {
            setProteinScoreData((com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProteinScoreData(@Nullable com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData ProteinScoreData) {
        this.mProteinScoreData = ProteinScoreData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 14 before requesting the rebind.
        notifyPropertyChanged(14);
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
            // The copy and the reset share one lock, so a bit set during this pass survives for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String proteinScoreDataPointNoon = null;
        java.lang.String stringValueOfProteinScoreDataMessage3ProteinScoreDataMessage2 = null;
        java.lang.String proteinScoreDataPoint = null;
        java.lang.String proteinScoreDataMessage2 = null;
        com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData proteinScoreData = mProteinScoreData;
        int proteinScoreDataBackgroundResourceId = 0;
        java.lang.String proteinScoreDataMessage1 = null;
        java.lang.String proteinScoreDataMessage3 = null;
        java.lang.String proteinScoreDataPointMorning = null;
        android.graphics.drawable.Drawable androidViewViewGetContextGetDrawableProteinScoreDataBackgroundResourceId = null;
        java.lang.String proteinScoreDataName = null;
        java.lang.String proteinScoreDataPointNight = null;
        int proteinScoreDataImageResourceId = 0;

        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so every value is
        // read again even if the data did not change.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the texts stay null and both resource ids stay 0.
                if (proteinScoreData != null) {
                    // read proteinScoreData.pointNoon
                    proteinScoreDataPointNoon = proteinScoreData.getPointNoon();
                    // read proteinScoreData.backgroundResourceId
                    proteinScoreDataBackgroundResourceId = proteinScoreData.getBackgroundResourceId();
                    // read proteinScoreData.message3
                    proteinScoreDataMessage3 = proteinScoreData.getMessage3();
                    // read proteinScoreData.pointMorning
                    proteinScoreDataPointMorning = proteinScoreData.getPointMorning();
                    // read proteinScoreData.message2
                    proteinScoreDataMessage2 = proteinScoreData.getMessage2();
                    // read proteinScoreData.imageResourceId
                    proteinScoreDataImageResourceId = proteinScoreData.getImageResourceId();
                    // read proteinScoreData.message1
                    proteinScoreDataMessage1 = proteinScoreData.getMessage1();
                    // read proteinScoreData.pointNight
                    proteinScoreDataPointNight = proteinScoreData.getPointNight();
                    // read proteinScoreData.point
                    proteinScoreDataPoint = proteinScoreData.getPoint();
                    // read proteinScoreData.name
                    proteinScoreDataName = proteinScoreData.getName();
                }

            // read getRoot().getContext().getDrawable(proteinScoreData.backgroundResourceId)
            androidViewViewGetContextGetDrawableProteinScoreDataBackgroundResourceId = getRoot().getContext().getDrawable(proteinScoreDataBackgroundResourceId);
            // read (proteinScoreData.message2) + (proteinScoreData.message3)
            stringValueOfProteinScoreDataMessage3ProteinScoreDataMessage2 = (proteinScoreDataMessage2) + (proteinScoreDataMessage3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The content description is applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.imageViewItem.setContentDescription(proteinScoreDataName);
            }
            this.imageViewItem.setImageResource(proteinScoreDataImageResourceId);
            // The background drawable is applied to the inner layout mboundView1, not to the root.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidViewViewGetContextGetDrawableProteinScoreDataBackgroundResourceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage1, proteinScoreDataMessage1);
            // Shows message2 directly followed by message3; for example "ab" and "cd" become
            // "abcd".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage2, stringValueOfProteinScoreDataMessage3ProteinScoreDataMessage2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPoint, proteinScoreDataPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPointMorning, proteinScoreDataPointMorning);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPointNight, proteinScoreDataPointNight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPointNoon, proteinScoreDataPointNoon);
        }
    }
}
