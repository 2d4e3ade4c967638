/*
 * Binds the activity_start layout, a CoordinatorLayout root with one required Toolbar child, to a
 * typed holder; both inflate overloads end in bind, which throws when the toolbar id is absent.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

/**
 * StartActivityのビューバインディング
 */

@SuppressWarnings("ALL")
public final class ActivityStartBinding implements ViewBinding {
    // ベースレイアウト
    @NonNull
    private final CoordinatorLayout rootView;
    // toolbar（アクションバー）
    @NonNull
    public final Toolbar toolbar;

    private ActivityStartBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the inflater can still use parent for layout params, then
     * attaches by hand when asked; attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartBinding bind(@NonNull View rootView) {
        // toolbar（アクションバー）のレイアウト
        View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbarView != null) {
            // A view under R.id.toolbar that is not a Toolbar, or a root that is not a
            // CoordinatorLayout, fails with ClassCastException rather than the
            // NullPointerException below.
            Toolbar toolbar = (Toolbar)toolbarView;
            return new ActivityStartBinding((CoordinatorLayout)rootView, toolbar);
        } else {
            // getResourceName turns the numeric id into its full name, so the message reads like
            // package:id/toolbar.
            String resourceName = rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
