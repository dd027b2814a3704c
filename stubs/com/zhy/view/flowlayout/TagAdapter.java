// Stand-in for FlowLayout (com.zhy.view.flowlayout; not served by any registry here), written from the app's callers.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Makes one tag view per item of a list it keeps by reference. */
public abstract class TagAdapter<T> {
    private final List<T> data;
    Runnable onChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the TagFlowLayout showing this adapter. */
    public void notifyDataChanged() {
        if (onChanged != null) onChanged.run();
    }
}
