/*
 * Holds an arc's rotation, start and end angles, and scale as read-only floats.
 */
package unnamed

class ArcSpec(val rotation: Float, val startAngle: Float, val endAngle: Float, val scale: Float)
