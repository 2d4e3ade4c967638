/*
 * Keeps a history-screen layout in step with a HistoryViewModel in both directions. Setting a view
 * model, or a change in its isDrankProtein LiveData, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock and pushes only
 * the affected values into the checkbox, the memo field and the date text. In the other direction,
 * two inverse listeners are attached on the first full pass and write checkbox and memo edits back
 * into whichever view model is current. The LiveData registration slot 0, case 0 in onFieldChange
 * and bit 0x1 must stay matched.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.viewmodel.HistoryViewModel;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views that carry no bound value. Slots 0
     * to 3 are absent because they hold the root and the three views tied to view-model data.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.buttonClose, 5);
        sViewsWithIds.put(R.id.tableRowDrankProtein, 6);
        sViewsWithIds.put(R.id.textViewDrankProtein, 7);
        sViewsWithIds.put(R.id.imageViewDrankProtein, 8);
        sViewsWithIds.put(R.id.tableRowExerciseStore, 9);
        sViewsWithIds.put(R.id.textViewExerciseStore, 10);
        sViewsWithIds.put(R.id.imageViewExerciseStore, 11);
        sViewsWithIds.put(R.id.tableRowExerciseHome, 12);
        sViewsWithIds.put(R.id.textViewExerciseHome, 13);
        sViewsWithIds.put(R.id.imageViewExerciseHome, 14);
        sViewsWithIds.put(R.id.textViewMemo, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkBoxDrankProteinandroidCheckedAttrChanged = new InverseBindingListener() {
        // Pushes the checkbox state into viewModel.isDrankProtein. If no view model is set, or it
        // returns a null LiveData, the user's change is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.isDrankProtein
            //         is viewModel.isDrankProtein.setValue(((boolean) callbackArg_0))
            boolean callbackArg_0 = checkBoxDrankProtein.isChecked();
            // localize variables for thread safety
            // viewModel.isDrankProtein
            MutableLiveData<Boolean> viewModelIsDrankProtein = null;
            // viewModel
            HistoryViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModelIsDrankProtein = viewModel.isDrankProtein();

                if (viewModelIsDrankProtein != null) {
                    viewModelIsDrankProtein.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener editTextMemoandroidTextAttrChanged = new InverseBindingListener() {
        // Sends the memo text to setMemo on each text change. memo has no observed slot, so a
        // value changed inside the view model reaches the EditText only on a later pass that has
        // 0x2 or 0x4 set.
        @Override
        public void onChange() {
            // Inverse of viewModel.memo
            //         is viewModel.setMemo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextMemo);
            // localize variables for thread safety
            // viewModel
            HistoryViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModel.setMemo(((java.lang.String) callbackArg_0));
            }
        }
    };

    // Constructor
    public FragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array (indices 0 to 15) from the layout tree, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots, used only for isDrankProtein. The casts must
        // follow the superclass parameter order: for example, bindings[2] is the checkbox and
        // bindings[1] is the date text.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[5]
            , (CheckBox) bindings[2]
            , (EditText) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[14]
            , (ImageView) bindings[11]
            , (ProgressBar) bindings[4]
            , (TableRow) bindings[6]
            , (TableRow) bindings[12]
            , (TableRow) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            );
        this.checkBoxDrankProtein.setTag(null);
        this.editTextMemo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewData.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set. That bit passes every mask in executeBindings (0x7, 0x6 and
        // 0x4), so the first pass reads every value and also attaches the inverse listeners.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 18 is the only variable id handled and routes to setViewModel. Any other id changes
        // nothing and returns false.
        if (18 == variableId) {
            setViewModel((HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HistoryViewModel ViewModel) {
        // The listeners read mViewModel on every event, so they follow a newly set model without
        // being attached again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside masks 0x7 and 0x6, so the next pass re-reads isDrankProtein,
            // memo and targetDate and re-registers slot 0 to the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot number passed to updateLiveDataRegistration, and slot 0
                // is isDrankProtein. An unknown slot reports no change.
                return onChangeViewModelIsDrankProtein((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDrankProtein(MutableLiveData<Boolean> ViewModelIsDrankProtein, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the checkbox dirty. Returning true
        // requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means an event that arrives while views
            // are being updated sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsDrankProteinBoolean = false;
        // viewModel
        HistoryViewModel viewModel = mViewModel;
        // viewModel.isDrankProtein
        MutableLiveData<Boolean> viewModelIsDrankProtein = null;
        // viewModel.memo
        java.lang.String viewModelMemo = null;
        // viewModel.targetDate
        java.lang.String viewModelTargetDate = null;
        // viewModel.isDrankProtein.value
        Boolean viewModelIsDrankProteinValue = null;

        // Example: an isDrankProtein emission sets only 0x1. Since 0x1 & 0x7 is nonzero, the
        // checkbox value is re-read. Since 0x1 & 0x6 and 0x1 & 0x4 are zero, memo and date are
        // left alone and the listeners are not re-attached.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDrankProtein
                    viewModelIsDrankProtein = viewModel.isDrankProtein();
                }
                // With no view model this registers null, which drops observation of any LiveData
                // held in slot 0 before, so an old model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelIsDrankProtein);

                if (viewModelIsDrankProtein != null) {
                    // read viewModel.isDrankProtein.value
                    viewModelIsDrankProteinValue = viewModelIsDrankProtein.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDrankProtein.value)
                viewModelIsDrankProteinBoolean = ViewDataBinding.safeUnbox(viewModelIsDrankProteinValue);
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memo
                        viewModelMemo = viewModel.getMemo();
                        // read viewModel.targetDate
                        viewModelTargetDate = viewModel.getTargetDate();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxDrankProtein, viewModelIsDrankProteinBoolean);
        }
        // Listeners are attached only when 0x4 is set. A view-model swap sets 0x2 alone and keeps
        // the existing listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBoxDrankProtein, null, checkBoxDrankProteinandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextMemo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextMemoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.editTextMemo, viewModelMemo);
            TextViewBindingAdapter.setText(this.textViewData, viewModelTargetDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDrankProtein
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
