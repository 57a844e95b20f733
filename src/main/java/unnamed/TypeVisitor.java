/*
 * Visitor over thirteen descriptor and node kinds: each method receives one element and
 * caller-supplied data of type D and returns a result of type R, so one implementation can compute
 * a different result for each kind.
 */
package unnamed;

public interface TypeVisitor<R, D> {
    R visitPackage(PackageDescriptor type, D data);

    R visitRawEntry(RawEntry type, D data);

    R visitDocumentScope(DocumentScope module, D data);

    R visitTreeNode(TreeNode flexibleType, D data);

    R visitConstructor(ConstructorDescriptor type, D data);

    R visitReflectCallable(ReflectCallable type, D data);

    R visitParameter(ParameterDescriptor type, D data);

    R visitClass(ClassDescriptor descriptor, D data);

    R visitFunction(FunctionDescriptor descriptor, D data);

    R visitProperty(PropertyDescriptor descriptor, D data);

    R visitVariable(VariableDescriptor descriptor, D data);

    R visitAlias(AliasDescriptor type, D data);

    R visitTypeParameter(TypeParameter visitor, D data);
}
