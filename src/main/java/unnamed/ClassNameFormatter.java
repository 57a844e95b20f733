/*
 * Builds a class name in which the dots of the relative name become '$', with the package's string
 * form and a dot in front unless the package is root. For example, Outer.Inner in a package
 * printing as a.b gives a.b.Outer$Inner.
 */
package unnamed;

public final class ClassNameFormatter {
    public static final String format(ClassIdentifier $this$format) {
        return formatInternal($this$format);
    }

    public static final String formatInternal(ClassIdentifier $this$formatInternal) {
        String canonical = StringOps.replace$default($this$formatInternal.relativeName.raw.value, '.', '$', false, 4, (Object)null);
        return $this$formatInternal.packageName.raw.isRoot() ? canonical : $this$formatInternal.packageName + "." + canonical;
    }
}
