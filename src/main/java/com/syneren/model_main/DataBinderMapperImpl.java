/*
 * Maps this module's layout ids and layout tags to binding classes for the data binding runtime.
 * getDataBinder looks the layout id up in INTERNAL_LAYOUT_ID_LOOKUP, requires a tag on the root
 * view, and builds AcitivityMainTabBindingImpl only for the one layout it knows. Any other id
 * returns null, and those ids are left to the mappers that collectDependencies lists. getLayoutId
 * and convertBrIdToString do the reverse lookups, from a tag string or a BR id.
 */
package com.syneren.model_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syneren.model_main.databinding.AcitivityMainTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACITIVITYMAINTAB = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivity_main_tab, LAYOUT_ACITIVITYMAINTAB);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syneren.library_res.DataBinderMapperImpl());
    result.add(new com.syneren.librarybase.DataBinderMapperImpl());
    result.add(new me.andy.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id it does not hold, so 0 means the layout is not from
    // this module. The local ids start at 1 to keep them apart from that value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACITIVITYMAINTAB: {
          // Only the "_0" tag is accepted. A view with the right layout id but a different tag
          // throws instead of returning null.
          if ("layout/acitivity_main_tab_0".equals(tag)) {
            return new AcitivityMainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acitivity_main_tab is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout, an untagged first
    // view still throws, but every other path ends in null.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the map gives 0, the same not-found value that getDataBinder checks
    // for.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry returns null; for example, 2 is not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/acitivity_main_tab_0", com.syneren.model_main.R.layout.acitivity_main_tab);
    }
  }
}
