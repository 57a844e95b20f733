/*
 * Holds a KotlinType as the containing declaration, plus a TypeWrapper built from it, and returns
 * them through the two getters. Each null check goes through throwStateException, which fills a
 * formatted message from decoded strings chosen by index. Indices 1 and 2 throw
 * IllegalStateException; every other index throws IllegalArgumentException.
 */
package unnamed;

import protection.crypto.StringDecoder;

public class ScopedValueDescriptor extends ScopedDescriptor {
  public final KotlinType containingDeclaration;
  public final TypeWrapper valueHolder;

  public ScopedValueDescriptor(@NonNull KotlinType declaration) {
    super(DescriptorAnnotations.Holder.DEFAULT);
    if (declaration == null) {
      // Index 0 throws IllegalArgumentException, so the fields are never assigned for a null
      // declaration.
      throwStateException(0);
    }

    this.containingDeclaration = declaration;
    // The wrapper is built once per descriptor, with null as its second argument.
    this.valueHolder = new TypeWrapper(declaration, null);
  }

  // Reports a null parameter (0, 3) or a null return value (1, 2)
  private static void throwStateException(int index) {
    // Indices 1 and 2 use a two-slot template, and every other index uses a three-slot one.
    String template = index != 1 && index != 2 ? StringDecoder.decode("PVCVtJ") : StringDecoder.decode("PVCVtg");
    Object[] args = new Object[index != 1 && index != 2 ? 3 : 2];
    String defaultArg = StringDecoder.decode("PVCVtl");
    Object[] values;
    if (index != 1 && index != 2) {
      if (index != 3) {
        values = args;
        args[0] = StringDecoder.decode("PVCVtG");
      } else {
        values = args;
        args[0] = StringDecoder.decode("PVCVty");
      }
    } else {
      values = args;
      args[0] = defaultArg;
    }

    // Slot 1 gets a string of its own for index 1 or index 2, and the shared default for any other
    // index.
    if (index != 1) {
      if (index != 2) {
        values[1] = defaultArg;
      } else {
        values[1] = StringDecoder.decode("PVCVtN");
      }
    } else {
      values[1] = StringDecoder.decode("PVCVtp");
    }

    // A third slot exists only in the three-slot case, where index 3 picks a different string from
    // the others.
    if (index != 1 && index != 2) {
      if (index != 3) {
        values[2] = StringDecoder.decode("PVCVt0");
      } else {
        values[2] = StringDecoder.decode("PVCVt6");
      }
    }

    // For example, index 2 gives the two-slot template with the default in slot 0 and the index-2
    // string in slot 1, then throws IllegalStateException.
    String message = String.format(template, values);
    RuntimeException exception;
    if (index != 1 && index != 2) {
      exception = new IllegalArgumentException(message);
    } else {
      exception = new IllegalStateException(message);
    }

    throw exception;
  }

  @Override
  @NonNull
  public DeclarationDescriptor getContainingDeclaration() {
    KotlinType declaration = this.containingDeclaration;
    if (declaration == null) {
      // Index 2 gives an IllegalStateException here.
      throwStateException(2);
    }

    return declaration;
  }

  @Override
  @NonNull
  public ValueHolder getValue() {
    TypeWrapper holder = this.valueHolder;
    if (holder == null) {
      // Index 1 gives an IllegalStateException here.
      throwStateException(1);
    }

    return holder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(StringDecoder.decode("PVCVtr"));
    // The declaration's name is placed between two decoded strings.
    builder.append(this.containingDeclaration.getName());
    builder.append(StringDecoder.decode("PVCVtD"));
    return builder.toString();
  }
}
