/*
 * Fills one row of the everyone post-results list from a PostResultItem and sends taps on the good
 * icon to the view model. setItem and setViewModel set dirty bits 0x1 and 0x2, and invalidateAll
 * sets 0x4. executeBindings takes and clears those bits under the lock, reads the item only when
 * 0x1 or 0x4 is set, and hands the values to binding adapters. The click listener is attached on a
 * full invalidation and reads the current item and view model at tap time, so rebinding the row
 * needs no new listener.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;

public class FragmentPostResultsEveryoneItemBindingImpl extends FragmentPostResultsEveryoneItemBinding implements com.zalrevia.jp.memberapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One listener with source id 1, created in the constructor; its clicks come back through
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback25;

    private long mDirtyFlags = -1L;

    public FragmentPostResultsEveryoneItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root LinearLayout plus the five row views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPostResultsEveryoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.imageViewGood.setTag(null);
        this.imageViewUserIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDate.setTag(null);
        this.textViewMessage.setTag(null);
        this.textViewPenName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (8 == variableId) {
            setItem((PostResultItem) variable);
        }
        else if (18 == variableId) {
            setViewModel((PostResultsSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PostResultItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PostResultsSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is not part of the 0x5 mask or the 0x4 check in executeBindings, so changing
            // only the view model redraws no view; the click handler picks up the new value when
            // tapped.
            mDirtyFlags |= 0x2L;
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
            // Copying and zeroing under the lock means a setter that runs during this pass adds
            // its bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPenName = null;
        int itemAge = 0;
        boolean itemNice = false;
        com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem item = mItem;
        int itemHistory = 0;
        int itemIconNo = 0;
        java.lang.String itemPostDate = null;
        com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel viewModel = mViewModel;
        java.lang.String itemComment = null;

        // 0x5 is the item bit 0x1 plus the full-refresh bit 0x4. For example, after setItem alone
        // dirtyFlags is 0x1: 0x1 & 0x5 is nonzero, so the row is refilled, while 0x1 & 0x4 is
        // zero, so the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every local keeps its default (null texts, zero age, icon and
                // history, nice false), so the row is cleared rather than left showing the
                // previous item.
                if (item != null) {
                    // read item.age
                    itemAge = item.getAge();
                    // read item.penName
                    itemPenName = item.getPenName();
                    // read item.iconNo
                    itemIconNo = item.getIconNo();
                    // read item.postDate
                    itemPostDate = item.getPostDate();
                    // read item.comment
                    itemComment = item.getComment();
                    // read item.nice
                    itemNice = item.getNice();
                    // read item.history
                    itemHistory = item.getHistory();
                }


                // read item.penName == null
                boolean itemPenNameNull = (itemPenName) == (null);
            // The 0x8 and 0x10 bits only record which side of the pen-name null check was taken;
            // the rest of this method does not read them. A null pen name is then turned into an
            // empty string for decorateUserInfo, while date and message are passed on as they are.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemPenNameNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.penName == null ? "" : item.penName
                itemPenName = ((itemPenNameNull) ? ("") : (itemPenName));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageViewGood.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The nice flag goes to isSelected for the good icon, the icon number to setUserImage,
            // and pen name, age and history together to decorateUserInfo for the pen-name view.
            com.zalrevia.jp.memberapp.ui.postresults.view.PostResultsEveryoneListBindingAdapters.isSelected(this.imageViewGood, itemNice);
            com.zalrevia.jp.memberapp.ui.postresults.view.UserIconBinding.setUserImage(this.imageViewUserIcon, itemIconNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDate, itemPostDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage, itemComment);
            com.zalrevia.jp.memberapp.ui.postresults.view.PostResultsEveryoneListBindingAdapters.decorateUserInfo(this.textViewPenName, itemPenName, itemAge, itemHistory);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem item = mItem;
        com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel viewModel = mViewModel;

        // A tap while the item or view model is null does nothing; otherwise the id of the item
        // bound at that moment is sent with the root view's context.
        if (viewModel != null && item != null) {
            // read item.id
            java.lang.String itemId = item.getId();
            viewModel.favoriteClick(getRoot().getContext(), itemId);
        }
    }
}
