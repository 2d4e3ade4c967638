/*
 * Maps the edit screen's views into indexed slots, records which inputs changed in a long bit
 * mask, and updates only the affected views in executeBindings. Each setter stores its value, sets
 * its bit, notifies the property id and requests a rebind. The six observable lists and the view
 * model's zeroButtonStatusFlag LiveData also set their bits through onFieldChange when they report
 * a change. Bits: 0x1 meet, 0x2 etc, 0x4 fish, 0x8 beans, 0x10 dairy products, 0x20 egg, 0x40
 * zero-button LiveData, 0x80 view model, 0x100 rebind everything. Every mask tested in
 * executeBindings includes 0x100.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData;

public class FragmentProteinScoreEditBindingImpl extends FragmentProteinScoreEditBinding  {

    /**
     * The layout has no included sub-layouts, so none are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions go in slots 9 to 20. Slots 0 to 8 hold
        // the expression-bound views: 0 is the root, 1 the target date, 2 the time zone, and 3 to
        // 8 the meet, fish, dairy, egg, beans and etc lists. The private constructor reads the
        // array by exactly these indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.buttonClose, 10);
        sViewsWithIds.put(R.id.scrollViewProteinScoreEdit, 11);
        sViewsWithIds.put(R.id.textViewMeet, 12);
        sViewsWithIds.put(R.id.textViewFish, 13);
        sViewsWithIds.put(R.id.textViewDairyProducts, 14);
        sViewsWithIds.put(R.id.textViewEgg, 15);
        sViewsWithIds.put(R.id.textViewBeans, 16);
        sViewsWithIds.put(R.id.textViewEtc, 17);
        sViewsWithIds.put(R.id.LinearLayoutDidNotEat, 18);
        sViewsWithIds.put(R.id.textViewDidNotEat, 19);
        sViewsWithIds.put(R.id.buttonAdd, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProteinScoreEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills a 21-element array, one entry for each slot
        // 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentProteinScoreEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are observed: slots 0 to 5 for the lists and slot 6 for the
        // zero-button LiveData. These are the ids used by updateRegistration,
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[10]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreEditListView) bindings[7]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreEditListView) bindings[5]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreEditListView) bindings[6]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreEditListView) bindings[8]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreEditListView) bindings[4]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreEditListView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (com.zalrevia.jp.memberapp.ui.healthyhabits.CustomScrollView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Bound views have their tags cleared once they are mapped. setRootTag then ties the root
        // view to this binding instance.
        this.listViewBeansEdit.setTag(null);
        this.listViewDairyProductsEdit.setTag(null);
        this.listViewEggEdit.setTag(null);
        this.listViewEtcEdit.setTag(null);
        this.listViewFishEdit.setTag(null);
        this.listViewMeetEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewTargetDate.setTag(null);
        this.textViewTimeZone.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pushes every current value,
        // even ones still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is enough because 0x100 appears in every mask
                // that executeBindings tests, so this one bit runs all of its branches.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means at least one input changed since the last executeBindings cleared the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends each variable id to its typed setter and returns false for ids this layout does
        // not declare. A non-null value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // variable ids as assigned in the generated BR class
        if (11 == variableId) {
            setMeetList((ObservableArrayList<ProteinScoreData>) variable);
        }
        else if (5 == variableId) {
            setEtcList((ObservableArrayList<ProteinScoreData>) variable);
        }
        else if (6 == variableId) {
            setFishList((ObservableArrayList<ProteinScoreData>) variable);
        }
        else if (1 == variableId) {
            setBeansList((ObservableArrayList<ProteinScoreData>) variable);
        }
        else if (3 == variableId) {
            setDairyProductsList((ObservableArrayList<ProteinScoreData>) variable);
        }
        else if (4 == variableId) {
            setEggList((ObservableArrayList<ProteinScoreData>) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.zalrevia.jp.memberapp.viewmodel.ProteinScoreEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the change listener from the old list to the new one. Later content
     * changes to this list then reach onFieldChange with slot 0 and set bit 0x1 again. The five
     * other list setters follow the same pattern with slots 1 to 5.
     */
    public void setMeetList(@Nullable ObservableArrayList<ProteinScoreData> MeetList) {
        updateRegistration(0, MeetList);
        this.mMeetList = MeetList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setEtcList(@Nullable ObservableArrayList<ProteinScoreData> EtcList) {
        updateRegistration(1, EtcList);
        this.mEtcList = EtcList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setFishList(@Nullable ObservableArrayList<ProteinScoreData> FishList) {
        updateRegistration(2, FishList);
        this.mFishList = FishList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setBeansList(@Nullable ObservableArrayList<ProteinScoreData> BeansList) {
        updateRegistration(3, BeansList);
        this.mBeansList = BeansList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setDairyProductsList(@Nullable ObservableArrayList<ProteinScoreData> DairyProductsList) {
        updateRegistration(4, DairyProductsList);
        this.mDairyProductsList = DairyProductsList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setEggList(@Nullable ObservableArrayList<ProteinScoreData> EggList) {
        updateRegistration(5, EggList);
        this.mEggList = EggList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * The view model object itself is not registered, because nothing changes in it through an
     * observer. Its timeZone and targetDate are read only in a rebind where bit 0x80 or 0x100 is
     * set. Its zero-button LiveData is registered inside executeBindings.
     */
    public void setViewModel(@Nullable com.zalrevia.jp.memberapp.viewmodel.ProteinScoreEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given at registration. Returning true lets the base
        // class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMeetList((ObservableArrayList<ProteinScoreData>) object, fieldId);
            case 1 :
                return onChangeEtcList((ObservableArrayList<ProteinScoreData>) object, fieldId);
            case 2 :
                return onChangeFishList((ObservableArrayList<ProteinScoreData>) object, fieldId);
            case 3 :
                return onChangeBeansList((ObservableArrayList<ProteinScoreData>) object, fieldId);
            case 4 :
                return onChangeDairyProductsList((ObservableArrayList<ProteinScoreData>) object, fieldId);
            case 5 :
                return onChangeEggList((ObservableArrayList<ProteinScoreData>) object, fieldId);
            case 6 :
                return onChangeViewModelZeroButtonStatusFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMeetList(ObservableArrayList<ProteinScoreData> MeetList, int fieldId) {
        // Only a fieldId equal to BR._all marks the list dirty. Any other id returns false, so no
        // rebind follows from it.
        if (fieldId == com.zalrevia.jp.memberapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEtcList(ObservableArrayList<ProteinScoreData> EtcList, int fieldId) {
        if (fieldId == com.zalrevia.jp.memberapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFishList(ObservableArrayList<ProteinScoreData> FishList, int fieldId) {
        if (fieldId == com.zalrevia.jp.memberapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeansList(ObservableArrayList<ProteinScoreData> BeansList, int fieldId) {
        if (fieldId == com.zalrevia.jp.memberapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDairyProductsList(ObservableArrayList<ProteinScoreData> DairyProductsList, int fieldId) {
        if (fieldId == com.zalrevia.jp.memberapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEggList(ObservableArrayList<ProteinScoreData> EggList, int fieldId) {
        if (fieldId == com.zalrevia.jp.memberapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The LiveData sits in slot 6 and sets bit 0x40. That bit falls only inside mask 0x1c0, so
     * only the zero-button branches run again.
     */
    private boolean onChangeViewModelZeroButtonStatusFlag(androidx.lifecycle.MutableLiveData<Boolean> ViewModelZeroButtonStatusFlag, int fieldId) {
        if (fieldId == com.zalrevia.jp.memberapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // updating sets fresh bits for the next pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeZone = null;
        androidx.databinding.ObservableArrayList<com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData> meetList = mMeetList;
        androidx.databinding.ObservableArrayList<com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData> etcList = mEtcList;
        androidx.databinding.ObservableArrayList<com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData> fishList = mFishList;
        androidx.databinding.ObservableArrayList<com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData> beansList = mBeansList;
        androidx.databinding.ObservableArrayList<com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData> dairyProductsList = mDairyProductsList;
        androidx.databinding.ObservableArrayList<com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData> eggList = mEggList;
        com.zalrevia.jp.memberapp.viewmodel.ProteinScoreEditViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelZeroButtonStatusFlag = null;
        java.lang.Boolean viewModelZeroButtonStatusFlagGetValue = null;
        java.lang.String viewModelTargetDate = null;

        // 0x1c0 covers three cases: a full rebind, a new view model, or a change reported by the
        // zero-button LiveData.
        if ((dirtyFlags & 0x1c0L) != 0) {

            // 0x180 leaves out the LiveData bit. A flag change alone skips these reads, and the
            // time zone and date branch below uses the same mask, so the null locals are never
            // pushed.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeZone
                        viewModelTimeZone = viewModel.getTimeZone();
                        // read viewModel.getTargetDate()
                        viewModelTargetDate = viewModel.getTargetDate();
                    }
            }

                // The flag is read again and registered again on each pass, so a new view model
                // moves observation to its own LiveData. A null view model gives null here, and
                // slot 6 then stops observing the old LiveData.
                viewModelZeroButtonStatusFlag = viewModel != null ? viewModel.getZeroButtonStatusFlag() : null;

                updateLiveDataRegistration(6, viewModelZeroButtonStatusFlag);


                if (viewModelZeroButtonStatusFlag != null) {
                    // read viewModel.zeroButtonStatusFlag.getValue()
                    viewModelZeroButtonStatusFlagGetValue = viewModelZeroButtonStatusFlag.getValue();
                }
        }
        // Example: setEggList sets only 0x20, so here 0x108 & 0x20 is 0 and the beans list view is
        // left alone. Only the 0x120 branch runs.
        if ((dirtyFlags & 0x108L) != 0) {

            this.listViewBeansEdit.setList(beansList);
        }
        // One time zone value is pushed to all six list views and shown in textViewTimeZone, next
        // to the target date.
        if ((dirtyFlags & 0x180L) != 0) {

            this.listViewBeansEdit.setTimeZone(viewModelTimeZone);
            this.listViewDairyProductsEdit.setTimeZone(viewModelTimeZone);
            this.listViewEggEdit.setTimeZone(viewModelTimeZone);
            this.listViewEtcEdit.setTimeZone(viewModelTimeZone);
            this.listViewFishEdit.setTimeZone(viewModelTimeZone);
            this.listViewMeetEdit.setTimeZone(viewModelTimeZone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTargetDate, viewModelTargetDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTimeZone, viewModelTimeZone);
        }
        // Each list view receives the LiveData object itself, not its current value, so all six
        // share the same instance.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.listViewBeansEdit.setZeroButtonStatusFlag(viewModelZeroButtonStatusFlag);
            this.listViewDairyProductsEdit.setZeroButtonStatusFlag(viewModelZeroButtonStatusFlag);
            this.listViewEggEdit.setZeroButtonStatusFlag(viewModelZeroButtonStatusFlag);
            this.listViewEtcEdit.setZeroButtonStatusFlag(viewModelZeroButtonStatusFlag);
            this.listViewFishEdit.setZeroButtonStatusFlag(viewModelZeroButtonStatusFlag);
            this.listViewMeetEdit.setZeroButtonStatusFlag(viewModelZeroButtonStatusFlag);
        }
        // Each remaining list is set under its own bit ORed with 0x100; dairy products uses 0x10 |
        // 0x100 = 0x110.
        if ((dirtyFlags & 0x110L) != 0) {

            this.listViewDairyProductsEdit.setList(dairyProductsList);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.listViewEggEdit.setList(eggList);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.listViewEtcEdit.setList(etcList);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.listViewFishEdit.setList(fishList);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.listViewMeetEdit.setList(meetList);
        }
    }
}
