/*
 * Abstract data-binding class for the fragment_post_results_everyone layout. It keeps references
 * to two arrow images, two buttons, a spacer, a RecyclerView, a SwipeRefreshLayout and a search
 * label, plus one bindable PostResultsSharedViewModel. The factories come in pairs: the plain
 * inflate and bind forms supply the library's default component, and the deprecated forms pass an
 * explicit component. Both hand this layout's id to ViewDataBinding, which returns the concrete
 * subclass.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;

public abstract class FragmentPostResultsEveryoneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowDown;
    @NonNull
    public final ImageView arrowUp;
    @NonNull
    public final Button buttonCurvesHistory;
    @NonNull
    public final Button buttonEra;
    /**
     * A Space reserves room in the layout without drawing anything.
     */
    @NonNull
    public final Space filterArea;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView textViewSearch;
    /**
     * Set only through the abstract setViewModel. It stays null until that call, so getViewModel
     * can return null.
     */
    @Bindable
    protected PostResultsSharedViewModel mViewModel;

    /**
     * Stores the view references that the subclass passes in. _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass watches.
     */
    protected FragmentPostResultsEveryoneBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView arrowDown, ImageView arrowUp, Button buttonCurvesHistory,
            Button buttonEra, Space filterArea, RecyclerView rvList,
            SwipeRefreshLayout swipeRefreshLayout, TextView textViewSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowDown = arrowDown;
        this.arrowUp = arrowUp;
        this.buttonCurvesHistory = buttonCurvesHistory;
        this.buttonEra = buttonEra;
        this.filterArea = filterArea;
        this.rvList = rvList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewSearch = textViewSearch;
    }

    public abstract void setViewModel(@Nullable PostResultsSharedViewModel viewModel);

    @Nullable
    public PostResultsSharedViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPostResultsEveryoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, the view is inflated for root's
        // layout params but not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostResultsEveryoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the explicit component and this layout's id to inflateInternal.
        return ViewDataBinding.<FragmentPostResultsEveryoneBinding>inflateInternal(inflater, R.layout.fragment_post_results_everyone, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPostResultsEveryoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPostResultsEveryoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentPostResultsEveryoneBinding>inflateInternal(inflater, R.layout.fragment_post_results_everyone, null, false, component);
    }

    public static FragmentPostResultsEveryoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostResultsEveryoneBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that the library maps this layout id to a subclass of this type.
        return (FragmentPostResultsEveryoneBinding)bind(component, view, R.layout.fragment_post_results_everyone);
    }
}
