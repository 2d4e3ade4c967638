/*
 * Keeps the pen name field and user icon of the post-results input layout in step with the view
 * model's user state LiveData. The constructor maps the inflated hierarchy into a 22-slot array
 * and passes the views to the parent. It then calls invalidateAll so the first pass runs.
 * setViewModel and LiveData change callbacks each set a bit in mDirtyFlags under the object lock
 * and request a rebind. executeBindings then takes and clears those bits, re-registers the
 * observed LiveData and pushes penName and iconNo into the two views.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;

public class FragmentPostResultsInputBindingImpl extends FragmentPostResultsInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are not listed; they
        // hold the root layout, editTextPenName and imageViewUserIcon. For example,
        // R.id.buttonPost maps to slot 18, which the constructor passes on as buttonPost.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.scroll_container, 4);
        sViewsWithIds.put(R.id.space_container, 5);
        sViewsWithIds.put(R.id.textViewPenName, 6);
        sViewsWithIds.put(R.id.buttonPenNameChange, 7);
        sViewsWithIds.put(R.id.textViewPenNameSupplement, 8);
        sViewsWithIds.put(R.id.buttonUserIconChange, 9);
        sViewsWithIds.put(R.id.textViewComment, 10);
        sViewsWithIds.put(R.id.textViewWordCount, 11);
        sViewsWithIds.put(R.id.editTextComment, 12);
        sViewsWithIds.put(R.id.image_header, 13);
        sViewsWithIds.put(R.id.bottom_space, 14);
        sViewsWithIds.put(R.id.bottom_left_space, 15);
        sViewsWithIds.put(R.id.buttonClose, 16);
        sViewsWithIds.put(R.id.bottom_center_space, 17);
        sViewsWithIds.put(R.id.buttonPost, 18);
        sViewsWithIds.put(R.id.bottom_right_space, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
        sViewsWithIds.put(R.id.image_enter_button, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPostResultsInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, one slot for each index from 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentPostResultsInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the user state LiveData, watched as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[17]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[19]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Only the three views missing from sViewsWithIds have their tags reset to null after
        // mapping.
        this.editTextPenName.setTag(null);
        this.imageViewUserIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // Forces a first binding pass, so the views reflect the model as soon as one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The initial all-ones value is replaced by bit 2 alone,
                // which still falls inside the 0x7 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a model change, a user state change or an invalidation has not yet
            // been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the variable id that setViewModel also notifies with; any other id returns
        // false and changes nothing. Passing an object of another type throws ClassCastException
        // at the cast.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks the model itself as replaced, so executeBindings calls getUserState
            // again on the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user state LiveData registered in executeBindings; other ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserState((androidx.lifecycle.LiveData<com.zalrevia.jp.memberapp.ui.postresults.viewmodel.UserState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserState(androidx.lifecycle.LiveData<com.zalrevia.jp.memberapp.ui.postresults.viewmodel.UserState> ViewModelUserState, int fieldId) {
        // Field id 0 means the LiveData value changed. Setting bit 0 and returning true lets the
        // base class schedule a rebind; any other id is ignored.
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
            // Snapshot and clear under the lock, so changes that arrive during the pass set fresh
            // bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.zalrevia.jp.memberapp.ui.postresults.viewmodel.UserState> androidxLifecycleLiveDataOfViewModelUserStateGetValue = null;
        com.zalrevia.jp.memberapp.ui.postresults.viewmodel.UserState viewModelUserStateGetValue = null;
        java.lang.String viewModelUserStateGetValuePenName = null;
        int viewModelUserStateGetValueIconNo = 0;

        // Any dirty bit leads to a full re-read, since both views depend on the same user state.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userState
                    androidxLifecycleLiveDataOfViewModelUserStateGetValue = viewModel.getUserState();
                }
                // Runs even when the LiveData is null, which stops observing any LiveData taken
                // from a previous model; without it, later user state changes would not reach
                // onFieldChange.
                updateLiveDataRegistration(0, androidxLifecycleLiveDataOfViewModelUserStateGetValue);


                if (androidxLifecycleLiveDataOfViewModelUserStateGetValue != null) {
                    // read viewModel.userState.getValue()
                    viewModelUserStateGetValue = androidxLifecycleLiveDataOfViewModelUserStateGetValue.getValue();
                }


                // If the model, the LiveData or its value is null, penName stays null and iconNo
                // stays 0, so the field is cleared and setUserImage receives 0. Example: a user
                // state with iconNo 3 reaches setUserImage as 3.
                if (viewModelUserStateGetValue != null) {
                    // read viewModel.userState.getValue().penName
                    viewModelUserStateGetValuePenName = viewModelUserStateGetValue.getPenName();
                    // read viewModel.userState.getValue().iconNo
                    viewModelUserStateGetValueIconNo = viewModelUserStateGetValue.getIconNo();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPenName, viewModelUserStateGetValuePenName);
            com.zalrevia.jp.memberapp.ui.postresults.view.UserIconBinding.setUserImage(this.imageViewUserIcon, viewModelUserStateGetValueIconNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
