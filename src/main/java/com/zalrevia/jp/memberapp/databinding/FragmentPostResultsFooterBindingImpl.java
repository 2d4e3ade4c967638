/*
 * Draws the pagination footer from a PaginationState. setItem sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x4. Either one makes executeBindings read the ten state fields,
 * write the five page labels, mark each one through currentPage, and switch the two arrows and two
 * continue labels between VISIBLE and INVISIBLE. setViewModel only stores its argument: it sets no
 * bit and requests no rebind, and nothing here reads it or registers a listener.
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PaginationState;
import com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PostResultsSharedViewModel;

public class FragmentPostResultsFooterBindingImpl extends FragmentPostResultsFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set at creation, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentPostResultsFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root ConstraintLayout plus the nine footer views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPostResultsFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers map as follows: previous arrow 1, previous continue label 2, first to fifth
        // labels 3 to 7, next continue label 8, next arrow 9. The arguments themselves follow the
        // superclass's alphabetical parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.fifthText.setTag(null);
        this.firstText.setTag(null);
        this.forthText.setTag(null);
        this.imageViewNextPage.setTag(null);
        this.imageViewPreviousPage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondText.setTag(null);
        this.textViewContinueNextPage.setTag(null);
        this.textViewContinuePrevPage.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x5 mask, so a full invalidation refreshes every view just as
                // a new item does.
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
        // 8 is the item's variable id and 18 the view model's, the same ids the list row binding
        // uses; an unknown id returns false.
        if (8 == variableId) {
            setItem((PaginationState) variable);
        }
        else if (18 == variableId) {
            setViewModel((PostResultsSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PaginationState Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the item property changed, then asks for a rebind
        // that will see bit 0x1.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PostResultsSharedViewModel ViewModel) {
        // Unlike setItem, this sets no dirty bit and requests no rebind; executeBindings never
        // reads mViewModel, so nothing on screen depends on it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setItem made during this pass
            // queue the next pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemForthText = null;
        java.lang.String itemThirdText = null;
        boolean itemNextIconVisibility = false;
        java.lang.String itemSecondText = null;
        com.zalrevia.jp.memberapp.ui.postresults.viewmodel.PaginationState item = mItem;
        boolean itemPrevIconVisibility = false;
        java.lang.String itemFifthText = null;
        java.lang.String itemCurrentPage = null;
        boolean itemContinueNextPageVisibility = false;
        java.lang.String itemFirstText = null;
        boolean itemContinuePrevPageVisibility = false;

        // These hold View visibility constants computed from the four booleans; they are only used
        // inside the same 0x5 branch that assigns them.
        int itemPrevIconVisibilityViewVISIBLEViewINVISIBLE = 0;
        int itemNextIconVisibilityViewVISIBLEViewINVISIBLE1 = 0;
        int itemContinuePrevPageVisibilityViewVISIBLEViewINVISIBLE = 0;
        int itemContinueNextPageVisibilityViewVISIBLEViewINVISIBLE1 = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the texts stay null and every boolean stays false, so both
                // arrows and both continue labels become INVISIBLE.
                if (item != null) {
                    // read item.forthText
                    itemForthText = item.getForthText();
                    // read item.prevIconVisibility
                    itemPrevIconVisibility = item.getPrevIconVisibility();
                    // read item.fifthText
                    itemFifthText = item.getFifthText();
                    // read item.nextIconVisibility
                    itemNextIconVisibility = item.getNextIconVisibility();
                    // read item.continuePrevPageVisibility
                    itemContinuePrevPageVisibility = item.getContinuePrevPageVisibility();
                    // read item.currentPage
                    itemCurrentPage = item.getCurrentPage();
                    // read item.secondText
                    itemSecondText = item.getSecondText();
                    // read item.firstText
                    itemFirstText = item.getFirstText();
                    // read item.continueNextPageVisibility
                    itemContinueNextPageVisibility = item.getContinueNextPageVisibility();
                    // read item.thirdText
                    itemThirdText = item.getThirdText();
                }
            // The pairs 0x8/0x10, 0x20/0x40, 0x80/0x100 and 0x200/0x400 only record which branch
            // each visibility flag took; nothing later in this method reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemPrevIconVisibility) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemNextIconVisibility) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemContinuePrevPageVisibility) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemContinueNextPageVisibility) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read item.prevIconVisibility ? View.VISIBLE : View.INVISIBLE
                itemPrevIconVisibilityViewVISIBLEViewINVISIBLE = ((itemPrevIconVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read item.nextIconVisibility ? View.VISIBLE : View.INVISIBLE
                itemNextIconVisibilityViewVISIBLEViewINVISIBLE1 = ((itemNextIconVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read item.continuePrevPageVisibility ? View.VISIBLE : View.INVISIBLE
                itemContinuePrevPageVisibilityViewVISIBLEViewINVISIBLE = ((itemContinuePrevPageVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read item.continueNextPageVisibility ? View.VISIBLE : View.INVISIBLE
                itemContinueNextPageVisibilityViewVISIBLEViewINVISIBLE1 = ((itemContinueNextPageVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each label gets its text first and then currentPage with the same currentPage
            // string, so the adapter runs on a view whose text is already the new one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, itemFifthText);
            com.zalrevia.jp.memberapp.ui.postresults.view.PostResultsFooterBindingAdapters.currentPage(this.fifthText, itemCurrentPage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, itemFirstText);
            com.zalrevia.jp.memberapp.ui.postresults.view.PostResultsFooterBindingAdapters.currentPage(this.firstText, itemCurrentPage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forthText, itemForthText);
            com.zalrevia.jp.memberapp.ui.postresults.view.PostResultsFooterBindingAdapters.currentPage(this.forthText, itemCurrentPage);
            // INVISIBLE rather than GONE keeps a hidden arrow's space in the layout. For example,
            // a state with prevIconVisibility false and nextIconVisibility true hides the previous
            // arrow and shows the next one.
            this.imageViewNextPage.setVisibility(itemNextIconVisibilityViewVISIBLEViewINVISIBLE1);
            this.imageViewPreviousPage.setVisibility(itemPrevIconVisibilityViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, itemSecondText);
            com.zalrevia.jp.memberapp.ui.postresults.view.PostResultsFooterBindingAdapters.currentPage(this.secondText, itemCurrentPage);
            // The continue labels follow the same rule as the arrows: true gives VISIBLE, false
            // gives INVISIBLE.
            this.textViewContinueNextPage.setVisibility(itemContinueNextPageVisibilityViewVISIBLEViewINVISIBLE1);
            this.textViewContinuePrevPage.setVisibility(itemContinuePrevPageVisibilityViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, itemThirdText);
            com.zalrevia.jp.memberapp.ui.postresults.view.PostResultsFooterBindingAdapters.currentPage(this.thirdText, itemCurrentPage);
        }
    }
}
