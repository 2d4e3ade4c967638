/*
 * Wires the everyone post-results fragment layout to a binding object. mapBindings collects eight
 * views into an array, the constructor casts each slot to its widget type, and the root
 * SwipeRefreshLayout sits at slot 0. No layout expression reads the view model, so setViewModel
 * only stores it and executeBindings merely clears the dirty flag that invalidateAll sets.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;

public class FragmentPostResultsEveryoneBindingImpl extends FragmentPostResultsEveryoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id is paired with its slot in the array that the private constructor casts. For
        // example, buttonEra at 3 becomes the Button passed fourth. Slot 0 is kept for the root,
        // so a changed layout must keep these numbers and the casts in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrevia.jp.memberapp.R.id.textViewSearch, 1);
        sViewsWithIds.put(com.zalrevia.jp.memberapp.R.id.filter_area, 2);
        sViewsWithIds.put(com.zalrevia.jp.memberapp.R.id.buttonEra, 3);
        sViewsWithIds.put(com.zalrevia.jp.memberapp.R.id.buttonCurvesHistory, 4);
        sViewsWithIds.put(com.zalrevia.jp.memberapp.R.id.rvList, 5);
        sViewsWithIds.put(com.zalrevia.jp.memberapp.R.id.arrow_up, 6);
        sViewsWithIds.put(com.zalrevia.jp.memberapp.R.id.arrow_down, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentPostResultsEveryoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPostResultsEveryoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Space) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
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
        // 18 is the view model's variable id; any other id is left unset and reported back as
        // false.
        if (18 == variableId) {
            setViewModel((PostResultsSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PostResultsSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
