/*
 * Maps 26 app layouts to their binding classes for the data-binding runtime, in both directions.
 * getDataBinder turns an R.layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag against the expected string, and constructs the matching binding.
 * getLayoutId goes the other way, from a tag string to an R.layout id through InnerLayoutIdLookup.
 * Both tables are filled once in static initializers and only read afterwards. Unknown ids yield
 * null or 0, and collectDependencies names one further mapper from the androidx base adapters.
 */
package com.renvato.desbt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvato.desbt.databinding.ActivityAboutBindingImpl;
import com.renvato.desbt.databinding.ActivityBaiduStreetBindingImpl;
import com.renvato.desbt.databinding.ActivityBuyVipBindingImpl;
import com.renvato.desbt.databinding.ActivityContentBindingImpl;
import com.renvato.desbt.databinding.ActivityCountryDetailListBindingImpl;
import com.renvato.desbt.databinding.ActivityGpsSpeedBindingImpl;
import com.renvato.desbt.databinding.ActivityMainBindingImpl;
import com.renvato.desbt.databinding.ActivityOptionBindingImpl;
import com.renvato.desbt.databinding.ActivityPoiBindingImpl;
import com.renvato.desbt.databinding.ActivityPolicyBindingImpl;
import com.renvato.desbt.databinding.ActivityScenicBindingImpl;
import com.renvato.desbt.databinding.ActivityScenicListBindingImpl;
import com.renvato.desbt.databinding.ActivitySearchAddressBindingImpl;
import com.renvato.desbt.databinding.ActivitySearchScenicBindingImpl;
import com.renvato.desbt.databinding.ActivityShareAppBindingImpl;
import com.renvato.desbt.databinding.ActivitySplashBindingImpl;
import com.renvato.desbt.databinding.FragmentBaiduMapBindingImpl;
import com.renvato.desbt.databinding.FragmentCompassBindingImpl;
import com.renvato.desbt.databinding.FragmentCountryListBindingImpl;
import com.renvato.desbt.databinding.FragmentDometicScenicBindingImpl;
import com.renvato.desbt.databinding.FragmentGlobalScenicBindingImpl;
import com.renvato.desbt.databinding.FragmentHometownScenicBindingImpl;
import com.renvato.desbt.databinding.FragmentSettingBindingImpl;
import com.renvato.desbt.databinding.FragmentTabBindingImpl;
import com.renvato.desbt.databinding.FragmentVrBindingImpl;
import com.renvato.desbt.databinding.FragmentVrScenicBindingImpl;
import com.yuli.shijingdituo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; every method reads only the static tables, so any instance
 * gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "unknown layout" in the > 0 tests below; each value must stay unique and match exactly one
   * switch case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBAIDUSTREET = 2;

  private static final int LAYOUT_ACTIVITYBUYVIP = 3;

  private static final int LAYOUT_ACTIVITYCONTENT = 4;

  private static final int LAYOUT_ACTIVITYCOUNTRYDETAILLIST = 5;

  private static final int LAYOUT_ACTIVITYGPSSPEED = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYOPTION = 8;

  private static final int LAYOUT_ACTIVITYPOI = 9;

  private static final int LAYOUT_ACTIVITYPOLICY = 10;

  private static final int LAYOUT_ACTIVITYSCENIC = 11;

  private static final int LAYOUT_ACTIVITYSCENICLIST = 12;

  private static final int LAYOUT_ACTIVITYSEARCHADDRESS = 13;

  private static final int LAYOUT_ACTIVITYSEARCHSCENIC = 14;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_FRAGMENTBAIDUMAP = 17;

  private static final int LAYOUT_FRAGMENTCOMPASS = 18;

  private static final int LAYOUT_FRAGMENTCOUNTRYLIST = 19;

  private static final int LAYOUT_FRAGMENTDOMETICSCENIC = 20;

  private static final int LAYOUT_FRAGMENTGLOBALSCENIC = 21;

  private static final int LAYOUT_FRAGMENTHOMETOWNSCENIC = 22;

  private static final int LAYOUT_FRAGMENTSETTING = 23;

  private static final int LAYOUT_FRAGMENTTAB = 24;

  private static final int LAYOUT_FRAGMENTVR = 25;

  private static final int LAYOUT_FRAGMENTVRSCENIC = 26;

  /**
   * Translates R.layout ids into the local numbers above; the initial capacity of 26 equals the
   * number of puts in the static block. Each layout appears in four places that must agree: a
   * constant, a put here, a case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baidu_street, LAYOUT_ACTIVITYBAIDUSTREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_vip, LAYOUT_ACTIVITYBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content, LAYOUT_ACTIVITYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_detail_list, LAYOUT_ACTIVITYCOUNTRYDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gps_speed, LAYOUT_ACTIVITYGPSSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_option, LAYOUT_ACTIVITYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poi, LAYOUT_ACTIVITYPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scenic, LAYOUT_ACTIVITYSCENIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scenic_list, LAYOUT_ACTIVITYSCENICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_address, LAYOUT_ACTIVITYSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_scenic, LAYOUT_ACTIVITYSEARCHSCENIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_baidu_map, LAYOUT_FRAGMENTBAIDUMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compass, LAYOUT_FRAGMENTCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_list, LAYOUT_FRAGMENTCOUNTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dometic_scenic, LAYOUT_FRAGMENTDOMETICSCENIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_global_scenic, LAYOUT_FRAGMENTGLOBALSCENIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hometown_scenic, LAYOUT_FRAGMENTHOMETOWNSCENIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab, LAYOUT_FRAGMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vr, LAYOUT_FRAGMENTVR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vr_scenic, LAYOUT_FRAGMENTVRSCENIC);
  }

  /**
   * Builds the binding for a single-root layout. Example: for R.layout.activity_poi the lookup
   * gives 9, the tag must then equal "layout/activity_poi_0", and a new ActivityPoiBindingImpl is
   * returned; a tag such as "layout/activity_poi_1" throws IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0, which skips the whole block and ends at the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required only for known layouts; a null tag fails here before the switch, with
      // RuntimeException rather than the IllegalArgumentException used for a wrong tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next
      // layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the string literal, so a tag of any type can be compared without a
          // cast; a non-String tag simply fails the match.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, which shows its
          // toString value.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBAIDUSTREET: {
          if ("layout/activity_baidu_street_0".equals(tag)) {
            return new ActivityBaiduStreetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baidu_street is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYVIP: {
          if ("layout/activity_buy_vip_0".equals(tag)) {
            return new ActivityBuyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENT: {
          if ("layout/activity_content_0".equals(tag)) {
            return new ActivityContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYDETAILLIST: {
          if ("layout/activity_country_detail_list_0".equals(tag)) {
            return new ActivityCountryDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGPSSPEED: {
          if ("layout/activity_gps_speed_0".equals(tag)) {
            return new ActivityGpsSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gps_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPTION: {
          if ("layout/activity_option_0".equals(tag)) {
            return new ActivityOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOI: {
          if ("layout/activity_poi_0".equals(tag)) {
            return new ActivityPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENIC: {
          if ("layout/activity_scenic_0".equals(tag)) {
            return new ActivityScenicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scenic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENICLIST: {
          if ("layout/activity_scenic_list_0".equals(tag)) {
            return new ActivityScenicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scenic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHADDRESS: {
          if ("layout/activity_search_address_0".equals(tag)) {
            return new ActivitySearchAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSCENIC: {
          if ("layout/activity_search_scenic_0".equals(tag)) {
            return new ActivitySearchScenicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_scenic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBAIDUMAP: {
          if ("layout/fragment_baidu_map_0".equals(tag)) {
            return new FragmentBaiduMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_baidu_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPASS: {
          if ("layout/fragment_compass_0".equals(tag)) {
            return new FragmentCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRYLIST: {
          if ("layout/fragment_country_list_0".equals(tag)) {
            return new FragmentCountryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOMETICSCENIC: {
          if ("layout/fragment_dometic_scenic_0".equals(tag)) {
            return new FragmentDometicScenicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dometic_scenic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGLOBALSCENIC: {
          if ("layout/fragment_global_scenic_0".equals(tag)) {
            return new FragmentGlobalScenicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global_scenic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETOWNSCENIC: {
          if ("layout/fragment_hometown_scenic_0".equals(tag)) {
            return new FragmentHometownScenicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hometown_scenic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAB: {
          if ("layout/fragment_tab_0".equals(tag)) {
            return new FragmentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVR: {
          if ("layout/fragment_vr_0".equals(tag)) {
            return new FragmentVrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVRSCENIC: {
          if ("layout/fragment_vr_scenic_0".equals(tag)) {
            return new FragmentVrScenicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vr_scenic is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP, since every local
    // number in the table has a case that returns or throws.
    return null;
  }

  /**
   * Multi-root variant: it returns null for every input and constructs no binding. Its only other
   * effect is the RuntimeException when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown ids give 0 and skip the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other array entries are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: maps a root-view tag string to its R.layout id. Example:
   * "layout/activity_main_0" gives R.layout.activity_main, while null or an unlisted string such
   * as "layout/activity_main_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for null matches the result for any unlisted tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the tag table is
    // built only when a tag lookup first happens.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name: id 0 gives "_all", and SparseArray.get returns null
   * for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Each call returns a new one-element list holding a fresh base-adapters mapper, so changing the
   * returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on first access, which happens from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table. Its 26 keys are the same tag strings getDataBinder
   * compares against, so a tag accepted there resolves here to the same R.layout id that selected
   * that case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 26 matches the entry count; after the static block the map is only read,
     * through getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Tags follow the form layout/<layout name>_0, the same form getDataBinder expects on root
      // views; a layout added here needs the matching tag check there.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_baidu_street_0", R.layout.activity_baidu_street);
      sKeys.put("layout/activity_buy_vip_0", R.layout.activity_buy_vip);
      sKeys.put("layout/activity_content_0", R.layout.activity_content);
      sKeys.put("layout/activity_country_detail_list_0", R.layout.activity_country_detail_list);
      sKeys.put("layout/activity_gps_speed_0", R.layout.activity_gps_speed);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_option_0", R.layout.activity_option);
      sKeys.put("layout/activity_poi_0", R.layout.activity_poi);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_scenic_0", R.layout.activity_scenic);
      sKeys.put("layout/activity_scenic_list_0", R.layout.activity_scenic_list);
      sKeys.put("layout/activity_search_address_0", R.layout.activity_search_address);
      sKeys.put("layout/activity_search_scenic_0", R.layout.activity_search_scenic);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_baidu_map_0", R.layout.fragment_baidu_map);
      sKeys.put("layout/fragment_compass_0", R.layout.fragment_compass);
      sKeys.put("layout/fragment_country_list_0", R.layout.fragment_country_list);
      sKeys.put("layout/fragment_dometic_scenic_0", R.layout.fragment_dometic_scenic);
      sKeys.put("layout/fragment_global_scenic_0", R.layout.fragment_global_scenic);
      sKeys.put("layout/fragment_hometown_scenic_0", R.layout.fragment_hometown_scenic);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_tab_0", R.layout.fragment_tab);
      sKeys.put("layout/fragment_vr_0", R.layout.fragment_vr);
      sKeys.put("layout/fragment_vr_scenic_0", R.layout.fragment_vr_scenic);
    }
  }
}
