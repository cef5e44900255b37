// Stand-in for BRVAH 2.x's BaseQuickAdapter (com.chad.library; not served), written for this app
// from what its adapters and screens call. A RecyclerView adapter over the caller's own list (kept,
// not copied, so the caller's changes and notifyDataSetChanged() show): each item row inflates the
// layout given (or the one its view type names, through a MultiTypeDelegate or a subclass) and is
// bound by convert(holder, item). Views added with addHeaderView / addFooterView sit in one header
// row before the items and one footer row after them, so adapter positions count the header row.
// An item click reaches OnItemClickListener with the item's position in the data. Expandable rows
// (entity.IExpandable) show their sub-rows under them through expand / collapse / expandAll.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    /** View types of the header and footer rows; the app's own item types are small numbers. */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;

    private final int layoutResId;
    private List<T> data;
    private MultiTypeDelegate<T> multiTypeDelegate;
    private OnItemClickListener onItemClickListener;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;

    public interface OnItemClickListener {
        /** position is the item's index in the data (the header row not counted). */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    /** Binds one item row. */
    protected abstract void convert(K helper, T item);

    // ----- data -----

    @NonNull
    public List<T> getData() {
        return data;
    }

    /** The item at this index of the data, or null outside it. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    // ----- view types -----

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    /** View type of the item at this data index; subclasses with several row kinds override it. */
    protected int getDefItemViewType(int position) {
        if (multiTypeDelegate != null) {
            return multiTypeDelegate.typeOf(data.get(position));
        }
        return 0;
    }

    /** Layout of an item row of this view type; subclasses with several row kinds override it. */
    @LayoutRes
    protected int getLayoutIdOfType(int viewType) {
        if (multiTypeDelegate != null) {
            return multiTypeDelegate.layoutOf(viewType);
        }
        return layoutResId;
    }

    /** Binds the item row; BaseSectionQuickAdapter sends header items to convertHead. */
    protected void convertRow(K helper, T item) {
        convert(helper, item);
    }

    // ----- header and footer -----

    /** Adds a view at the end of the header row; returns its index among the header views. */
    public int addHeaderView(View header) {
        boolean wasShown = getHeaderLayoutCount() == 1;
        if (headerLayout == null) {
            headerLayout = newHolderLayout(header);
        }
        detach(header);
        headerLayout.addView(header);
        if (!wasShown) {
            notifyItemInserted(0);
        }
        return headerLayout.getChildCount() - 1;
    }

    /** Adds a view at the end of the footer row; returns its index among the footer views. */
    public int addFooterView(View footer) {
        boolean wasShown = getFooterLayoutCount() == 1;
        if (footerLayout == null) {
            footerLayout = newHolderLayout(footer);
        }
        detach(footer);
        footerLayout.addView(footer);
        if (!wasShown) {
            notifyItemInserted(getItemCount() - 1);
        }
        return footerLayout.getChildCount() - 1;
    }

    /** 1 while there is a header row, else 0. */
    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    /** 1 while there is a footer row, else 0. */
    public int getFooterLayoutCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private static LinearLayout newHolderLayout(View first) {
        LinearLayout layout = new LinearLayout(first.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ----- clicks -----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Nullable
    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    // ----- expandable rows -----

    /**
     * Shows the sub-rows of the expandable item at this adapter position right under it.
     * Returns how many rows were added.
     */
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        IExpandable<?> item = expandableAt(index);
        if (item == null || item.isExpanded()) {
            return 0;
        }
        item.setExpanded(true);
        int added = 0;
        List<?> subItems = item.getSubItems();
        if (subItems != null) {
            for (Object sub : subItems) {
                data.add(index + 1 + added, castItem(sub));
                added++;
            }
        }
        notifyItemChanged(position);
        if (added > 0) {
            notifyItemRangeInserted(position + 1, added);
        }
        return added;
    }

    /** Hides the sub-rows (and theirs) of the expandable item at this adapter position. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        IExpandable<?> item = expandableAt(index);
        if (item == null || !item.isExpanded()) {
            return 0;
        }
        int removed = removeShownSubItems(index, item);
        item.setExpanded(false);
        notifyItemChanged(position);
        if (removed > 0) {
            notifyItemRangeRemoved(position + 1, removed);
        }
        return removed;
    }

    /** Expands every expandable item, sub-rows that are expandable too. */
    public void expandAll() {
        for (int index = 0; index < data.size(); index++) {
            IExpandable<?> item = expandableAt(index);
            if (item != null && !item.isExpanded()) {
                expand(index + getHeaderLayoutCount());
            }
        }
    }

    private int removeShownSubItems(int index, IExpandable<?> item) {
        List<?> subItems = item.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int removed = 0;
        for (Object sub : subItems) {
            int at = index + 1;
            if (at >= data.size() || data.get(at) != sub) {
                break;
            }
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) {
                removed += removeShownSubItems(at, (IExpandable<?>) sub);
                ((IExpandable<?>) sub).setExpanded(false);
            }
            data.remove(at);
            removed++;
        }
        return removed;
    }

    @Nullable
    private IExpandable<?> expandableAt(int index) {
        T item = getItem(index);
        return item instanceof IExpandable ? (IExpandable<?>) item : null;
    }

    @SuppressWarnings("unchecked")
    private T castItem(Object item) {
        return (T) item;
    }

    // ----- RecyclerView.Adapter -----

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (index < data.size()) {
            return getDefItemViewType(index);
        }
        return FOOTER_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER_VIEW) {
            view = headerLayout;
            detach(view);
        } else if (viewType == FOOTER_VIEW) {
            view = footerLayout;
            detach(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(getLayoutIdOfType(viewType), parent, false);
        }
        return createBaseViewHolder(view);
    }

    /** Makes the holder of a row; the app's adapters all use BaseViewHolder itself. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            return;
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, adapterPosition - getHeaderLayoutCount());
                }
            });
        }
        convertRow(holder, data.get(position - getHeaderLayoutCount()));
    }
}
