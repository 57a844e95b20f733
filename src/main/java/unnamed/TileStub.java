/*
 * Adapts a TileSource to the map tile provider by passing each getTile call on with the same x, y
 * and zoom; the options argument is not kept.
 */
package unnamed;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlayOptions;

public final class TileStub extends TileProviderStub {
    public final TileSource provider;

    public TileStub(TileOverlayOptions tileOverlayOptions, TileSource tileSource) {
        this.provider = tileSource;
    }

    @Override
    @Nullable
    public final Tile getTile(int x, int y, int zoom) {
        return this.provider.getTile(x, y, zoom);
    }
}
