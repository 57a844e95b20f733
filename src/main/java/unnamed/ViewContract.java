package unnamed;

/**
 * Marker interface that extends {@link TypedItem}.
 */
public interface ViewContract extends TypedItem {
}
