/*
 * Keeps the header of the member's own post list in step with the view model's userState LiveData.
 * Setting the view model marks bit 0x2 and requests a rebind. executeBindings then reads userState
 * and registers it as observed field 0, so that later value changes arrive through onFieldChange
 * and mark bit 0x1. It then pushes the icon number and pen name to their views. Dirty bits are
 * swapped out under the object lock, while the view updates run after the lock is released.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;

/**
 * Binds the pen name into textViewTitle and the icon number into imageViewUserIcon, both taken
 * from the view model's userState. All other views are only held as references.
 */
public class FragmentPostResultsMyBindingImpl extends FragmentPostResultsMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without bound expressions are listed, in slots 3 to 8; the icon and title
        // take slots 1 and 2 and are located through their binding tags instead of by id.
        sViewsWithIds.put(R.id.top_space, 3);
        sViewsWithIds.put(R.id.textViewMessage, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.rvList, 6);
        sViewsWithIds.put(R.id.arrow_up, 7);
        sViewsWithIds.put(R.id.arrow_down, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPostResultsMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the two bound views and the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPostResultsMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the userState LiveData, registered under index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Space) bindings[3]
            );
        // Clears the tags on the bound views and the root once mapBindings has found them.
        this.imageViewUserIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full invalidation; because it lies inside the 0x7 mask in
                // executeBindings, it reruns both view updates.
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
        // 18 is the same property id setViewModel notifies with; any other id returns false and
        // changes nothing.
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
            // 0x2 alone is enough to trigger the rebind, since executeBindings tests the combined
            // 0x7 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the userState LiveData, is observed; returning true tells the
        // runtime a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserState((androidx.lifecycle.LiveData<com.zalrevia.jp.memberapp.ui.postresults.viewmodel.UserState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserState(androidx.lifecycle.LiveData<com.zalrevia.jp.memberapp.ui.postresults.viewmodel.UserState> ViewModelUserState, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed; any other field id is ignored.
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
            // Copying and zeroing under the lock means a flag set while the rest of this method
            // runs is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.zalrevia.jp.memberapp.ui.postresults.viewmodel.UserState> viewModelUserState = null;
        com.zalrevia.jp.memberapp.ui.postresults.viewmodel.UserState viewModelUserStateGetValue = null;
        java.lang.String viewModelUserStateGetValuePenName = null;
        int viewModelUserStateGetValueIconNo = 0;

        // Bits 0 to 2 (userState changed, viewModel replaced, full invalidation) all take the same
        // path and recompute everything.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userState
                    viewModelUserState = viewModel.getUserState();
                }
                // Called even when viewModelUserState is null, so switching to a null view model
                // drops the observer on the old LiveData, and a new LiveData replaces the old
                // registration.
                updateLiveDataRegistration(0, viewModelUserState);


                if (viewModelUserState != null) {
                    // read viewModel.userState.getValue()
                    viewModelUserStateGetValue = viewModelUserState.getValue();
                }


                // With no view model, no LiveData or no current value, penName stays null and
                // iconNo stays 0, so the icon is set for number 0 and the title receives an empty
                // string.
                if (viewModelUserStateGetValue != null) {
                    // read viewModel.userState.getValue().penName
                    viewModelUserStateGetValuePenName = viewModelUserStateGetValue.getPenName();
                    // read viewModel.userState.getValue().iconNo
                    viewModelUserStateGetValueIconNo = viewModelUserStateGetValue.getIconNo();
                }


                // read viewModel.userState.getValue().penName == null
                boolean viewModelUserStateGetValuePenNameNull = (viewModelUserStateGetValuePenName) == (null);
            // Bits 0x8 and 0x10 record which branch of the penName null check was taken and are
            // set only on the local copy.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUserStateGetValuePenNameNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.userState.getValue().penName == null ? "" : viewModel.userState.getValue().penName
                viewModelUserStateGetValuePenName = ((viewModelUserStateGetValuePenNameNull) ? ("") : (viewModelUserStateGetValuePenName));
        }
        // Both views are always written together, so a change to penName alone also passes the
        // unchanged icon number again.
        if ((dirtyFlags & 0x7L) != 0) {

            com.zalrevia.jp.memberapp.ui.postresults.view.UserIconBinding.setUserImage(this.imageViewUserIcon, viewModelUserStateGetValueIconNo);
            com.zalrevia.jp.memberapp.ui.postresults.view.PostResultsMyBindingAdapter.setTitle(this.textViewTitle, viewModelUserStateGetValuePenName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.userState.getValue().penName == null ? "" : viewModel.userState.getValue().penName
        flag 4 (0x10L): viewModel.userState.getValue().penName == null ? "" : viewModel.userState.getValue().penName
    flag mapping end*/
}
