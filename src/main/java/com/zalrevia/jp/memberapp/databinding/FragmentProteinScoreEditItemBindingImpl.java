/*
 * Binds one protein-score row, which also holds two table rows and two image buttons, to a
 * ProteinScoreData object. The constructor collects the layout's fourteen views, passes them to
 * the parent binding and calls invalidateAll so the first pass fills every view.
 * setProteinScoreData stores the object, sets a dirty bit and asks for a rebind. executeBindings
 * then takes and clears the dirty bits under the object's lock, reads every value from the data
 * object and writes the image, the background drawable and the texts. The view model is stored but
 * never read here.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;

public class FragmentProteinScoreEditItemBindingImpl extends FragmentProteinScoreEditItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into slots 9 to 13 of the bindings array. mapBindings fills slots 0
        // to 8 from the layout's own binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewPointUnit, 9);
        sViewsWithIds.put(R.id.TableRowMinus, 10);
        sViewsWithIds.put(R.id.buttonMinus, 11);
        sViewsWithIds.put(R.id.TableRowPlus, 12);
        sViewsWithIds.put(R.id.buttonPlus, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Every bit starts set, but invalidateAll in the constructor replaces the value with 0x4
     * before any pass runs. Bit 0x1 marks a new data object and bit 0x4 marks a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProteinScoreEditItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, one slot for each view index from 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentProteinScoreEditItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.TableRow) bindings[10]
            , (android.widget.TableRow) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find these views. The rows, the buttons and the
        // unit label were found by id, so their tags are not touched.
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
        // invalidateAll comes last so the first rebind sees every field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped; 0x4 alone
                // already passes the 0x5 test in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Variable id 14 goes to the data setter and 18 to the view model setter. Any other id
        // changes nothing and returns false, which tells the caller this layout does not take that
        // variable.
        if (14 == variableId) {
            setProteinScoreData((com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.zalrevia.jp.memberapp.viewmodel.ProteinScoreEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProteinScoreData(@Nullable com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData ProteinScoreData) {
        // The field is written before the flag is set, so any rebind the flag causes reads the new
        // object.
        this.mProteinScoreData = ProteinScoreData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zalrevia.jp.memberapp.viewmodel.ProteinScoreEditViewModel ViewModel) {
        // Only the field is stored. No bit is set and no rebind is requested, so setting only the
        // view model leaves the views unchanged.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen in one locked step. A setter that runs during this pass
            // sets a new bit for the next pass, and that bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String proteinScoreDataMessage1 = null;
        java.lang.String stringValueOfProteinScoreDataMessage3ProteinScoreDataMessage2 = null;
        java.lang.String proteinScoreDataPointNoon = null;
        java.lang.String proteinScoreDataPoint = null;
        java.lang.String proteinScoreDataMessage2 = null;
        com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData proteinScoreData = mProteinScoreData;
        java.lang.String proteinScoreDataName = null;
        java.lang.String proteinScoreDataMessage3 = null;
        java.lang.String proteinScoreDataPointMorning = null;
        android.graphics.drawable.Drawable androidViewViewGetContextGetDrawableProteinScoreDataBackgroundResourceId = null;
        java.lang.String proteinScoreDataPointNight = null;
        int proteinScoreDataBackgroundResourceId = 0;
        int proteinScoreDataImageResourceId = 0;

        // The mask 0x5 covers a new data object (0x1) and a full refresh (0x4). For example, after
        // setProteinScoreData alone the flags are 0x1, and 0x1 & 0x5 = 1, so every value is read
        // again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null data object every local keeps its default: the strings stay null and
                // both resource ids stay 0.
                if (proteinScoreData != null) {
                    // read proteinScoreData.message1
                    proteinScoreDataMessage1 = proteinScoreData.getMessage1();
                    // read proteinScoreData.pointNoon
                    proteinScoreDataPointNoon = proteinScoreData.getPointNoon();
                    // read proteinScoreData.backgroundResourceId
                    proteinScoreDataBackgroundResourceId = proteinScoreData.getBackgroundResourceId();
                    // read proteinScoreData.message2
                    proteinScoreDataMessage2 = proteinScoreData.getMessage2();
                    // read proteinScoreData.point
                    proteinScoreDataPoint = proteinScoreData.getPoint();
                    // read proteinScoreData.name
                    proteinScoreDataName = proteinScoreData.getName();
                    // read proteinScoreData.message3
                    proteinScoreDataMessage3 = proteinScoreData.getMessage3();
                    // read proteinScoreData.pointMorning
                    proteinScoreDataPointMorning = proteinScoreData.getPointMorning();
                    // read proteinScoreData.pointNight
                    proteinScoreDataPointNight = proteinScoreData.getPointNight();
                    // read proteinScoreData.imageResourceId
                    proteinScoreDataImageResourceId = proteinScoreData.getImageResourceId();
                }

            // read getRoot().getContext().getDrawable(proteinScoreData.backgroundResourceId)
            androidViewViewGetContextGetDrawableProteinScoreDataBackgroundResourceId = getRoot().getContext().getDrawable(proteinScoreDataBackgroundResourceId);
            // read (proteinScoreData.message2) + (proteinScoreData.message3)
            stringValueOfProteinScoreDataMessage3ProteinScoreDataMessage2 = (proteinScoreDataMessage2) + (proteinScoreDataMessage3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The content description is set only when getBuildSdkInt reports 4 or higher. The
            // image and the texts are set at any level.
            if (getBuildSdkInt() >= 4) {
                this.imageViewItem.setContentDescription(proteinScoreDataName);
            }
            this.imageViewItem.setImageResource(proteinScoreDataImageResourceId);
            // The background goes on the inner layout mboundView1, not the root view.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidViewViewGetContextGetDrawableProteinScoreDataBackgroundResourceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage1, proteinScoreDataMessage1);
            // message2 is followed directly by message3 with no separator; for example "ab" and
            // "cd" give "abcd".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage2, stringValueOfProteinScoreDataMessage3ProteinScoreDataMessage2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPoint, proteinScoreDataPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPointMorning, proteinScoreDataPointMorning);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPointNight, proteinScoreDataPointNight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPointNoon, proteinScoreDataPointNoon);
        }
    }
}
