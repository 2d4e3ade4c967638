/*
 * Binds the protein score edit screen's layout to its views and data. It holds one final reference
 * per view with an id, plus bindable slots for six ProteinScoreData lists and a
 * ProteinScoreEditViewModel. The setters are abstract, so a concrete subclass decides how storing
 * a value schedules the view update; the getters only return the stored fields. Instances come
 * from inflate, which builds the view tree from fragment_protein_score_edit, or from bind, which
 * wraps a view tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalrevia.jp.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.R;
import com.zalrevia.jp.memberapp.ui.healthyhabits.CustomScrollView;
import com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreData;
import com.zalrevia.jp.memberapp.ui.healthyhabits.ProteinScoreEditListView;
import com.zalrevia.jp.memberapp.viewmodel.ProteinScoreEditViewModel;

public abstract class FragmentProteinScoreEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LinearLayoutDidNotEat;

  @NonNull
  public final ImageButton buttonAdd;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ProteinScoreEditListView listViewBeansEdit;

  @NonNull
  public final ProteinScoreEditListView listViewDairyProductsEdit;

  @NonNull
  public final ProteinScoreEditListView listViewEggEdit;

  @NonNull
  public final ProteinScoreEditListView listViewEtcEdit;

  @NonNull
  public final ProteinScoreEditListView listViewFishEdit;

  @NonNull
  public final ProteinScoreEditListView listViewMeetEdit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomScrollView scrollViewProteinScoreEdit;

  @NonNull
  public final TextView textViewBeans;

  @NonNull
  public final TextView textViewDairyProducts;

  @NonNull
  public final TextView textViewDidNotEat;

  @NonNull
  public final TextView textViewEgg;

  @NonNull
  public final TextView textViewEtc;

  @NonNull
  public final TextView textViewFish;

  @NonNull
  public final TextView textViewMeet;

  @NonNull
  public final TextView textViewTargetDate;

  @NonNull
  public final TextView textViewTimeZone;

  /**
   * The six list slots are written only by the subclass setters, so each getter returns null until
   * its setter has run.
   */
  @Bindable
  protected ObservableArrayList<ProteinScoreData> mBeansList;

  @Bindable
  protected ObservableArrayList<ProteinScoreData> mDairyProductsList;

  @Bindable
  protected ObservableArrayList<ProteinScoreData> mEggList;

  @Bindable
  protected ObservableArrayList<ProteinScoreData> mEtcList;

  @Bindable
  protected ObservableArrayList<ProteinScoreData> mFishList;

  @Bindable
  protected ObservableArrayList<ProteinScoreData> mMeetList;

  /**
   * Holds the screen's view model; the subclass reads its time zone, target date and zero-button
   * flag from here during a rebind.
   */
  @Bindable
  protected ProteinScoreEditViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. Each view
   * is assigned exactly once here, so every public view field stays fixed for the life of the
   * binding.
   */
  protected FragmentProteinScoreEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LinearLayoutDidNotEat, ImageButton buttonAdd,
      ImageButton buttonClose, ProteinScoreEditListView listViewBeansEdit,
      ProteinScoreEditListView listViewDairyProductsEdit, ProteinScoreEditListView listViewEggEdit,
      ProteinScoreEditListView listViewEtcEdit, ProteinScoreEditListView listViewFishEdit,
      ProteinScoreEditListView listViewMeetEdit, ProgressBar progressBar,
      CustomScrollView scrollViewProteinScoreEdit, TextView textViewBeans,
      TextView textViewDairyProducts, TextView textViewDidNotEat, TextView textViewEgg,
      TextView textViewEtc, TextView textViewFish, TextView textViewMeet,
      TextView textViewTargetDate, TextView textViewTimeZone) {
    // The base class must be initialised before any view field is stored, because Java requires
    // the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.LinearLayoutDidNotEat = LinearLayoutDidNotEat;
    this.buttonAdd = buttonAdd;
    this.buttonClose = buttonClose;
    this.listViewBeansEdit = listViewBeansEdit;
    this.listViewDairyProductsEdit = listViewDairyProductsEdit;
    this.listViewEggEdit = listViewEggEdit;
    this.listViewEtcEdit = listViewEtcEdit;
    this.listViewFishEdit = listViewFishEdit;
    this.listViewMeetEdit = listViewMeetEdit;
    this.progressBar = progressBar;
    this.scrollViewProteinScoreEdit = scrollViewProteinScoreEdit;
    this.textViewBeans = textViewBeans;
    this.textViewDairyProducts = textViewDairyProducts;
    this.textViewDidNotEat = textViewDidNotEat;
    this.textViewEgg = textViewEgg;
    this.textViewEtc = textViewEtc;
    this.textViewFish = textViewFish;
    this.textViewMeet = textViewMeet;
    this.textViewTargetDate = textViewTargetDate;
    this.textViewTimeZone = textViewTimeZone;
  }

  /**
   * Accepts null, and the subclass stores the value as given; the same holds for the other five
   * list setters and setViewModel below.
   */
  public abstract void setBeansList(@Nullable ObservableArrayList<ProteinScoreData> beansList);

  @Nullable
  public ObservableArrayList<ProteinScoreData> getBeansList() {
    return mBeansList;
  }

  public abstract void setDairyProductsList(@Nullable ObservableArrayList<ProteinScoreData> dairyProductsList);

  @Nullable
  public ObservableArrayList<ProteinScoreData> getDairyProductsList() {
    return mDairyProductsList;
  }

  public abstract void setEggList(@Nullable ObservableArrayList<ProteinScoreData> eggList);

  @Nullable
  public ObservableArrayList<ProteinScoreData> getEggList() {
    return mEggList;
  }

  public abstract void setEtcList(@Nullable ObservableArrayList<ProteinScoreData> etcList);

  @Nullable
  public ObservableArrayList<ProteinScoreData> getEtcList() {
    return mEtcList;
  }

  public abstract void setFishList(@Nullable ObservableArrayList<ProteinScoreData> fishList);

  @Nullable
  public ObservableArrayList<ProteinScoreData> getFishList() {
    return mFishList;
  }

  public abstract void setMeetList(@Nullable ObservableArrayList<ProteinScoreData> meetList);

  @Nullable
  public ObservableArrayList<ProteinScoreData> getMeetList() {
    return mMeetList;
  }

  public abstract void setViewModel(@Nullable ProteinScoreEditViewModel viewModel);

  @Nullable
  public ProteinScoreEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Parent and attachToRoot behave as in LayoutInflater.inflate: root supplies layout params, and
   * attachToRoot decides whether the new tree is added to it.
   */
  @NonNull
  public static FragmentProteinScoreEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProteinScoreEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. The result is cast to this type, so the layout
    // must be one that this binding class serves.
    return ViewDataBinding.<FragmentProteinScoreEditBinding>inflateInternal(inflater, R.layout.fragment_protein_score_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentProteinScoreEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProteinScoreEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProteinScoreEditBinding>inflateInternal(inflater, R.layout.fragment_protein_score_edit, null, false, component);
  }

  /**
   * Expects the view to be the root of a tree inflated from fragment_protein_score_edit.
   */
  public static FragmentProteinScoreEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProteinScoreEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id; the cast narrows it to
    // this screen's type.
    return (FragmentProteinScoreEditBinding)bind(component, view, R.layout.fragment_protein_score_edit);
  }
}
