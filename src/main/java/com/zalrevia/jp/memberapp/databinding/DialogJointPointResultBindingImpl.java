package com.zalrevia.jp.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;

public class DialogJointPointResultBindingImpl extends DialogJointPointResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 10);
        sViewsWithIds.put(R.id.copyright, 11);
    }

    public DialogJointPointResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 through 11, which matches the highest
        // index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogJointPointResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zalrevia.jp.memberapp.ui.DottedLineView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.adviceText.setTag(null);
        this.adviceText2.setTag(null);
        this.curvesImage.setTag(null);
        this.dialogRoot.setTag(null);
        this.dottedLine.setTag(null);
        this.errorCurvesImage.setTag(null);
        this.errorMessage.setTag(null);
        this.messageText.setTag(null);
        this.titleIcon.setTag(null);
        this.titleText.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Forces the first executeBindings to apply visibility even if setIsError is never called;
        // with isError still null, the normal views are shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones initial value; 0x2 alone
                // still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending isError change, means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id this binding uses for isError, the same id passed to notifyPropertyChanged;
        // any other id changes nothing and returns false.
        if (7 == variableId) {
            // A variable that is not a Boolean makes this cast throw ClassCastException.
            setIsError((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsError(@Nullable java.lang.Boolean IsError) {
        // The field is written before the dirty bit is set under the lock, so a rebind that sees
        // bit 0x1 reads the new value.
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 7 are notified before the views update, because the rebind itself
        // is deferred.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a setIsError that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isError = mIsError;
        int isErrorViewCurvesImageVISIBLEViewVISIBLE = 0;
        int isErrorViewGONEViewGONE = 0;

        // Either bit 0x1 or bit 0x2 triggers evaluation; with neither set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                    isError = mIsError;
                boolean isErrorJavaLangObjectNullBoolean = false;
                // null is treated as false
                isErrorJavaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isError);
                if((dirtyFlags & 0x3L) != 0) {
                    if(isErrorJavaLangObjectNullBoolean) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
            // Example: isError true makes the error image and error message VISIBLE and the seven
            // normal views GONE; false or null gives the reverse.
            if (isErrorJavaLangObjectNullBoolean) {
                isErrorViewCurvesImageVISIBLEViewVISIBLE = android.view.View.VISIBLE;
            } else {
                isErrorViewCurvesImageVISIBLEViewVISIBLE = android.view.View.GONE;
            }
            if (isErrorJavaLangObjectNullBoolean) {
                isErrorViewGONEViewGONE = android.view.View.GONE;
            } else {
                isErrorViewGONEViewGONE = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.adviceText.setVisibility(isErrorViewGONEViewGONE);
            this.adviceText2.setVisibility(isErrorViewGONEViewGONE);
            this.curvesImage.setVisibility(isErrorViewGONEViewGONE);
            this.dottedLine.setVisibility(isErrorViewGONEViewGONE);
            this.errorCurvesImage.setVisibility(isErrorViewCurvesImageVISIBLEViewVISIBLE);
            this.errorMessage.setVisibility(isErrorViewCurvesImageVISIBLEViewVISIBLE);
            this.messageText.setVisibility(isErrorViewGONEViewGONE);
            this.titleIcon.setVisibility(isErrorViewGONEViewGONE);
            this.titleText.setVisibility(isErrorViewGONEViewGONE);
        }
    }
    // bit 0 (0x1L): isError changed; bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
