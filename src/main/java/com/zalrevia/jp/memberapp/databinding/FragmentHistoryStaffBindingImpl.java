/*
 * Two-way binding of the staff history layout to a HistoryViewModel. Three checkboxes follow the
 * isDrankProtein, isExerciseStore and isExerciseHome LiveData, the memo field follows memo, and a
 * text view shows targetDate. Each LiveData has its own observed slot and dirty bit (home: slot 0,
 * 0x1; drank: slot 1, 0x2; store: slot 2, 0x4), with 0x8 marking a new view model and 0x10 a full
 * rebind. Events set bits under the object lock and request a rebind, and executeBindings re-reads
 * and updates only what those bits cover. Four inverse listeners, attached on the 0x10 pass, write
 * user edits back into the current model.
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
import com.zalrevia.jp.memberapp.viewmodel.HistoryViewModel;

public class FragmentHistoryStaffBindingImpl extends FragmentHistoryStaffBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 6 to 17 to views that only need a field reference. Slots 0 to 5 hold the root
     * and the five views tied to view-model values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.buttonClose, 7);
        sViewsWithIds.put(R.id.tableRowDrankProtein, 8);
        sViewsWithIds.put(R.id.textViewDrankProtein, 9);
        sViewsWithIds.put(R.id.imageViewDrankProtein, 10);
        sViewsWithIds.put(R.id.tableRowExerciseStore, 11);
        sViewsWithIds.put(R.id.textViewExerciseStore, 12);
        sViewsWithIds.put(R.id.imageViewExerciseStore, 13);
        sViewsWithIds.put(R.id.tableRowExerciseHome, 14);
        sViewsWithIds.put(R.id.textViewExerciseHome, 15);
        sViewsWithIds.put(R.id.imageViewExerciseHome, 16);
        sViewsWithIds.put(R.id.textViewMemo, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkBoxDrankProteinandroidCheckedAttrChanged = new InverseBindingListener() {
        // Writes the checkbox state into viewModel.isDrankProtein. With no model, or a null
        // LiveData, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.isDrankProtein
            //         is viewModel.isDrankProtein.setValue(((boolean) callbackArg_0))
            boolean callbackArg_0 = checkBoxDrankProtein.isChecked();
            // localize variables for thread safety
            // viewModel
            HistoryViewModel viewModel = mViewModel;
            // viewModel.isDrankProtein
            MutableLiveData<Boolean> viewModelIsDrankProtein = null;

            if (viewModel != null) {
                viewModelIsDrankProtein = viewModel.isDrankProtein();

                if (viewModelIsDrankProtein != null) {
                    viewModelIsDrankProtein.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener checkBoxExerciseHomeandroidCheckedAttrChanged = new InverseBindingListener() {
        // Same pattern for the home checkbox, writing into isExerciseHome. Because mViewModel is
        // read on each event, a swapped model receives later edits without the listener being
        // attached again.
        @Override
        public void onChange() {
            // Inverse of viewModel.isExerciseHome
            //         is viewModel.isExerciseHome.setValue(((boolean) callbackArg_0))
            boolean callbackArg_0 = checkBoxExerciseHome.isChecked();
            // localize variables for thread safety
            // viewModel.isExerciseHome
            MutableLiveData<Boolean> viewModelIsExerciseHome = null;
            // viewModel
            HistoryViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModelIsExerciseHome = viewModel.isExerciseHome();

                if (viewModelIsExerciseHome != null) {
                    viewModelIsExerciseHome.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener checkBoxExerciseStoreandroidCheckedAttrChanged = new InverseBindingListener() {
        // Writes the store checkbox state into isExerciseStore, whose observed slot is 2 and dirty
        // bit is 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.isExerciseStore
            //         is viewModel.isExerciseStore.setValue(((boolean) callbackArg_0))
            boolean callbackArg_0 = checkBoxExerciseStore.isChecked();
            // localize variables for thread safety
            // viewModel.isExerciseStore
            MutableLiveData<Boolean> viewModelIsExerciseStore = null;
            // viewModel
            HistoryViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModelIsExerciseStore = viewModel.isExerciseStore();

                if (viewModelIsExerciseStore != null) {
                    viewModelIsExerciseStore.setValue(((boolean) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener editTextMemoandroidTextAttrChanged = new InverseBindingListener() {
        // Sends memo text to setMemo on each change. memo has no observed slot, so a value changed
        // inside the model reaches the field only on a pass with 0x8 or 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.memo
            //         is viewModel.setMemo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextMemo);
            // localize variables for thread safety
            // viewModel
            HistoryViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModel.setMemo(((java.lang.String) callbackArg_0));
            }
        }
    };

    // Constructor
    public FragmentHistoryStaffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Indices 0 to 17 of the 18-slot array match the numbers in sViewsWithIds and the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses 3 observed slots, one per LiveData. The checkbox slots do not follow field order:
        // bindings[2] is drank, bindings[4] is home and bindings[3] is store, matching the
        // superclass parameters.
        super(bindingComponent, root, 3
            , (ImageButton) bindings[7]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[3]
            , (EditText) bindings[5]
            , (ImageView) bindings[10]
            , (ImageView) bindings[16]
            , (ImageView) bindings[13]
            , (ProgressBar) bindings[6]
            , (TableRow) bindings[8]
            , (TableRow) bindings[14]
            , (TableRow) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            );
        this.checkBoxDrankProtein.setTag(null);
        this.checkBoxExerciseHome.setTag(null);
        this.checkBoxExerciseStore.setTag(null);
        this.editTextMemo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewData.setTag(null);
        setRootTag(root);
        // Leaves only 0x10 set. That bit passes every mask in executeBindings, so the first pass
        // reads everything and attaches all four inverse listeners.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only id 18 is handled, routing to setViewModel. Any other id returns false and changes
        // nothing.
        if (18 == variableId) {
            setViewModel((HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside masks 0x19, 0x1a, 0x1c and 0x18. A new model therefore re-reads all
            // three LiveData, re-registers each slot to the new instances, and refreshes memo and
            // date.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the observed slot to its handler (0 home, 1 drank, 2 store). These numbers must
        // match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsExerciseHome((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDrankProtein((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsExerciseStore((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsExerciseHome(MutableLiveData<Boolean> ViewModelIsExerciseHome, int fieldId) {
        // fieldId 0 means the LiveData value changed. Only then is bit 0x1 set and true returned
        // to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDrankProtein(MutableLiveData<Boolean> ViewModelIsDrankProtein, int fieldId) {
        // Same rule for isDrankProtein, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExerciseStore(MutableLiveData<Boolean> ViewModelIsExerciseStore, int fieldId) {
        // Same rule for isExerciseStore, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by an event that arrives during this
            // pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        HistoryViewModel viewModel = mViewModel;
        // viewModel.isDrankProtein.value
        Boolean viewModelIsDrankProteinValue = null;
        // viewModel.isExerciseHome
        MutableLiveData<Boolean> viewModelIsExerciseHome = null;
        // viewModel.memo
        java.lang.String viewModelMemo = null;
        // viewModel.targetDate
        java.lang.String viewModelTargetDate = null;
        // viewModel.isDrankProtein
        MutableLiveData<Boolean> viewModelIsDrankProtein = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDrankProtein.value)
        boolean viewModelIsDrankProteinBoolean = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExerciseHome.value)
        boolean viewModelIsExerciseHomeBoolean = false;
        // viewModel.isExerciseStore
        MutableLiveData<Boolean> viewModelIsExerciseStore = null;
        // viewModel.isExerciseStore.value
        Boolean viewModelIsExerciseStoreValue = null;
        // viewModel.isExerciseHome.value
        Boolean viewModelIsExerciseHomeValue = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExerciseStore.value)
        boolean viewModelIsExerciseStoreBoolean = false;

        // Mask 0x1f covers all five bits, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: an isExerciseStore emission gives flags 0x4. 0x4 & 0x19, 0x4 & 0x1a and 0x4
            // & 0x18 are zero, while 0x4 & 0x1c is nonzero, so only the store checkbox is re-read
            // and updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExerciseHome
                        viewModelIsExerciseHome = viewModel.isExerciseHome();
                    }
                // With no model this registers null, which drops observation of the LiveData slot
                // 0 held before, so an old model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelIsExerciseHome);

                if (viewModelIsExerciseHome != null) {
                    // read viewModel.isExerciseHome.value
                    viewModelIsExerciseHomeValue = viewModelIsExerciseHome.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExerciseHome.value)
                viewModelIsExerciseHomeBoolean = ViewDataBinding.safeUnbox(viewModelIsExerciseHomeValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDrankProtein
                        viewModelIsDrankProtein = viewModel.isDrankProtein();
                    }
                updateLiveDataRegistration(1, viewModelIsDrankProtein);

                if (viewModelIsDrankProtein != null) {
                    // read viewModel.isDrankProtein.value
                    viewModelIsDrankProteinValue = viewModelIsDrankProtein.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDrankProtein.value)
                viewModelIsDrankProteinBoolean = ViewDataBinding.safeUnbox(viewModelIsDrankProteinValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExerciseStore
                        viewModelIsExerciseStore = viewModel.isExerciseStore();
                    }
                updateLiveDataRegistration(2, viewModelIsExerciseStore);

                // A null LiveData or value unboxes to false through safeUnbox, leaving the box
                // unchecked.
                if (viewModelIsExerciseStore != null) {
                    // read viewModel.isExerciseStore.value
                    viewModelIsExerciseStoreValue = viewModelIsExerciseStore.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExerciseStore.value)
                viewModelIsExerciseStoreBoolean = ViewDataBinding.safeUnbox(viewModelIsExerciseStoreValue);
            }
            // memo and targetDate are plain getters, read only when the model changed or on a full
            // pass.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memo
                        viewModelMemo = viewModel.getMemo();
                        // read viewModel.targetDate
                        viewModelTargetDate = viewModel.getTargetDate();
                    }
            }
        }
        // Views are written only after all reads. Each write uses the same mask as its read, so a
        // view never receives the default false from a skipped read.
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxDrankProtein, viewModelIsDrankProteinBoolean);
        }
        // Listeners are attached only on the 0x10 pass. A model swap (0x8) keeps the existing
        // listener objects.
        if ((dirtyFlags & 0x10L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBoxDrankProtein, null, checkBoxDrankProteinandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxExerciseHome, null, checkBoxExerciseHomeandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxExerciseStore, null, checkBoxExerciseStoreandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextMemo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextMemoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxExerciseHome, viewModelIsExerciseHomeBoolean);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxExerciseStore, viewModelIsExerciseStoreBoolean);
        }
        // Both text views are set together. With no model, both receive null.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.editTextMemo, viewModelMemo);
            TextViewBindingAdapter.setText(this.textViewData, viewModelTargetDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isExerciseHome
        flag 1 (0x2L): viewModel.isDrankProtein
        flag 2 (0x4L): viewModel.isExerciseStore
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
