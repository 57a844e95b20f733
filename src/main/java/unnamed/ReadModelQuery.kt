/*
 * Supplies one synthetic member as the containing class's only declared function: no parameters,
 * returning the builtin Any type, named by CLASS_ID.
 */
package unnamed

import pO6qW1.n2Q3F1.xDj3n4

class ReadModelQuery(source: DocumentSource, classDescriptor: ClassDescriptor) : DeclaredFunctionsScope(source, classDescriptor) {
    override fun getFunctions(): List<FunctionDescriptor> {
        val result = SimpleFunction.create(containingClass, Annotations.EMPTY, CLASS_ID, MemberKind.DECLARATION, SourceElement.NONE)
        val dispatchReceiverParameter = containingClass.thisAsReceiverParameter
        val typeParameters = emptyList<Nothing>()
        val valueParameters = emptyList<Nothing>()
        val returnType = builtInsOf(containingClass).anyType
        // Open modality and protected visibility let subclasses override it without exposing it
        // publicly.
        result.initialize(null, dispatchReceiverParameter, typeParameters, typeParameters, valueParameters, returnType, Modality.OPEN, Visibilities.PROTECTED)
        return listOf(result)
    }

    companion object {

        val CLASS_ID = TypeDescriptor.identifier(xDj3n4.tt2kM4("PVC2Ir"))
    }
}
