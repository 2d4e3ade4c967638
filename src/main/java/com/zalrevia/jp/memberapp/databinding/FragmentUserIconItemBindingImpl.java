/*
 * Implements the user-icon item binding with a dirty-bit mask. Bit 0x1 marks new icon data and bit
 * 0x4 marks a full invalidation. executeBindings clears the mask under the object lock, then
 * pushes the icon data into the image through UserIconDataBindingAdapters.selectedNo. Setting icon
 * data, directly or through setVariable with id 17, sets its bit, notifies listeners and requests
 * a rebind. The view model is only stored.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentUserIconItemBindingImpl extends FragmentUserIconItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUserIconItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the ConstraintLayout root and slot 1 the
        // icon ImageView. No views are looked up by id, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentUserIconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageViewUserIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last in the constructor so the first binding pass is scheduled with every view
        // already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial all-ones value with just bit
                // 0x4. The 0x5 mask in executeBindings still accepts that bit.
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
        // 17 and 18 are the only variable ids handled. Any other id returns false, so the caller
        // learns the variable was not applied.
        if (17 == variableId) {
            setUserIconData((com.zalrevia.jp.memberapp.ui.postresults.model.UserIconData) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserIconData(@Nullable com.zalrevia.jp.memberapp.ui.postresults.model.UserIconData UserIconData) {
        this.mUserIconData = UserIconData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel ViewModel) {
        // executeBindings never reads the view model, so storing it sets no dirty bit and requests
        // no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrevia.jp.memberapp.ui.postresults.model.UserIconData userIconData = mUserIconData;

        // 0x5 covers the icon-data bit and the full-invalidation bit. For example, after
        // setUserIconData the mask is 0x1, and 0x1 & 0x5 is nonzero, so the adapter runs; a mask
        // of 0x2 alone would skip it.
        if ((dirtyFlags & 0x5L) != 0) {
            com.zalrevia.jp.memberapp.ui.postresults.view.UserIconDataBindingAdapters.selectedNo(this.imageViewUserIcon, userIconData);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
