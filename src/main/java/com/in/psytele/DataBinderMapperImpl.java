/*
 * Resolves data-binding classes for the only bound layout here, activity_all_appointment_details.
 * getDataBinder first turns the resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then chooses the large-screen or default binding from the root
 * view's tag. getLayoutId does the reverse, from tag to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString maps BR ids to their names, and collectDependencies adds the library's
 * base-adapters mapper.
 */
package com.in.psytele;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.in.psytele.databinding.ActivityAllAppointmentDetailsBindingImpl;
import com.in.psytele.databinding.ActivityAllAppointmentDetailsBindingLargeImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYALLAPPOINTMENTDETAILS = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_appointment_details, LAYOUT_ACTIVITYALLAPPOINTMENTDETAILS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
    // An unregistered layoutId yields 0, so the method falls through and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLAPPOINTMENTDETAILS: {
          // The tag records which resource directory inflated the view, so a large-screen
          // inflation gets the Large binding. Any other non-null tag throws.
          if ("layout-large/activity_all_appointment_details_0".equals(tag)) {
            return new ActivityAllAppointmentDetailsBindingLargeImpl(mBindingComponent, view);
          }
          if ("layout/activity_all_appointment_details_0".equals(tag)) {
            return new ActivityAllAppointmentDetailsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_appointment_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is registered for multi-view layouts, so a matched layout still ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both tags resolve to the same resource id. A missing tag or a null tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "PsyChoEvent");
      sKeys.put(2, "psyChoEvent");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout-large/activity_all_appointment_details_0", com.in.psytele.R.layout.activity_all_appointment_details);
      sKeys.put("layout/activity_all_appointment_details_0", com.in.psytele.R.layout.activity_all_appointment_details);
    }
  }
}
