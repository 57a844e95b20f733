/*
 * Declares a member-less subclass of ProgressionUtils built with 0.
 */
package unnamed

class DefaultAdapter : ProgressionUtils(0)
