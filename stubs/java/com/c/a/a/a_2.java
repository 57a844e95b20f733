/*
 * Stand-in for an expandable RecyclerView library that the code calls under obfuscated names (the
 * served build of that library is for the old support library, not androidx): an adapter over
 * parent items (com.c.a.b.a_2) whose children show under them while the parent is expanded.
 * Subclasses make and bind the two kinds of rows: a(ViewGroup) and a(parent holder, item) for
 * parents, b(ViewGroup) and a(child holder, item) for children. Which parents are expanded is kept
 * in a Bundle by saveInstanceState and read back by restoreInstanceState.
 */
package com.c.a.a;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int PARENT = 0;
    private static final int CHILD = 1;
    private static final String EXPANDED = "expandableAdapterExpanded";

    private final List<? extends com.c.a.b.a_2> parents;
    private final boolean[] expanded;
    /** The shown rows: a parent item, or a child item with its parent's index. */
    private final List<Object[]> rows = new ArrayList<>();

    protected a_2(List<? extends com.c.a.b.a_2> parents) {
        this.parents = parents;
        this.expanded = new boolean[parents.size()];
        layOut();
    }

    public abstract com.c.a.c.b_2 a(ViewGroup parent);

    public abstract com.c.a.c.a_2 b(ViewGroup parent);

    public abstract void a(com.c.a.c.b_2 holder, com.c.a.b.a_2 item);

    public abstract void a(com.c.a.c.a_2 holder, Object item);

    private void layOut() {
        rows.clear();
        for (int i = 0; i < parents.size(); i++) {
            rows.add(new Object[] {parents.get(i), i, true});
            if (expanded[i] && parents.get(i).a() != null) {
                for (Object child : parents.get(i).a()) {
                    rows.add(new Object[] {child, i, false});
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (Boolean) rows.get(position)[2] ? PARENT : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PARENT) {
            com.c.a.c.b_2 holder = a(parent);
            holder.setToggle(new com.c.a.c.b_2.Toggle() {
                @Override
                public void expand(com.c.a.c.b_2 shown) {
                    setExpanded(shown, true);
                }

                @Override
                public void collapse(com.c.a.c.b_2 shown) {
                    setExpanded(shown, false);
                }
            });
            return holder;
        }
        return b(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object[] row = rows.get(position);
        if (holder instanceof com.c.a.c.b_2) {
            com.c.a.c.b_2 parentHolder = (com.c.a.c.b_2) holder;
            parentHolder.b = expanded[(Integer) row[1]];
            a(parentHolder, (com.c.a.b.a_2) row[0]);
        } else {
            a((com.c.a.c.a_2) holder, row[0]);
        }
    }

    private void setExpanded(com.c.a.c.b_2 holder, boolean expand) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int parent = (Integer) rows.get(position)[1];
        if (expanded[parent] != expand) {
            expanded[parent] = expand;
            layOut();
            notifyDataSetChanged();
        }
    }

    public void saveInstanceState(Bundle state) {
        state.putBooleanArray(EXPANDED, expanded.clone());
    }

    public void restoreInstanceState(Bundle state) {
        boolean[] saved = state == null ? null : state.getBooleanArray(EXPANDED);
        if (saved != null && saved.length == expanded.length) {
            System.arraycopy(saved, 0, expanded, 0, saved.length);
            layOut();
            notifyDataSetChanged();
        }
    }
}
