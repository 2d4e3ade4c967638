/*
 * Concrete binding for fragment_protein_contract_info that puts two view-model values into text
 * views: the proteinPoint LiveData string into textViewProteinPoint, and targetDate into
 * textViewTargetDate. A three-bit dirty mask records what changed: 0x1 for a new LiveData value,
 * 0x2 for a new view model and 0x4 for a full invalidation. executeBindings reads and clears the
 * mask under the object lock, then updates only the views whose bits are set. setViewModel and the
 * LiveData change callback only set bits and request a rebind. The LiveData is re-registered in
 * slot 0 on each pass that touches it, so replacing the view model moves observation to the new
 * model's LiveData.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;

public class FragmentProteinContractInfoBindingImpl extends FragmentProteinContractInfoBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the id of each view that has no binding expression to its slot in the bindings array
     * that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 10 are found by id. Slot 0 (the root) and slots 1 and 2 (the two text views
        // carrying expressions) are found by their binding tags, giving 11 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.tableRowHeader, 4);
        sViewsWithIds.put(R.id.buttonClose, 5);
        sViewsWithIds.put(R.id.textViewTitle, 6);
        sViewsWithIds.put(R.id.textBlank, 7);
        sViewsWithIds.put(R.id.imageViewMouSensei, 8);
        sViewsWithIds.put(R.id.textViewProteinPointMessage, 9);
        sViewsWithIds.put(R.id.listViewProteinContractInfo, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProteinContractInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 passed here must equal the highest slot used, 10, plus one, or mapBindings has no
        // room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentProteinContractInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used as local field 0 for the proteinPoint LiveData.
        // The arguments follow the abstract constructor's order, not slot order; for example,
        // textViewProteinPoint comes from bindings[2] and textViewTargetDate from bindings[1].
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ListView) bindings[10]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TableRow) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags now that the views are mapped. setRootTag then records this
        // binding on the root, so a later bind on the same view returns it. invalidateAll
        // schedules the first full pass.
        this.mboundView0.setTag(null);
        this.textViewProteinPoint.setTag(null);
        this.textViewTargetDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it. 0x4 lies inside both test masks,
                // 0x7 and 0x6, so a full pass refreshes both text views.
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
        // 18 is the variable id for viewModel, matching the notifyPropertyChanged(18) call in
        // setViewModel. Any other id returns false, telling the caller the variable does not
        // belong to this layout.
        if (18 == variableId) {
            setViewModel((com.zalrevia.jp.memberapp.viewmodel.ProteinContractInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrevia.jp.memberapp.viewmodel.ProteinContractInfoViewModel ViewModel) {
        // The field is assigned before the dirty bit is set so the next executeBindings reads the
        // new model. 0x2 lies in both masks, so both texts are re-read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the proteinPoint LiveData, is registered. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProteinPoint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProteinPoint(androidx.lifecycle.LiveData<java.lang.String> ViewModelProteinPoint, int fieldId) {
        // fieldId 0 means the LiveData itself emitted a value. Setting 0x1 affects only the 0x7
        // mask, so the next pass refreshes proteinPoint without re-reading targetDate. Returning
        // true makes the base class schedule that rebind.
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
            // The mask is copied and cleared under the lock. A change arriving during the pass
            // therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textAndroidXDatabindingAdaptersTextViewBindingAdapterProteinPoint = null;
        com.zalrevia.jp.memberapp.viewmodel.ProteinContractInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProteinPoint = null;
        java.lang.String viewModelTargetDate = null;
        java.lang.String viewModelProteinPointGetValue = null;

        // Example: after a LiveData update, dirtyFlags is 0x1. 0x1 & 0x7 is non-zero, so this
        // block runs, while 0x1 & 0x6 is zero, so targetDate is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.proteinPoint
                    viewModelProteinPoint = viewModel.getProteinPoint();
                }
                // Called even when the LiveData is null. Registering null drops observation of a
                // previous model's LiveData, so that model's updates stop marking this binding
                // dirty.
                updateLiveDataRegistration(0, viewModelProteinPoint);


                // If the model, the LiveData or its current value is null, the text view receives
                // null, which TextView shows as empty.
                if (viewModelProteinPoint != null) {
                    // read viewModel.proteinPoint.getValue()
                    viewModelProteinPointGetValue = viewModelProteinPoint.getValue();
                }


                // read androidx.databinding.adapters.TextViewBindingAdapter.setText(textViewProteinPoint, viewModel.proteinPoint.getValue())
                textAndroidXDatabindingAdaptersTextViewBindingAdapterProteinPoint = viewModelProteinPointGetValue;
        }
        // targetDate is read through a plain getter and is not observed, so a change to it shows
        // only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.targetDate
                    viewModelTargetDate = viewModel.getTargetDate();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the text
            // already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProteinPoint, textAndroidXDatabindingAdaptersTextViewBindingAdapterProteinPoint);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTargetDate, viewModelTargetDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.proteinPoint
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
