package com.dornerel.coreui.customviews.ListPicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornerel.coreui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A vertical picker that keeps the selected row centered among visibleCount rows. The real items
 * are padded at each end with centerOffset empty rows so that the first and last items can also
 * reach the center. setListPickerHandler must come before setItems, which reads the handler
 * immediately.
 */
public class ListPickerView <T> extends RelativeLayout implements AdapterView.OnItemClickListener{
    private ListView listView = null;
    private View backgroundView = null;

    private ListPickerAdapter adapter = null;

    private String baseDescription = "";

    /**
     * The handler is notified only when the selected index differs from this one; -1 means no item
     * is recorded.
     */
    private int lastSelectedIndex = -1;

    /**
     * Interface produces functionality required by ListPickerView to produce the embedded listview
     */
    public interface ListPickerHandler<I>{
        /**
         * Generate a description for use with talkback for the selected item and for checkable rows
         * @param item from the list of items given to ListPickerView
         * @return  cannot be null, but if there is no useful description to give you can return ""
         */
        String describe(I item);

        /**
         * @param holder holder created for each row of the list view.
         * @param item item to populate the holder with
         * @param index index of item in list
         * For easy view access, create a class extending ViewHolder to store references to the views in the item layout
         */
        void bindHolder(ViewHolder holder, I item, int index);

        /**
         * @return The layout ID needed to create the list item
         */
        @LayoutRes
        int getItemLayout();

        /**
         * create a view holder for the given item view.
         * The {@link ViewHolder ViewHolder} constructor requires a base view as the first parameter
         * @param view the item layout created for a single list item.
         * @return the created {@link ViewHolder ViewHolder}, or null if the row should not be bound
         */
        ViewHolder createHolder(@NonNull View view);

        /**
         * @return true if the handler is in the middle of populating the list
         */
        boolean isLoading();

        /**
         * called whenever a new item is selected
         */
        void onItemSelected(I val, int pos);

        /**
         * called after the list has been populated and laid out
         */
        void onListReady();

        /**
         * called when the picker is clicked, before focus moves to the selected item
         */
        void onPreSelect();
    }

    /**
     * Runs after each setItems: it recomputes the bounds and row height, attaches the adapter and
     * selects the first item without animation.
     */
    private void layoutList(){
        // Last adapter position holding a real item. Example: 4 items with visibleCount 5 give
        // padCount 2 and 8 rows, so maxIndex is 5 and the real items sit at positions 2 to 5. An
        // empty list gives maxIndex 1 (below padCount 2), so no position can be selected.
        maxIndex = adapter.getCount() - padCount - 1;

        // The view's layout height must be a fixed pixel size. Example: 600 / 3 rows = 200 px per
        // row.
        itemHeight = getLayoutParams().height / visibleCount;

        // the highlight behind the centered row is one row high
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
        params.height = itemHeight;
        backgroundView.setLayoutParams(params);

        listView.setNestedScrollingEnabled(true);
        // The fade spans exactly one row at each edge.
        listView.setFadingEdgeLength(itemHeight);

        listView.setAdapter(adapter);
        listView.setOnScrollListener(new SnappingListener());

        // lastSelectedIndex is reset first, so selectPosition notifies the handler once and records
        // the first item when one exists; an empty list leaves it at -1.
        lastSelectedIndex = -1;
        selectPosition(0, false);

        if(handler != null && getSelected() != null) {
            if(lastSelectedIndex != getSelectedIndex()){
                lastSelectedIndex = getSelectedIndex();
                handler.onItemSelected(getSelected(), getSelectedIndex());
            }
            setContentDescription(baseDescription + ", " + handler.describe(getSelected()) + " selected.");
        }

        // Rows stay hidden from accessibility, so TalkBack reads only this view's summary until
        // the picker is clicked.
        listView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        setOnClickListener(this::onViewClick);

        handler.onListReady();
    }

    /**
     * Opens the rows to accessibility, centers the checked row without animation and moves focus
     * to it. A holder exists only once getView has built that row, so selected may be null.
     */
    private void onViewClick(View self){
        listView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        handler.onPreSelect();

        ViewHolder selected = adapter.getHolder(listView.getCheckedItemPosition());


        // Putting the checked position minus centerOffset at the top places the checked row in the
        // center.
        scrollTo(listView, listView.getCheckedItemPosition() - centerOffset, 150,false);
        if(selected != null){
            selected.view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            selected.view.requestFocus();
        }

    }


