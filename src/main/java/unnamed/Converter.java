/*
 * Maps one non-null source value to a database-side value, or to null.
 */
package unnamed;

public interface Converter {
	@Nullable
	DBType apply(@NonNull2 SourceValue source);
}
