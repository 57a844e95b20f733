/*
 * Stand-in for the Wearable support library's GridPagerAdapter (com.google.android.support:wearable,
 * served by no registry that the build may use): the pages of a GridViewPager, in rows, each row
 * with its own number of columns.
 */
package android.support.wearable.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class GridPagerAdapter {

    public abstract int getRowCount();

    public abstract int getColumnCount(int row);

    /** Makes the page at row and column and adds its view to the container. */
    public abstract Object instantiateItem(ViewGroup container, int row, int column);

    public abstract void destroyItem(ViewGroup container, int row, int column, Object page);

    public abstract boolean isViewFromObject(View view, Object page);
}
