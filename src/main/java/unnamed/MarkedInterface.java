/*
 * Empty interface declaring no methods; only its two annotations are attached.
 */
package unnamed;

@ApiMarker
@InterfaceMarker
public interface MarkedInterface {
}
