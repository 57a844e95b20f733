/*
 * Annotated type with one operation that yields a Transformer3 from a nullable receiver type, a
 * list of parameter types, a return type and a nullable lookup entry.
 */
package unnamed;

import java.util.List;

public interface Transformer3 extends Annotated {
    @NonNull2
    Transformer3 withParameters(@Nullable KotlinTypeRef receiverType, @NonNull2 List<KotlinTypeRef> parameterTypes, @NonNull2 KotlinTypeRef returnType, @Nullable LookupEntry<CallableMember.Visitor<?>, ?> entry);
}
