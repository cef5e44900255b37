/*
 * Resolves this module's data-binding layouts to their binding classes in two steps: the layout
 * resource id is first mapped to a small local index, then the view's tag must equal the expected
 * "layout/<name>_0" string before that layout's BindingImpl is built. getLayoutId goes the other
 * way, from tag to resource id, and convertBrIdToString turns a variable id back into its name.
 * collectDependencies returns the mappers of the libraries this module binds against. All lookup
 * tables are filled in static initializers and only read after that.
 */
package com.syneren.model_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_mine.databinding.ActivityAboutUsBindingImpl;
import com.syneren.model_mine.databinding.ActivityBindingAccountBindingImpl;
import com.syneren.model_mine.databinding.ActivityChangePhoneBindingImpl;
import com.syneren.model_mine.databinding.ActivityChangePhoneBindingPhoneBindingImpl;
import com.syneren.model_mine.databinding.ActivityChangePwBindingImpl;
import com.syneren.model_mine.databinding.ActivityCollectServerBindingImpl;
import com.syneren.model_mine.databinding.ActivityCollectionServiceBindingImpl;
import com.syneren.model_mine.databinding.ActivityEvaluateBindingImpl;
import com.syneren.model_mine.databinding.ActivityEvaluateListBindingImpl;
import com.syneren.model_mine.databinding.ActivityEvaluateSearchBindingImpl;
import com.syneren.model_mine.databinding.ActivityFeedbackBindingImpl;
import com.syneren.model_mine.databinding.ActivityFeedbackDetailBindingImpl;
import com.syneren.model_mine.databinding.ActivityHomeManagementBindingImpl;
import com.syneren.model_mine.databinding.ActivityIdmBindingImpl;
import com.syneren.model_mine.databinding.ActivityMessageNoticeBindingImpl;
import com.syneren.model_mine.databinding.ActivityProfileBindingImpl;
import com.syneren.model_mine.databinding.ActivitySubmitFeedbackBindingImpl;
import com.syneren.model_mine.databinding.ActivitySystemSettingBindingImpl;
import com.syneren.model_mine.databinding.FragmentMineBindingImpl;
import com.syneren.model_mine.databinding.ItemBindingAccountBindingImpl;
import com.syneren.model_mine.databinding.ItemSystemSettingBindingImpl;
import com.syneren.model_mine.databinding.LayoutErrorDatabindingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 must
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBINDINGACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYCOLLECTSERVER = 3;

  private static final int LAYOUT_ACTIVITYCOLLECTIONSERVICE = 4;

  private static final int LAYOUT_ACTIVITYEVALUATE = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 7;

  private static final int LAYOUT_ACTIVITYHOMEMANAGEMENT = 8;

  private static final int LAYOUT_ACTIVITYIDM = 9;

  private static final int LAYOUT_ACTIVITYMESSAGENOTICE = 10;

  private static final int LAYOUT_ACTIVITYPROFILE = 11;

  private static final int LAYOUT_ACTIVITYSUBMITFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 13;

  private static final int LAYOUT_FRAGMENTMINE = 14;

  private static final int LAYOUT_ITEMBINDINGACCOUNT = 15;

  private static final int LAYOUT_ITEMSYSTEMSETTING = 16;

  private static final int LAYOUT_LAYOUTERRORDATABINDING = 17;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 18;

  private static final int LAYOUT_ACTIVITYCHANGEPHONEBINDINGPHONE = 19;

  private static final int LAYOUT_ACTIVITYCHANGEPW = 20;

  private static final int LAYOUT_ACTIVITYEVALUATELIST = 21;

  private static final int LAYOUT_ACTIVITYEVALUATESEARCH = 22;

  /**
   * Capacity 22, one slot for each local index.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Keys are R.layout ids and values are the local indices the switch in getDataBinder branches
    // on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_binding_account, LAYOUT_ACTIVITYBINDINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_collect_server, LAYOUT_ACTIVITYCOLLECTSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_collection_service, LAYOUT_ACTIVITYCOLLECTIONSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_evaluate, LAYOUT_ACTIVITYEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_feedback_detail, LAYOUT_ACTIVITYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_home_management, LAYOUT_ACTIVITYHOMEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_idm, LAYOUT_ACTIVITYIDM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_message_notice, LAYOUT_ACTIVITYMESSAGENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_submit_feedback, LAYOUT_ACTIVITYSUBMITFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.item_binding_account, LAYOUT_ITEMBINDINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.item_system_setting, LAYOUT_ITEMSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.layout_error_databinding, LAYOUT_LAYOUTERRORDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_change_phone_binding_phone, LAYOUT_ACTIVITYCHANGEPHONEBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_change_pw, LAYOUT_ACTIVITYCHANGEPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_evaluate_list, LAYOUT_ACTIVITYEVALUATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syneren.model_mine.R.layout.activity_evaluate_search, LAYOUT_ACTIVITYEVALUATESEARCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0, which skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view bound here must carry its layout tag; without one the layout can't be checked, so
      // this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Each case accepts exactly one tag string; any other tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINGACCOUNT: {
          if ("layout/activity_binding_account_0".equals(tag)) {
            return new ActivityBindingAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTSERVER: {
          if ("layout/activity_collect_server_0".equals(tag)) {
            return new ActivityCollectServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_server is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONSERVICE: {
          if ("layout/activity_collection_service_0".equals(tag)) {
            return new ActivityCollectionServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATE: {
          if ("layout/activity_evaluate_0".equals(tag)) {
            return new ActivityEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKDETAIL: {
          if ("layout/activity_feedback_detail_0".equals(tag)) {
            return new ActivityFeedbackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEMANAGEMENT: {
          if ("layout/activity_home_management_0".equals(tag)) {
            return new ActivityHomeManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDM: {
          if ("layout/activity_idm_0".equals(tag)) {
            return new ActivityIdmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGENOTICE: {
          if ("layout/activity_message_notice_0".equals(tag)) {
            return new ActivityMessageNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITFEEDBACK: {
          if ("layout/activity_submit_feedback_0".equals(tag)) {
            return new ActivitySubmitFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMSETTING: {
          if ("layout/activity_system_setting_0".equals(tag)) {
            return new ActivitySystemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
        }
        // The only fragment layout in the table; it is checked and built the same way as the
        // activity layouts.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // Item layouts go through the same tag check as whole screens.
        case  LAYOUT_ITEMBINDINGACCOUNT: {
          if ("layout/item_binding_account_0".equals(tag)) {
            return new ItemBindingAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_binding_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMSETTING: {
          if ("layout/item_system_setting_0".equals(tag)) {
            return new ItemSystemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERRORDATABINDING: {
          if ("layout/layout_error_databinding_0".equals(tag)) {
            return new LayoutErrorDatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_databinding is invalid. Received: " + tag);
        }
        // Indices 18 to 22 follow layout_error_databinding; their order doesn't affect lookup,
        // only that each index is distinct and positive.
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONEBINDINGPHONE: {
          if ("layout/activity_change_phone_binding_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_binding_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPW: {
          if ("layout/activity_change_pw_0".equals(tag)) {
            return new ActivityChangePwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATELIST: {
          if ("layout/activity_evaluate_list_0".equals(tag)) {
            return new ActivityEvaluateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATESEARCH: {
          if ("layout/activity_evaluate_search_0".equals(tag)) {
            return new ActivityEvaluateSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that isn't in INTERNAL_LAYOUT_ID_LOOKUP; null means this mapper
    // builds no binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. After that check the method returns null for every
      // layout, so the only other outcome is the exception for a missing tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_idm_0" gives R.layout.activity_idm; any tag not in the table
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 1 gives "viewModel"; an id with no entry gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syneren.library_res.DataBinderMapperImpl());
    result.add(new com.syneren.librarybase.DataBinderMapperImpl());
    result.add(new me.andy.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built when sKeys is first read, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Entries mirror the ids in BR; a new binding variable needs an entry in both places.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Built lazily like InnerBrLookup and keyed by the tag string a bound view carries.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 24 for 22 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key is the same string the matching getDataBinder case compares against. Adding a
      // layout therefore takes four matching changes: a constant, an INTERNAL_LAYOUT_ID_LOOKUP
      // entry, a switch case and an entry here.
      sKeys.put("layout/activity_about_us_0", com.syneren.model_mine.R.layout.activity_about_us);
      sKeys.put("layout/activity_binding_account_0", com.syneren.model_mine.R.layout.activity_binding_account);
      sKeys.put("layout/activity_collect_server_0", com.syneren.model_mine.R.layout.activity_collect_server);
      sKeys.put("layout/activity_collection_service_0", com.syneren.model_mine.R.layout.activity_collection_service);
      sKeys.put("layout/activity_evaluate_0", com.syneren.model_mine.R.layout.activity_evaluate);
      sKeys.put("layout/activity_feedback_0", com.syneren.model_mine.R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_detail_0", com.syneren.model_mine.R.layout.activity_feedback_detail);
      sKeys.put("layout/activity_home_management_0", com.syneren.model_mine.R.layout.activity_home_management);
      sKeys.put("layout/activity_idm_0", com.syneren.model_mine.R.layout.activity_idm);
      sKeys.put("layout/activity_message_notice_0", com.syneren.model_mine.R.layout.activity_message_notice);
      sKeys.put("layout/activity_profile_0", com.syneren.model_mine.R.layout.activity_profile);
      sKeys.put("layout/activity_submit_feedback_0", com.syneren.model_mine.R.layout.activity_submit_feedback);
      sKeys.put("layout/activity_system_setting_0", com.syneren.model_mine.R.layout.activity_system_setting);
      sKeys.put("layout/fragment_mine_0", com.syneren.model_mine.R.layout.fragment_mine);
      sKeys.put("layout/item_binding_account_0", com.syneren.model_mine.R.layout.item_binding_account);
      sKeys.put("layout/item_system_setting_0", com.syneren.model_mine.R.layout.item_system_setting);
      sKeys.put("layout/layout_error_databinding_0", com.syneren.model_mine.R.layout.layout_error_databinding);
      sKeys.put("layout/activity_change_phone_0", com.syneren.model_mine.R.layout.activity_change_phone);
      sKeys.put("layout/activity_change_phone_binding_phone_0", com.syneren.model_mine.R.layout.activity_change_phone_binding_phone);
      sKeys.put("layout/activity_change_pw_0", com.syneren.model_mine.R.layout.activity_change_pw);
      sKeys.put("layout/activity_evaluate_list_0", com.syneren.model_mine.R.layout.activity_evaluate_list);
      sKeys.put("layout/activity_evaluate_search_0", com.syneren.model_mine.R.layout.activity_evaluate_search);
    }
  }
}
