/*
 * Abstract data-binding class for the fragment_message_item layout. It exposes an image view and
 * two text views and holds one bindable MessageListData variable. Callers get an instance from
 * inflate, which builds the view tree from the layout, or from bind, which attaches to a view that
 * already exists. Both paths hand the layout id to ViewDataBinding and return the concrete
 * subclass, which copies the list data into the views.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.message.MessageListData;

public abstract class FragmentMessageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewItem;
    @NonNull
    public final TextView textViewMessageTitle;
    @NonNull
    public final TextView textViewSendDate;
    /**
     * Written by the subclass's setListData and read back by getListData; it stays null until a
     * value is set.
     */
    @Bindable
    protected MessageListData mListData;

    protected FragmentMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageViewItem, TextView textViewMessageTitle, TextView textViewSendDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewItem = imageViewItem;
        this.textViewMessageTitle = textViewMessageTitle;
        this.textViewSendDate = textViewSendDate;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind. Null is accepted.
     */
    public abstract void setListData(@Nullable MessageListData ListData);

    @Nullable
    public MessageListData getListData() {
        return mListData;
    }

    /**
     * Supplies the library's default binding component. With attachToRoot true, the inflated
     * layout is added to root.
     */
    @NonNull
    public static FragmentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes a caller-chosen component and this layout's id to inflateInternal, which returns
        // the bound subclass.
        return ViewDataBinding.<FragmentMessageItemBinding>inflateInternal(inflater, R.layout.fragment_message_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container resolves the root's layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMessageItemBinding>inflateInternal(inflater, R.layout.fragment_message_item, null, false, component);
    }

    public static FragmentMessageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the library maps fragment_message_item to a subclass of this type.
        return (FragmentMessageItemBinding)bind(component, view, R.layout.fragment_message_item);
    }
}
