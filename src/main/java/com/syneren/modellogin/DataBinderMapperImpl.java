/*
 * Maps layout resource ids to the generated binding classes for this module's ten login screens,
 * and maps binding tags and BR ids back to ids and names. A layout id is first turned into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number and
 * checks the root view's tag before it builds the binding. getLayoutId and convertBrIdToString
 * read the two nested tables, which static initializers fill once. collectDependencies returns the
 * mappers of the libraries and modules this one depends on, so their layouts can be resolved as
 * well.
 */
package com.syneren.modellogin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syneren.modellogin.databinding.ActivityBindingPhoneBindingImpl;
import com.syneren.modellogin.databinding.ActivityLoginMainBindingImpl;
import com.syneren.modellogin.databinding.ActivityLoginNewUserBindingImpl;
import com.syneren.modellogin.databinding.ActivityLoginPhoneBindingImpl;
import com.syneren.modellogin.databinding.ActivityLoginSettingNewPasswordBindingImpl;
import com.syneren.modellogin.databinding.ActivityLoginSettingPasswordBindingImpl;
import com.syneren.modellogin.databinding.ActivityThirdLoginBindBindingImpl;
import com.syneren.modellogin.databinding.ActivityThirdLoginBindNewUserBindingImpl;
import com.syneren.modellogin.databinding.ActivityThirdLoginBindPhoneBindingImpl;
import com.syneren.modellogin.databinding.ActivtiyForgetPasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as a layout that is not in this table.
   */
  private static final int LAYOUT_ACTIVITYBINDINGPHONE = 1;

  private static final int LAYOUT_ACTIVITYLOGINMAIN = 2;

  private static final int LAYOUT_ACTIVITYLOGINNEWUSER = 3;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 4;

  private static final int LAYOUT_ACTIVITYLOGINSETTINGNEWPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYLOGINSETTINGPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYTHIRDLOGINBIND = 7;

  private static final int LAYOUT_ACTIVITYTHIRDLOGINBINDNEWUSER = 8;

  private static final int LAYOUT_ACTIVITYTHIRDLOGINBINDPHONE = 9;

  private static final int LAYOUT_ACTIVTIYFORGETPASSWORD = 10;

  /**
   * Keyed by R.layout id and valued by the local numbers above, sized for the ten entries that the
   * static block below puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_phone, LAYOUT_ACTIVITYBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_main, LAYOUT_ACTIVITYLOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_new_user, LAYOUT_ACTIVITYLOGINNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_setting_new_password, LAYOUT_ACTIVITYLOGINSETTINGNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_setting_password, LAYOUT_ACTIVITYLOGINSETTINGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_login_bind, LAYOUT_ACTIVITYTHIRDLOGINBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_login_bind_new_user, LAYOUT_ACTIVITYTHIRDLOGINBINDNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_login_bind_phone, LAYOUT_ACTIVITYTHIRDLOGINBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activtiy_forget_password, LAYOUT_ACTIVTIYFORGETPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id, such as one from a dependency module, reads back as 0. It skips the
    // switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bindable root view carries a tag of the form layout/<name>_0. A view without a tag
      // cannot be matched, so this is an error instead of a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, R.layout.activity_login_phone maps
      // to 4, and any tag other than layout/activity_login_phone_0 throws IllegalArgumentException
      // with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDINGPHONE: {
          if("layout/activity_binding_phone_0".equals(tag)) {
            return new ActivityBindingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMAIN: {
          if("layout/activity_login_main_0".equals(tag)) {
            return new ActivityLoginMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINNEWUSER: {
          if("layout/activity_login_new_user_0".equals(tag)) {
            return new ActivityLoginNewUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSETTINGNEWPASSWORD: {
          if("layout/activity_login_setting_new_password_0".equals(tag)) {
            return new ActivityLoginSettingNewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_setting_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSETTINGPASSWORD: {
          if("layout/activity_login_setting_password_0".equals(tag)) {
            return new ActivityLoginSettingPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_setting_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDLOGINBIND: {
          if("layout/activity_third_login_bind_0".equals(tag)) {
            return new ActivityThirdLoginBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_login_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDLOGINBINDNEWUSER: {
          if("layout/activity_third_login_bind_new_user_0".equals(tag)) {
            return new ActivityThirdLoginBindNewUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_login_bind_new_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDLOGINBINDPHONE: {
          if("layout/activity_third_login_bind_phone_0".equals(tag)) {
            return new ActivityThirdLoginBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_login_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVTIYFORGETPASSWORD: {
          if("layout/activtiy_forget_password_0".equals(tag)) {
            return new ActivtiyForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activtiy_forget_password is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every local
    // number from 1 to 10 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws. In every
    // other case the method reaches the null return, so no binding is built from a view array.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from InnerLayoutIdLookup both give 0. The Integer is unboxed
    // only after the null check, so an unknown tag cannot raise a NullPointerException.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0 and 1, since SparseArray.get yields null for an absent
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eight mappers, one per dependency, so each can resolve the layouts and BR ids of its own
    // module. A new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syneren.library_baidumap.DataBinderMapperImpl());
    result.add(new com.syneren.library_res.DataBinderMapperImpl());
    result.add(new com.syneren.library_x5.DataBinderMapperImpl());
    result.add(new com.syneren.librarybase.DataBinderMapperImpl());
    result.add(new com.syneren.libraryjpush.DataBinderMapperImpl());
    result.add(new com.syneren.model_user_info.DataBinderMapperImpl());
    result.add(new me.andy.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps BR ids to property names: 0 is the _all entry and 1 names the viewModel property.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder. Each tag string maps to its R.layout id, so
   * getLayoutId("layout/activtiy_forget_password_0") returns R.layout.activtiy_forget_password.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_binding_phone_0", R.layout.activity_binding_phone);
      sKeys.put("layout/activity_login_main_0", R.layout.activity_login_main);
      sKeys.put("layout/activity_login_new_user_0", R.layout.activity_login_new_user);
      sKeys.put("layout/activity_login_phone_0", R.layout.activity_login_phone);
      sKeys.put("layout/activity_login_setting_new_password_0", R.layout.activity_login_setting_new_password);
      sKeys.put("layout/activity_login_setting_password_0", R.layout.activity_login_setting_password);
      sKeys.put("layout/activity_third_login_bind_0", R.layout.activity_third_login_bind);
      sKeys.put("layout/activity_third_login_bind_new_user_0", R.layout.activity_third_login_bind_new_user);
      sKeys.put("layout/activity_third_login_bind_phone_0", R.layout.activity_third_login_bind_phone);
      sKeys.put("layout/activtiy_forget_password_0", R.layout.activtiy_forget_password);
    }
  }
}
