/*
 * Binds the calendar_day_legend layout, a LinearLayout whose children include seven TextViews
 * named legendText1 to legendText7. The root is exposed twice, as the private rootView returned by
 * getRoot and as the public legendLayout, and both are the same object cast from the view given to
 * bind. bind checks the seven ids in numeric order and builds the holder only when all are
 * present; the first absent id ends in a NullPointerException naming it.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

/**
 * カレンダーの印の説明リスト
 */

@SuppressWarnings("ALL")
public final class CalendarDayLegendBinding implements ViewBinding {
    // ベースレイアウト
    @NonNull
    private final LinearLayout rootView;
    // カレンダーの説明リストレイアウト（ルートと同じビュー）
    @NonNull
    public final LinearLayout legendLayout;
    // テキスト表記
    @NonNull
    public final TextView legendText1;
    // テキスト表記
    @NonNull
    public final TextView legendText2;
    // テキスト表記
    @NonNull
    public final TextView legendText3;
    // テキスト表記
    @NonNull
    public final TextView legendText4;
    // テキスト表記
    @NonNull
    public final TextView legendText5;
    // テキスト表記
    @NonNull
    public final TextView legendText6;
    // テキスト表記
    @NonNull
    public final TextView legendText7;

    /**
     * bind passes the same LinearLayout as rootView and legendLayout, so both fields always refer
     * to one view.
     */
    private CalendarDayLegendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout legendLayout, @NonNull TextView legendText1, @NonNull TextView legendText2, @NonNull TextView legendText3, @NonNull TextView legendText4, @NonNull TextView legendText5, @NonNull TextView legendText6, @NonNull TextView legendText7) {
        this.rootView = rootView;
        this.legendLayout = legendLayout;
        this.legendText1 = legendText1;
        this.legendText2 = legendText2;
        this.legendText3 = legendText3;
        this.legendText4 = legendText4;
        this.legendText5 = legendText5;
        this.legendText6 = legendText6;
        this.legendText7 = legendText7;
    }

    /**
     * Inflates with no parent, so no container builds the root's layout params and the view is
     * returned unattached.
     */
    @NonNull
    public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent serves the inflater only for layout params; attaching is done by addView below, which
     * needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendar_day_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarDayLegendBinding bind(@NonNull View rootView) {
        // legendLayout comes from casting the root instead of from findChildViewById, because that
        // helper searches only the root's children and never matches the root itself; a root that
        // is not a LinearLayout throws ClassCastException here, before any text lookup.
        LinearLayout binding_legendLayout = (LinearLayout) rootView;

        int id;
        // A miss sets id and breaks to the throw, skipping later lookups; if legendText1 to
        // legendText4 exist and legendText5 does not, id becomes R.id.legendText5 and legendText6
        // and legendText7 are never looked up.
        missingId:
        {
            // テキスト表記
            View legendText1 = ViewBindings.findChildViewById(rootView, R.id.legendText1);
            if (legendText1 != null) {
                // A view under this id that is not a TextView throws ClassCastException here
                // rather than the NullPointerException below.
                TextView binding_legendText1 = (TextView) legendText1;

                // テキスト表記
                View legendText2 = ViewBindings.findChildViewById(rootView, R.id.legendText2);
                if (legendText2 != null) {
                    TextView binding_legendText2 = (TextView) legendText2;

                    // テキスト表記
                    View legendText3 = ViewBindings.findChildViewById(rootView, R.id.legendText3);
                    if (legendText3 != null) {
                        TextView binding_legendText3 = (TextView) legendText3;

                        // テキスト表記
                        View legendText4 = ViewBindings.findChildViewById(rootView, R.id.legendText4);
                        if (legendText4 != null) {
                            TextView binding_legendText4 = (TextView) legendText4;

                            // テキスト表記
                            View legendText5 = ViewBindings.findChildViewById(rootView, R.id.legendText5);
                            if (legendText5 != null) {
                                TextView binding_legendText5 = (TextView) legendText5;

                                // テキスト表記
                                View legendText6 = ViewBindings.findChildViewById(rootView, R.id.legendText6);
                                if (legendText6 != null) {
                                    TextView binding_legendText6 = (TextView) legendText6;

                                    // テキスト表記
                                    View legendText7 = ViewBindings.findChildViewById(rootView, R.id.legendText7);
                                    if (legendText7 != null) {
                                        TextView binding_legendText7 = (TextView) legendText7;
                                        // rootView is cast again here and is the same object as
                                        // binding_legendLayout, so the first two constructor
                                        // arguments are identical.
                                        return new CalendarDayLegendBinding((LinearLayout) rootView, binding_legendLayout, binding_legendText1, binding_legendText2, binding_legendText3, binding_legendText4, binding_legendText5, binding_legendText6, binding_legendText7);
                                    }

                                    id = R.id.legendText7;
                                    break missingId;
                                }

                                id = R.id.legendText6;
                                break missingId;
                            }

                            id = R.id.legendText5;
                            break missingId;
                        }

                        id = R.id.legendText4;
                        break missingId;
                    }

                    id = R.id.legendText3;
                    break missingId;
                }

                id = R.id.legendText2;
                break missingId;
            }

            id = R.id.legendText1;
        }

        // Reached only through a break; getResourceName gives the full name of the first missing
        // id, one ending in id/legendText5 in the case above.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
