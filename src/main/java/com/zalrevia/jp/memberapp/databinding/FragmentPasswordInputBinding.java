/*
 * View binding for the fragment_password_input layout. It holds sixteen views: the current, new
 * and retype password fields with their labels, two check boxes, an add button, a close image
 * button, a title, a message, a blank text, a header row, an image and a progress bar. inflate
 * always builds the layout without attaching it, adds it to the parent if asked, and passes the
 * root to bind. bind finds each view by id in a fixed order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException that names the missing id.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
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

public final class FragmentPasswordInputBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the given view to ConstraintLayout before storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAdd;

    /**
     * An ImageButton rather than a Button. The assignment in bind casts to ImageButton, so a view
     * of another type under this id throws ClassCastException.
     */
    @NonNull
    public final ImageButton buttonClose;

    @NonNull
    public final CheckBox checkBoxPasswordInput;

    @NonNull
    public final CheckBox checkBoxPasswordView;

    @NonNull
    public final EditText editTextPasswordCurrent;

    @NonNull
    public final EditText editTextPasswordNew;

    @NonNull
    public final EditText editTextPasswordRetype;

    @NonNull
    public final ImageView imageViewCurvesChan;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TableRow tableRowHeader;

    @NonNull
    public final TextView textBlank;

    @NonNull
    public final TextView textViewPasswordCurrent;

    /**
     * The field name is camel case, but bind looks it up by the resource id
     * textViewPassword_message.
     */
    @NonNull
    public final TextView textViewPasswordMessage;

    @NonNull
    public final TextView textViewPasswordNew;

    @NonNull
    public final TextView textViewPasswordRetype;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private FragmentPasswordInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonAdd, @NonNull ImageButton buttonClose,
            @NonNull CheckBox checkBoxPasswordInput, @NonNull CheckBox checkBoxPasswordView,
            @NonNull EditText editTextPasswordCurrent, @NonNull EditText editTextPasswordNew,
            @NonNull EditText editTextPasswordRetype, @NonNull ImageView imageViewCurvesChan,
            @NonNull ProgressBar progressBar, @NonNull TableRow tableRowHeader,
            @NonNull TextView textBlank, @NonNull TextView textViewPasswordCurrent,
            @NonNull TextView textViewPasswordMessage, @NonNull TextView textViewPasswordNew,
            @NonNull TextView textViewPasswordRetype, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.buttonClose = buttonClose;
        this.checkBoxPasswordInput = checkBoxPasswordInput;
        this.checkBoxPasswordView = checkBoxPasswordView;
        this.editTextPasswordCurrent = editTextPasswordCurrent;
        this.editTextPasswordNew = editTextPasswordNew;
        this.editTextPasswordRetype = editTextPasswordRetype;
        this.imageViewCurvesChan = imageViewCurvesChan;
        this.progressBar = progressBar;
        this.tableRowHeader = tableRowHeader;
        this.textBlank = textBlank;
        this.textViewPasswordCurrent = textViewPasswordCurrent;
        this.textViewPasswordMessage = textViewPasswordMessage;
        this.textViewPasswordNew = textViewPasswordNew;
        this.textViewPasswordRetype = textViewPasswordRetype;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is false here, so inflate returns the layout's own root and not the
        // parent. That is the view bind expects. Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_password_input, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordInputBinding bind(@NonNull View rootView) {
        // Survives the labelled block, so the error path knows which lookup failed.
        int id;
        // Each null result breaks out of this block and skips the return at its end. Control then
        // falls through to the throw. For example, if editTextPasswordNew is absent, id ends as
        // R.id.editTextPasswordNew and no later views are searched.
        missingId: {
            id = R.id.buttonAdd;
            // Searches under rootView for the id and yields null when nothing matches.
            Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = R.id.buttonClose;
            ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.checkBoxPasswordInput;
            CheckBox checkBoxPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxPasswordInput == null) {
                break missingId;
            }

            id = R.id.checkBoxPasswordView;
            CheckBox checkBoxPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxPasswordView == null) {
                break missingId;
            }

            id = R.id.editTextPasswordCurrent;
            EditText editTextPasswordCurrent = ViewBindings.findChildViewById(rootView, id);
            if (editTextPasswordCurrent == null) {
                break missingId;
            }

            id = R.id.editTextPasswordNew;
            EditText editTextPasswordNew = ViewBindings.findChildViewById(rootView, id);
            if (editTextPasswordNew == null) {
                break missingId;
            }

            id = R.id.editTextPasswordRetype;
            EditText editTextPasswordRetype = ViewBindings.findChildViewById(rootView, id);
            if (editTextPasswordRetype == null) {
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

            id = R.id.textBlank;
            TextView textBlank = ViewBindings.findChildViewById(rootView, id);
            if (textBlank == null) {
                break missingId;
            }

            id = R.id.textViewPasswordCurrent;
            TextView textViewPasswordCurrent = ViewBindings.findChildViewById(rootView, id);
            if (textViewPasswordCurrent == null) {
                break missingId;
            }

            // Here the resource name keeps its underscore. A failure at this step therefore
            // reports textViewPassword_message, not the field's name.
            id = R.id.textViewPassword_message;
            TextView textViewPasswordMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewPasswordMessage == null) {
                break missingId;
            }

            id = R.id.textViewPasswordNew;
            TextView textViewPasswordNew = ViewBindings.findChildViewById(rootView, id);
            if (textViewPasswordNew == null) {
                break missingId;
            }

            id = R.id.textViewPasswordRetype;
            TextView textViewPasswordRetype = ViewBindings.findChildViewById(rootView, id);
            if (textViewPasswordRetype == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Runs only after all sixteen lookups have returned non-null views.
            return new FragmentPasswordInputBinding((ConstraintLayout) rootView, buttonAdd,
                    buttonClose, checkBoxPasswordInput, checkBoxPasswordView,
                    editTextPasswordCurrent, editTextPasswordNew, editTextPasswordRetype,
                    imageViewCurvesChan, progressBar, tableRowHeader, textBlank,
                    textViewPasswordCurrent, textViewPasswordMessage, textViewPasswordNew,
                    textViewPasswordRetype, textViewTitle);
        }
        // Converts the last attempted id to its full resource name. The NullPointerException then
        // states which required view the inflated layout lacks, rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
