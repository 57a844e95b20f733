package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

import crypto.strings.StringDecoder;

/**
 * Reverses a file comparator by swapping its arguments.
 */
public final class ReversedFileComparator extends BaseComparator implements Serializable {
    public static final long SERIAL_VERSION_ID = -4808255005272229056L;
    private static final long serialVersionUID = SERIAL_VERSION_ID;
    public final Comparator<File> comparator;


    public ReversedFileComparator(final Comparator<File> comparator) {
        super(0);
        // A null comparator is rejected here, so compare never meets one.
        Objects.requireNonNull(comparator, StringDecoder.decode("PVCo8"));
        this.comparator = comparator;
    }

    public int compareReversed(final File object1, final File object2) {
        return this.comparator.compare(object2, object1);
    }

    @Override
    public int compare(final Object object1, final Object object2) {
        File file1 = (File) object1;
        File file2 = (File) object2;
        // Swapping instead of negating matters because -Integer.MIN_VALUE is still
        // Integer.MIN_VALUE, so negating would not reverse it.
        return this.comparator.compare(file2, file1);
    }

    @Override
    public String toString() {
        // Wraps the inner comparator's text between the two decoded strings.
        final StringBuilder builder = new StringBuilder(super.toString());
        builder.append(StringDecoder.decode("PVCoe"));
        builder.append(this.comparator.toString());
        builder.append(StringDecoder.decode("PVCon"));
        return builder.toString();
    }

}
