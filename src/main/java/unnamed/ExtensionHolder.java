/*
 * Declares an empty generic class whose first type parameter must extend BaseMessage.
 */
package unnamed;

public class ExtensionHolder<ContainingType extends BaseMessage, Type> {
}
