/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for six
 * layouts in this module, and resolves tags and property ids back to names. getDataBinder first
 * maps the resource id through layoutCodes to a small local code. It then checks the root view's
 * tag against the single expected string for that layout before constructing the binding.
 * getLayoutId runs the reverse way, from tag to resource id, through a table in a nested holder
 * class that is initialized on first access. Property names come from a parallel nested table
 * whose ids match BR.
 */
package com.dornerel.coreui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.databinding.CoreUiCarouselCustomLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiCarouselLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiCarouselPlaceholderLayoutBindingImpl;
import com.dornerel.coreui.databinding.CoreUiClipCouponBindingImpl;
import com.dornerel.coreui.databinding.CoreUiMessageExperienceImageBindingImpl;
import com.dornerel.coreui.databinding.CoreUiStepProgressItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown resource id, so 0
   * stands for "not registered here".
   */
  private static final int LAYOUT_COREUICAROUSELCUSTOMLAYOUT = 1;

  private static final int LAYOUT_COREUICAROUSELLAYOUT = 2;

  private static final int LAYOUT_COREUICAROUSELPLACEHOLDERLAYOUT = 3;

  private static final int LAYOUT_COREUICLIPCOUPON = 4;

  private static final int LAYOUT_COREUIMESSAGEEXPERIENCEIMAGE = 5;

  private static final int LAYOUT_COREUISTEPPROGRESSITEM = 6;

  /**
   * Keyed by R.layout resource id and valued by the local codes above; capacity 6 matches the six
   * entries added in the static block.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(6);

  static {
    layoutCodes.put(R.layout.core_ui_carousel_custom_layout, LAYOUT_COREUICAROUSELCUSTOMLAYOUT);
    layoutCodes.put(R.layout.core_ui_carousel_layout, LAYOUT_COREUICAROUSELLAYOUT);
    layoutCodes.put(R.layout.core_ui_carousel_placeholder_layout, LAYOUT_COREUICAROUSELPLACEHOLDERLAYOUT);
    layoutCodes.put(R.layout.core_ui_clip_coupon, LAYOUT_COREUICLIPCOUPON);
    layoutCodes.put(R.layout.core_ui_message_experience_image, LAYOUT_COREUIMESSAGEEXPERIENCEIMAGE);
    layoutCodes.put(R.layout.core_ui_step_progress_item, LAYOUT_COREUISTEPPROGRESSITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    // A resource id not registered in layoutCodes gets 0 here and skips straight to returning
    // null.
    if(localizedLayoutId > 0) {
      // The id is known at this point, so a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so a registered id never reaches the final
      // return.
      switch(localizedLayoutId) {
        case  LAYOUT_COREUICAROUSELCUSTOMLAYOUT: {
          // Only the exact _0 tag is accepted; for example, a root tagged
          // "layout/core_ui_carousel_custom_layout_1" fails this test and throws below.
          if ("layout/core_ui_carousel_custom_layout_0".equals(tag)) {
            return new CoreUiCarouselCustomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_carousel_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUICAROUSELLAYOUT: {
          if ("layout/core_ui_carousel_layout_0".equals(tag)) {
            return new CoreUiCarouselLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_carousel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUICAROUSELPLACEHOLDERLAYOUT: {
          if ("layout/core_ui_carousel_placeholder_layout_0".equals(tag)) {
            return new CoreUiCarouselPlaceholderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_carousel_placeholder_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUICLIPCOUPON: {
          if ("layout/core_ui_clip_coupon_0".equals(tag)) {
            return new CoreUiClipCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_clip_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUIMESSAGEEXPERIENCEIMAGE: {
          if ("layout/core_ui_message_experience_image_0".equals(tag)) {
            return new CoreUiMessageExperienceImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_message_experience_image is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUISTEPPROGRESSITEM: {
          if ("layout/core_ui_step_progress_item_0".equals(tag)) {
            return new CoreUiStepProgressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_step_progress_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not one of the six registered layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is bound from several root views, so even a registered id with a tagged
      // first view yields null.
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
    // An unknown tag gives null from the map and becomes 0. For example,
    // "layout/core_ui_clip_coupon_0" returns R.layout.core_ui_clip_coupon.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 4 return a name; any other id, including BR.bindingId (18), returns null.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This one base-adapters mapper is the only dependency reported.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Indexed by BR id, with the BR field name as the value; capacity 5 matches the entries below.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(5);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "carousel");
      brNames.put(2, "errorMessage");
      brNames.put(3, "label");
      brNames.put(4, "showError");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder accepts, so a tag resolved here passes that
     * check for the same layout.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(6);

    static {
      layoutIds.put("layout/core_ui_carousel_custom_layout_0", com.dornerel.coreui.R.layout.core_ui_carousel_custom_layout);
      layoutIds.put("layout/core_ui_carousel_layout_0", com.dornerel.coreui.R.layout.core_ui_carousel_layout);
      layoutIds.put("layout/core_ui_carousel_placeholder_layout_0", com.dornerel.coreui.R.layout.core_ui_carousel_placeholder_layout);
      layoutIds.put("layout/core_ui_clip_coupon_0", com.dornerel.coreui.R.layout.core_ui_clip_coupon);
      layoutIds.put("layout/core_ui_message_experience_image_0", com.dornerel.coreui.R.layout.core_ui_message_experience_image);
      layoutIds.put("layout/core_ui_step_progress_item_0", com.dornerel.coreui.R.layout.core_ui_step_progress_item);
    }
  }
}
