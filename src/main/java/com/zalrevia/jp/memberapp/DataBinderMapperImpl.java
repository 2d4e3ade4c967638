/*
 * Connects layout resources to their binding classes for the data binding library. A static
 * SparseIntArray turns each R.layout id into a local ordinal from 1 to 32. getDataBinder switches
 * on that ordinal, checks the root view's tag against the string expected for that layout, and
 * constructs the matching binding from the given component and view. getLayoutId works the other
 * way, from a tag string back to an R.layout id, and convertBrIdToString turns a small integer
 * into a bindable variable name. All tables are static and filled in static initializers, nothing
 * in this class writes to them afterwards, and every instance shares the same lookups.
 */
package com.zalrevia.jp.memberapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrevia.jp.memberapp.databinding.DialogJointPointResultBindingImpl;
import com.zalrevia.jp.memberapp.databinding.DialogNewMessageBindingImpl;
import com.zalrevia.jp.memberapp.databinding.DialogPostTermsBindingImpl;
import com.zalrevia.jp.memberapp.databinding.DialogTopMemberIdBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentExerciseGoalBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentHistoryBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentHistoryStaffBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentHowToUseBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentJointPointBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentMessageBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentMessageDetailBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentMessageItemBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsEveryoneBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsEveryoneItemBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsFooterBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsInputBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsMainBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsMyBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsMyItemBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsSearchBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentPostResultsThanksBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentProteinContractInfoBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentProteinContractInfoItemBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentProteinScoreBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentProteinScoreEditBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentProteinScoreEditItemBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentProteinScoreItemBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentProteinScoreTitleItemBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentScheduleBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentTopMemberIdBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentUserIconItemBindingImpl;
import com.zalrevia.jp.memberapp.databinding.FragmentUserIconSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides five methods of androidx DataBinderMapper: two getDataBinder variants, getLayoutId,
 * convertBrIdToString and collectDependencies. It holds no instance state, so separate instances
 * behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ordinals start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats a value above 0 as a layout this mapper knows. Each ordinal must
   * be unique and must have a matching case in the switch.
   */
  private static final int LAYOUT_DIALOGJOINTPOINTRESULT = 1;

  private static final int LAYOUT_DIALOGNEWMESSAGE = 2;

  private static final int LAYOUT_DIALOGPOSTTERMS = 3;

  private static final int LAYOUT_DIALOGTOPMEMBERID = 4;

  private static final int LAYOUT_FRAGMENTEXERCISEGOAL = 5;

  private static final int LAYOUT_FRAGMENTHISTORY = 6;

  private static final int LAYOUT_FRAGMENTHISTORYSTAFF = 7;

  private static final int LAYOUT_FRAGMENTHOWTOUSE = 8;

  private static final int LAYOUT_FRAGMENTJOINTPOINT = 9;

  private static final int LAYOUT_FRAGMENTMESSAGE = 10;

  private static final int LAYOUT_FRAGMENTMESSAGEDETAIL = 11;

  private static final int LAYOUT_FRAGMENTMESSAGEITEM = 12;

  private static final int LAYOUT_FRAGMENTPOSTRESULTSEVERYONE = 13;

  private static final int LAYOUT_FRAGMENTPOSTRESULTSEVERYONEITEM = 14;

  private static final int LAYOUT_FRAGMENTPOSTRESULTSFOOTER = 15;

  private static final int LAYOUT_FRAGMENTPOSTRESULTSINPUT = 16;

  private static final int LAYOUT_FRAGMENTPOSTRESULTSMAIN = 17;

  private static final int LAYOUT_FRAGMENTPOSTRESULTSMY = 18;

  private static final int LAYOUT_FRAGMENTPOSTRESULTSMYITEM = 19;

  private static final int LAYOUT_FRAGMENTPOSTRESULTSSEARCH = 20;

  private static final int LAYOUT_FRAGMENTPOSTRESULTSTHANKS = 21;

  private static final int LAYOUT_FRAGMENTPROTEINCONTRACTINFO = 22;

  private static final int LAYOUT_FRAGMENTPROTEINCONTRACTINFOITEM = 23;

  private static final int LAYOUT_FRAGMENTPROTEINSCORE = 24;

  private static final int LAYOUT_FRAGMENTPROTEINSCOREEDIT = 25;

  private static final int LAYOUT_FRAGMENTPROTEINSCOREEDITITEM = 26;

  private static final int LAYOUT_FRAGMENTPROTEINSCOREITEM = 27;

  private static final int LAYOUT_FRAGMENTPROTEINSCORETITLEITEM = 28;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 29;

  private static final int LAYOUT_FRAGMENTTOPMEMBERID = 30;

  private static final int LAYOUT_FRAGMENTUSERICONITEM = 31;

  /**
   * Highest ordinal; it equals the number of layouts, 32, which is also the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_FRAGMENTUSERICONSELECT = 32;

  /**
   * Keyed by R.layout resource id and valued by the local ordinal; SparseIntArray keeps int keys
   * unboxed, and the capacity is only a starting size that grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // For example, R.layout.fragment_history maps to 6, so a later lookup of that resource id
    // selects the LAYOUT_FRAGMENTHISTORY case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_joint_point_result, LAYOUT_DIALOGJOINTPOINTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_message, LAYOUT_DIALOGNEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_terms, LAYOUT_DIALOGPOSTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_top_member_id, LAYOUT_DIALOGTOPMEMBERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_goal, LAYOUT_FRAGMENTEXERCISEGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_staff, LAYOUT_FRAGMENTHISTORYSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_to_use, LAYOUT_FRAGMENTHOWTOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_joint_point, LAYOUT_FRAGMENTJOINTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_detail, LAYOUT_FRAGMENTMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_item, LAYOUT_FRAGMENTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_results_everyone, LAYOUT_FRAGMENTPOSTRESULTSEVERYONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_results_everyone_item, LAYOUT_FRAGMENTPOSTRESULTSEVERYONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_results_footer, LAYOUT_FRAGMENTPOSTRESULTSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_results_input, LAYOUT_FRAGMENTPOSTRESULTSINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_results_main, LAYOUT_FRAGMENTPOSTRESULTSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_results_my, LAYOUT_FRAGMENTPOSTRESULTSMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_results_my_item, LAYOUT_FRAGMENTPOSTRESULTSMYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_results_search, LAYOUT_FRAGMENTPOSTRESULTSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_results_thanks, LAYOUT_FRAGMENTPOSTRESULTSTHANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protein_contract_info, LAYOUT_FRAGMENTPROTEINCONTRACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protein_contract_info_item, LAYOUT_FRAGMENTPROTEINCONTRACTINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protein_score, LAYOUT_FRAGMENTPROTEINSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protein_score_edit, LAYOUT_FRAGMENTPROTEINSCOREEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protein_score_edit_item, LAYOUT_FRAGMENTPROTEINSCOREEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protein_score_item, LAYOUT_FRAGMENTPROTEINSCOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protein_score_title_item, LAYOUT_FRAGMENTPROTEINSCORETITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_member_id, LAYOUT_FRAGMENTTOPMEMBERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_icon_item, LAYOUT_FRAGMENTUSERICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_icon_select, LAYOUT_FRAGMENTUSERICONSELECT);
  }

  /**
   * Builds the binding for a single root view. The resource id is first turned into a local
   * ordinal. For a known layout, the root view's tag must equal the exact string expected for that
   * layout, or an exception is thrown. Layout ids that are not in the table give null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids yield 0 here; an id absent from the table, such as one belonging to another
    // module, skips every check and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present before any case runs: a null tag throws RuntimeException for every
      // layout in the table, while a non-null tag is compared per case below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every ordinal from 1 to 32 has a case, and each case either returns or throws, so control
      // never leaves the switch normally. String.equals on the literal returns false for a tag
      // that is not a String, so such a tag reaches the throw rather than a ClassCastException.
      switch(localizedLayoutId) {
        // Example: a view inflated from dialog_joint_point_result arrives with that resource id,
        // and the table gives 1. Only the tag "layout/dialog_joint_point_result_0" then constructs
        // DialogJointPointResultBindingImpl.
        case  LAYOUT_DIALOGJOINTPOINTRESULT: {
          if ("layout/dialog_joint_point_result_0".equals(tag)) {
            return new DialogJointPointResultBindingImpl(component, view);
          }
          // The message names the layout and echoes the received tag, so a mismatch between a
          // layout and its tag shows in the exception text.
          throw new IllegalArgumentException("The tag for dialog_joint_point_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWMESSAGE: {
          if ("layout/dialog_new_message_0".equals(tag)) {
            return new DialogNewMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOSTTERMS: {
          if ("layout/dialog_post_terms_0".equals(tag)) {
            return new DialogPostTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOPMEMBERID: {
          if ("layout/dialog_top_member_id_0".equals(tag)) {
            return new DialogTopMemberIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_top_member_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXERCISEGOAL: {
          if ("layout/fragment_exercise_goal_0".equals(tag)) {
            return new FragmentExerciseGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercise_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYSTAFF: {
          if ("layout/fragment_history_staff_0".equals(tag)) {
            return new FragmentHistoryStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOWTOUSE: {
          if ("layout/fragment_how_to_use_0".equals(tag)) {
            return new FragmentHowToUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_to_use is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOINTPOINT: {
          if ("layout/fragment_joint_point_0".equals(tag)) {
            return new FragmentJointPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_joint_point is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEDETAIL: {
          if ("layout/fragment_message_detail_0".equals(tag)) {
            return new FragmentMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEITEM: {
          if ("layout/fragment_message_item_0".equals(tag)) {
            return new FragmentMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTRESULTSEVERYONE: {
          if ("layout/fragment_post_results_everyone_0".equals(tag)) {
            return new FragmentPostResultsEveryoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_results_everyone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTRESULTSEVERYONEITEM: {
          if ("layout/fragment_post_results_everyone_item_0".equals(tag)) {
            return new FragmentPostResultsEveryoneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_results_everyone_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTRESULTSFOOTER: {
          if ("layout/fragment_post_results_footer_0".equals(tag)) {
            return new FragmentPostResultsFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_results_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTRESULTSINPUT: {
          if ("layout/fragment_post_results_input_0".equals(tag)) {
            return new FragmentPostResultsInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_results_input is invalid. Received: " + tag);
        }
        // Tags are matched exactly, suffix included; a tag of "layout/fragment_post_results_main"
        // without the "_0" falls through to the exception below.
        case  LAYOUT_FRAGMENTPOSTRESULTSMAIN: {
          if ("layout/fragment_post_results_main_0".equals(tag)) {
            return new FragmentPostResultsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_results_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTRESULTSMY: {
          if ("layout/fragment_post_results_my_0".equals(tag)) {
            return new FragmentPostResultsMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_results_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTRESULTSMYITEM: {
          if ("layout/fragment_post_results_my_item_0".equals(tag)) {
            return new FragmentPostResultsMyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_results_my_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTRESULTSSEARCH: {
          if ("layout/fragment_post_results_search_0".equals(tag)) {
            return new FragmentPostResultsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_results_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTRESULTSTHANKS: {
          if ("layout/fragment_post_results_thanks_0".equals(tag)) {
            return new FragmentPostResultsThanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_results_thanks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROTEINCONTRACTINFO: {
          if ("layout/fragment_protein_contract_info_0".equals(tag)) {
            return new FragmentProteinContractInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protein_contract_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROTEINCONTRACTINFOITEM: {
          if ("layout/fragment_protein_contract_info_item_0".equals(tag)) {
            return new FragmentProteinContractInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protein_contract_info_item is invalid. Received: " + tag);
        }
        // The protein score layouts occupy ordinals 24 to 28, and each still needs its own exact
        // tag, so a view carrying the fragment_protein_score_item tag is rejected by this case.
        case  LAYOUT_FRAGMENTPROTEINSCORE: {
          if ("layout/fragment_protein_score_0".equals(tag)) {
            return new FragmentProteinScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protein_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROTEINSCOREEDIT: {
          if ("layout/fragment_protein_score_edit_0".equals(tag)) {
            return new FragmentProteinScoreEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protein_score_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROTEINSCOREEDITITEM: {
          if ("layout/fragment_protein_score_edit_item_0".equals(tag)) {
            return new FragmentProteinScoreEditItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protein_score_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROTEINSCOREITEM: {
          if ("layout/fragment_protein_score_item_0".equals(tag)) {
            return new FragmentProteinScoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protein_score_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROTEINSCORETITLEITEM: {
          if ("layout/fragment_protein_score_title_item_0".equals(tag)) {
            return new FragmentProteinScoreTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protein_score_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPMEMBERID: {
          if ("layout/fragment_top_member_id_0".equals(tag)) {
            return new FragmentTopMemberIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_member_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERICONITEM: {
          if ("layout/fragment_user_icon_item_0".equals(tag)) {
            return new FragmentUserIconItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_icon_item is invalid. Received: " + tag);
        }
        // Adding a layout needs four matching edits: an ordinal constant, an entry in
        // INTERNAL_LAYOUT_ID_LOOKUP, a case here and an entry in InnerLayoutIdLookup. With the
        // table entry but no case, the switch would fall through and the method would return null
        // for that layout.
        case  LAYOUT_FRAGMENTUSERICONSELECT: {
          if ("layout/fragment_user_icon_select_0".equals(tag)) {
            return new FragmentUserIconSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_icon_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the ordinal is 0 or less, meaning the layout id was not in the table.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array. For a known layout it only
   * checks that the first view has a tag, throwing if it does not. It has no per-layout cases, so
   * every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check guards the views[0] access below; without it, an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same ordinal lookup as the single-view variant; an unknown id skips the tag check and goes
    // straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout resource id, not to the local ordinal. Null
   * input and unknown tags both give 0. For example, "layout/fragment_schedule_0" returns
   * R.layout.fragment_schedule, while "layout/fragment_schedule" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null means a null tag never triggers initialization of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed values, and the null check before unboxing avoids a NullPointerException
    // for a tag not in the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Ids 0 to 19 are defined; for
   * example, 18 gives "viewModel" and 19 gives "view_model". Any other id gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding exactly one other mapper, created fresh on each call; the capacity
   * of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built only when convertBrIdToString first reads sKeys,
   * since Java initializes a nested class on its first use rather than together with the outer
   * class.
   */
  private static class InnerBrLookup {
    /**
     * Twenty entries with consecutive ids 0 to 19, sorted by name; id 0 is the name "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "beansList");
      sKeys.put(2, "button_type");
      sKeys.put(3, "dairyProductsList");
      sKeys.put(4, "eggList");
      sKeys.put(5, "etcList");
      sKeys.put(6, "fishList");
      sKeys.put(7, "is_error");
      sKeys.put(8, "item");
      sKeys.put(9, "listData");
      sKeys.put(10, "listViewModel");
      sKeys.put(11, "meetList");
      sKeys.put(12, "messageData");
      sKeys.put(13, "proteinContractInfoData");
      sKeys.put(14, "proteinScoreData");
      sKeys.put(15, "proteinScoreTitleData");
      sKeys.put(16, "sharedViewModel");
      sKeys.put(17, "userIconData");
      sKeys.put(18, "viewModel");
      sKeys.put(19, "view_model");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag string a case expects,
   * and each value is the R.layout id. A key that differs from its case literal would make
   * getLayoutId and getDataBinder disagree about the same layout. Like InnerBrLookup, it is
   * initialized only on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Example: "layout/dialog_joint_point_result_0" maps to R.layout.dialog_joint_point_result,
      // which INTERNAL_LAYOUT_ID_LOOKUP in turn maps to ordinal 1.
      sKeys.put("layout/dialog_joint_point_result_0", R.layout.dialog_joint_point_result);
      sKeys.put("layout/dialog_new_message_0", R.layout.dialog_new_message);
      sKeys.put("layout/dialog_post_terms_0", R.layout.dialog_post_terms);
      sKeys.put("layout/dialog_top_member_id_0", R.layout.dialog_top_member_id);
      sKeys.put("layout/fragment_exercise_goal_0", R.layout.fragment_exercise_goal);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_history_staff_0", R.layout.fragment_history_staff);
      sKeys.put("layout/fragment_how_to_use_0", R.layout.fragment_how_to_use);
      sKeys.put("layout/fragment_joint_point_0", R.layout.fragment_joint_point);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_detail_0", R.layout.fragment_message_detail);
      sKeys.put("layout/fragment_message_item_0", R.layout.fragment_message_item);
      sKeys.put("layout/fragment_post_results_everyone_0", R.layout.fragment_post_results_everyone);
      sKeys.put("layout/fragment_post_results_everyone_item_0", R.layout.fragment_post_results_everyone_item);
      sKeys.put("layout/fragment_post_results_footer_0", R.layout.fragment_post_results_footer);
      sKeys.put("layout/fragment_post_results_input_0", R.layout.fragment_post_results_input);
      sKeys.put("layout/fragment_post_results_main_0", R.layout.fragment_post_results_main);
      sKeys.put("layout/fragment_post_results_my_0", R.layout.fragment_post_results_my);
      sKeys.put("layout/fragment_post_results_my_item_0", R.layout.fragment_post_results_my_item);
      sKeys.put("layout/fragment_post_results_search_0", R.layout.fragment_post_results_search);
      sKeys.put("layout/fragment_post_results_thanks_0", R.layout.fragment_post_results_thanks);
      sKeys.put("layout/fragment_protein_contract_info_0", R.layout.fragment_protein_contract_info);
      sKeys.put("layout/fragment_protein_contract_info_item_0", R.layout.fragment_protein_contract_info_item);
      sKeys.put("layout/fragment_protein_score_0", R.layout.fragment_protein_score);
      sKeys.put("layout/fragment_protein_score_edit_0", R.layout.fragment_protein_score_edit);
      sKeys.put("layout/fragment_protein_score_edit_item_0", R.layout.fragment_protein_score_edit_item);
      sKeys.put("layout/fragment_protein_score_item_0", R.layout.fragment_protein_score_item);
      sKeys.put("layout/fragment_protein_score_title_item_0", R.layout.fragment_protein_score_title_item);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_top_member_id_0", R.layout.fragment_top_member_id);
      sKeys.put("layout/fragment_user_icon_item_0", R.layout.fragment_user_icon_item);
      sKeys.put("layout/fragment_user_icon_select_0", R.layout.fragment_user_icon_select);
    }
  }
}
