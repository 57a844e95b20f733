/*
 * Holds a class name in slash-separated internal form and converts it to and from AnnotationKey
 * and ClassIdLike names. Each factory checks its argument for null, then builds the string.
 * fromFqName turns dots into slashes and remembers the key it came from. toInternalName joins a
 * slash-form package with a '$'-joined relative class name. getFqName and getPackageFqName convert
 * back by swapping '/' for '.'. Equality and hashing use only the string, and every null check
 * reports through throwSpecific with a code that identifies its site.
 */
package unnamed;

import crypto.strings.StringDecoder;

public class InternalName {

    /**
     * Set only by fromFqName; the other factories leave it null, and getFqName rebuilds a key from
     * the string instead of returning this field.
     */
    public AnnotationKey fqName;
    public final String internalName;

    public InternalName(@NonNull2 String internalName) {
        if (internalName == null) {
            // throwSpecific always throws, so a null never reaches the field.
            throwSpecific(7);
        }
        this.internalName = internalName;
    }

    @NonNull2
    public static InternalName fromClassId(@NonNull2 ClassIdLike classId) {
        if (classId == null) {
            throwSpecific(1);
        }
        return new InternalName(toInternalName(classId));
    }

    @NonNull2
    public static InternalName fromFqName(@NonNull2 AnnotationKey fqName) {
        if (fqName == null) {
            throwSpecific(4);
        }
        // Example: a key whose name is a.b.Outer gives the internal name a/b/Outer.
        InternalName result = new InternalName(fqName.name.value.replace('.', '/'));
        result.fqName = fqName;
        return result;
    }

    @NonNull2
    public static InternalName create(@NonNull2 String internalName) {
        if (internalName == null) {
            throwSpecific(0);
        }
        return new InternalName(internalName);
    }

    @NonNull2
    public static String toInternalName(@NonNull2 ClassIdLike classId) {
        if (classId == null) {
            throwSpecific(2);
        }
        AnnotationKey packageFqName = classId.packageFqName;
        // Nested-class separators become '$', so a relative name Outer.Inner turns into
        // Outer$Inner.
        String name = classId.relativeClassName.name.value.replace('.', '$');
        // A root package adds no prefix, so the result is only the class part; otherwise package
        // a.b becomes a/b and is joined to the class part with the decoded separator.
        if (!packageFqName.name.isRoot()) {
            name = packageFqName.name.value.replace('.', '/') + StringDecoder.decode("PVCkaC") + name;
        }
        if (name == null) {
            throwSpecific(3);
        }
        return name;
    }

    @NonNull2
    public AnnotationKey getFqName() {
        // A new key is built on every call even when fqName is set; '$' is left as is, so a nested
        // class keeps it in the result.
        return new AnnotationKey(this.internalName.replace('/', '.'));
    }

    @NonNull2
    public AnnotationKey getPackageFqName() {
        // The package part ends at the last occurrence of the decoded separator; if there is none,
        // the name has no package and ROOT is returned.
        int lastIndexOf = this.internalName.lastIndexOf(StringDecoder.decode("PVCkah"));
        if (lastIndexOf == -1) {
            AnnotationKey root = AnnotationKey.ROOT;
            if (root == null) {
                throwSpecific(9);
            }
            return root;
        }
        // Only the text before that index is kept, with every '/' turned into '.'.
        return new AnnotationKey(this.internalName.substring(0, lastIndexOf).replace('/', '.'));
    }

    @Override
    public String toString() {
        return this.internalName;
    }

    @NonNull2
    public String getString() {
        String str = this.internalName;
        if (str == null) {
            throwSpecific(10);
        }
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // fqName is ignored, so names built by fromFqName and by create from the same string
        // compare equal.
        return this.internalName.equals(((InternalName) obj).internalName);
    }

    @Override
    public int hashCode() {
        return this.internalName.hashCode();
    }

    // Builds the null-check failure message for the given check site and always throws it.
    public static void throwSpecific(int code) {
        String format;
        // Codes 3, 5, 8, 9 and 10 select the two-argument format and all other codes the
        // three-argument one. Among the callers here, codes 3, 9 and 10 check returned values, and
        // codes 0, 1, 2, 4 and 7 check parameters.
        if (code != 3 && code != 5) {
            switch (code) {
                case 8:
                case 9:
                case 10:
                    format = StringDecoder.decode("PVCkam");
                    break;
                default:
                    format = StringDecoder.decode("PVCkaa");
                    break;
            }
        } else {
            format = StringDecoder.decode("PVCkam");
        }
        int argCount;
        if (code != 3 && code != 5) {
            switch (code) {
                case 8:
                case 9:
                case 10:
                    argCount = 2;
                    break;
                default:
                    argCount = 3;
                    break;
            }
        } else {
            argCount = 2;
        }
        Object[] args = new Object[argCount];
        String ownerName = StringDecoder.decode("PVCkai");
        // The first argument depends on the code's group; all two-argument codes use ownerName
        // here.
        switch (code) {
            case 1:
            case 2:
                args[0] = StringDecoder.decode("PVCka4");
                break;
            case 3:
            case 5:
            case 8:
            case 9:
            case 10:
                args[0] = ownerName;
                break;
            case 4:
            case 6:
                args[0] = StringDecoder.decode("PVCkaK");
                break;
            default:
                args[0] = StringDecoder.decode("PVCkaZ");
                break;
        }
        String toInternalNameMethod = StringDecoder.decode("PVCkas");
        String fromFqNameMethod = StringDecoder.decode("PVCkao");
        // The second argument names a method for codes 3 and 5 and takes a specific string for
        // each of 8, 9 and 10; every three-argument code puts ownerName here.
        if (code != 3) {
            if (code != 5) {
                switch (code) {
                    case 8:
                        args[1] = StringDecoder.decode("PVCkat");
                        break;
                    case 9:
                        args[1] = StringDecoder.decode("PVCkac");
                        break;
                    case 10:
                        args[1] = StringDecoder.decode("PVCka5");
                        break;
                    default:
                        args[1] = ownerName;
                        break;
                }
            } else {
                args[1] = fromFqNameMethod;
            }
        } else {
            args[1] = toInternalNameMethod;
        }
        // The third slot is written only for three-argument codes; for example, code 7 from the
        // constructor gets its own string and code 2 gets the toInternalName method name.
        switch (code) {
            case 1:
                args[2] = StringDecoder.decode("PVCkav");
                break;
            case 2:
                args[2] = toInternalNameMethod;
                break;
            case 3:
            case 5:
            case 8:
            case 9:
            case 10:
                break;
            case 4:
            case 6:
                args[2] = fromFqNameMethod;
                break;
            case 7:
                args[2] = StringDecoder.decode("PVCka7");
                break;
            default:
                args[2] = StringDecoder.decode("PVCkaj");
                break;
        }
        String message = String.format(format, args);
        RuntimeException exception;
        // Three-argument codes throw IllegalArgumentException and the rest fall through to
        // IllegalStateException; for example, code 9 from getPackageFqName uses the two-argument
        // format and ends in IllegalStateException.
        if (code != 3 && code != 5) {
            switch (code) {
                case 8:
                case 9:
                case 10:
                    break;
                default:
                    exception = new IllegalArgumentException(message);
                    throw exception;
            }
        }
        exception = new IllegalStateException(message);
        throw exception;
    }
}
