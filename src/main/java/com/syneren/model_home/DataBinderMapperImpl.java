/*
 * Maps layout resource ids and view tags to the binding classes of this module's six layouts, and
 * lists the mappers of other modules so their layouts can be resolved too. A layout id is first
 * turned into a small local code through layoutIds. getDataBinder then checks the root view's tag
 * against the expected "layout/<name>_0" string before building the matching binding. getLayoutId
 * does the reverse, from tag to layout id, and convertBrIdToString turns binding variable ids into
 * names. All tables are static and filled once at class load.
 */
package com.syneren.model_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_home.databinding.ActivitySweepLoginBindingImpl;
import com.syneren.model_home.databinding.FragmentHomeBindingImpl;
import com.syneren.model_home.databinding.FragmentInformationBindingImpl;
import com.syneren.model_home.databinding.FragmentInformationViewPagerBindingImpl;
import com.syneren.model_home.databinding.FragmentRecommendBindingImpl;
import com.syneren.model_home.databinding.FragmentWorkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local codes run from 1 to 6 and stay above zero because SparseIntArray.get returns 0 for a
   * missing key, so 0 can mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYSWEEPLOGIN = 1;

  private static final int LAYOUT_FRAGMENTHOME = 2;

  private static final int LAYOUT_FRAGMENTINFORMATION = 3;

  private static final int LAYOUT_FRAGMENTINFORMATIONVIEWPAGER = 4;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 5;

  private static final int LAYOUT_FRAGMENTWORK = 6;

  /**
   * Keys are R.layout ids and values are the local codes; a layout that is not listed here reads
   * as 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.activity_sweep_login, LAYOUT_ACTIVITYSWEEPLOGIN);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    layoutIds.put(R.layout.fragment_information_view_pager, LAYOUT_FRAGMENTINFORMATIONVIEWPAGER);
    layoutIds.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    layoutIds.put(R.layout.fragment_work, LAYOUT_FRAGMENTWORK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each dependency's mapper is returned so that a layout id unknown here can be resolved by one
    // of them; the eight entries match the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syneren.library_baidumap.DataBinderMapperImpl());
    result.add(new com.syneren.library_res.DataBinderMapperImpl());
    result.add(new com.syneren.library_x5.DataBinderMapperImpl());
    result.add(new com.syneren.librarybase.DataBinderMapperImpl());
    result.add(new com.syneren.model_message.DataBinderMapperImpl());
    result.add(new com.syneren.model_user_info.DataBinderMapperImpl());
    result.add(new me.andy.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_work gives 6 and leads to FragmentWorkBindingImpl, while an
    // unknown id gives 0, skips the whole block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view was inflated from, and a known layout cannot be
      // matched without it, so a missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSWEEPLOGIN: {
          // Only the "_0" variant tag is accepted; any other tag on a known layout throws
          // IllegalArgumentException instead of falling through to null.
          if("layout/activity_sweep_login_0".equals(tag)) {
            return new ActivitySweepLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sweep_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATION: {
          if("layout/fragment_information_0".equals(tag)) {
            return new FragmentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATIONVIEWPAGER: {
          if("layout/fragment_information_view_pager_0".equals(tag)) {
            return new FragmentInformationViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORK: {
          if("layout/fragment_work_0".equals(tag)) {
            return new FragmentWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array. For a known layout it only checks that the first
    // view carries a tag, throwing if not, and then also returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // A null tag and an unknown tag both give 0, the same "not found" value that layoutIds uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null check, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null, because SparseArray.get returns null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 3 is only a starting size; two entries are stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * This is the inverse of the tag checks in getDataBinder: each key is the exact tag string
     * that method accepts for the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_sweep_login_0", com.syneren.model_home.R.layout.activity_sweep_login);
      sKeys.put("layout/fragment_home_0", com.syneren.model_home.R.layout.fragment_home);
      sKeys.put("layout/fragment_information_0", com.syneren.model_home.R.layout.fragment_information);
      sKeys.put("layout/fragment_information_view_pager_0", com.syneren.model_home.R.layout.fragment_information_view_pager);
      sKeys.put("layout/fragment_recommend_0", com.syneren.model_home.R.layout.fragment_recommend);
      sKeys.put("layout/fragment_work_0", com.syneren.model_home.R.layout.fragment_work);
    }
  }
}
