/*
 * Fills the message detail views from a MessageListData. setMessageData stores the value, sets
 * dirty bit 0x1, notifies property 12 and requests a rebind. executeBindings then copies the
 * message title and send date into two TextViews. Dirty bits are only read and written inside
 * synchronized(this), and executeBindings takes a snapshot and clears them in one locked step. A
 * setter call that lands during a pass is therefore kept for the next pass.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrevia.jp.memberapp.R;

public class FragmentMessageDetailBindingImpl extends FragmentMessageDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three views without bound text are listed; slots 1 and 2, the title and send
        // date TextViews, have no entry here, and the constructor clears their tags once mapped.
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.imageViewOshiraseKidoku, 4);
        sViewsWithIds.put(R.id.webViewMessageContent, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the highest slot, 5, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: ImageView slot 4, ProgressBar 3, title TextView
        // 2, send date TextView 1, WebView 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewMessageTitle.setTag(null);
        this.textViewSendDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask used by executeBindings, so the first pass
                // runs even before messageData is set; with messageData null, both TextViews get
                // null text.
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
        // Returns true only for ID 12, the same ID this class passes to notifyPropertyChanged; any
        // other ID is ignored.
        boolean variableSet = true;
        // 12 is the binding id of messageData
        if (12 == variableId) {
            setMessageData((com.zalrevia.jp.memberapp.ui.message.MessageListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageData(@Nullable com.zalrevia.jp.memberapp.ui.message.MessageListData MessageData) {
        this.mMessageData = MessageData;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2 from invalidateAll, so both causes
            // are handled in the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // The rebind runs later rather than here, so several setter calls before it lead to one
        // pass that uses the last stored value.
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
            // Snapshot and clear under the lock; a setMessageData after this point sets 0x1 again
            // and triggers another pass, so its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrevia.jp.memberapp.ui.message.MessageListData messageData = mMessageData;
        java.lang.String messageTitle = null;
        com.zalrevia.jp.memberapp.entity.MessageInfo messageDataMessageInfo = null;
        java.lang.String messageDataSendDate = null;

        // 0x3 covers flag 0 (messageData set) and flag 1 (full invalidate). For example, after
        // only setMessageData, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is null-checked: a null messageData leaves both texts null, and a
                // messageData with a null messageInfo still yields the send date while the title
                // stays null.
                if (messageData != null) {
                    // read messageData.messageInfo
                    messageDataMessageInfo = messageData.getMessageInfo();
                    // read messageData.sendDate
                    messageDataSendDate = messageData.getSendDate();
                }


                if (messageDataMessageInfo != null) {
                    // read messageData.messageInfo.title
                    messageTitle = messageDataMessageInfo.getTitle();
                }
        }
        // Same mask as above, so the views are written exactly when the values were read in this
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both TextViews are written together, so a change that only affects the send date
            // still passes the title through setText as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessageTitle, messageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSendDate, messageDataSendDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageData
        flag 1 (0x2L): null
    flag mapping end*/
}
