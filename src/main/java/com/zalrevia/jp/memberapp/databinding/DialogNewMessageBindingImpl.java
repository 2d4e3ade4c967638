/*
 * Fills textViewMessageTitle and textViewMessageContent from messageData.messageInfo and tracks
 * what is stale in a bit mask. setMessageData and invalidateAll set bits and request a rebind.
 * executeBindings later takes the mask under the object's lock, clears it, and writes both texts
 * if either bit was set. The six id-only views are located in the constructor and handed to the
 * base class, and no method here uses them after that.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrevia.jp.memberapp.R;

/**
 * Writes the message title and body into their text views whenever messageData changes or
 * everything is invalidated.
 */
public class DialogNewMessageBindingImpl extends DialogNewMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each id-only view to its slot in the bindings array, slots 3 to 8; slots 0 to 2
        // (the root and the two bound text views) have no entry here and are located by
        // mapBindings without this table.
        sViewsWithIds.put(R.id.tableRowHeader, 3);
        sViewsWithIds.put(R.id.textViewTitle, 4);
        sViewsWithIds.put(R.id.buttonClose, 5);
        sViewsWithIds.put(R.id.imageViewOshiraseKidoku, 6);
        sViewsWithIds.put(R.id.textViewSubject, 7);
        sViewsWithIds.put(R.id.textViewReadMore, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogNewMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, one slot for each index 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogNewMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own parameter order, not slot order: slot 5 (the
        // ImageButton) comes first and slot 2 is passed before slot 1. The 0 means no observable
        // fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TableRow) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the root and the two bound text views once they have been mapped.
        this.mboundView0.setTag(null);
        this.textViewMessageContent.setTag(null);
        this.textViewMessageTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass so both texts are written even if setMessageData is never
        // called.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            // Reading and clearing under the lock means a setMessageData that races this pass sets
            // its bit again afterward and requests its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrevia.jp.memberapp.ui.message.MessageListData messageData = mMessageData;
        java.lang.String messageDataMessageInfoTitle = null;
        java.lang.String messageDataMessageInfoBody = null;
        com.zalrevia.jp.memberapp.entity.MessageInfo messageDataMessageInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null messageData or a null messageInfo leaves both strings null; for example,
                // setMessageData(null) sets 0x1, and this pass then writes null into both text
                // views.
                if (messageData != null) {
                    // read messageData.messageInfo
                    messageDataMessageInfo = messageData.getMessageInfo();
                }


                if (messageDataMessageInfo != null) {
                    // read messageData.messageInfo.title
                    messageDataMessageInfoTitle = messageDataMessageInfo.getTitle();
                    // read messageData.messageInfo.body
                    messageDataMessageInfoBody = messageDataMessageInfo.getBody();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessageContent, messageDataMessageInfoBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessageTitle, messageDataMessageInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageData
        flag 1 (0x2L): null
    flag mapping end*/
}
