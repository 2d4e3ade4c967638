/*
 * Binds the shared view model's coach comment LiveData to the comment text of the post-results
 * main layout. The constructor maps the inflated views into a 19-slot array, hands them to the
 * parent and invalidates everything to queue the first pass. Replacing the model sets bit 1 and a
 * comment change sets bit 0, each under the object lock, before a rebind is requested.
 * executeBindings snapshots and clears the bits, re-registers the LiveData and writes its current
 * value into textViewNyanCoachComment.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;

public class FragmentPostResultsMainBindingImpl extends FragmentPostResultsMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id. Slots 0 and 1, the root layout and
        // textViewNyanCoachComment, are not listed. For example, R.id.pager maps to slot 11, which
        // the constructor casts to ViewPager2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.copyright, 2);
        sViewsWithIds.put(R.id.imageViewNyanCoach, 3);
        sViewsWithIds.put(R.id.tooltip, 4);
        sViewsWithIds.put(R.id.tab_space, 5);
        sViewsWithIds.put(R.id.tab_left_space, 6);
        sViewsWithIds.put(R.id.everyone_button, 7);
        sViewsWithIds.put(R.id.tab_center_space, 8);
        sViewsWithIds.put(R.id.self_button, 9);
        sViewsWithIds.put(R.id.tab_right_space, 10);
        sViewsWithIds.put(R.id.pager, 11);
        sViewsWithIds.put(R.id.bottom_space, 12);
        sViewsWithIds.put(R.id.bottom_left_space, 13);
        sViewsWithIds.put(R.id.buttonClose, 14);
        sViewsWithIds.put(R.id.bottom_center_space, 15);
        sViewsWithIds.put(R.id.buttonPost, 16);
        sViewsWithIds.put(R.id.bottom_right_space, 17);
        sViewsWithIds.put(R.id.progressBar, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPostResultsMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indices 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPostResultsMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the coach comment LiveData, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[13]
            , (android.widget.Space) bindings[17]
            , (android.widget.Space) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[10]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.zalrevia.jp.memberapp.ui.tooltip.TooltipView) bindings[4]
            );
        // The root and the comment text are the two views missing from sViewsWithIds; their tags
        // are reset to null after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewNyanCoachComment.setTag(null);
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with bit 2, which the 0x7 test in
                // executeBindings still catches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any of the three flag bits is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the variable id that setSharedViewModel passes to notifyPropertyChanged;
        // any other id returns false without changing state.
        if (16 == variableId) {
            setSharedViewModel((com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // Bit 1 forces the coach comment LiveData to be fetched again from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the coach comment LiveData; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelCoachComment((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelCoachComment(androidx.lifecycle.LiveData<java.lang.String> SharedViewModelCoachComment, int fieldId) {
        // Field id 0 reports a value change. Setting bit 0 and returning true makes the base class
        // schedule a rebind.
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
            // Taking and clearing the flags together under the lock means a change made during the
            // pass sets new bits rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel sharedViewModel = mSharedViewModel;
        androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleLiveDataOfSharedViewModelCoachCommentGetValue = null;
        java.lang.String sharedViewModelCoachCommentGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (sharedViewModel != null) {
                    // read sharedViewModel.coachComment
                    androidxLifecycleLiveDataOfSharedViewModelCoachCommentGetValue = sharedViewModel.getCoachComment();
                }
                // Registers the current LiveData, or null to stop observing the previous model's.
                // Without this, later comment changes would never reach onFieldChange.
                updateLiveDataRegistration(0, androidxLifecycleLiveDataOfSharedViewModelCoachCommentGetValue);


                // A null model, a null LiveData or a null value leaves the text null, so the
                // comment view is cleared.
                if (androidxLifecycleLiveDataOfSharedViewModelCoachCommentGetValue != null) {
                    // read sharedViewModel.coachComment.getValue()
                    sharedViewModelCoachCommentGetValue = androidxLifecycleLiveDataOfSharedViewModelCoachCommentGetValue.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, after a new comment is posted to the LiveData,
            // onChangeSharedViewModelCoachComment sets bit 0 and the next pass writes that string
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNyanCoachComment, sharedViewModelCoachCommentGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.coachComment
        flag 1 (0x2L): sharedViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
