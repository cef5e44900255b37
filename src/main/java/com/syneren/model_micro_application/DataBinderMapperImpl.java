/*
 * Turns this module's layouts into their binding objects. getDataBinder finds the layout id in
 * LAYOUTS, checks the root view's tag against the name at the same index in NAMES, and builds the
 * binding for that index. getLayoutId goes the other way, from a tag to a layout id. Ids this
 * module does not know give null or 0, and collectDependencies lists the library mappers that
 * cover those. convertBrIdToString turns the numbers of BR back into variable names.
 */
package com.syneren.model_micro_application;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * NAMES and LAYOUTS are parallel, so index i pairs a layout name with its resource id, and the
   * switch in getDataBinder uses the same index; an entry added to one must go to the same place
   * in both arrays and in the switch.
   */
  private static final String[] NAMES = {"activity_bus", "activity_bus_query", "activity_calendar", "activity_department", "activity_office_phone", "activity_personal_affairs", "activity_personal_affairs_detail", "activity_search_phone"};
  private static final int[] LAYOUTS = {R.layout.activity_bus, R.layout.activity_bus_query, R.layout.activity_calendar, R.layout.activity_department, R.layout.activity_office_phone, R.layout.activity_personal_affairs, R.layout.activity_personal_affairs_detail, R.layout.activity_search_phone};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // a layout of this module whose root carries its "layout/<name>_0" tag
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (LAYOUTS[i] == layoutId) {
        // The root must carry the tag "layout/<name>_0" (for activity_bus that is
        // "layout/activity_bus_0"); any other tag throws instead of binding a view that was not
        // inflated as this layout.
        if (!("layout/" + NAMES[i] + "_0").equals(view.getTag())) {
          throw new IllegalArgumentException("The tag for " + NAMES[i] + " is invalid. Received: " + view.getTag());
        }
        switch (i) {
          case 0: return new com.syneren.model_micro_application.databinding.ActivityBusBindingImpl(component, view);
          case 1: return new com.syneren.model_micro_application.databinding.ActivityBusQueryBindingImpl(component, view);
          case 2: return new com.syneren.model_micro_application.databinding.ActivityCalendarBindingImpl(component, view);
          case 3: return new com.syneren.model_micro_application.databinding.ActivityDepartmentBindingImpl(component, view);
          case 4: return new com.syneren.model_micro_application.databinding.ActivityOfficePhoneBindingImpl(component, view);
          case 5: return new com.syneren.model_micro_application.databinding.ActivityPersonalAffairsBindingImpl(component, view);
          case 6: return new com.syneren.model_micro_application.databinding.ActivityPersonalAffairsDetailBindingImpl(component, view);
          case 7: return new com.syneren.model_micro_application.databinding.ActivitySearchPhoneBindingImpl(component, view);
        }
      }
    }
    // Reached only for a layout id that is not in LAYOUTS.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so this always gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (("layout/" + NAMES[i] + "_0").equals(tag)) {
        return LAYOUTS[i];
      }
    }
    // 0 when no name matches the tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
    // Mappers of the libraries whose layouts and bindings this module depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syneren.library_res.DataBinderMapperImpl());
    result.add(new com.syneren.librarybase.DataBinderMapperImpl());
    result.add(new me.andy.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Sized for the two ids declared in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }
}
