/*
 * Wraps the activity_main layout, whose root is a DrawerLayout, and holds typed references to its
 * NavigationView and to an AppBarMainBinding for the nested app bar layout. Both inflate overloads
 * end in bind, which looks up each required child by id in a fixed order. It then either builds
 * the holder or throws, naming the first id it could not find. The nested app bar is bound through
 * AppBarMainBinding.bind before nav_view is looked up, so a view missing inside the app bar fails
 * first.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;
import com.google.android.material.navigation.NavigationView;

/**
 * MainActivityのビューバインディング
 */

@SuppressWarnings("ALL")
public final class ActivityMainBinding implements ViewBinding {
    // ベースレイアウト
    @NonNull
    private final DrawerLayout rootView;
    // NavigationViewのレイアウト
    @NonNull
    public final NavigationView navView;
    // AppBarMainのバインディング
    @NonNull
    public final AppBarMainBinding appBarMain;
    // ドロワーレイアウト
    @NonNull
    public final DrawerLayout drawerLayout;

    // コンストラクタ
    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain, @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
        // bind passes the same DrawerLayout as rootView and drawerLayout, so getRoot and
        // drawerLayout always refer to one view.
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    // インフレーター（XMLを読み込んでビューの作成）
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // 親ビューを指定してインフレート
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root, and
        // attaching is left to addView below; with attachToParent false the view comes back
        // detached, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // バインディング（ビュー作成）
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup stores its id and breaks out of this block to the throw below, so only
        // the first missing view is reported; if app_bar_main is found but nav_view is not, id
        // becomes R.id.nav_view and the message ends with a name of the form package:id/nav_view.
        missingId:
        {
            // AppBarMainのレイアウトを取得
            View appBarMain = ViewBindings.findChildViewById(rootView, R.id.app_bar_main);
            if (appBarMain != null) {
                AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);
                // The root is cast instead of looked up because findChildViewById searches only
                // the root's children; a root that is not a DrawerLayout throws ClassCastException
                // here.
                DrawerLayout drawerLayout = (DrawerLayout)rootView;

                // ドロワーメニューのレイアウトを取得
                View navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
                if (navView != null) {
                    return new ActivityMainBinding((DrawerLayout)rootView, binding_appBarMain, drawerLayout, (NavigationView)navView);
                }

                id = R.id.nav_view;
                break missingId;
            }

            id = R.id.app_bar_main;
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // ルートビューを返す
    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return this.rootView;
    }
}
