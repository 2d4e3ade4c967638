/*
 * Concrete binding for R.layout.fragment_exercise_goal, with no variables and no binding
 * expressions. The constructor gathers the root and 25 id-tagged views into one array through
 * mapBindings, then passes them slot by slot to the FragmentExerciseGoalBinding constructor. The
 * rebinding cycle comes down to one dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without writing to any view.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrevia.jp.memberapp.R;

public class FragmentExerciseGoalBindingImpl extends FragmentExerciseGoalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonClose, 1);
        sViewsWithIds.put(R.id.textViewExerciseGoalTitle, 2);
        sViewsWithIds.put(R.id.editTextExerciseGoalValue, 3);
        sViewsWithIds.put(R.id.textViewExerciseGoalUnit, 4);
        sViewsWithIds.put(R.id.buttonSetup, 5);
        sViewsWithIds.put(R.id.textViewExerciseGoalMessage, 6);
        sViewsWithIds.put(R.id.tableRowHistory, 7);
        sViewsWithIds.put(R.id.textViewHistoryTitle, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
        sViewsWithIds.put(R.id.linearLayoutHistoryStore, 10);
        sViewsWithIds.put(R.id.textViewHistoryStore, 11);
        sViewsWithIds.put(R.id.textViewHistoryStoreMonth, 12);
        sViewsWithIds.put(R.id.textViewHistoryStoreMonthValue, 13);
        sViewsWithIds.put(R.id.textViewHistoryStoreMonthUnit, 14);
        sViewsWithIds.put(R.id.textViewHistoryStoreTotal, 15);
        sViewsWithIds.put(R.id.textViewHistoryStoreTotalValue, 16);
        sViewsWithIds.put(R.id.textViewHistoryStoreTotalUnit, 17);
        sViewsWithIds.put(R.id.linearLayoutHistoryHome, 18);
        sViewsWithIds.put(R.id.textViewHistoryHome, 19);
        sViewsWithIds.put(R.id.textViewHistoryHomeMonth, 20);
        sViewsWithIds.put(R.id.textViewHistoryHomeMonthValue, 21);
        sViewsWithIds.put(R.id.textViewHistoryHomeMonthUnit, 22);
        sViewsWithIds.put(R.id.textViewHistoryHomeTotal, 23);
        sViewsWithIds.put(R.id.textViewHistoryHomeTotalValue, 24);
        sViewsWithIds.put(R.id.textViewHistoryHomeTotalUnit, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentExerciseGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: the root in slot 0 plus the 25 ids above. A slot whose id does not
        // occur in the layout stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentExerciseGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked. Arguments are picked by
        // slot in the parent constructor's parameter order, for example buttonSetup from slot 5
        // and editTextExerciseGoalValue from slot 3. These slot numbers must stay in step with
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TableRow) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then stores this binding
        // on the root view so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings read and write the flag under the same lock.
        synchronized(this) {
                // Bit 0 is the only flag this layout uses, and any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from invalidateAll until executeBindings clears it. Before the constructor
            // reaches invalidateAll, the initial all-ones value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: every id is reported as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; with no expressions, no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
