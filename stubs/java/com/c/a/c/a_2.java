/*
 * Stand-in for an expandable RecyclerView library that the code calls under obfuscated names (see
 * com.c.a.a.a_2): the view holder of a child row.
 */
package com.c.a.c;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class a_2 extends RecyclerView.ViewHolder {
    public a_2(View itemView) {
        super(itemView);
    }
}
