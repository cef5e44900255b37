/*
 * Resolves the module's four data-bound layouts to their binding classes. A layout resource id is
 * first mapped to a small local constant. The root view's tag must then match that layout's exact
 * tag string, or an exception is thrown. getLayoutId does the reverse lookup from a tag to a
 * layout id, and convertBrIdToString names the binding variable ids. collectDependencies lists the
 * library modules' mappers, so their layouts and ids can be resolved alongside these.
 */
package com.syneren.model_explore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_explore.databinding.ActivitySearchBindingImpl;
import com.syneren.model_explore.databinding.FragmentApplyBindingImpl;
import com.syneren.model_explore.databinding.FragmentExploreBindingImpl;
import com.syneren.model_explore.databinding.FragmentServeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSEARCH = 1;

  private static final int LAYOUT_FRAGMENTAPPLY = 2;

  private static final int LAYOUT_FRAGMENTEXPLORE = 3;

  private static final int LAYOUT_FRAGMENTSERVE = 4;

  /**
   * SparseIntArray.get returns 0 for an unknown key, which is why the local constants start at 1
   * and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply, LAYOUT_FRAGMENTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serve, LAYOUT_FRAGMENTSERVE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root view is treated as an error, not as "not handled".
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSEARCH: {
          // Only the exact tag string creates the binding. Any other tag on a known layout throws
          // an IllegalArgumentException naming the tag.
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLY: {
          if ("layout/fragment_apply_0".equals(tag)) {
            return new FragmentApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new FragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVE: {
          if ("layout/fragment_serve_0".equals(tag)) {
            return new FragmentServeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_serve is invalid. Received: " + tag);
        }
      }
    }
    // Layouts that are not among these four return null, telling the caller this mapper does not
    // handle them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array has no first view to check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of the layouts has a multi-view binding. A known id with an untagged first view throws,
    // and every other case returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag and a null tag both give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry returns null from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers belong to the library modules this one depends on, so their bindings can be
    // resolved as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syneren.library_res.DataBinderMapperImpl());
    result.add(new com.syneren.librarybase.DataBinderMapperImpl());
    result.add(new me.andy.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These keys are the same ids as the module's BR constants, 0 and 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_search_0", com.syneren.model_explore.R.layout.activity_search);
      sKeys.put("layout/fragment_apply_0", com.syneren.model_explore.R.layout.fragment_apply);
      sKeys.put("layout/fragment_explore_0", com.syneren.model_explore.R.layout.fragment_explore);
      sKeys.put("layout/fragment_serve_0", com.syneren.model_explore.R.layout.fragment_serve);
    }
  }
}
