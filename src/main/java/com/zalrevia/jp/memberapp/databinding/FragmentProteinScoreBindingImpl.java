/*
 * Fills the abstract binding's view fields from the inflated layout and keeps seven LiveData
 * values of ProteinScoreViewModel shown in the progress bar and six text views. Every change is
 * recorded as a bit in mDirtyFlags: LiveData callbacks set bits 0 to 6, setViewModel sets bit 7
 * and invalidateAll sets bit 8. requestRebind then schedules executeBindings, which takes and
 * clears the bits under a lock, re-reads only the affected values, re-registers their observers
 * and writes the results to the views. Bits 7 and 8 are part of every update mask, so replacing
 * the model or invalidating refreshes all seven outputs together.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;

public class FragmentProteinScoreBindingImpl extends FragmentProteinScoreBinding  {

    /**
     * Null because this layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps plain view ids to slots 8 through 34 of the bindings array that mapBindings fills.
     * Slots 0 to 7 hold the root and the seven views that receive values, and those are located by
     * their binding tags instead of by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollViewProteinScore, 8);
        sViewsWithIds.put(R.id.textViewPrev, 9);
        sViewsWithIds.put(R.id.textViewNext, 10);
        sViewsWithIds.put(R.id.textViewAdd, 11);
        sViewsWithIds.put(R.id.buttonMorning, 12);
        sViewsWithIds.put(R.id.buttonNoon, 13);
        sViewsWithIds.put(R.id.buttonNight, 14);
        sViewsWithIds.put(R.id.textViewBlank, 15);
        sViewsWithIds.put(R.id.textViewTitle, 16);
        sViewsWithIds.put(R.id.listViewTitle, 17);
        sViewsWithIds.put(R.id.textViewMeet, 18);
        sViewsWithIds.put(R.id.listViewMeet, 19);
        sViewsWithIds.put(R.id.textViewFish, 20);
        sViewsWithIds.put(R.id.listViewFish, 21);
        sViewsWithIds.put(R.id.textViewDairyProducts, 22);
        sViewsWithIds.put(R.id.listViewDairyProducts, 23);
        sViewsWithIds.put(R.id.textViewEgg, 24);
        sViewsWithIds.put(R.id.listViewEgg, 25);
        sViewsWithIds.put(R.id.textViewBeans, 26);
        sViewsWithIds.put(R.id.listViewBeans, 27);
        sViewsWithIds.put(R.id.textViewEtc, 28);
        sViewsWithIds.put(R.id.listViewEtc, 29);
        sViewsWithIds.put(R.id.textViewTotalScoreMessage, 30);
        sViewsWithIds.put(R.id.textViewTotalScoreUnit, 31);
        sViewsWithIds.put(R.id.textViewScoreMorning, 32);
        sViewsWithIds.put(R.id.textViewScoreNoon, 33);
        sViewsWithIds.put(R.id.textViewScoreNight, 34);
    }
    /**
     * The root ConstraintLayout from slot 0. It is kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and returns a 35-element array, because slots run
     * from 0 to 34. Slots for ids not found in the tree stay null.
     */
    public FragmentProteinScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 7 as the local field count to match the seven LiveData slots handled in
     * onFieldChange. Each cast must agree with the slot assigned to that view. For example, slot
     * 12 is buttonMorning in sViewsWithIds and is passed first, matching the first ImageButton
     * parameter.
     */
    private FragmentProteinScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[13]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreListView) bindings[27]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreListView) bindings[23]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreListView) bindings[25]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreListView) bindings[29]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreListView) bindings[21]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreListView) bindings[19]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreListView) bindings[17]
            , (android.widget.ProgressBar) bindings[7]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.CustomScrollView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        // Slot 0 is the root; the remaining bound views are at slot 1 (textViewTargetDate) through
        // slot 7 (progressBar).
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the seven bound views carried tags only so mapBindings could find them.
        // Clearing the tags leaves them free for other uses once mapping is done.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.textViewMessage.setTag(null);
        this.textViewScoreMorningValue.setTag(null);
        this.textViewScoreNightValue.setTag(null);
        this.textViewScoreNoonValue.setTag(null);
        this.textViewTargetDate.setTag(null);
        this.textViewTotalScore.setTag(null);
        // Stores this binding on the root view, so a later lookup from that root returns this
        // instance instead of building a new one.
        setRootTag(root);
        // Marks bit 8 so the first executeBindings computes every output, even before any view
        // model is set.
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than OR-ing it in, which drops any pending bits. Nothing is lost,
     * because every update mask includes 0x100 and so every output is recomputed anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true from any change or invalidation until executeBindings takes the flags and
     * resets them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 18 is the variable id this binding accepts for its view model, the same id setViewModel
     * passes to notifyPropertyChanged. Any other id leaves the binding unchanged and returns
     * false, so a caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((com.zalrevia.jp.memberapp.viewmodel.ProteinScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 7 (0x80) appears in all seven update masks, so the next executeBindings reads every
     * LiveData from the new model and moves each observer slot to it. With a null model every slot
     * is unregistered and each read yields null.
     */
    public void setViewModel(@Nullable com.zalrevia.jp.memberapp.viewmodel.ProteinScoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed LiveData in slot localFieldId changes. The slot
     * numbers here must match the updateLiveDataRegistration calls in executeBindings. Returning
     * true tells the base class the binding is dirty and needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPointNight((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPointMorning((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTargetMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalPoint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTargetDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPointNoon((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the seven handlers works the same way: a change with fieldId 0 sets that slot's bit
     * and returns true, and any other fieldId is ignored. Here slot 0, pointNight, sets bit 0x1.
     */
    private boolean onChangeViewModelPointNight(androidx.lifecycle.LiveData<java.lang.String> ViewModelPointNight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, pointMorning, sets bit 0x2.
     */
    private boolean onChangeViewModelPointMorning(androidx.lifecycle.LiveData<java.lang.String> ViewModelPointMorning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, targetMessage, sets bit 0x4.
     */
    private boolean onChangeViewModelTargetMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelTargetMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, totalPoint, sets bit 0x8.
     */
    private boolean onChangeViewModelTotalPoint(androidx.lifecycle.LiveData<java.lang.String> ViewModelTotalPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, targetDate, sets bit 0x10.
     */
    private boolean onChangeViewModelTargetDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelTargetDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, isLoadingVisibility, sets bit 0x20.
     */
    private boolean onChangeViewModelIsLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, pointNoon, sets bit 0x40.
     */
    private boolean onChangeViewModelPointNoon(androidx.lifecycle.LiveData<java.lang.String> ViewModelPointNoon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the updates for whatever bits are pending. Reads are grouped first and view writes
     * last, and each write is guarded by the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them inside one lock. A change that arrives while this method
        // runs sets a fresh bit and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPointNightGetValueTextViewScoreNightValueAndroidStringProteinScoreScoreValueAndUnit = null;
        java.lang.String viewModelPointNightGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPointNight = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPointMorning = null;
        int viewModelIsLoadingVisibilityGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPointMorningGetValueTextViewScoreMorningValueAndroidStringProteinScoreScoreValueAndUnit = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTargetMessage = null;
        java.lang.String viewModelTotalPointGetValue = null;
        java.lang.String viewModelTargetMessageGetValue = null;
        java.lang.String viewModelTargetDateGetValue = null;
        java.lang.String viewModelPointNoonGetValueTextViewScoreNoonValueAndroidStringProteinScoreScoreValueAndUnit = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotalPoint = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTargetDate = null;
        java.lang.String viewModelPointNoonGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoadingVisibility = null;
        java.lang.String viewModelPointMorningGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPointNoon = null;
        // Reads the field once, so every read in this pass uses the same model even if
        // setViewModel runs concurrently.
        com.zalrevia.jp.memberapp.viewmodel.ProteinScoreViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingVisibilityGetValue = false;

        // 0x1ff covers bits 0 to 8. If none of them is set, all reads are skipped, and the write
        // guards below use the same bits, so nothing is written either.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 (pointNight), bit 7 (view model) and bit 8 (invalidate). If only
            // pointMorning changed, dirtyFlags is 0x2, and 0x2 & 0x181 is 0, so the night value is
            // left untouched. When the block does run, the value is formatted through the
            // protein_score_score_value_and_unit string resource before display.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.pointNight
                    viewModelPointNight = (viewModel != null) ? viewModel.getPointNight() : null;
                    // Points observer slot 0 at the current LiveData. This replaces an observer
                    // left on a previous model's LiveData, or removes it when the reference is
                    // null.
                    updateLiveDataRegistration(0, viewModelPointNight);


                    // read viewModel.pointNight.getValue()
                    viewModelPointNightGetValue = (viewModelPointNight != null) ? viewModelPointNight.getValue() : null;

                    // read @string/protein_score_score_value_and_unit
                    viewModelPointNightGetValueTextViewScoreNightValueAndroidStringProteinScoreScoreValueAndUnit = textViewScoreNightValue.getResources().getString(R.string.protein_score_score_value_and_unit, viewModelPointNightGetValue);
            }
            // 0x182 combines bit 1 (pointMorning) with bits 7 and 8. It formats through the same
            // resource as the night value.
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.pointMorning
                    viewModelPointMorning = (viewModel != null) ? viewModel.getPointMorning() : null;
                    updateLiveDataRegistration(1, viewModelPointMorning);


                    // read viewModel.pointMorning.getValue()
                    viewModelPointMorningGetValue = (viewModelPointMorning != null) ? viewModelPointMorning.getValue() : null;

                    // read @string/protein_score_score_value_and_unit
                    viewModelPointMorningGetValueTextViewScoreMorningValueAndroidStringProteinScoreScoreValueAndUnit = textViewScoreMorningValue.getResources().getString(R.string.protein_score_score_value_and_unit, viewModelPointMorningGetValue);
            }
            // 0x184 combines bit 2 (targetMessage) with bits 7 and 8. The message is shown as-is,
            // with no formatting.
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.targetMessage
                    viewModelTargetMessage = (viewModel != null) ? viewModel.getTargetMessage() : null;
                    updateLiveDataRegistration(2, viewModelTargetMessage);


                    // read viewModel.targetMessage.getValue()
                    viewModelTargetMessageGetValue = (viewModelTargetMessage != null) ? viewModelTargetMessage.getValue() : null;
            }
            // 0x188 combines bit 3 (totalPoint) with bits 7 and 8. The value goes unformatted to
            // textViewTotalScore.
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.totalPoint
                    viewModelTotalPoint = (viewModel != null) ? viewModel.getTotalPoint() : null;
                    updateLiveDataRegistration(3, viewModelTotalPoint);


                    // read viewModel.totalPoint.getValue()
                    viewModelTotalPointGetValue = (viewModelTotalPoint != null) ? viewModelTotalPoint.getValue() : null;
            }
            // 0x190 combines bit 4 (targetDate) with bits 7 and 8.
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.targetDate
                    viewModelTargetDate = (viewModel != null) ? viewModel.getTargetDate() : null;
                    updateLiveDataRegistration(4, viewModelTargetDate);


                    // read viewModel.targetDate.getValue()
                    viewModelTargetDateGetValue = (viewModelTargetDate != null) ? viewModelTargetDate.getValue() : null;
            }
            // 0x1a0 combines bit 5 (isLoadingVisibility) with bits 7 and 8. safeUnbox turns a null
            // Boolean into false, so a missing model or an unset value hides the progress bar.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.isLoadingVisibility
                    viewModelIsLoadingVisibility = (viewModel != null) ? viewModel.isLoadingVisibility() : null;
                    updateLiveDataRegistration(5, viewModelIsLoadingVisibility);


                    // read viewModel.isLoadingVisibility.getValue()
                    viewModelIsLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingVisibility != null ? viewModelIsLoadingVisibility.getValue() : null);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelIsLoadingVisibilityGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isLoadingVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingVisibilityGetValueViewVISIBLEViewGONE = ((viewModelIsLoadingVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c0 combines bit 6 (pointNoon) with bits 7 and 8. It uses the same value-and-unit
            // format as the morning and night values.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.pointNoon
                    viewModelPointNoon = (viewModel != null) ? viewModel.getPointNoon() : null;
                    updateLiveDataRegistration(6, viewModelPointNoon);


                    // read viewModel.pointNoon.getValue()
                    viewModelPointNoonGetValue = (viewModelPointNoon != null) ? viewModelPointNoon.getValue() : null;

                    // read @string/protein_score_score_value_and_unit
                    viewModelPointNoonGetValueTextViewScoreNoonValueAndroidStringProteinScoreScoreValueAndUnit = textViewScoreNoonValue.getResources().getString(R.string.protein_score_score_value_and_unit, viewModelPointNoonGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {

            // A true loading value gives VISIBLE and false gives GONE. GONE also removes the bar's
            // space from the layout, rather than leaving a blank area as INVISIBLE would.
            this.progressBar.setVisibility(viewModelIsLoadingVisibilityGetValueViewVISIBLEViewGONE);
        }
        // Every write below checks the same mask as its read block, so a local that stayed null
        // because its block was skipped is never written to a view.
        if ((dirtyFlags & 0x184L) != 0) {

            // The adapter compares the new text with the current text and skips the assignment
            // when they are the same.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage, viewModelTargetMessageGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewScoreMorningValue, viewModelPointMorningGetValueTextViewScoreMorningValueAndroidStringProteinScoreScoreValueAndUnit);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewScoreNightValue, viewModelPointNightGetValueTextViewScoreNightValueAndroidStringProteinScoreScoreValueAndUnit);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewScoreNoonValue, viewModelPointNoonGetValueTextViewScoreNoonValueAndroidStringProteinScoreScoreValueAndUnit);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTargetDate, viewModelTargetDateGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTotalScore, viewModelTotalPointGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pointNight
        flag 1 (0x2L): viewModel.pointMorning
        flag 2 (0x4L): viewModel.targetMessage
        flag 3 (0x8L): viewModel.totalPoint
        flag 4 (0x10L): viewModel.targetDate
        flag 5 (0x20L): viewModel.isLoadingVisibility
        flag 6 (0x40L): viewModel.pointNoon
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.isLoadingVisibility.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isLoadingVisibility.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
