/*
 * Generic RecyclerView adapter over its own list: setData replaces it, addData appends, and both
 * redraw the whole list. Every row inflates item_list with a name and a description view;
 * subclasses supply bind for the content and onClick for taps, which onBindViewHolder wires per
 * row.
 */
package com.renvato.desbt.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yuli.shijingdituo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared list over R.layout.item_list rows; subclasses fill a row and handle its tap.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.Holder> {
    /**
     * The adapter owns this list; addAll copies the caller's elements in, so later changes to the
     * caller's list are not seen.
     */
    protected final List<T> data = new ArrayList<>();

    public void setData(List<T> list) {
        data.clear();
        // setData(null) empties the list and addData(null) only refreshes it.
        addData(list);
    }

    public void addData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Both hooks are package-private, so implementing subclasses must live in this package.
     */
    abstract void bind(Holder holder, T item);

    abstract void onClick(T item, int position);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        // The cast needs the parent to be a RecyclerView whose layout manager is set before rows
        // are created.
        if (((RecyclerView) parent).getLayoutManager().canScrollHorizontally()) {
            // a horizontal list shows its rows side by side, each as wide as its content
            row.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = data.get(position);
        bind(holder, item);
        // The item and position are captured when the row is bound; every change here calls
        // notifyDataSetChanged, which rebinds the rows, so they stay current.
        holder.itemView.setOnClickListener(v -> onClick(item, position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Both views are looked up once per row and reused while the row is recycled.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDesc;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }
    }
}
