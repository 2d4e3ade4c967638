/*
 * Keeps the planned-day views and a ScheduleViewModel in step using three dirty bits: a change in
 * the exercise LiveData, a swapped view model, and a full invalidate. The constructor maps ten
 * views, untags the bound ones and invalidates. The first executeBindings therefore installs both
 * change listeners and writes every value. After that, a LiveData change reported through
 * onFieldChange refreshes only the checkbox. A new view model refreshes the checkbox and all three
 * texts. User edits travel back through the two inverse listeners, which read mViewModel at the
 * moment they fire.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.viewmodel.ScheduleViewModel;

/**
 * Keeps the planned-day screen's views in step with a ScheduleViewModel. The exercise checkbox and
 * memo field are two-way; the date and notice texts are one-way.
 */
public class FragmentScheduleBindingImpl extends FragmentScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 are not listed here; they hold the four views that the constructor untags.
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.tableRowExerciseSchedule, 5);
        sViewsWithIds.put(R.id.imageViewExerciseSchedule, 6);
        sViewsWithIds.put(R.id.textViewExerciseSchedule, 7);
        sViewsWithIds.put(R.id.buttonClose, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkBoxExerciseScheduleandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isExerciseStore
            //         is viewModel.isExerciseStore.setValue(((boolean) callbackArg_0))
            boolean callbackArg_0 = checkBoxExerciseSchedule.isChecked();
            MutableLiveData<Boolean> viewModelIsExerciseStore = null;
            ScheduleViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModelIsExerciseStore = viewModel.isExerciseStore();

                if (viewModelIsExerciseStore != null) {
                    viewModelIsExerciseStore.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Runs on each memo edit and passes the current text to setMemo. The memo is read with a plain
     * getter and is not observed, so this write does not schedule a rebind on its own.
     */
    private InverseBindingListener editTextMemoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.memo
            //         is viewModel.setMemo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextMemo);
            ScheduleViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModel.setMemo(((java.lang.String) callbackArg_0));
            }
        }
    };

    public FragmentScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers the root (slot 0) and the nine child views (slots 1 to 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which executeBindings registers for the exercise LiveData.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[8]
            , (CheckBox) bindings[2]
            , (EditText) bindings[4]
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[9]
            , (TableRow) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Tags are cleared only on the views that carry expressions, plus the root.
        this.checkBoxExerciseSchedule.setTag(null);
        this.editTextMemo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewData.setTag(null);
        this.textViewNoticeValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks that executeBindings tests, 0x7 and 0x6. Example:
                // with dirty = 0x4, both tests are nonzero, so every value is read and written,
                // and the 0x4-only branch installs the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; for any other id the method returns false without changing
        // state.
        if (18 == variableId) {
            setViewModel((ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScheduleViewModel ViewModel) {
        // Stores the model, sets bit 0x2, notifies observers of property 18, then queues a pass.
        // With dirty = 0x2, that pass observes the new model's LiveData and rewrites the checkbox
        // and texts, but it does not reinstall listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, through updateLiveDataRegistration(0, …); any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsExerciseStore((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsExerciseStore(MutableLiveData<Boolean> ViewModelIsExerciseStore, int fieldId) {
        // A fieldId of 0 means the LiveData's value itself changed. Setting 0x1 and returning true
        // lets the base class schedule a pass that updates only the checkbox.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive while this pass runs
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsExerciseStoreBoolean = false;
        ScheduleViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelIsExerciseStore = null;
        java.lang.String viewModelMemo = null;
        java.lang.String viewModelNotice = null;
        java.lang.String viewModelTargetDate = null;
        Boolean viewModelIsExerciseStoreValue = null;

        // Any of the three bits leads to reading the exercise LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isExerciseStore
                    viewModelIsExerciseStore = viewModel.isExerciseStore();
                }
                // Points local field 0 at the LiveData of the current view model, so a swapped
                // model's store is the one observed from now on.
                updateLiveDataRegistration(0, viewModelIsExerciseStore);

                if (viewModelIsExerciseStore != null) {
                    // read viewModel.isExerciseStore.value
                    viewModelIsExerciseStoreValue = viewModelIsExerciseStore.getValue();
                }

                // safeUnbox maps null to false, so a missing view model or an empty LiveData
                // leaves the box unchecked.
                viewModelIsExerciseStoreBoolean = ViewDataBinding.safeUnbox(viewModelIsExerciseStoreValue);
            // The texts are reread only for 0x2 or 0x4. Example: with dirty = 0x1, 0x1 & 0x7 = 1
            // updates the checkbox, while 0x1 & 0x6 = 0 leaves the memo, date and notice
            // untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memo
                        viewModelMemo = viewModel.getMemo();
                        // read viewModel.notice
                        viewModelNotice = viewModel.getNotice();
                        // read viewModel.targetDate
                        viewModelTargetDate = viewModel.getTargetDate();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxExerciseSchedule, viewModelIsExerciseStoreBoolean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full invalidate; because the listeners look up mViewModel when
            // they fire, they remain valid after a view-model swap.
            CompoundButtonBindingAdapter.setListeners(this.checkBoxExerciseSchedule, null, checkBoxExerciseScheduleandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextMemo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextMemoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, which
            // stops a memo edit from echoing back through the watcher and resetting the cursor.
            TextViewBindingAdapter.setText(this.editTextMemo, viewModelMemo);
            TextViewBindingAdapter.setText(this.textViewData, viewModelTargetDate);
            TextViewBindingAdapter.setText(this.textViewNoticeValue, viewModelNotice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isExerciseStore
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
