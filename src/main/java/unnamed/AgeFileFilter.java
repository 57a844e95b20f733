package unnamed;

import java.io.File;
import java.io.Serializable;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.time.Instant;
import java.util.Date;

import crypto.strings.StringDecoder;

/**
 * This filter filters files or directories based on their last modification date/time.
 */
public class AgeFileFilter extends BaseFileFilter implements Serializable {

    public static final long serialVersionUID = -2132740084016138541L;

    /** Whether the files accepted will be older or newer. */
    public final boolean acceptOlder;

    /** The cutoff Instant. */
    public final Instant cutoffInstant;

    /**
     * Constructs a new age file filter for files equal to or older than a certain age.
     *
     * @param cutoff the threshold age of the files before any files are accepted.
     *               Milliseconds since January 1, 1970.
     */
    public AgeFileFilter(final long cutoff) {
        this(cutoff, true);
    }

    /**
     * Constructs a new age file filter for files on any one side of a certain age.
     *
     * @param cutoff        the threshold age of the files before any files are accepted.
     *                      Milliseconds since January 1, 1970.
     * @param acceptOlder if true, older files are accepted, else newer ones are.
     */
    public AgeFileFilter(final long cutoff, final boolean acceptOlder) {
        this(Instant.ofEpochMilli(cutoff), acceptOlder);
    }

    /**
     * Constructs a new age file filter for files equal to or older than the
     * last modification time of a reference file.
     *
     * @param cutoff the file whose last modification time is the threshold.
     */
    public AgeFileFilter(final File cutoff) {
        this(cutoff, true);
    }

    /**
     * Constructs a new age file filter for files older than (or optionally equal to)
     * a certain age.
     *
     * @param cutoff        the file whose last modification time is the threshold.
     * @param acceptOlder if true, older files (at or before the cutoff) are accepted,
     *                      else newer ones (after the cutoff) are.
     */
    public AgeFileFilter(final File cutoff, final boolean acceptOlder) {
        // The reference file's time is read once here; later changes to that file do not affect
        // the filter.
        this(FileDates.lastModified(cutoff), acceptOlder);
    }

    /**
     * Constructs a new age file filter for files equal to or older than a certain cutoff.
     *
     * @param cutoff the threshold cutoff date/time of the files.
     */
    public AgeFileFilter(final Instant cutoff) {
        this(cutoff, true);
    }

    /**
     * Constructs a new age file filter for files on any one side of a certain age.
     * <p>
     * The behavior of this filter depends on the {@code acceptOlder} flag:
     * <ul>
     *   <li>If {@code acceptOlder} is {@code true}, files with a last modified time
     *     <b>before or equal to</b> the cutoff date/time will be accepted.
     *     This means files modified at exactly the {@code cutoffDate} are included.</li>
     *   <li>If {@code acceptOlder} is {@code false}, files with a last modified time
     *     <b>after</b> the cutoff date/time will be accepted.
     *     Files modified at exactly the {@code cutoffDate} will be rejected.</li>
     * </ul>
     * </p>
     *
     * @param cutoff        the threshold cutoff date/time of the files.
     *                      Files on one side of this cutoff time will be accepted.
     * @param acceptOlder if true, older files (at or before the {@code cutoffDate})
     *                      are accepted, else newer ones (strictly after the {@code cutoffDate}) are.
     */
    public AgeFileFilter(final Instant cutoff, final boolean acceptOlder) {
        this.acceptOlder = acceptOlder;
        this.cutoffInstant = cutoff;
    }

    /**
     * Constructs a new age file filter for files equal to or older than a certain cutoff
     *
     * @param cutoffDate the threshold age of the files before any files are accepted.
     */
    public AgeFileFilter(final Date cutoffDate) {
        this(cutoffDate, true);
    }

    /**
     * Constructs a new age file filter for files on any one side of a certain age.
     *
     * @param cutoffDate    the threshold age of the files before any files are accepted.
     * @param acceptOlder if true, older files are accepted, else newer ones are.
     */
    public AgeFileFilter(final Date cutoffDate, final boolean acceptOlder) {
        // A null cutoffDate throws NullPointerException here.
        this(cutoffDate.toInstant(), acceptOlder);
    }

    /**
     * Checks the file's modification time against the cutoffInstant.
     *
     * @return the visit result for whether the file is on the accepted side of the cutoff
     */
    @Override
    public FileVisitResult visitFile(final Path file, final BasicFileAttributes attributes) {
        // Accepts when acceptOlder differs from newer: older or equal files when acceptOlder is
        // set, newer ones otherwise.
        return getResult(() -> toFileVisitResult(acceptOlder != PathStringifier.isNewer(file, cutoffInstant)));
    }

    /**
     * Checks the file's modification time against the cutoffInstant.
     *
     * @return true if the file is on the accepted side of the cutoff
     */
    @Override
    public boolean accept(final File file) {
        // When acceptOlder is true, a file that is not newer than the cutoff, including one at
        // exactly the cutoff, is accepted. When it is false, only files reported as newer pass.
        final boolean newer = FileDates.isFileNewer(file, cutoffInstant);
        // Same rule as visitFile, so both entry points agree.
        return acceptOlder ? !newer : newer;
    }

    /**
     * Provide a String representation of this file filter.
     *
     * @return a String representation
     */
    @Override
    public String toString() {
        final String condition = acceptOlder ? StringDecoder.decode("PVCTxh") : StringDecoder.decode("PVCTuF");
        // The text holds the direction and the cutoff instant.
        return super.toString() + StringDecoder.decode("PVCTuV") + condition + cutoffInstant + StringDecoder.decode("PVCTuP");
    }
}
