/*
 * Base for document elements that carry a container, a source and an external flag. The
 * constructor validates its arguments, and the two object getters check their fields again. Every
 * failure goes through reportError, which builds a formatted message from a numeric code and
 * throws, so each check is a single call.
 */
package unnamed;

import security.strings.StringDecoder;

public abstract class AbstractDocumentElement extends DocumentElementBase {
    public final ElementContainer container;
    public final ElementSource source;
    public final boolean external;

    public AbstractDocumentElement(@NotNull DocumentSource contentSource, @NotNull ElementContainer container, @NotNull TypeDescriptor descriptor, @NotNull ElementSource source, boolean external) {
        // The superclass receives contentSource and descriptor before any null check runs, so it
        // gets them even when this constructor then throws.
        super(contentSource, descriptor);
        // Checks run in argument order and reportError always throws, so only the first null
        // argument is reported; with both container and source null, code 1 wins.
        if (contentSource == null) {
            reportError(0);
        } else if (container == null) {
            reportError(1);
        } else if (descriptor == null) {
            reportError(2);
        } else if (source == null) {
            reportError(3);
        }
        this.container = container;
        this.source = source;
        this.external = external;
    }

    // Codes 0-3 report a null argument, 4 and 5 a null return value; always throws.
    private static void reportError(int i) {
        RuntimeException illegalArgumentException;
        String pattern = (i == 4 || i == 5) ? StringDecoder.decode("PVCO7V") : StringDecoder.decode("PVCO7F");
        // Argument codes fill three format slots and return codes fill two. Any code outside 1 to
        // 5 takes the default branches, as code 0 does.
        Object[] objArr = (i == 4 || i == 5) ? new Object[2] : new Object[3];
        String className = StringDecoder.decode("PVCO7P");
        switch (i) {
            case 1:
                objArr[0] = StringDecoder.decode("PVCO7B");
                break;
            case 2:
                objArr[0] = StringDecoder.decode("PVCO7O");
                break;
            case 3:
                objArr[0] = StringDecoder.decode("PVCO7A");
                break;
            case 4:
            case 5:
                objArr[0] = className;
                break;
            default:
                objArr[0] = StringDecoder.decode("PVCO7Y");
                break;
        }
        // This switch reverses the first one: the second slot holds the class name for argument
        // codes, and a getter-specific string for codes 4 and 5.
        switch (i) {
            case 4:
                objArr[1] = StringDecoder.decode("PVCO7H");
                break;
            case 5:
                objArr[1] = StringDecoder.decode("PVCO7k");
                break;
            default:
                objArr[1] = className;
                break;
        }
        if (!(i == 4 || i == 5)) {
            objArr[2] = StringDecoder.decode("PVCO7T");
        }
        String format = String.format(pattern, objArr);
        // Codes 4 and 5 raise IllegalStateException and all others IllegalArgumentException; the
        // local is typed RuntimeException so one throw covers both.
        if (i == 4 || i == 5) {
            illegalArgumentException = new IllegalStateException(format);
        } else {
            illegalArgumentException = new IllegalArgumentException(format);
        }
        throw illegalArgumentException;
    }

    @Override
    @NotNull
    public ElementContainer getContainingDescriptor() {
        ElementContainer container = this.container;
        if (container == null) {
            reportError(4);
        }
        return container;
    }

    @Override
    @NotNull
    public ElementSource getSource() {
        ElementSource source = this.source;
        if (source == null) {
            reportError(5);
        }
        return source;
    }

    @Override
    public boolean isExternal() {
        return this.external;
    }
}
