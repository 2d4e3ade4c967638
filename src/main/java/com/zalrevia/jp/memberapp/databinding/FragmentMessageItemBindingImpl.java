/*
 * Concrete binding that copies fields of a MessageListData into the item's image and two text
 * views. Both setListData and invalidateAll set bits in mDirtyFlags under the instance lock and
 * ask for a rebind. Later, executeBindings takes and clears those bits in one locked step. When
 * either bit is set, it reads the image resource, send date and message title and writes them to
 * the views.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMessageItemBindingImpl extends FragmentMessageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout of the item; it is kept so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 4 views into an array by index. Both lookup tables are
        // null, so there are no included layouts and no extra id mappings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the image, index 3 the title and index 2 the send date. A local field count
        // of 0 means no observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageViewItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewMessageTitle.setTag(null);
        this.textViewSendDate.setTag(null);
        setRootTag(root);
        // The tags are cleared and the root is tagged first, and only then is the first full bind
        // forced.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because executeBindings tests the mask
                // 0x3 and bit 0x2 alone satisfies it.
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
        // 9 is the only variable id accepted, the same id that setListData reports to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (9 == variableId) {
            setListData((com.zalrevia.jp.memberapp.ui.message.MessageListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListData(@Nullable com.zalrevia.jp.memberapp.ui.message.MessageListData ListData) {
        this.mListData = ListData;
        synchronized(this) {
            // The OR keeps any pending invalidate bit. For example, right after construction
            // mDirtyFlags is 0x2, and this call makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a set that arrives during the bind
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxListDataImageResource = 0;
        java.lang.String listDataMessageInfoTitle = null;
        java.lang.String listDataSendDateYYMMDD = null;
        com.zalrevia.jp.memberapp.ui.message.MessageListData listData = mListData;
        com.zalrevia.jp.memberapp.entity.MessageInfo listDataMessageInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the list data is null, the defaults remain: image resource 0 and null texts
                // are written to the views.
                if (listData != null) {
                    // read listData.messageInfo
                    listDataMessageInfo = listData.getMessageInfo();
                    // read listData.sendDateYYMMDD
                    listDataSendDateYYMMDD = listData.getSendDateYYMMDD();
                    // read listData.imageResource
                    androidxDatabindingViewDataBindingSafeUnboxListDataImageResource = listData.getImageResource();
                }


                if (listDataMessageInfo != null) {
                    // read listData.messageInfo.title
                    listDataMessageInfoTitle = listDataMessageInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageViewItem.setImageResource(androidxDatabindingViewDataBindingSafeUnboxListDataImageResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessageTitle, listDataMessageInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSendDate, listDataSendDateYYMMDD);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listData
        flag 1 (0x2L): null
    flag mapping end*/
}
