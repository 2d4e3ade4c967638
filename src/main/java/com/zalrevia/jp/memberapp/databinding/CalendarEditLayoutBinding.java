/*
 * Binds the calendar_edit_layout layout, a ConstraintLayout holding the day number text, the
 * mark_text ImageView and two LinearLayouts. Its fields, ids and lookup order match
 * CalendarDayLayoutBinding; only the inflated layout differs, so a view bound here must contain
 * calendarDayText, innerLayout, mark_text and triangleLayout. bind resolves them in that order and
 * throws for the first one missing.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

/**
 * カレンダーの数字・マークを重ねるためのレイアウト
 */

@SuppressWarnings("ALL")
public final class CalendarEditLayoutBinding implements ViewBinding {
    // ベースレイアウト
    @NonNull
    private final ConstraintLayout rootView;
    // カレンダーの数字
    @NonNull
    public final TextView calendarDayText;
    // マーク・テキストのレイアウト
    @NonNull
    public final LinearLayout innerLayout;
    // マーク・テキストイメージ
    @NonNull
    public final ImageView markText;
    // マークレイアウト
    @NonNull
    public final LinearLayout triangleLayout;

    /**
     * Private and called only from bind after all four children are found and cast, so no field is
     * null.
     */
    private CalendarEditLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView calendarDayText, @NonNull LinearLayout innerLayout, @NonNull ImageView markText, @NonNull LinearLayout triangleLayout) {
        this.rootView = rootView;
        this.calendarDayText = calendarDayText;
        this.innerLayout = innerLayout;
        this.markText = markText;
        this.triangleLayout = triangleLayout;
    }

    @NonNull
    public static CalendarEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so parent still supplies layout params, then attaches explicitly;
     * attachToParent true requires a non-null parent.
     */
    @NonNull
    public static CalendarEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendar_edit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarEditLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A miss sets id and breaks to the throw; if calendarDayText is found but innerLayout is
        // not, id becomes R.id.innerLayout and mark_text and triangleLayout are never looked up.
        missingId:
        {
            // カレンダーの数字
            View calendarDayText = ViewBindings.findChildViewById(rootView, R.id.calendarDayText);
            if (calendarDayText != null) {
                TextView binding_calendarDayText = (TextView)calendarDayText;

                // マーク・テキストレイアウト
                View innerLayout = ViewBindings.findChildViewById(rootView, R.id.innerLayout);
                if (innerLayout != null) {
                    LinearLayout binding_innerLayout = (LinearLayout)innerLayout;

                    // マーク・テキスト
                    View markText = ViewBindings.findChildViewById(rootView, R.id.mark_text);
                    if (markText != null) {
                        // The view under mark_text must be an ImageView or subclass; any other
                        // type throws ClassCastException here.
                        ImageView binding_markText = (ImageView)markText;

                        // マークレイアウト
                        View triangleLayout = ViewBindings.findChildViewById(rootView, R.id.triangleLayout);
                        if (triangleLayout != null) {
                            LinearLayout binding_triangleLayout = (LinearLayout)triangleLayout;
                            return new CalendarEditLayoutBinding((ConstraintLayout)rootView, binding_calendarDayText, binding_innerLayout, binding_markText, binding_triangleLayout);
                        }

                        id = R.id.triangleLayout;
                        break missingId;
                    }

                    id = R.id.mark_text;
                    break missingId;
                }

                id = R.id.innerLayout;
                break missingId;
            }

            id = R.id.calendarDayText;
        }

        // Reached only through a break; the message carries the full resource name of the first
        // missing id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
