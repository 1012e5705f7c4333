/*
 * Displays ready-made strings in a RecyclerView, one report_row text view each. When an OnRow
 * callback is given, a tapped row's position is passed to it; callers build the strings and this
 * class only binds them.
 */
package com.jallavan.neww.mewadawallet.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallavan.neww.mewadawallet.R;

import java.util.List;

/**
 * The list screens' rows: one text each, and an optional action for a tapped row.
 */
public class RowAdapter extends RecyclerView.Adapter<RowAdapter.MyViewHolder> {
    public interface OnRow {
        void onRow(int position);
    }

    /**
     * The list is held by reference and not copied, so a caller that changes it must notify the
     * adapter.
     */
    List<String> rows;
    OnRow onRow;

    public RowAdapter(List<String> rows, OnRow onRow) {
        this.rows = rows;
        this.onRow = onRow;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root must be a TextView, because onBindViewHolder casts itemView to one.
        // attachToRoot is false because RecyclerView adds the view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.report_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(rows.get(position));
        // With no callback, the rows get no click listener and taps do nothing.
        if (onRow != null) {
            holder.itemView.setOnClickListener(v -> onRow.onRow(position));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
