/*
 * Implements the data binding mapper for a module that has no binding layouts of its own. Both
 * getDataBinder overloads return null, getLayoutId answers 0, and only BR id 0 has a name.
 * collectDependencies gives the runtime the mappers of five other modules, and it looks up their
 * layouts there.
 */
package com.syneren.model_user_info;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

  public class DataBinderMapperImpl extends DataBinderMapper {
    // this module registers no binding layouts, so the lookup stays empty
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
  
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get returns 0 for a missing key, and the lookup is empty, so the id is 0
      // here. The tag check below is skipped, and null comes back for every layout.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      return null;
    }
  
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null or empty array returns null before views[0] is read, so index 0 is never taken from
      // an empty array.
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
      // The map is empty, so any non-null tag also maps to 0, the same answer as for null.
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      return tmpVal == null ? 0 : tmpVal;
    }
  
    @Override
    public String convertBrIdToString(int localId) {
      // Returns "_all" for 0 and null for any other id, since SparseArray.get gives null on a
      // miss.
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
    }
  
    @Override
    public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.syneren.library_res.DataBinderMapperImpl());
      result.add(new com.syneren.librarybase.DataBinderMapperImpl());
      result.add(new com.syneren.libraryjpush.DataBinderMapperImpl());
      result.add(new me.andy.mvvmhabit.DataBinderMapperImpl());
      return result;
    }
  
    private static class InnerBrLookup {
      static final SparseArray<String> sKeys = new SparseArray<String>(2);
  
      static {
        sKeys.put(0, "_all");
      }
    }
  
    private static class InnerLayoutIdLookup {
      static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
  }
