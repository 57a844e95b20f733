package unnamed;

/**
 * Classe contenant un nom et deux points géographiques.
 */
public final class RouteInfo {
    public final String name;
    public final GeoPoint startPoint, endPoint;

    /**
     * Name and points are stored as given, without copying or null checks.
     */
    public RouteInfo(String name, long creationTime, GeoPoint startPoint,
              GeoPoint endPoint, Extras extras) {
        this.name = name;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }
}
