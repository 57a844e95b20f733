/*
 * Marker interface extending ClassifierBase without declaring any members of its own.
 */
package unnamed

interface ClassifierMarker : ClassifierBase
