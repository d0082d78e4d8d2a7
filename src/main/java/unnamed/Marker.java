/*
 * Empty interface carrying the ApiMarker annotation; it declares no members.
 */
package unnamed;

@ApiMarker
public interface Marker {
}
