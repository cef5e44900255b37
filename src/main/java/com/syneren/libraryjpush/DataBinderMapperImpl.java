/*
 * Data binding mapper for this module, which declares no binding layouts of its own. The layout
 * and tag tables are empty, so both getDataBinder overloads return null and getLayoutId returns 0.
 * Real binding lookups go to the four dependency mappers returned by collectDependencies, which
 * the data binding runtime consults.
 */
package com.syneren.libraryjpush;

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
  /**
   * Empty table, so get(layoutId) returns the default 0 for every id and the tag checks below
   * never throw.
   */
  private static final SparseIntArray viewTagRequired = new SparseIntArray(0);

  private static class LayoutIdTable {
    static final HashMap<String,Integer> layoutIds = new HashMap<String,Integer>(0);
  }

  private static class BrIdNameTable {
    /**
     * Only id 0 is registered, as "_all"; any other id makes convertBrIdToString return null.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(2);
    static {
      brIdNames.put(0, "_all");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

    result.add(new com.syneren.library_res.DataBinderMapperImpl());
    result.add(new com.syneren.librarybase.DataBinderMapperImpl());
    result.add(new me.andy.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIdNameTable.brIdNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The tag check can only fire for layouts listed in viewTagRequired, and that table is empty
    // here.
    if(viewTagRequired.get(layoutId)>0 && view.getTag() == null)
    throw new RuntimeException("view must have a tag");
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag, and also for any tag not in the empty layoutIds map, meaning "no
    // layout known here".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdTable.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty view array yields null before views[0] is read, which avoids an index error.
    if(views == null || views.length== 0) {
      return null;
    }
    if(viewTagRequired.get(layoutId)>0 && views[0].getTag() == null)
    throw new RuntimeException("view must have a tag");
    return null;
  }
}
