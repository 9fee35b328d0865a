package com.norvinex.tc5.adapter.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses name the row layout and holder, and may add a
 * load-more footer row after the items (needLoadMoreSupport, with its layout and holder; off by
 * default). Row taps go to the OnItemClickListener.
 */
public abstract class RecycleBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative, so it cannot clash with subclass view types, which default to 0.
     */
    private static final int TYPE_LOAD_MORE = -1;
    protected Context mContext;
    protected List<T> data;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    public RecycleBaseAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.data = data;
    }

    public abstract RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view);

    public abstract int getCustomView(int viewType);

    /** Footer layout, used only when needLoadMoreSupport() is true. */
    public int getLoadMoreView() {
        return 0;
    }

    public boolean needLoadMoreSupport() {
        return false;
    }

    public BaseLoadMoreViewHolder getMoreHolder(ViewGroup parent, View moreView) {
        return null;
    }

    /** Row type of an item (footer excluded); one type unless a subclass has several. */
    public int getCustomViewType(int position) {
        return 0;
    }

    /** Called each time the footer row comes into view; a load-more adapter asks for its next page here. */
    protected void onLoadMoreShown(BaseLoadMoreViewHolder holder) {
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        int count = data == null ? 0 : data.size();
        // The footer is added only when there is at least one item, so an empty list shows none.
        return count > 0 && needLoadMoreSupport() ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the items is the footer: with 10 items, position 10.
        return position >= data.size() ? TYPE_LOAD_MORE : getCustomViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_LOAD_MORE) {
            // getMoreHolder returns null and getLoadMoreView 0 by default; a subclass turning
            // needLoadMoreSupport on must override both.
            return getMoreHolder(parent, inflater.inflate(getLoadMoreView(), parent, false));
        }
        return getCustomHolder(mContext, parent, viewType, inflater.inflate(getCustomView(viewType), parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Footer rows carry no item and get no click listener.
        if (holder instanceof BaseLoadMoreViewHolder) {
            return;
        }
        ((BaseViewHolder<T>) holder).setContent(data.get(position), position);
        // Set on every bind because holders are reused; the position is read at click time, as it
        // may have shifted since binding.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION while the row is being removed or after the data was reset.
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, pos, getItemId(pos));
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs each time the footer scrolls back into view, not once per page.
        if (holder instanceof BaseLoadMoreViewHolder) {
            onLoadMoreShown((BaseLoadMoreViewHolder) holder);
        }
    }
}
