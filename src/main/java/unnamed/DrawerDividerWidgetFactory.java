/*
 * Supplies the drawer divider view, reusing a recycled view when it already holds the divider
 * layout and otherwise inflating a new one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.dravavo.app.R;

public class DrawerDividerWidgetFactory implements WidgetFactory
{
    public DrawerDividerWidgetFactory()
    {
    }

    @Override
    public View createView(LayoutInflater inflater, View recycled)
    {
        //Uses an existing view if available (if it was recycled).
        if ((recycled != null) && (recycled.findViewById(R.id.drawerDivider_layout_divider) != null)) {
            return recycled;
        }

        // Inflated with no parent, so the returned view is the unattached root of the layout.
        final View view = inflater.inflate(R.layout.widget_drawer_divider, null);
        return view;
    }

    public DrawerDividerWidgetFactory(int i)
    {
    }
}
