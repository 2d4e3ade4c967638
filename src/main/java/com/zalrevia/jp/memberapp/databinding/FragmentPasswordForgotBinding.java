/*
 * View binding for the fragment_password_forgot layout. It holds direct references to the send
 * button, the user name and mail address fields, their labels, a title, a message, a login link, a
 * header row, an image and a progress bar. inflate builds the layout and hands its root to bind.
 * bind looks up every view by id and throws a NullPointerException that names the first id it
 * cannot find. Only when all eleven views are found does bind call the private constructor, so an
 * instance stays tied to one inflated view tree.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevia.jp.memberapp.R;

public final class FragmentPasswordForgotBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. bind casts the view it is given to ConstraintLayout,
     * so a root of any other type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonSend;

    @NonNull
    public final EditText editTextMailAddress;

    @NonNull
    public final EditText editTextUserName;

    @NonNull
    public final ImageView imageViewCurvesChan;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TableRow tableRowHeader;

    @NonNull
    public final TextView textViewLoginLink;

    @NonNull
    public final TextView textViewMailAddress;

    @NonNull
    public final TextView textViewPasswordForgotMessage;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewUserName;

    /**
     * The constructor is private, so bind is the only way to build an instance, and bind passes it
     * only non-null views.
     */
    private FragmentPasswordForgotBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonSend, @NonNull EditText editTextMailAddress,
            @NonNull EditText editTextUserName, @NonNull ImageView imageViewCurvesChan,
            @NonNull ProgressBar progressBar, @NonNull TableRow tableRowHeader,
            @NonNull TextView textViewLoginLink, @NonNull TextView textViewMailAddress,
            @NonNull TextView textViewPasswordForgotMessage, @NonNull TextView textViewTitle,
            @NonNull TextView textViewUserName) {
        this.rootView = rootView;
        this.buttonSend = buttonSend;
        this.editTextMailAddress = editTextMailAddress;
        this.editTextUserName = editTextUserName;
        this.imageViewCurvesChan = imageViewCurvesChan;
        this.progressBar = progressBar;
        this.tableRowHeader = tableRowHeader;
        this.textViewLoginLink = textViewLoginLink;
        this.textViewMailAddress = textViewMailAddress;
        this.textViewPasswordForgotMessage = textViewPasswordForgotMessage;
        this.textViewTitle = textViewTitle;
        this.textViewUserName = textViewUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPasswordForgotBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordForgotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added to the parent afterwards. This
        // way bind receives the layout's own root and not the parent, which inflate would return
        // if it attached.
        View root = inflater.inflate(R.layout.fragment_password_forgot, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordForgotBinding bind(@NonNull View rootView) {
        // Holds the id that is being looked up. After a break it still holds the id of the view
        // that was missing.
        int id;
        // Labelled block: a failed lookup breaks straight past the return to the error below. The
        // lookups therefore run in this fixed order and stop at the first miss.
        missingId: {
            id = R.id.buttonSend;
            // findChildViewById searches the views under rootView and returns null when none has
            // this id.
            Button buttonSend = ViewBindings.findChildViewById(rootView, id);
            if (buttonSend == null) {
                break missingId;
            }

            id = R.id.editTextMailAddress;
            EditText editTextMailAddress = ViewBindings.findChildViewById(rootView, id);
            if (editTextMailAddress == null) {
                break missingId;
            }

            id = R.id.editTextUserName;
            EditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
            if (editTextUserName == null) {
                break missingId;
            }

            id = R.id.imageViewCurvesChan;
            ImageView imageViewCurvesChan = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCurvesChan == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tableRowHeader;
            TableRow tableRowHeader = ViewBindings.findChildViewById(rootView, id);
            if (tableRowHeader == null) {
                break missingId;
            }

            id = R.id.textViewLoginLink;
            TextView textViewLoginLink = ViewBindings.findChildViewById(rootView, id);
            if (textViewLoginLink == null) {
                break missingId;
            }

            id = R.id.textViewMailAddress;
            TextView textViewMailAddress = ViewBindings.findChildViewById(rootView, id);
            if (textViewMailAddress == null) {
                break missingId;
            }

            id = R.id.textViewPasswordForgotMessage;
            TextView textViewPasswordForgotMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewPasswordForgotMessage == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.textViewUserName;
            TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
            if (textViewUserName == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed.
            return new FragmentPasswordForgotBinding((ConstraintLayout) rootView, buttonSend,
                    editTextMailAddress, editTextUserName, imageViewCurvesChan, progressBar,
                    tableRowHeader, textViewLoginLink, textViewMailAddress,
                    textViewPasswordForgotMessage, textViewTitle, textViewUserName);
        }
        // getResourceName turns the numeric id into its full resource name, so the message tells a
        // maintainer which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
