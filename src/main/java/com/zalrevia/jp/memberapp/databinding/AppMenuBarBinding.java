/*
 * Binds the app_menu_bar layout, a LinearLayout holding four ImageButtons and five TextViews named
 * textBlank1 to textBlank5. Instances come from either inflate overload, which ends in bind, or
 * from bind on a view already in a hierarchy. bind resolves the nine ids in a fixed order and
 * returns the holder only when every one is found; otherwise it throws, naming the first missing
 * id.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

/**
 * メニューバーのビューバインディング
 */

@SuppressWarnings("ALL")
public final class AppMenuBarBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout, not a child looked
     * up by id.
     */
    @NonNull
    private final LinearLayout rootView;
    // Curvesボタン
    @NonNull
    public final ImageButton menuCurves;
    // 【？】ボタン
    @NonNull
    public final ImageButton menuHowToUse;
    // メニューボタン
    @NonNull
    public final ImageButton menuMenu;
    // たんぱく質ボタン
    @NonNull
    public final ImageButton menuProtein;
    // テキスト表記
    @NonNull
    public final TextView textBlank1;
    // テキスト表記
    @NonNull
    public final TextView textBlank2;
    // テキスト表記
    @NonNull
    public final TextView textBlank3;
    // テキスト表記
    @NonNull
    public final TextView textBlank4;
    // テキスト表記
    @NonNull
    public final TextView textBlank5;

    /**
     * Private and called only from bind after all nine views are found and cast, so no field is
     * ever left null.
     */
    private AppMenuBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton menuCurves, @NonNull ImageButton menuHowToUse, @NonNull ImageButton menuMenu, @NonNull ImageButton menuProtein, @NonNull TextView textBlank1, @NonNull TextView textBlank2, @NonNull TextView textBlank3, @NonNull TextView textBlank4, @NonNull TextView textBlank5) {
        this.rootView = rootView;
        this.menuCurves = menuCurves;
        this.menuHowToUse = menuHowToUse;
        this.menuMenu = menuMenu;
        this.menuProtein = menuProtein;
        this.textBlank1 = textBlank1;
        this.textBlank2 = textBlank2;
        this.textBlank3 = textBlank3;
        this.textBlank4 = textBlank4;
        this.textBlank5 = textBlank5;
    }

    /**
     * Inflates with no parent, so no container is used to build the root's layout params and the
     * view is returned unattached.
     */
    @NonNull
    public static AppMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppMenuBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params; attaching happens by addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.app_menu_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppMenuBarBinding bind(@NonNull View rootView) {
        int id;
        // A miss sets id and breaks out to the throw, skipping later lookups; if the four buttons,
        // textBlank1 and textBlank2 are found but textBlank3 is not, id becomes R.id.textBlank3
        // and textBlank4 and textBlank5 are never looked up.
        missingId:
        {
            // Curvesボタン
            View menuCurves = ViewBindings.findChildViewById(rootView, R.id.menuCurves);
            if (menuCurves != null) {
                // A view under this id that is not an ImageButton throws ClassCastException here,
                // before the remaining ids are checked.
                ImageButton binding_menuCurves = (ImageButton)menuCurves;

                // 【？】ボタン
                View menuHowToUse = ViewBindings.findChildViewById(rootView, R.id.menuHowToUse);
                if (menuHowToUse != null) {
                    ImageButton binding_menuHowToUse = (ImageButton)menuHowToUse;

                    // メニューボタン
                    View menuMenu = ViewBindings.findChildViewById(rootView, R.id.menuMenu);
                    if (menuMenu != null) {
                        ImageButton binding_menuMenu = (ImageButton)menuMenu;

                        // たんぱく質ボタン
                        View menuProtein = ViewBindings.findChildViewById(rootView, R.id.menuProtein);
                        if (menuProtein != null) {
                            ImageButton binding_menuProtein = (ImageButton)menuProtein;

                            // テキスト表記
                            View textBlank1 = ViewBindings.findChildViewById(rootView, R.id.textBlank1);
                            if (textBlank1 != null) {
                                TextView binding_textBlank1 = (TextView)textBlank1;

                                // テキスト表記
                                View textBlank2 = ViewBindings.findChildViewById(rootView, R.id.textBlank2);
                                if (textBlank2 != null) {
                                    TextView binding_textBlank2 = (TextView)textBlank2;

                                    // テキスト表記
                                    View textBlank3 = ViewBindings.findChildViewById(rootView, R.id.textBlank3);
                                    if (textBlank3 != null) {
                                        TextView binding_textBlank3 = (TextView)textBlank3;

                                        // テキスト表記
                                        View textBlank4 = ViewBindings.findChildViewById(rootView, R.id.textBlank4);
                                        if (textBlank4 != null) {
                                            TextView binding_textBlank4 = (TextView)textBlank4;

                                            // テキスト表記
                                            View textBlank5 = ViewBindings.findChildViewById(rootView, R.id.textBlank5);
                                            if (textBlank5 != null) {
                                                TextView binding_textBlank5 = (TextView)textBlank5;
                                                // Reached only when all nine lookups succeed; the
                                                // arguments must follow the constructor's parameter
                                                // order, because several share the types ImageButton
                                                // and TextView and a swap would still compile.
                                                return new AppMenuBarBinding((LinearLayout)rootView, binding_menuCurves, binding_menuHowToUse, binding_menuMenu, binding_menuProtein, binding_textBlank1, binding_textBlank2, binding_textBlank3, binding_textBlank4, binding_textBlank5);
                                            }

                                            id = R.id.textBlank5;
                                            break missingId;
                                        }

                                        id = R.id.textBlank4;
                                        break missingId;
                                    }

                                    id = R.id.textBlank3;
                                    break missingId;
                                }

                                id = R.id.textBlank2;
                                break missingId;
                            }

                            id = R.id.textBlank1;
                            break missingId;
                        }

                        id = R.id.menuProtein;
                        break missingId;
                    }

                    id = R.id.menuMenu;
                    break missingId;
                }

                id = R.id.menuHowToUse;
                break missingId;
            }

            id = R.id.menuCurves;
        }

        // getResourceName gives the full name of the first missing id, such as one ending in
        // id/textBlank3 for the case above.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
