/*
 * Resolves data-binding objects for five layouts. getDataBinder turns a layout resource id into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag names
 * that same layout, and constructs the matching binding class. getLayoutId maps a tag string back
 * to its resource id, and convertBrIdToString maps BR ids to their names. collectDependencies
 * returns three library mappers, newly created on each call.
 */
package com.calmeren.annapurna;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmeren.annapurna.databinding.ActivityAuthBindingImpl;
import com.calmeren.annapurna.databinding.ActivityMainBindingImpl;
import com.calmeren.annapurna.databinding.FragmentAddLeadBindingImpl;
import com.calmeren.annapurna.databinding.FragmentAuthBindingImpl;
import com.calmeren.annapurna.databinding.FragmentHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_FRAGMENTADDLEAD = 3;

  private static final int LAYOUT_FRAGMENTAUTH = 4;

  private static final int LAYOUT_FRAGMENTHOME = 5;

  /**
   * Local constants start at 1, so the 0 that SparseIntArray returns for an absent key means the
   * layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calmeren.annapurna.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calmeren.annapurna.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calmeren.annapurna.R.layout.fragment_add_lead, LAYOUT_FRAGMENTADDLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calmeren.annapurna.R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calmeren.annapurna.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_selector has no entry here, so this yields 0 and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is an error rather than a miss, so it throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTH: {
          // The tag must match exactly; a view tagged for a different layout reaches the throw
          // below even though its layout id was recognised.
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDLEAD: {
          if ("layout/fragment_add_lead_0".equals(tag)) {
            return new FragmentAddLeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_lead is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTH: {
          if ("layout/fragment_auth_0".equals(tag)) {
            return new FragmentAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup, since every case above either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // Whether or not the layout is known, this overload never builds a binding; apart from
    // returning null, its only effect is to throw when a known layout's first view lacks a tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag and an unknown tag both produce 0, so callers cannot tell them apart.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 2 are absent from the array, so this yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.base.DataBinderMapperImpl());
    result.add(new com.library.dialogutils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because the table lives in a nested class, it is filled only when convertBrIdToString first
   * reads it; its keys must stay equal to the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dropDownSearchDialogViewModel");
      sKeys.put(2, "mainViewModel");
    }
  }

  /**
   * Entries mirror the tag strings tested in getDataBinder; a layout added there but not here
   * would still bind, yet getLayoutId would report 0 for its tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_auth_0", com.calmeren.annapurna.R.layout.activity_auth);
      sKeys.put("layout/activity_main_0", com.calmeren.annapurna.R.layout.activity_main);
      sKeys.put("layout/fragment_add_lead_0", com.calmeren.annapurna.R.layout.fragment_add_lead);
      sKeys.put("layout/fragment_auth_0", com.calmeren.annapurna.R.layout.fragment_auth);
      sKeys.put("layout/fragment_home_0", com.calmeren.annapurna.R.layout.fragment_home);
    }
  }
}
