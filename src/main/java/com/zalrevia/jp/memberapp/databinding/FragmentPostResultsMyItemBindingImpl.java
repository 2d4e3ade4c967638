/*
 * Binds one post row. setItem and setViewModel store their variable, set a dirty bit and request a
 * rebind. executeBindings then copies the item's visibility label, date, good count and comment
 * into the row's text views. The click listener on buttonIsVisible is attached only on full
 * invalidation, which the constructor triggers, and the click path reads mItem and mViewModel at
 * tap time rather than at bind time. Changing only the view model sets a bit that no text binding
 * tests, so the row text stays as it was.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;

/**
 * Row binding for the member's own posts. A tap on buttonIsVisible comes back through
 * _internalCallbackOnClick and asks the view model to flip the post's visibility.
 */
public class FragmentPostResultsMyItemBindingImpl extends FragmentPostResultsMyItemBinding implements com.zalrevia.jp.memberapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all five views carry binding tags and mapBindings places
        // them into slots 0 to 4.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor and kept attached across rebinds; its source id 1 is what
     * _internalCallbackOnClick receives.
     */
    private final android.view.View.OnClickListener mCallback27;

    /**
     * All ones until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentPostResultsMyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPostResultsMyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: item and viewModel are plain variables, so changes inside an item are
        // not observed, and the row refreshes only when setItem is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonIsVisible.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDate.setTag(null);
        this.textViewGoodCount.setTag(null);
        this.textViewMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 covers both the one-time listener attach and, through the 0x5 mask, the text
                // bindings.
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
        // 8 and 18 are the ids notified by setItem and setViewModel; any other id returns false
        // and changes nothing.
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
            // 0x1 lies inside the 0x5 mask, so a new item rewrites every text view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PostResultsSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies outside both masks tested in executeBindings, so a new view model alone
            // updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Dirty bits are swapped under the lock; a setter running during the view updates is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        boolean itemVisible = false;
        com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem item = mItem;
        java.lang.String itemPostDate = null;
        java.lang.String itemComment = null;
        java.lang.String itemVisibleButtonIsVisibleStringPostVisibleButtonIsVisibleStringPostInvisible = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, itemVisible stays false, so the button shows the
                // post_invisible string, date and comment are set to null, and parseNiceCount
                // still receives the null item.
                if (item != null) {
                    // read item.visible
                    itemVisible = item.getVisible();
                    // read item.postDate
                    itemPostDate = item.getPostDate();
                    // read item.comment
                    itemComment = item.getComment();
                }
            // Bits 0x10 and 0x8 record which label branch was chosen and exist only in the local
            // copy.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.visible ? @string/post_visible : @string/post_invisible
                itemVisibleButtonIsVisibleStringPostVisibleButtonIsVisibleStringPostInvisible = ((itemVisible) ? (buttonIsVisible.getResources().getString(R.string.post_visible)) : (buttonIsVisible.getResources().getString(R.string.post_invisible)));
        }
        // Only a full invalidation sets 0x4, so setItem and setViewModel never reattach the
        // listener; the same mCallback27 stays in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonIsVisible.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonIsVisible, itemVisibleButtonIsVisibleStringPostVisibleButtonIsVisibleStringPostInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDate, itemPostDate);
            // The count is formatted from the whole item, not from one field, so that adapter
            // decides what a null item shows.
            com.zalrevia.jp.memberapp.ui.postresults.view.PostResultsMyBindingAdapter.parseNiceCount(this.textViewGoodCount, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage, itemComment);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalrevia.jp.memberapp.ui.postresults.model.PostResultItem item = mItem;
        com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel viewModel = mViewModel;

        // A tap before both variables are set does nothing. Otherwise the view model gets the
        // root's context and the item held at tap time, which can differ from the item last drawn
        // if setItem ran before its rebind.
        if (viewModel != null && item != null) {
            viewModel.postVisibilityChange(getRoot().getContext(), item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): item.visible ? @string/post_visible : @string/post_invisible
        flag 4 (0x10L): item.visible ? @string/post_visible : @string/post_invisible
    flag mapping end*/
}