    /**
     * When a touch scroll or fling comes to rest, it snaps to the row nearest the top and selects
     * that row. An idle state with no touch or fling before it is ignored.
     */
    private class SnappingListener implements AbsListView.OnScrollListener{
        boolean dragging = false;
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Scroll events are ignored while the handler reports that it is loading.
            if(handler.isLoading())
                return;
            if(fadeFactor != 0)
                applyScaleEffect();
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if(handler.isLoading())
                return;
            switch(scrollState){
                case SCROLL_STATE_IDLE:
                    if(!dragging)
                        break;
                    dragging = false;
                    View first = view.getChildAt(0);
                    if(first != null){
                        int firstBottom = first.getTop();
                        int firstTop = first.getBottom();
                        // If the first row's getTop() is at least as far off screen as its
                        // getBottom() is below the top, the next row is nearer. Example: top -120
                        // and bottom 80 select the next row.
                        int nearestPos = Math.abs(firstBottom) >= Math.abs(firstTop) ? view.getFirstVisiblePosition() + 1 : view.getFirstVisiblePosition();
                        // The first visible position equals the item index: the row shown in the
                        // center is nearestPos + centerOffset.
                        setSelectedIndex(nearestPos);

                        View nearest = view.getChildAt(ListPickerView.this.visibleCount / 2);
                        // Clicking the centered child runs onItemClick, which updates the
                        // selection, the description and the focus.
                        listView.performItemClick(nearest, ListPickerView.this.visibleCount / 2 + nearestPos, nearest.getId());
                        scrollTo(view, nearestPos, 150,true);
                    }
                    break;
                case SCROLL_STATE_TOUCH_SCROLL:
                case SCROLL_STATE_FLING:
                    dragging = true;
            }
        }
    }

    /**
     * applies transform to each item depending on distance from center
     */
    public void applyScaleEffect(){
        float centerY = getHeight() / 2f;
        // Only visible rows are children. Indices past them return null and are skipped.
        for(int i = 0; i < listView.getCount(); ++i){
            View child = listView.getChildAt(i);
            if(child != null){
                //find completion factor for ray from list view to child item (along y axis). sqrt to adjust curve to be less extreme
                float fac = (float)Math.sqrt(Math.abs(centerY - ((child.getTop() + child.getBottom()) / 2f)) / (float)getHeight());
                // Example: height 600 and a row center 200 px from the middle give sqrt(1/3) ≈
                // 0.577, so fadeFactor 0.66 scales the row to about 0.62. The centered row keeps
                // scale 1.
                fac = 1f - (fac * fadeFactor);//invert
                child.setScaleX(fac);
                child.setScaleY(fac);
            }
        }
    }

    /**
     * Adapter that pads the items with empty rows above and below
     */
    private class ListPickerAdapter extends ArrayAdapter {
        private ArrayList<T> items;
        /**
         * Keyed by adapter position and filled only for real rows; a rebuilt row replaces the
         * older holder.
         */
        private Map<Integer, ViewHolder> holders = new HashMap<>();
        /**
         * Changes the list it is given: each pass adds one empty row at the end and one at the
         * front. setItems passes a copy, so the caller's list is left as it was.
         */
        public ListPickerAdapter(Context ctx, int id, ArrayList<T> items){
            super(ctx, id, items);
            this.items = items;
            for(int i = 0; i < centerOffset; ++i){
                this.items.add((T) new EmptyItem());
                this.items.add(0, (T) new EmptyItem());
            }
        }
        public ViewHolder getHolder(int index){
            return holders.get(index);
        }
        @Override
        public int getCount(){
            return items.size();
        }
        @Override
        public T getItem(int pos){
            return items.get(pos);
        }
        @Override
        @NonNull
        public View getView(int pos, @Nullable View view, @NonNull ViewGroup parent){
            // A new row is inflated on every call and the convertView is never reused, so holders
            // always points at the latest view for a position.
            View returnVal = LayoutInflater.from(context).inflate(handler.getItemLayout(), parent, false);
            ViewHolder viewHolder = handler.createHolder(returnVal);
            returnVal.setTag(viewHolder);

            if(viewHolder != null){
                if(handler != null && items.get(pos).getClass() != EmptyItem.class) {
                    if (viewHolder.view instanceof CheckableLayout) {
                        CheckableLayout cl = (CheckableLayout)viewHolder.view;
                        cl.setCd(handler.describe(items.get(pos)));
                    }
                    handler.bindHolder(viewHolder, items.get(pos), pos);
                }
                // Every row is forced to itemHeight so that visibleCount rows exactly fill the
                // view.
                viewHolder.view.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                viewHolder.view.requestLayout();
            }

            //padding elements should be disabled
            returnVal.setClickable((pos < padCount || pos > maxIndex));
            // Padding rows cannot take focus and are hidden from accessibility.
            if(items.get(pos).getClass() == EmptyItem.class) {
                returnVal.setFocusable(false);
                returnVal.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            else if(viewHolder != null){
                holders.put(pos, viewHolder);
            }
            return returnVal;
        }
        @Override
        public long getItemId(int pos){
            // The id is the position; the padding count is fixed, so ids stay stable for a given
            // item list.
            return pos;
        }
        @Override
        public boolean hasStableIds(){
            return true;
        }
        /**
         * Marks a padding row, recognized by an exact class compare. getItemAt only reads
         * padCount..maxIndex and so never returns one.
         */
        private final class EmptyItem{
            @Override
            public String toString(){return "";}
        }
    }

    public static class ViewHolder {
        protected View view;

        public ViewHolder(View view){
            this.view = view;
        }
    }

    private int itemHeight;
    private Context context;
    /**
     * Always odd and at least 3 once the constructor has run.
     */
    private int visibleCount = 3;
    private int padCount = 0;
    private int maxIndex = 0;

    /**
     * Equal to padCount (visibleCount / 2). It converts between an adapter position and an item
     * index.
     */
    private int centerOffset = 0;

    /**
     * The adapter position of the checked row, not the item index.
     */
    private int selectedPos = 0;
    /**
     * Kept in [0, 1]; 0 turns the scale effect off.
     */
    private float fadeFactor = 0;

    private ListPickerHandler handler = null;

    /**
     * layout attributes should include visibleCount: Total number of rows visible, including padding rows
     */
    @SuppressLint("ResourceAsColor")
    public ListPickerView(Context ctx, AttributeSet attrs){
        super(ctx, attrs);
        context = ctx;

        // In edit mode nothing is inflated, so listView stays null.
        if(isInEditMode())
            return;

        TypedArray vals = ctx.obtainStyledAttributes(attrs, R.styleable.ListPickerView);
        fadeFactor = vals.getFloat(R.styleable.ListPickerView_fadeFactor, .66f);
        // An out-of-range fade value turns the effect off instead of being clamped.
        if(fadeFactor < 0 || fadeFactor > 1){
            fadeFactor = 0f;
        }
        visibleCount = vals.getInt(R.styleable.ListPickerView_visibleCount, -1);
        if(visibleCount < 3){
            visibleCount = 3;
        }else{
            // Example: 4 becomes 3, 5 stays 5, and the default -1 becomes 3.
            visibleCount += (visibleCount % 2) - 1; //force an odd number
        }
        // Example: visibleCount 5 gives 2 padding rows at each end and 2 rows above the center.
        padCount = centerOffset = visibleCount / 2;


        backgroundColor = vals.getColor(R.styleable.ListPickerView_backgroundColor, ctx.getColor(android.R.color.darker_gray));
        vals.recycle();


        // The layout must set contentDescription; it starts every spoken selection.
        baseDescription = getContentDescription().toString();

        LayoutInflater.from(ctx).inflate(R.layout.list_picker_layout, this, true);

        listView = findViewById(R.id.inner_listview);

        listView.setOnItemClickListener(this);
        backgroundView = findViewById(R.id.inner_background);
        backgroundView.setBackgroundColor(backgroundColor);
    }

    public ListView getListView(){
        return listView;
    }
    @Nullable
    public T getSelected(){
        if(adapter == null)
            return null;
        return getItemAt(getSelectedIndex());
    }
    public int getSelectedIndex(){
        if(adapter == null)
            return -1;
        // Returns -1 before setItems.
        return selectedPos - centerOffset;
    }
    /**
     * Returns null for an index outside the real items or when no items are set.
     */
    public T getItemAt(int value){
        int index = padCount + value;
        if(adapter != null && index >= padCount && index <= maxIndex){
            return adapter.getItem(index);
        }
        return null;
    }

    private int backgroundColor;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // position is an adapter position; subtracting centerOffset turns it into an item index.
        setSelectedIndex(position - centerOffset);
        if(handler != null && getSelected() != null) {
            // The handler is notified only on a change, but the description and focus are
            // refreshed on every click.
            if(lastSelectedIndex != getSelectedIndex()){
                lastSelectedIndex = getSelectedIndex();
                handler.onItemSelected(getSelected(), getSelectedIndex());
            }
            setContentDescription(baseDescription + ", " + handler.describe(getSelected()) + " selected.");
            // Hides the rows again, undoing onViewClick.
            listView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            requestFocus();
        }
    }

    public void setItems(List<T> items){
        // The copy keeps the padding rows out of the caller's list. The handler must already be
        // set.
        adapter = new ListPickerAdapter(context, handler.getItemLayout(), new ArrayList<T>(items));
        layoutList();
    }

    public void setListPickerHandler(ListPickerHandler value){
        handler = value;
    }

    public void setSelectedIndex(int pos){
        selectPosition(pos, true);
    }
    /**
     * pos is an item index. Indices outside the real items are ignored without notice.
     */
    public void selectPosition(int pos, boolean withAni){
        pos = padCount + pos;
        if(pos < padCount || pos > maxIndex)
            return;

        selectedPos = pos;
        // Making selectedPos - centerOffset the first visible row centers selectedPos.
        scrollTo(listView, selectedPos - centerOffset, 150, withAni);

        listView.setItemChecked(selectedPos, true);
        if(lastSelectedIndex != getSelectedIndex()){
            lastSelectedIndex = getSelectedIndex();
            handler.onItemSelected(getSelected(), getSelectedIndex());
        }
    }

    /**
     * The scroll is posted so that it runs after any pending layout. setSelection jumps; otherwise
     * the list scrolls smoothly over duration ms.
     */
    private void scrollTo(AbsListView view, int index, int duration, boolean scroll){
        if(!scroll){
            view.post(() -> view.setSelection(index));
        }else{
            view.post(() -> view.smoothScrollToPositionFromTop(index, 0, duration));
        }
    }
}
