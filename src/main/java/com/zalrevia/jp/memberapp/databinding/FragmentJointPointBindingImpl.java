/*
 * Connects a layout holding two sets of eleven digit image buttons (digits 0 to 10), a clear
 * button and several fixed views to a JointPointViewModel through Android data binding. Changes
 * come in through setViewModel, setButtonType and the two observed LiveData<Integer> indexes; each
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits and redraws only the digit set the bits point to. Clicks go the other way: every button
 * holds a generated OnClickListener carrying a source id, and _internalCallbackOnClick turns that
 * id into a buttonAction call on the current view model. Every dirty-bit update is made while
 * holding the binding's own monitor.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel;

/**
 * Acts both as the view binding and as the click receiver. The 23 generated OnClickListener
 * objects built in the constructor each hold this instance and a fixed source id, and they route
 * every click back into _internalCallbackOnClick, which picks the digit and the ButtonType from
 * that id.
 */
public class FragmentJointPointBindingImpl extends FragmentJointPointBinding implements com.zalrevia.jp.memberapp.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for the include table and
     * maps only views that belong to this layout itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expressions to their slots in the
     * bindings array. The tagged views fill slots 0 to 23, so these entries start at 24 and end at
     * 43, one below the 44 that is passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads and shared by every instance. Each slot number used here
        // must be unique and below 44, the array size given to mapBindings, and must match the
        // slot the constructor casts for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 24 is the first free index after the root at slot 0 and the 23 image buttons that
        // the layout tags, which take slots 1 to 23.
        sViewsWithIds.put(R.id.scroll_view, 24);
        sViewsWithIds.put(R.id.center_guide, 25);
        sViewsWithIds.put(R.id.left_space, 26);
        sViewsWithIds.put(R.id.center_space, 27);
        sViewsWithIds.put(R.id.right_space, 28);
        // The before and after balloon images and their texts take slots 29 to 32; the constructor
        // hands them to the superclass, but this class binds no value or listener to them.
        sViewsWithIds.put(R.id.before_balloon, 29);
        sViewsWithIds.put(R.id.before_balloon_text, 30);
        sViewsWithIds.put(R.id.after_balloon, 31);
        sViewsWithIds.put(R.id.after_balloon_text, 32);
        sViewsWithIds.put(R.id.center_top_text, 33);
        // The six face images occupy slots 34 to 39 and, like the balloons, get no expressions or
        // listeners from this class; only the superclass receives them.
        sViewsWithIds.put(R.id.image_smile, 34);
        sViewsWithIds.put(R.id.image_faint_smile, 35);
        sViewsWithIds.put(R.id.image_serious, 36);
        sViewsWithIds.put(R.id.image_nervous, 37);
        sViewsWithIds.put(R.id.image_pain, 38);
        sViewsWithIds.put(R.id.image_cry, 39);
        sViewsWithIds.put(R.id.center_bottom_text, 40);
        sViewsWithIds.put(R.id.bottom_space, 41);
        // The result button sits in slot 42 as a plain view reference. Unlike the 23 tagged
        // buttons, this class attaches no click listener to it.
        sViewsWithIds.put(R.id.result_button, 42);
        sViewsWithIds.put(R.id.copyright, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The 23 click callbacks are created once in the constructor and never replaced. Each field's
     * number is one above the source id it carries, so mCallback15 reports source id 14, which
     * _internalCallbackOnClick maps to digit 2 of the after set because 14 minus 12 is 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Source id 1, attached to beforeButton0, so a click on it calls buttonAction with digit 0 and
     * ButtonType.BEFORE.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Source id 12, attached to afterButton0; it is the first id of the after set, whose digits
     * are the source id minus 12.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Source id 22, attached to afterButton10: the highest digit of the after set, sent as
     * buttonAction(10, ButtonType.AFTER).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 11, attached to beforeButton10, the last and highest digit of the before set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Source id 23, the highest id in use, attached to the clear button; its handler is the only
     * one that passes ButtonType.CLEAR.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Source id 2, attached to beforeButton1. The before digits run from source id 1 (digit 0) to
     * source id 11 (digit 10), so for this set the digit is always the id minus 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Entry point used when the layout is inflated: mapBindings walks the view tree under root,
     * fills a 44-entry array with the views it finds by their binding tags or by the ids in
     * sViewsWithIds, and hands the array to the private constructor.
     */
    public FragmentJointPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the array length, one entry for each slot numbered 0 to 43.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array. Every slot read here must hold a view of the type it is cast to, or
     * a ClassCastException is thrown while the binding is being built.
     */
    private FragmentJointPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches: slot 0 for
        // viewModel.beforeIndex and slot 1 for viewModel.afterIndex, the same ids used by
        // updateLiveDataRegistration and onFieldChange. The views follow the superclass's
        // parameter order, which is why the slot numbers jump around.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.Space) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.Space) bindings[26]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.Space) bindings[28]
            , (android.widget.ScrollView) bindings[24]
            );
        // mapBindings found the 23 buttons through the tags the layout processor gave them; once
        // the views are held, those tags are set back to null so each view's tag is free again.
        this.afterButton0.setTag(null);
        this.afterButton1.setTag(null);
        this.afterButton10.setTag(null);
        this.afterButton2.setTag(null);
        this.afterButton3.setTag(null);
        this.afterButton4.setTag(null);
        this.afterButton5.setTag(null);
        this.afterButton6.setTag(null);
        this.afterButton7.setTag(null);
        this.afterButton8.setTag(null);
        this.afterButton9.setTag(null);
        this.beforeButton0.setTag(null);
        this.beforeButton1.setTag(null);
        this.beforeButton10.setTag(null);
        this.beforeButton2.setTag(null);
        this.beforeButton3.setTag(null);
        this.beforeButton4.setTag(null);
        this.beforeButton5.setTag(null);
        this.beforeButton6.setTag(null);
        this.beforeButton7.setTag(null);
        this.beforeButton8.setTag(null);
        this.beforeButton9.setTag(null);
        this.clearButton.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout, which this class keeps for itself and does
        // not pass to the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 14);
        mCallback2 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 15);
        mCallback9 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 8);
        mCallback13 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 12);
        mCallback8 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 7);
        mCallback14 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 13);
        mCallback7 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 6);
        mCallback23 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 22);
        mCallback11 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 10);
        mCallback19 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 18);
        mCallback6 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 11);
        mCallback24 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 23);
        mCallback5 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 4);
        mCallback17 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 16);
        mCallback21 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 20);
        mCallback4 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 19);
        mCallback10 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 9);
        mCallback22 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 21);
        mCallback18 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 17);
        mCallback3 = new com.zalrevia.jp.memberapp.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with only the invalidate-all bit
        // 0x10 and schedules the first pass, which therefore draws both digit sets and attaches
        // every listener.
        invalidateAll();
    }

    /**
     * Forces a full refresh on the next binding pass: both digit sets are recomputed and the click
     * listeners are attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any bits already pending, which loses nothing, since 0x10
                // alone passes every mask executeBindings tests: 0x1b, 0x19, 0x1a and 0x10.
                mDirtyFlags = 0x10L;
        }
        // Called outside the lock. requestRebind only schedules a pass, so the views change later,
        // not before this method returns.
        requestRebind();
    }

    /**
     * Reports whether a change is waiting for executeBindings. The flags are read under the same
     * monitor that the setters and change handlers use, so a bit set on another thread is seen
     * here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x4 from setButtonType. executeBindings sets the field to
            // 0 as its first step, so this turns false as soon as a pass has taken the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when no bit is set, that is, after a pass has taken the flags and no setter
        // or LiveData change has run since.
        return false;
    }

    /**
     * Generic setter keyed by variable id: 2 selects buttonType and 19 selects viewModel, the same
     * ids those setters pass to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for its id fails the cast with a ClassCastException; null
        // passes the cast and clears the variable.
        if (2 == variableId) {
            setButtonType((com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel) variable);
        }
        else {
            // Unknown ids leave all state untouched and return false, so the caller can tell that
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is updated under the lock. Because executeBindings
     * takes the same lock before it reads the fields, a pass that picks up bit 0x4 also sees the
     * new value.
     */
    @Override
    public void setButtonType(@Nullable com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType ButtonType) {
        this.mButtonType = ButtonType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners under id 2, the id setVariable maps to this setter.
        notifyPropertyChanged(2);
        // Several setter calls made before the pass runs are merged, because their bits accumulate
        // with OR and one pass takes them all.
        super.requestRebind();
    }
    /**
     * Replaces the view model whose two indexes drive the digit sets and whose buttonAction
     * receives every click. With null, later passes treat both indexes as 0 and clicks do nothing.
     */
    @Override
    public void setViewModel(@Nullable com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x19 and the 0x1a masks, so the next pass reads and registers
            // both LiveData indexes of the new view model and redraws both sets.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners under id 19, the id setVariable maps to this setter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Receives changes from the two LiveData slots registered in executeBindings. localFieldId 0
     * or 1 picks the handler; any other id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The generic cast cannot be checked at run time because of erasure; slot 0 only
                // ever holds what updateLiveDataRegistration(0, ...) stored, the beforeIndex
                // LiveData.
                return onChangeViewModelBeforeIndex((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                // Slot 1 likewise only holds the afterIndex LiveData stored by
                // updateLiveDataRegistration(1, ...).
                return onChangeViewModelAfterIndex((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the before set as stale when the beforeIndex LiveData emits. Only fieldId 0, a change
     * of the whole value, sets bit 0x1 and returns true; true tells the caller a rebind is needed,
     * while other ids return false.
     */
    private boolean onChangeViewModelBeforeIndex(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBeforeIndex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 appears only in the masks 0x19 and 0x1b, so only the eleven before
                    // buttons are recomputed and the after set keeps its drawables.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works like the before handler but for slot 1, setting bit 0x2, which of the two digit-set
     * masks only 0x1a contains.
     */
    private boolean onChangeViewModelAfterIndex(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAfterIndex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Example: afterIndex emits 5, this sets 0x2, and the next pass redraws only
                    // the after set, with afterButton5 shown in its _p_ image.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in a pass scheduled by requestRebind. It takes the pending bits, works out drawables
     * for whichever digit sets are stale, then applies listeners and images under the same masks.
     * 0x19 (beforeIndex, viewModel, invalidate all) drives the before set, 0x1a (afterIndex,
     * viewModel, invalidate all) the after set, 0x1b is their union, and 0x10 alone gates the
     * listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the shared flags in one locked step. A setter or LiveData change that
        // arrives after this point sets a fresh bit and gets its own pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false. Each one is assigned only inside the section whose
        // mask also guards its use further down, so a skipped section never applies these initial
        // values.
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBeforeIndex = null;
        // Read once, so the whole pass works from a single view model even if setViewModel runs
        // during it.
        com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
        int viewModelBeforeIndexGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAfterIndex = null;
        java.lang.Integer viewModelAfterIndexValue = null;
        java.lang.Integer viewModelBeforeIndexValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAfterIndexValue = 0;
        boolean viewModelBeforeIndexGetValue71 = false;
        boolean viewModelAfterIndexGetValue8 = false;
        android.graphics.drawable.Drawable beforeButton7OptionJpEnumSuuji7PLdpiBeforeButton7OptionJpEnumSuuji7GLdpi = null;
        boolean viewModelBeforeIndexGetValue10 = false;
        android.graphics.drawable.Drawable beforeButton10OptionJpEnumSuuji10PLdpiBeforeButton10OptionJpEnumSuuji10GLdpi = null;
        boolean viewModelAfterIndexGetValue0 = false;
        android.graphics.drawable.Drawable afterButton0OptionJpEnumSuuji0PLdpiAfterButton0OptionJpEnumSuuji0GLdpi = null;
        boolean viewModelBeforeIndexGetValue4 = false;
        android.graphics.drawable.Drawable beforeButton4OptionJpEnumSuuji4PLdpiBeforeButton4OptionJpEnumSuuji4GLdpi = null;
        boolean viewModelAfterIndexGetValue3 = false;
        android.graphics.drawable.Drawable afterButton3OptionJpEnumSuuji3PLdpiAfterButton3OptionJpEnumSuuji3GLdpi = null;
        boolean viewModelAfterIndexGetValue2 = false;
        android.graphics.drawable.Drawable afterButton2OptionJpEnumSuuji2PLdpiAfterButton2OptionJpEnumSuuji2GLdpi = null;
        boolean viewModelAfterIndexGetValue5 = false;
        android.graphics.drawable.Drawable afterButton5OptionJpEnumSuuji5PLdpiAfterButton5OptionJpEnumSuuji5GLdpi = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBeforeIndexValue1 = false;
        android.graphics.drawable.Drawable beforeButton1OptionJpEnumSuuji1PLdpiBeforeButton1OptionJpEnumSuuji1GLdpi = null;
        boolean viewModelBeforeIndexGetValue9 = false;
        android.graphics.drawable.Drawable beforeButton9OptionJpEnumSuuji9PLdpiBeforeButton9OptionJpEnumSuuji9GLdpi = null;
        boolean viewModelAfterIndexGetValue4 = false;
        android.graphics.drawable.Drawable afterButton4OptionJpEnumSuuji4PLdpiAfterButton4OptionJpEnumSuuji4GLdpi = null;
        boolean viewModelAfterIndexGetValue7 = false;
        android.graphics.drawable.Drawable afterButton7OptionJpEnumSuuji7PLdpiAfterButton7OptionJpEnumSuuji7GLdpi = null;
        boolean viewModelBeforeIndexGetValue6 = false;
        android.graphics.drawable.Drawable beforeButton6OptionJpEnumSuuji6PLdpiBeforeButton6OptionJpEnumSuuji6GLdpi = null;
        boolean viewModelBeforeIndexGetValue3 = false;
        android.graphics.drawable.Drawable beforeButton3OptionJpEnumSuuji3PLdpiBeforeButton3OptionJpEnumSuuji3GLdpi = null;
        boolean viewModelBeforeIndexGetValue0 = false;
        android.graphics.drawable.Drawable beforeButton0OptionJpEnumSuuji0PLdpiBeforeButton0OptionJpEnumSuuji0GLdpi = null;
        boolean viewModelBeforeIndexGetValue8 = false;
        android.graphics.drawable.Drawable beforeButton8OptionJpEnumSuuji8PLdpiBeforeButton8OptionJpEnumSuuji8GLdpi = null;
        boolean viewModelBeforeIndexGetValue5 = false;
        android.graphics.drawable.Drawable beforeButton5OptionJpEnumSuuji5PLdpiBeforeButton5OptionJpEnumSuuji5GLdpi = null;
        boolean viewModelBeforeIndexGetValue2 = false;
        android.graphics.drawable.Drawable beforeButton2OptionJpEnumSuuji2PLdpiBeforeButton2OptionJpEnumSuuji2GLdpi = null;
        android.graphics.drawable.Drawable afterButton8OptionJpEnumSuuji8PLdpiAfterButton8OptionJpEnumSuuji8GLdpi = null;
        boolean viewModelAfterIndexGetValue6 = false;
        android.graphics.drawable.Drawable afterButton6OptionJpEnumSuuji6PLdpiAfterButton6OptionJpEnumSuuji6GLdpi = null;
        boolean viewModelAfterIndexGetValue9 = false;
        android.graphics.drawable.Drawable afterButton9OptionJpEnumSuuji9PLdpiAfterButton9OptionJpEnumSuuji9GLdpi = null;
        boolean viewModelAfterIndexGetValue10 = false;
        android.graphics.drawable.Drawable afterButton10OptionJpEnumSuuji10PLdpiAfterButton10OptionJpEnumSuuji10GLdpi = null;
        boolean viewModelAfterIndexGetValue1 = false;
        android.graphics.drawable.Drawable afterButton1OptionJpEnumSuuji1PLdpiAfterButton1OptionJpEnumSuuji1GLdpi = null;

        // Entered when either digit set needs work. Example: after only setViewModel the pass sees
        // 0x8; 0x8 & 0x1b, 0x8 & 0x19 and 0x8 & 0x1a are all nonzero, so both sets are recomputed.
        if ((dirtyFlags & 0x1bL) != 0) {


                // Before set: runs when bit 0x1, 0x8 or 0x10 was pending. With a null view model
                // the LiveData stays null and its value stays null, so the unboxed index is 0 and
                // beforeButton0 ends up in its _p_ image.
                if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.beforeIndex
                        viewModelBeforeIndex = viewModel.getBeforeIndex();
                    }
                    // Points the slot 0 observer at the current beforeIndex LiveData, or removes
                    // it when that is null, so emissions from a replaced view model's index stop
                    // marking this binding dirty. This happens before getValue, so the binding
                    // already watches the value it is about to draw.
                    updateLiveDataRegistration(0, viewModelBeforeIndex);

                    // A LiveData that has never been given a value returns null from getValue.
                    if (viewModelBeforeIndex != null) {
                        // read viewModel.beforeIndex.getValue()
                        viewModelBeforeIndexValue = viewModelBeforeIndex.getValue();
                    }


                    // read safeUnbox(viewModel.beforeIndex.getValue()); a missing value reads as 0
                    viewModelBeforeIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBeforeIndexValue);
                    // one flag per digit button: is it the selected "before" digit?
                    viewModelBeforeIndexGetValue71 = (viewModelBeforeIndexGetValue) == (7);
                    // Exactly one of these eleven comparisons is true when the index is 0 to 10.
                    // An index outside that range, such as -1 or 11, makes all eleven false, and
                    // every before button then shows its _g_ image.
                    viewModelBeforeIndexGetValue10 = (viewModelBeforeIndexGetValue) == (10);
                    viewModelBeforeIndexGetValue4 = (viewModelBeforeIndexGetValue) == (4);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBeforeIndexValue1 = (viewModelBeforeIndexGetValue) == (1);
                    viewModelBeforeIndexGetValue9 = (viewModelBeforeIndexGetValue) == (9);
                    viewModelBeforeIndexGetValue6 = (viewModelBeforeIndexGetValue) == (6);
                    viewModelBeforeIndexGetValue3 = (viewModelBeforeIndexGetValue) == (3);
                    viewModelBeforeIndexGetValue0 = (viewModelBeforeIndexGetValue) == (0);
                    viewModelBeforeIndexGetValue8 = (viewModelBeforeIndexGetValue) == (8);
                    viewModelBeforeIndexGetValue5 = (viewModelBeforeIndexGetValue) == (5);
                    viewModelBeforeIndexGetValue2 = (viewModelBeforeIndexGetValue) == (2);
                    // Each of these blocks records the outcome of one comparison as an extra bit
                    // in the local dirtyFlags only; the shared mDirtyFlags is untouched. The
                    // repeated 0x19 test passes every time here, because the enclosing block
                    // already required it.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelBeforeIndexGetValue71) {
                                // For digit 7 a match sets 0x10000000 and a miss sets 0x8000000.
                                // The other digits use their own pairs, all at 0x20 or above, so
                                // none overlaps the five bits named in the flag mapping.
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelBeforeIndexGetValue10) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelBeforeIndexGetValue4) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelBeforeIndexValue1) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelBeforeIndexGetValue9) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelBeforeIndexGetValue6) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelBeforeIndexGetValue3) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelBeforeIndexGetValue0) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelBeforeIndexGetValue8) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelBeforeIndexGetValue5) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelBeforeIndexGetValue2) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // the selected digit gets its _p_ image, every other digit its _g_ image
                        beforeButton7OptionJpEnumSuuji7PLdpiBeforeButton7OptionJpEnumSuuji7GLdpi = viewModelBeforeIndexGetValue71 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton7.getContext(), R.drawable.suuji_button_7_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton7.getContext(), R.drawable.suuji_button_7_g_ldpi);
                        // Only the chosen branch of each conditional loads a drawable, so a
                        // before-set pass loads eleven images through AppCompatResources with each
                        // button's own context. Example: with beforeIndex 10 this line picks
                        // suuji_button_10_p_ldpi and the other ten lines pick their _g_ images.
                        beforeButton10OptionJpEnumSuuji10PLdpiBeforeButton10OptionJpEnumSuuji10GLdpi = viewModelBeforeIndexGetValue10 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton10.getContext(), R.drawable.suuji_button_10_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton10.getContext(), R.drawable.suuji_button_10_g_ldpi);
                        beforeButton4OptionJpEnumSuuji4PLdpiBeforeButton4OptionJpEnumSuuji4GLdpi = viewModelBeforeIndexGetValue4 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton4.getContext(), R.drawable.suuji_button_4_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton4.getContext(), R.drawable.suuji_button_4_g_ldpi);
                        beforeButton1OptionJpEnumSuuji1PLdpiBeforeButton1OptionJpEnumSuuji1GLdpi = androidxDatabindingViewDataBindingSafeUnboxViewModelBeforeIndexValue1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton1.getContext(), R.drawable.suuji_button_1_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton1.getContext(), R.drawable.suuji_button_1_g_ldpi);
                        beforeButton9OptionJpEnumSuuji9PLdpiBeforeButton9OptionJpEnumSuuji9GLdpi = viewModelBeforeIndexGetValue9 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton9.getContext(), R.drawable.suuji_button_9_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton9.getContext(), R.drawable.suuji_button_9_g_ldpi);
                        beforeButton6OptionJpEnumSuuji6PLdpiBeforeButton6OptionJpEnumSuuji6GLdpi = viewModelBeforeIndexGetValue6 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton6.getContext(), R.drawable.suuji_button_6_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton6.getContext(), R.drawable.suuji_button_6_g_ldpi);
                        beforeButton3OptionJpEnumSuuji3PLdpiBeforeButton3OptionJpEnumSuuji3GLdpi = viewModelBeforeIndexGetValue3 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton3.getContext(), R.drawable.suuji_button_3_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton3.getContext(), R.drawable.suuji_button_3_g_ldpi);
                        beforeButton0OptionJpEnumSuuji0PLdpiBeforeButton0OptionJpEnumSuuji0GLdpi = viewModelBeforeIndexGetValue0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton0.getContext(), R.drawable.suuji_button_0_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton0.getContext(), R.drawable.suuji_button_0_g_ldpi);
                        beforeButton8OptionJpEnumSuuji8PLdpiBeforeButton8OptionJpEnumSuuji8GLdpi = viewModelBeforeIndexGetValue8 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton8.getContext(), R.drawable.suuji_button_8_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton8.getContext(), R.drawable.suuji_button_8_g_ldpi);
                        beforeButton5OptionJpEnumSuuji5PLdpiBeforeButton5OptionJpEnumSuuji5GLdpi = viewModelBeforeIndexGetValue5 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton5.getContext(), R.drawable.suuji_button_5_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton5.getContext(), R.drawable.suuji_button_5_g_ldpi);
                        beforeButton2OptionJpEnumSuuji2PLdpiBeforeButton2OptionJpEnumSuuji2GLdpi = viewModelBeforeIndexGetValue2 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton2.getContext(), R.drawable.suuji_button_2_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(beforeButton2.getContext(), R.drawable.suuji_button_2_g_ldpi);
                }


                // After set: runs when bit 0x2, 0x8 or 0x10 was pending. It mirrors the before
                // section with slot 1 and afterIndex, so a null view model or a never-set
                // afterIndex also lands on digit 0.
                if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.afterIndex
                        viewModelAfterIndex = viewModel.getAfterIndex();
                    }
                    // Slot 1 follows the current afterIndex LiveData the same way slot 0 follows
                    // beforeIndex, and onFieldChange routes its emissions to
                    // onChangeViewModelAfterIndex.
                    updateLiveDataRegistration(1, viewModelAfterIndex);

                    if (viewModelAfterIndex != null) {
                        // read viewModel.afterIndex.getValue()
                        viewModelAfterIndexValue = viewModelAfterIndex.getValue();
                    }


                    // read safeUnbox(viewModel.afterIndex.getValue()); a missing value reads as 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAfterIndexValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAfterIndexValue);
                    // one flag per digit button: is it the selected "after" digit?
                    viewModelAfterIndexGetValue8 = (androidxDatabindingViewDataBindingSafeUnboxViewModelAfterIndexValue) == (8);
                    // Example: afterIndex 0 makes only this comparison true, so the after set is
                    // drawn with afterButton0 in _p_ and the ten other buttons in _g_.
                    viewModelAfterIndexGetValue0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelAfterIndexValue) == (0);
                    viewModelAfterIndexGetValue3 = (androidxDatabindingViewDataBindingSafeUnboxViewModelAfterIndexValue) == (3);
                    viewModelAfterIndexGetValue2 = (androidxDatabindingViewDataBindingSafeUnboxViewModelAfterIndexValue) == (2);
                    viewModelAfterIndexGetValue5 = (androidxDatabindingViewDataBindingSafeUnboxViewModelAfterIndexValue) == (5);
                    viewModelAfterIndexGetValue4 = (androidxDatabindingViewDataBindingSafeUnboxViewModelAfterIndexValue) == (4);
                    viewModelAfterIndexGetValue7 = (androidxDatabindingViewDataBindingSafeUnboxViewModelAfterIndexValue) == (7);
                    viewModelAfterIndexGetValue6 = (androidxDatabindingViewDataBindingSafeUnboxViewModelAfterIndexValue) == (6);
                    viewModelAfterIndexGetValue9 = (androidxDatabindingViewDataBindingSafeUnboxViewModelAfterIndexValue) == (9);
                    viewModelAfterIndexGetValue10 = (androidxDatabindingViewDataBindingSafeUnboxViewModelAfterIndexValue) == (10);
                    viewModelAfterIndexGetValue1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelAfterIndexValue) == (1);
                    // As in the before section, these blocks only add bits to the local copy.
                    // Their pairs run from 0x80 up to 0x1000000000000, and none of them reuses a
                    // bit that the before blocks set.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelAfterIndexGetValue8) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelAfterIndexGetValue0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelAfterIndexGetValue3) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelAfterIndexGetValue2) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelAfterIndexGetValue5) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelAfterIndexGetValue4) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelAfterIndexGetValue7) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelAfterIndexGetValue6) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelAfterIndexGetValue9) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelAfterIndexGetValue10) {
                                dirtyFlags |= 0x1000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelAfterIndexGetValue1) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }
                        // the selected digit gets its _p_ image, every other digit its _g_ image
                        afterButton8OptionJpEnumSuuji8PLdpiAfterButton8OptionJpEnumSuuji8GLdpi = viewModelAfterIndexGetValue8 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton8.getContext(), R.drawable.suuji_button_8_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton8.getContext(), R.drawable.suuji_button_8_g_ldpi);
                        // Same choice as for the before set, using each after button's context;
                        // again only the selected branch of each conditional loads a drawable.
                        afterButton0OptionJpEnumSuuji0PLdpiAfterButton0OptionJpEnumSuuji0GLdpi = viewModelAfterIndexGetValue0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton0.getContext(), R.drawable.suuji_button_0_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton0.getContext(), R.drawable.suuji_button_0_g_ldpi);
                        afterButton3OptionJpEnumSuuji3PLdpiAfterButton3OptionJpEnumSuuji3GLdpi = viewModelAfterIndexGetValue3 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton3.getContext(), R.drawable.suuji_button_3_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton3.getContext(), R.drawable.suuji_button_3_g_ldpi);
                        afterButton2OptionJpEnumSuuji2PLdpiAfterButton2OptionJpEnumSuuji2GLdpi = viewModelAfterIndexGetValue2 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton2.getContext(), R.drawable.suuji_button_2_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton2.getContext(), R.drawable.suuji_button_2_g_ldpi);
                        afterButton5OptionJpEnumSuuji5PLdpiAfterButton5OptionJpEnumSuuji5GLdpi = viewModelAfterIndexGetValue5 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton5.getContext(), R.drawable.suuji_button_5_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton5.getContext(), R.drawable.suuji_button_5_g_ldpi);
                        afterButton4OptionJpEnumSuuji4PLdpiAfterButton4OptionJpEnumSuuji4GLdpi = viewModelAfterIndexGetValue4 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton4.getContext(), R.drawable.suuji_button_4_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton4.getContext(), R.drawable.suuji_button_4_g_ldpi);
                        afterButton7OptionJpEnumSuuji7PLdpiAfterButton7OptionJpEnumSuuji7GLdpi = viewModelAfterIndexGetValue7 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton7.getContext(), R.drawable.suuji_button_7_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton7.getContext(), R.drawable.suuji_button_7_g_ldpi);
                        afterButton6OptionJpEnumSuuji6PLdpiAfterButton6OptionJpEnumSuuji6GLdpi = viewModelAfterIndexGetValue6 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton6.getContext(), R.drawable.suuji_button_6_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton6.getContext(), R.drawable.suuji_button_6_g_ldpi);
                        afterButton9OptionJpEnumSuuji9PLdpiAfterButton9OptionJpEnumSuuji9GLdpi = viewModelAfterIndexGetValue9 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton9.getContext(), R.drawable.suuji_button_9_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton9.getContext(), R.drawable.suuji_button_9_g_ldpi);
                        afterButton10OptionJpEnumSuuji10PLdpiAfterButton10OptionJpEnumSuuji10GLdpi = viewModelAfterIndexGetValue10 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton10.getContext(), R.drawable.suuji_button_10_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton10.getContext(), R.drawable.suuji_button_10_g_ldpi);
                        afterButton1OptionJpEnumSuuji1PLdpiAfterButton1OptionJpEnumSuuji1GLdpi = viewModelAfterIndexGetValue1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton1.getContext(), R.drawable.suuji_button_1_p_ldpi) : androidx.appcompat.content.res.AppCompatResources.getDrawable(afterButton1.getContext(), R.drawable.suuji_button_1_g_ldpi);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only in a pass that carries the invalidate-all bit, normally
            // the first one after construction. Because each callback reads mViewModel when it
            // fires, replacing the view model needs no new listeners.
            this.afterButton0.setOnClickListener(mCallback13);
            this.afterButton1.setOnClickListener(mCallback14);
            this.afterButton10.setOnClickListener(mCallback23);
            this.afterButton2.setOnClickListener(mCallback15);
            this.afterButton3.setOnClickListener(mCallback16);
            this.afterButton4.setOnClickListener(mCallback17);
            this.afterButton5.setOnClickListener(mCallback18);
            this.afterButton6.setOnClickListener(mCallback19);
            this.afterButton7.setOnClickListener(mCallback20);
            this.afterButton8.setOnClickListener(mCallback21);
            this.afterButton9.setOnClickListener(mCallback22);
            // The before buttons receive mCallback2 to mCallback12 in digit order, so their source
            // ids 1 to 11 stand for digits 0 to 10.
            this.beforeButton0.setOnClickListener(mCallback2);
            this.beforeButton1.setOnClickListener(mCallback3);
            this.beforeButton10.setOnClickListener(mCallback12);
            this.beforeButton2.setOnClickListener(mCallback4);
            this.beforeButton3.setOnClickListener(mCallback5);
            this.beforeButton4.setOnClickListener(mCallback6);
            this.beforeButton5.setOnClickListener(mCallback7);
            this.beforeButton6.setOnClickListener(mCallback8);
            this.beforeButton7.setOnClickListener(mCallback9);
            this.beforeButton8.setOnClickListener(mCallback10);
            this.beforeButton9.setOnClickListener(mCallback11);
            // The clear button gets the last callback, source id 23.
            this.clearButton.setOnClickListener(mCallback24);
        }
        // The after images change only when bit 0x2, 0x8 or 0x10 was pending; otherwise the after
        // buttons keep what they already show. These drawables were computed above under this same
        // mask, so the initial null of each local is never applied.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.afterButton0, afterButton0OptionJpEnumSuuji0PLdpiAfterButton0OptionJpEnumSuuji0GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.afterButton1, afterButton1OptionJpEnumSuuji1PLdpiAfterButton1OptionJpEnumSuuji1GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.afterButton10, afterButton10OptionJpEnumSuuji10PLdpiAfterButton10OptionJpEnumSuuji10GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.afterButton2, afterButton2OptionJpEnumSuuji2PLdpiAfterButton2OptionJpEnumSuuji2GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.afterButton3, afterButton3OptionJpEnumSuuji3PLdpiAfterButton3OptionJpEnumSuuji3GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.afterButton4, afterButton4OptionJpEnumSuuji4PLdpiAfterButton4OptionJpEnumSuuji4GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.afterButton5, afterButton5OptionJpEnumSuuji5PLdpiAfterButton5OptionJpEnumSuuji5GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.afterButton6, afterButton6OptionJpEnumSuuji6PLdpiAfterButton6OptionJpEnumSuuji6GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.afterButton7, afterButton7OptionJpEnumSuuji7PLdpiAfterButton7OptionJpEnumSuuji7GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.afterButton8, afterButton8OptionJpEnumSuuji8PLdpiAfterButton8OptionJpEnumSuuji8GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.afterButton9, afterButton9OptionJpEnumSuuji9PLdpiAfterButton9OptionJpEnumSuuji9GLdpi);
        }
        // The same rule holds for the before set under mask 0x19: its eleven drawables were chosen
        // above under the identical mask, so a pass that reaches this block always hands each
        // button a freshly chosen image.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.beforeButton0, beforeButton0OptionJpEnumSuuji0PLdpiBeforeButton0OptionJpEnumSuuji0GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.beforeButton1, beforeButton1OptionJpEnumSuuji1PLdpiBeforeButton1OptionJpEnumSuuji1GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.beforeButton10, beforeButton10OptionJpEnumSuuji10PLdpiBeforeButton10OptionJpEnumSuuji10GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.beforeButton2, beforeButton2OptionJpEnumSuuji2PLdpiBeforeButton2OptionJpEnumSuuji2GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.beforeButton3, beforeButton3OptionJpEnumSuuji3PLdpiBeforeButton3OptionJpEnumSuuji3GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.beforeButton4, beforeButton4OptionJpEnumSuuji4PLdpiBeforeButton4OptionJpEnumSuuji4GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.beforeButton5, beforeButton5OptionJpEnumSuuji5PLdpiBeforeButton5OptionJpEnumSuuji5GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.beforeButton6, beforeButton6OptionJpEnumSuuji6PLdpiBeforeButton6OptionJpEnumSuuji6GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.beforeButton7, beforeButton7OptionJpEnumSuuji7PLdpiBeforeButton7OptionJpEnumSuuji7GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.beforeButton8, beforeButton8OptionJpEnumSuuji8PLdpiBeforeButton8OptionJpEnumSuuji8GLdpi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.beforeButton9, beforeButton9OptionJpEnumSuuji9PLdpiBeforeButton9OptionJpEnumSuuji9GLdpi);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id of the listener that fired. Ids 1 to 11 send digits 0 to 10
        // with ButtonType.BEFORE, ids 12 to 22 send digits 0 to 10 with ButtonType.AFTER, and id
        // 23 sends ButtonType.CLEAR. An id outside 1 to 23 matches no case and the click is
        // dropped. The cases are listed in text order of the id (1, 10, 11, ..., 19, 2, 20, ...),
        // which does not change how the switch matches.
        switch(sourceId) {
            // Source id 1, from beforeButton0's listener.
            case 1: {
                // localize variables for thread safety
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;

                boolean viewModelNull = false;



                // With a null view model, before setViewModel is called or after it was set to
                // null, the click does nothing and no NullPointerException is thrown. The test and
                // the call both use the local copy, so they act on the same object.
                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {


                    // Digit 0 of the before set. The ButtonType passed here is a constant, fixed
                    // by which button was pressed.
                    viewModel.buttonAction(0, JointPointViewModel.ButtonType.BEFORE);
                }
                break;
            }
            // Source id 10, from beforeButton9; 10 minus 1 gives digit 9.
            case 10: {
                // localize variables for thread safety
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // viewModel.buttonAction(9, ButtonType.BEFORE)
                java.lang.Integer viewModelButtonActionViewModel9Buttontype = 9;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(viewModelButtonActionViewModel9Buttontype, JointPointViewModel.ButtonType.BEFORE);
                }
                break;
            }
            // Source id 11, from beforeButton10, the highest digit of the before set.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.buttonAction(10, ButtonType.BEFORE)
                java.lang.Integer viewModelButtonActionViewModel10Buttontype = 10;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.buttonAction(viewModelButtonActionViewModel10Buttontype, JointPointViewModel.ButtonType.BEFORE);
                }
                break;
            }
            // Source id 12 opens the after set, where the digit is the id minus 12: this one is
            // digit 0, from afterButton0.
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(0, JointPointViewModel.ButtonType.AFTER);
                }
                break;
            }
            // Source id 13, from afterButton1; 13 minus 12 gives digit 1.
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // viewModel.buttonAction(1, ButtonType.AFTER)
                java.lang.Integer viewModelButtonActionViewModel1Buttontype = 1;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(viewModelButtonActionViewModel1Buttontype, JointPointViewModel.ButtonType.AFTER);
                }
                break;
            }
            // Source id 14, from afterButton2; 14 minus 12 gives digit 2.
            case 14: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.buttonAction(2, ButtonType.AFTER)
                java.lang.Integer viewModelButtonActionViewModel2Buttontype = 2;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(viewModelButtonActionViewModel2Buttontype, JointPointViewModel.ButtonType.AFTER);
                }
                break;
            }
            // Source id 15, from afterButton3; 15 minus 12 gives digit 3.
            case 15: {
                // localize variables for thread safety
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(3, JointPointViewModel.ButtonType.AFTER);
                }
                break;
            }
            // Source id 16, from afterButton4; 16 minus 12 gives digit 4.
            case 16: {
                // localize variables for thread safety
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(4, JointPointViewModel.ButtonType.AFTER);
                }
                break;
            }
            // Source id 17, from afterButton5; 17 minus 12 gives digit 5.
            case 17: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(5, JointPointViewModel.ButtonType.AFTER);
                }
                break;
            }
            // Source id 18, from afterButton6; 18 minus 12 gives digit 6.
            case 18: {
                // localize variables for thread safety
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(6, JointPointViewModel.ButtonType.AFTER);
                }
                break;
            }
            // Source id 19, from afterButton7; 19 minus 12 gives digit 7.
            case 19: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(7, JointPointViewModel.ButtonType.AFTER);
                }
                break;
            }
            // Source id 2, from beforeButton1; 2 minus 1 gives digit 1. It follows case 19 only
            // because of the order in which the cases are listed.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(1, JointPointViewModel.ButtonType.BEFORE);
                }
                break;
            }
            // Source id 20, from afterButton8; 20 minus 12 gives digit 8.
            case 20: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.buttonAction(8, ButtonType.AFTER)
                java.lang.Integer viewModelButtonActionViewModel8Buttontype = 8;
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(viewModelButtonActionViewModel8Buttontype, JointPointViewModel.ButtonType.AFTER);
                }
                break;
            }
            // Source id 21, from afterButton9; 21 minus 12 gives digit 9.
            case 21: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.buttonAction(9, ButtonType.AFTER)
                java.lang.Integer viewModelButtonActionViewModel9Buttontype = 9;
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(viewModelButtonActionViewModel9Buttontype, JointPointViewModel.ButtonType.AFTER);
                }
                break;
            }
            // Source id 22, from afterButton10; 22 minus 12 gives digit 10, the highest after
            // digit.
            case 22: {
                // localize variables for thread safety
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(10, JointPointViewModel.ButtonType.AFTER);
                }
                break;
            }
            // Source id 23, from the clear button, the only case outside both digit sets.
            case 23: {
                // localize variables for thread safety
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // As in every case, nothing happens when no view model has been set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // clear button: no digit
                    viewModel.buttonAction(-1, JointPointViewModel.ButtonType.CLEAR);
                }
                break;
            }
            // Source id 3, from beforeButton2; 3 minus 1 gives digit 2.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(2, JointPointViewModel.ButtonType.BEFORE);
                }
                break;
            }
            // Source id 4, from beforeButton3; 4 minus 1 gives digit 3.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(3, JointPointViewModel.ButtonType.BEFORE);
                }
                break;
            }
            // Source id 5, from beforeButton4; 5 minus 1 gives digit 4.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(4, JointPointViewModel.ButtonType.BEFORE);
                }
                break;
            }
            // Source id 6, from beforeButton5; 6 minus 1 gives digit 5.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(5, JointPointViewModel.ButtonType.BEFORE);
                }
                break;
            }
            // Source id 7, from beforeButton6; 7 minus 1 gives digit 6.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(6, JointPointViewModel.ButtonType.BEFORE);
                }
                break;
            }
            // Source id 8, from beforeButton7; 8 minus 1 gives digit 7.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(7, JointPointViewModel.ButtonType.BEFORE);
                }
                break;
            }
            // Source id 9, from beforeButton8; 9 minus 1 gives digit 8, the last case listed.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ButtonType
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel.ButtonType viewModelButtonType = mButtonType;
                // viewModel
                com.zalrevia.jp.memberapp.viewmodel.JointPointViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.buttonAction(8, JointPointViewModel.ButtonType.BEFORE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.beforeIndex
        flag 1 (0x2L): viewModel.afterIndex
        flag 2 (0x4L): buttonType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
