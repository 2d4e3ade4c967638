/*
 * Implements the selection-screen binding so that the pen-name field follows the view model's user
 * state. Setting the view model, directly or through setVariable with id 18, sets dirty bit 0x2
 * and requests a rebind. executeBindings then reads getUserState, registers that LiveData in local
 * field slot 0, and writes the current pen name into the EditText. Later emissions from the
 * LiveData come back through onFieldChange, which sets bit 0x1 so the next pass rereads the value.
 * Bit 0x4 marks a full invalidation, and each pass clears all bits together under the object lock.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrevia.jp.memberapp.R;

public class FragmentUserIconSelectBindingImpl extends FragmentUserIconSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 through 14 are assigned here by id. Slot 0, the root, and slot 1, the pen-name
        // EditText, are not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_title, 2);
        sViewsWithIds.put(R.id.textViewPenName, 3);
        sViewsWithIds.put(R.id.edit_container, 4);
        sViewsWithIds.put(R.id.textViewPenNameSupplement, 5);
        sViewsWithIds.put(R.id.userIconList, 6);
        sViewsWithIds.put(R.id.bottom_space, 7);
        sViewsWithIds.put(R.id.bottom_left_space, 8);
        sViewsWithIds.put(R.id.buttonClose, 9);
        sViewsWithIds.put(R.id.bottom_center_space, 10);
        sViewsWithIds.put(R.id.buttonOk, 11);
        sViewsWithIds.put(R.id.bottom_right_space, 12);
        sViewsWithIds.put(R.id.image_enter_button, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUserIconSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover indices 0 through 14, as read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentUserIconSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, slot 0, which later holds the user-state
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[10]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[12]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.editTextPenName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only bit 0x4, which still passes the
                // 0x7 test in executeBindings.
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
        // Only id 18 is handled here. Every other id returns false.
        if (18 == variableId) {
            setViewModel((com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user-state LiveData registered in executeBindings. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserState((androidx.lifecycle.LiveData<com.zalrevia.jp.memberapp.ui.postresults.viewmodel.UserState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserState(androidx.lifecycle.LiveData<com.zalrevia.jp.memberapp.ui.postresults.viewmodel.UserState> ViewModelUserState, int fieldId) {
        // fieldId 0 means the whole value changed. Setting bit 0x1 and returning true makes the
        // next pass reread the pen name.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel viewModel = mViewModel;
        java.lang.String viewModelUserStatePenName = null;
        com.zalrevia.jp.memberapp.ui.postresults.viewmodel.UserState viewModelUserStateValue = null;
        androidx.lifecycle.LiveData<com.zalrevia.jp.memberapp.ui.postresults.viewmodel.UserState> viewModelUserState = null;

        // Any of the three bits triggers a full reread. For example, a LiveData emission leaves
        // the mask at 0x1, and 0x1 & 0x7 is nonzero, so getUserState, getValue and getPenName all
        // run again.
        if ((dirtyFlags & 0x7L) != 0) {

            // Each step tolerates null, so a missing view model, LiveData or state value all yield
            // a null pen name.
            viewModelUserState = (viewModel != null) ? viewModel.getUserState() : null;
            // observe the user state so later changes rebind the pen name
            updateLiveDataRegistration(0, viewModelUserState);

            viewModelUserStateValue = (viewModelUserState != null) ? viewModelUserState.getValue() : null;

            viewModelUserStatePenName = (viewModelUserStateValue != null) ? viewModelUserStateValue.getPenName() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Reached under the same mask as the reads, so a null pen name is still written into
            // the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPenName, viewModelUserStatePenName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
