/*
 * Binds a list of strings to rows inflated from picker_item_layout, one row per string, so a
 * RecyclerView can show them as a picker. Each row's text view is looked up once in its view
 * holder and reused whenever the row is bound again.
 */
package com.dornerel.mobilefuel2.activities.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vons.mobilefuel2.R;

import java.util.List;

public class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.PickerViewHolder> {

    private List<String> items;
    private Context context;
    private PickerLayoutManager layoutManager;
    private RecyclerView recyclerView;

    /**
     * Keeps the RecyclerView reference, and the layout manager field stays null with this
     * constructor.
     */
    public PickerAdapter(Context context, List<String> items, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.recyclerView = recyclerView;
    }

    /**
     * Keeps the layout manager, and recyclerView stays null with this constructor.
     */
    public PickerAdapter(Context context, List<String> items, PickerLayoutManager layoutManager) {
        this.context = context;
        this.items = items;
        this.layoutManager = layoutManager;
    }

    @Override
    public PickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.picker_item_layout, parent, false);
        return new PickerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PickerViewHolder holder, int position) {
        // getItemCount returns items.size(), so position is already below the size and the modulo
        // leaves it unchanged; for example, 3 % 5 stays 3. An empty list binds no rows, so this
        // never divides by zero.
        position %= items.size();
        holder.textView.setText(items.get(position));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PickerViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public PickerViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.picker_item);
        }
    }
}
