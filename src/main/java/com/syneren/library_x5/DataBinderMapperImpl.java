/*
 * Turns this module's two binding layouts into binding objects and maps their tags to layout ids.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local id, and getDataBinder checks the
 * view's tag against that layout before creating its binding. getLayoutId runs the other way, from
 * tag string to resource id. For example, getLayoutId("layout/activity_x5_0") gives
 * R.layout.activity_x5, and getDataBinder with that id gives local id 2, then
 * ActivityX5BindingImpl if the tag matches.
 */
package com.syneren.library_x5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syneren.library_x5.databinding.ActivityOpenFailBindingImpl;
import com.syneren.library_x5.databinding.ActivityX5BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because 0 is what the lookup returns for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYOPENFAIL = 1;

  private static final int LAYOUT_ACTIVITYX5 = 2;

  /**
   * Keys are resource ids and values are the local ids above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_fail, LAYOUT_ACTIVITYOPENFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_x5, LAYOUT_ACTIVITYX5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that is absent, so a layout from another module falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every layout handled here needs its root tag; a missing tag is thrown as a
      // RuntimeException, not passed over.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOPENFAIL: {
          // Only the "_0" tag matches, which is the one entry getLayoutId knows for this layout.
          if ("layout/activity_open_fail_0".equals(tag)) {
            return new ActivityOpenFailBindingImpl(component, view);
          }
          // The layout id and tag disagree, so the call fails instead of binding the wrong class.
          throw new IllegalArgumentException("The tag for activity_open_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYX5: {
          if ("layout/activity_x5_0".equals(tag)) {
            return new ActivityX5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_x5 is invalid. Received: " + tag);
        }
      }
    }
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
      // Only the first view's tag is checked; this overload creates no binding for either layout,
      // so it ends at null even when the tag exists.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded, so an unknown tag returns 0 rather than throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syneren.library_res.DataBinderMapperImpl());
    result.add(new com.syneren.librarybase.DataBinderMapperImpl());
    result.add(new me.andy.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * A HashMap keyed by tag string, the reverse of INTERNAL_LAYOUT_ID_LOOKUP, filled on first
   * access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_open_fail_0", com.syneren.library_x5.R.layout.activity_open_fail);
      sKeys.put("layout/activity_x5_0", com.syneren.library_x5.R.layout.activity_x5);
    }
  }
}
