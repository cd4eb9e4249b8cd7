package picker

import com.dornerel.mobilefuel2.activities.util.PickerLayoutManager

/**
 * The pump picker's touch-scroll listener: one shared instance handed to
 * PickerLayoutManager.setTouchScrollListener. The listener interface declares no callbacks.
 */
object PickerSettings : PickerLayoutManager.onTouchScrollListener
