/*
 * Binds the app_bar_main layout, a CoordinatorLayout root holding a toolbar, a title row with a
 * title text, the buckButton text view, a floating action button and a loading LinearLayout with a
 * progress bar. ActivityMainBinding.bind passes its included app_bar_main view here, and the
 * layout can also be inflated on its own through either inflate overload. bind looks up seven
 * children in a fixed order, casting each to its widget type, and builds the holder only when all
 * seven are present. The first absent id is reported through a NullPointerException.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * MainActivityのBackgroundレイアウト
 */

@SuppressWarnings("ALL")
public final class AppBarMainBinding implements ViewBinding {
    // ベースとなるバッググランドレイアウト
    @NonNull
    private final CoordinatorLayout rootView;
    // 戻るボタン
    @NonNull
    public final TextView buckButton;
    // Curvesフローティングボタン
    @NonNull
    public final FloatingActionButton floatingCurves;
    // ロード画面レイアウト
    @NonNull
    public final LinearLayout loadingView;
    // アクションバーのタイトル行
    @NonNull
    public final TableRow mainTitle;
    // ロード画面のプログレスバー
    @NonNull
    public final ProgressBar progressBar;
    // タイトル
    @NonNull
    public final TextView title;
    // ツールバーレイアウト
    @NonNull
    public final Toolbar toolbar;

    /**
     * Receives views already found and cast by bind; the constructor is private and called only
     * from bind, so every instance has all eight fields set.
     */
    private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView buckButton, @NonNull FloatingActionButton floatingCurves, @NonNull LinearLayout loadingView, @NonNull TableRow mainTitle, @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.buckButton = buckButton;
        this.floatingCurves = floatingCurves;
        this.loadingView = loadingView;
        this.mainTitle = mainTitle;
        this.progressBar = progressBar;
        this.title = title;
        this.toolbar = toolbar;
    }

    // インフレーター
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // インフレ
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent still supplies layout params, then attaches
        // explicitly; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // バインディング
    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        int id;
        // The nested ifs check buck_button, floating_curves, loading_view, main_title,
        // progress_bar, title and toolbar in that order, and a miss sets id and breaks to the
        // throw; with buck_button and floating_curves present but loading_view absent, id becomes
        // R.id.loading_view and the last four ids are never looked up, even if they are missing
        // too.
        missingId:
        {
            // 戻るボタン
            View buckButton = ViewBindings.findChildViewById(rootView, R.id.buck_button);
            if (buckButton != null) {
                // Each cast assumes the layout declares that widget type under the id; a mismatch
                // throws ClassCastException at once, before later ids are checked.
                TextView binding_buckButton = (TextView)buckButton;

                // カーブズフローティングボタン
                View floatingCurves = ViewBindings.findChildViewById(rootView, R.id.floating_curves);
                if (floatingCurves != null) {
                    FloatingActionButton binding_floatingCurves = (FloatingActionButton)floatingCurves;

                    // ロード画面
                    View loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
                    if (loadingView != null) {
                        LinearLayout binding_loadingView = (LinearLayout)loadingView;

                        // メインタイトルレイアウト
                        View mainTitle = ViewBindings.findChildViewById(rootView, R.id.main_title);
                        if (mainTitle != null) {
                            TableRow binding_mainTitle = (TableRow)mainTitle;

                            // プログレスバー
                            View progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                            if (progressBar != null) {
                                ProgressBar binding_progressBar = (ProgressBar)progressBar;

                                // タイトル
                                View title = ViewBindings.findChildViewById(rootView, R.id.title);
                                if (title != null) {
                                    TextView binding_title = (TextView)title;

                                    // ツールバーレイアウト
                                    View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                    if (toolbar != null) {
                                        Toolbar binding_toolbar = (Toolbar)toolbar;
                                        // The root itself is cast instead of looked up, since
                                        // findChildViewById examines only its descendants.
                                        return new AppBarMainBinding((CoordinatorLayout)rootView, binding_buckButton, binding_floatingCurves, binding_loadingView, binding_mainTitle, binding_progressBar, binding_title, binding_toolbar);
                                    }

                                    id = R.id.toolbar;
                                    break missingId;
                                }

                                id = R.id.title;
                                break missingId;
                            }

                            id = R.id.progress_bar;
                            break missingId;
                        }

                        id = R.id.main_title;
                        break missingId;
                    }

                    id = R.id.loading_view;
                    break missingId;
                }

                id = R.id.floating_curves;
                break missingId;
            }

            id = R.id.buck_button;
        }

        // Reached only through a break; getResourceName gives the full name of the first missing
        // id, one ending in id/loading_view in the case above.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
