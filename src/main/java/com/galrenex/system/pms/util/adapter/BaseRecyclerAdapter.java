/*
 * Generic RecyclerView adapter that puts header views, data rows and footer views in one list,
 * with an optional headerView shown as an empty-state row while the data list is empty. Headers
 * and footers are kept in SparseArrays whose keys also serve as view types, data rows use type 0
 * by default and the empty row uses 99. getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder follow the same position layout, so header and footer keys must differ from 0,
 * 99 and each other. Subclasses supply the view holder and convert, which fills a data row.
 */
package com.galrenex.system.pms.util.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {

    protected LayoutInflater inflater;
    /**
     * getData returns this list itself, so callers that change it must notify the adapter
     * themselves.
     */
    protected List<T> data;
    protected int layoutRes;
    protected SparseArray<View> headers;
    protected SparseArray<View> footers;
    protected ItemClickListener<T> itemClickListener;
    /**
     * With headerView set and no data, true keeps the headers and footers around the empty row,
     * while false shows the empty row alone.
     */
    protected boolean showEmptyView;
    /**
     * Empty-state view rather than a header; it takes view type 99.
     */
    protected View headerView;

    public BaseRecyclerAdapter(Context context, int layoutRes) {
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        this.data = new ArrayList<>();
        this.headers = new SparseArray<>();
        this.footers = new SparseArray<>();
    }

    /**
     * Called for every view type that is not 99, a header key or a footer key, with a view
     * inflated from layoutRes.
     */
    protected abstract VH createViewHolder(View itemView, int viewType);

    protected abstract void convert(VH holder, T item, int position);

    /**
     * Receives the absolute adapter position, headers included; only rows of type 0 are bound
     * through convert and take a single grid span.
     */
    protected int getDataViewType(int position) {
        return 0;
    }

    /**
     * The adapter is not notified here.
     */
    public void clearData() {
        this.data.clear();
    }

    public List<T> getData() {
        return this.data;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    @Override
    public int getItemCount() {
        // For example, 2 headers, 5 items and 1 footer give 8; with headerView set and no data, 2
        // headers and 1 footer give 4 when showEmptyView is true and 1 when it is false.
        int itemCount = 0;
        if (headerView != null && data.isEmpty()) {
            if (showEmptyView) {
                itemCount = headers.size() + 1;
                itemCount += footers.size();
            } else {
                return 1;
            }
        } else {
            itemCount = headers.size() + data.size();
            itemCount += footers.size();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 99;
        // The lone empty row counted by getItemCount takes type 99 at position 0.
        if (headerView != null && !showEmptyView && data.isEmpty()) {
            return 99;
        } else {
            if (position < headers.size()) {
                type = headers.keyAt(position);
            } else {
                int adjPosition = position - headers.size();

                if (data.isEmpty()) {
                    // Without a headerView, positions past the headers are footers straight away.
                    if (headerView == null) {
                        type = footers.keyAt(adjPosition);
                    } else if (adjPosition != 0) {
                        type = footers.keyAt(adjPosition - 1);
                    }

                } else if (adjPosition < data.size()) {
                    type = getDataViewType(position);
                } else {
                    // Footers follow the data, indexed from zero after the last item.
                    type = footers.keyAt(adjPosition - data.size());
                }
            }
            return type;
        }

    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Rows of type 0 take one span; headers, footers, the empty row and any other data
            // type span the full width.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    int spanCount = gridLayoutManager.getSpanCount();
                    return (viewType == 0) ? 1 : spanCount;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 0 rows are bound; header, footer and empty-row views are shown as given.
        if (getItemViewType(position) == 0) {
            // The data index is the adapter position minus the header count.
            int dadapterPos = position - headers.size();
            T item = data.get(dadapterPos);
            if (itemClickListener != null) {
                // The listener gets the item and the adapter position captured at bind time,
                // headers included, while convert gets the data index.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(item, position);
                    }
                });
            }
            convert((VH) holder, data.get(dadapterPos), dadapterPos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Checks run in order: 99, then header keys, then footer keys, then the subclass's holder.
        if (viewType == 99) {
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        View header = headers.get(viewType);
        if (header != null) {
            return new RecyclerView.ViewHolder(header) {
            };
        }
        View footer = footers.get(viewType);
        if (footer != null) {
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        // Inflated against the parent without attaching it, so the parent's layout params apply.
        return createViewHolder(inflater.inflate(layoutRes, parent, false), viewType);
    }

    public void setOnClickListener(View.OnClickListener headerClickListener) {

    }

    public void setOnItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener<T> {
        void onItemClick(T data, int position);
    }
}
