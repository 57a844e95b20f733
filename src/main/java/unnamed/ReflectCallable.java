/*
 * Narrows a callable declaration with a suspend flag and with non-null type parameters, return
 * type, dispatch receiver and owner. Substitution through a TypeMapper may return null.
 */
package unnamed;

import java.util.List;

public interface ReflectCallable extends CallableDeclaration {
    @Override
    @NeverNull
    List<TypeParameter> getTypeParameters();

    @Override
    @NeverNull
    KotlinTypeRef getReturnType();

    @NeverNull
    ClassDeclaration getDispatchReceiver();

    @NeverNull
    DeclarationOwner getOwner();

    boolean isSuspending();

    @MaybeNull
    ReflectCallable substituteWith(@NeverNull TypeMapper mapper);
}
