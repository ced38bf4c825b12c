/*
 * Generic RecyclerView adapter that inflates one item layout for every row and wraps it in a
 * BaseRecyclerHolder. Binding is left to the subclass's convert. It keeps the attached
 * RecyclerView and a scrolling flag that a scroll listener updates. The flag goes to convert with
 * each bind, and the RecyclerView goes to the item click listener as its parent.
 */
package com.ixdarix.doctorend.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用的 RecyclerView 适配器，子类在 convert 中绑定每一项
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    private final Context context;
    private final List<T> list;
    private final int itemLayoutId;
    /**
     * True while the attached list's scroll state is anything but idle. It is read once per bind,
     * so a row bound during a scroll keeps that value until it is bound again.
     */
    private boolean isScrolling;
    /**
     * Null until onAttachedToRecyclerView runs; the item click listener receives it as its parent
     * argument.
     */
    private RecyclerView recyclerView;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public BaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId) {
        this.context = context;
        this.list = list;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void convert(BaseRecyclerHolder holder, T item, int position, boolean isScrolling);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Writes the shared flag on every scroll state change: dragging or settling sets it true,
        // and idle sets it false.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        return new BaseRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerHolder holder, int position) {
        // A fresh listener is set on each bind. It reads the holder's adapter position at click
        // time, not the bound position, so clicks after inserts or removals report the current
        // row. A click on a row that has no position (NO_POSITION) is dropped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(recyclerView, v, pos);
                }
            }
        });
        // The list is stored as passed in the constructor, so the caller must call the notify
        // methods after changing it.
        convert(holder, list.get(position), position, isScrolling);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and with a count of zero no row is ever bound.
        return list == null ? 0 : list.size();
    }
}
