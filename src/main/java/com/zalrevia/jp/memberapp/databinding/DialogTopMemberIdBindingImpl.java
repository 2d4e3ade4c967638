/*
 * Connects two views to TopMemberIdDialogViewModel through click listeners rather than
 * expressions. The constructor makes one listener per view, each carrying a source id (1 for
 * close, 2 for the main image) and this binding as its target. The first executeBindings,
 * triggered by bit 0x2 from invalidateAll, attaches them. A tap reaches _internalCallbackOnClick,
 * which reads mViewModel at that moment, so a later setViewModel takes effect without reattaching
 * anything.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.viewmodel.TopMemberIdDialogViewModel;

/**
 * Binding for dialog_top_member_id. Taps on close and on the card image come back through
 * _internalCallbackOnClick and reach the view model as its two click events.
 */
public class DialogTopMemberIdBindingImpl extends DialogTopMemberIdBinding implements com.zalrevia.jp.memberapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all three slots (root 0, mainImage 1, close 2) are filled by
        // mapBindings without ids.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback26;

    public DialogTopMemberIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogTopMemberIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.close.setTag(null);
        this.mainImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 1);
        // Source id 2 routes taps to onMemberCardClick; mCallback1 carries id 1, which routes to
        // onCloseClick.
        mCallback26 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (18 == variableId) {
            setViewModel((TopMemberIdDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopMemberIdDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, which executeBindings ignores. For example, after the first pass
            // setViewModel leaves the mask at 0x1, the next pass finds 0x1 & 0x2 == 0 and touches
            // no view, yet the next tap still reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            mDirtyFlags = 0;
        }
        // Only a full invalidate attaches the listeners; they need no refreshing because they hold
        // this binding, not the view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.close.setOnClickListener(mCallback1);
            this.mainImage.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read into a local once so the null check and the call use the same instance.
        TopMemberIdDialogViewModel viewModel = mViewModel;
        // Taps before a view model is set, or after it is set to null, do nothing.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                viewModel.onCloseClick();
                break;
            }
            case 2: {
                viewModel.onMemberCardClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
