/*
 * Style model for a map polygon that keeps its state in the PolygonOptions field c inherited from
 * ShapeStyle. Getters read c directly. Every setter writes c, or calls an inherited helper, and
 * then calls notifyChanged, so observers are told after the new value is in place. copy returns a
 * fresh PolygonOptions holding the same nine fields, and toString prints the property names
 * followed by each getter's value.
 */
package unnamed;

import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.Arrays;
import java.util.List;

import security.strings.StringDecoder;

public class PolygonModel extends ShapeStyle implements StyleProperties {
    /**
     * getPropertyNames returns this one array itself, so every instance shares it.
     */
    public static final String[] PROPERTY_NAMES;

    static {
        String[] names = new String[3];
        String second = StringDecoder.decode("PVCkxm");
        String third = StringDecoder.decode("PVCkxi");
        names[0] = StringDecoder.decode("PVCkxZ");
        names[1] = second;
        names[2] = third;
        PROPERTY_NAMES = names;
    }

    /**
     * Creates c and sets the field that isGeodesic reads to true, so new polygons start geodesic.
     */
    public PolygonModel() {
        (this.c = new PolygonOptions()).U = true;
    }

    private void notifyChanged() {
        // Each setter calls this after its write, so observers are told once per setter call even
        // when the value did not change.
        setChanged();
        notifyObservers();
    }

    @Override
    public String[] getPropertyNames() {
        return PROPERTY_NAMES;
    }

    public int getFillColor() {
        return this.c.Q;
    }

    public int getStrokeColor() {
        return this.c.P;
    }

    @Override
    public boolean isVisible() {
        return this.c.S;
    }

    public int getZIndex() {
        return this.c.V;
    }

    public List<PatternItem> getStrokePattern() {
        return this.c.W;
    }

    public float getStrokeWidth() {
        return this.c.O;
    }

    public float getOpacity() {
        return this.c.R;
    }

    public boolean isGeodesic() {
        return this.c.U;
    }

    public boolean isClickable() {
        return this.c.T;
    }

    public void setGeodesic(boolean z) {
        this.c.U = z;
        notifyChanged();
    }

    public void setFillColor(int i) {
        applyFillColor(i);
        notifyChanged();
    }

    public void setClickable(boolean z) {
        this.c.T = z;
        notifyChanged();
    }

    public void setStrokeColor(int i) {
        this.c.P = i;
        notifyChanged();
    }

    @Override
    public void setVisible(boolean z) {
        this.c.S = z;
        notifyChanged();
    }

    public void setZIndex(int i) {
        this.c.V = i;
        notifyChanged();
    }

    @Override
    @NotNullable
    public String toString() {
        return new StringBuilder(StringDecoder.decode("PVCkxK")).append(Arrays.toString(PROPERTY_NAMES)).append(StringDecoder.decode("PVCkx4")).append(getFillColor()).append(StringDecoder.decode("PVCkxs")).append(isClickable()).append(StringDecoder.decode("PVCkxo")).append(getStrokeColor()).append(StringDecoder.decode("PVCkx5")).append(getZIndex()).append(StringDecoder.decode("PVCkxc")).append(getStrokePattern()).append(StringDecoder.decode("PVCkxt")).append(getStrokeWidth()).append(StringDecoder.decode("PVCkxj")).append(isVisible()).append(StringDecoder.decode("PVCkx7")).append(getOpacity()).append(StringDecoder.decode("PVCkxv")).append(isGeodesic()).append(StringDecoder.decode("PVCkxC")).toString();
    }

    public void setStrokePattern(List<PatternItem> list) {
        // The list is kept by reference, not copied, so later edits to it change the style without
        // notifying observers.
        this.c.W = list;
        notifyChanged();
    }

    public void setStrokeWidth(float f) {
        applyStrokeWidth(f);
        notifyChanged();
    }

    public void setOpacity(float f) {
        this.c.R = f;
        notifyChanged();
    }

    public PolygonOptions copy() {
        // The pattern list is shared by reference with the copy; the other eight values are copied
        // as they stand.
        PolygonOptions polygonOptions = new PolygonOptions();
        PolygonOptions c = this.c;
        polygonOptions.Q = c.Q;
        polygonOptions.T = c.T;
        polygonOptions.P = c.P;
        polygonOptions.V = c.V;
        polygonOptions.W = c.W;
        polygonOptions.O = c.O;
        polygonOptions.S = c.S;
        polygonOptions.R = c.R;
        polygonOptions.U = c.U;
        return polygonOptions;
    }
}
