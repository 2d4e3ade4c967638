/*
 * Binds the memberId LiveData of TopMemberIdViewModel to the memberId TextView and keeps that text
 * current. Each change is recorded as a bit in mDirtyFlags: setViewModel sets one bit, a LiveData
 * change reported through onFieldChange sets another, and invalidateAll sets a third. Each of
 * these paths then requests a rebind. executeBindings later takes and clears the bits under the
 * object's lock, registers the LiveData the current view model exposes, and writes its value into
 * the TextView.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;

/**
 * Shows the view model's member ID in memberId and follows its LiveData. The other views are only
 * held as references.
 */
public class FragmentTopMemberIdBindingImpl extends FragmentTopMemberIdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array that mapBindings fills. Slot 0 (the root) and slot
        // 1 (memberId) are not listed here; they are the two views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_top_space, 2);
        sViewsWithIds.put(R.id.card_bg, 3);
        sViewsWithIds.put(R.id.member_id_title, 4);
        sViewsWithIds.put(R.id.barcode_bg, 5);
        sViewsWithIds.put(R.id.barcode, 6);
        sViewsWithIds.put(R.id.card_bottom_space, 7);
        sViewsWithIds.put(R.id.gif, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTopMemberIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slots 0 to 8, so it must exceed the highest slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTopMemberIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable local field, id 0, which executeBindings uses for the
        // memberId LiveData. The casts take each view from its slot; for example, slot 6 becomes
        // barcode and slot 1 becomes memberId.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberId.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the text is written once even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it in, yet 0x4 lies inside the 0x7 mask used by
                // executeBindings, so the next pass still rereads everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones value the field starts with, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is accepted, the same id setViewModel announces. Any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (18 == variableId) {
            setViewModel((com.zalrevia.jp.memberapp.viewmodel.TopMemberIdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalrevia.jp.memberapp.viewmodel.TopMemberIdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending LiveData bit intact. The notification and rebind request
            // happen outside the lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; no other local id
                // is tracked, so other ids report no change.
                return onChangeViewModelMemberId((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMemberId(androidx.lifecycle.LiveData<java.lang.String> ViewModelMemberId, int fieldId) {
        // Only fieldId 0 sets the memberId bit and returns true. Any other field id leaves the
        // flags untouched and returns false.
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
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and causes another pass, instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrevia.jp.memberapp.viewmodel.TopMemberIdViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMemberId = null;
        java.lang.String viewModelMemberIdGetValue = null;

        // All three bits fall inside 0x7, so any pending change reruns the whole read. For
        // example, after setViewModel only 0x2 is set, and 0x2 & 0x7 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.memberId
                    viewModelMemberId = viewModel.getMemberId();
                }
                // Runs even when the value is null, so the LiveData of a previous view model stops
                // being observed once the view model is cleared or replaced.
                updateLiveDataRegistration(0, viewModelMemberId);


                if (viewModelMemberId != null) {
                    // read viewModel.memberId.getValue()
                    viewModelMemberIdGetValue = viewModelMemberId.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model, no LiveData or no value yet, null is written here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberId, viewModelMemberIdGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.memberId
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
