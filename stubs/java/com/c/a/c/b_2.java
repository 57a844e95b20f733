/*
 * Stand-in for an expandable RecyclerView library that the code calls under obfuscated names (see
 * com.c.a.a.a_2): the view holder of a parent row. b tells whether its children show; b() shows
 * them, c() hides them; a click on the row toggles them unless a() says no; a(wasExpanded) is told
 * of each toggle with the state before it.
 */
package com.c.a.c;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 extends RecyclerView.ViewHolder {

    /** Whether the children show. */
    public boolean b;
    Toggle toggle;

    /** What the adapter does when the row opens or closes. */
    public interface Toggle {
        void expand(b_2 holder);

        void collapse(b_2 holder);
    }

    public b_2(View itemView) {
        super(itemView);
        itemView.setOnClickListener(view -> {
            if (a()) {
                if (b) {
                    c();
                } else {
                    b();
                }
            }
        });
    }

    public void setToggle(Toggle toggle) {
        this.toggle = toggle;
    }

    /** Whether a click on the row toggles it. */
    public boolean a() {
        return true;
    }

    /** Told of each toggle, with whether the row was expanded before it. */
    public void a(boolean wasExpanded) {
    }

    public void b() {
        b = true;
        a(false);
        if (toggle != null) {
            toggle.expand(this);
        }
    }

    public void c() {
        b = false;
        a(true);
        if (toggle != null) {
            toggle.collapse(this);
        }
    }
}
