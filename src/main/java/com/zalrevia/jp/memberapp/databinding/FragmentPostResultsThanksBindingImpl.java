/*
 * Fills the thanks binding from an inflated tree whose root is a ConstraintLayout, and tracks
 * whether a binding pass is pending. The public constructor maps the root plus two image views
 * through mapBindings. It passes them to the base in the order the base constructor expects, then
 * invalidates. The flag methods lock on the instance. Because executeBindings writes to no view,
 * every pass just resets mDirtyFlags.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrevia.jp.memberapp.R;

/**
 * Binds the thanks screen layout. No expression reads viewModel, so setViewModel only stores the
 * reference.
 */
public class FragmentPostResultsThanksBindingImpl extends FragmentPostResultsThanksBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indexes into the bindings array, with slot 0 reserved for the root;
        // to_post_self lands in slot 1 and to_health_data in slot 2.
        sViewsWithIds.put(R.id.to_post_self, 1);
        sViewsWithIds.put(R.id.to_health_data, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPostResultsThanksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 3 makes room for the root and both mapped image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPostResultsThanksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is passed first because the base constructor takes the health-data image
        // before the post-self image; swapping them would cross the two fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's tag after mapping; setRootTag then ties the root view back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind request so that hasPendingBindings reads true and a first pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x2, stands for any pending pass; executeBindings clears it back
                // to 0.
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
        // Only this id is handled; for any other id the method returns false and changes nothing.
        if (18 == variableId) {
            setViewModel((com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel ViewModel) {
        // The reference is stored without a dirty bit or rebind, since nothing on this screen
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, resetting the flags ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
