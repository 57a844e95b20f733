/*
 * Gives Runnable its own named subtype, without adding any members.
 */
package unnamed

public interface RunnableTask : Runnable
