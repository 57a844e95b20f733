package unnamed;

/**
 * An interface for providing text.
 */
@ApiScope(ApiScope.Scope.LIBRARY_GROUP)
public interface TextProvider {
    /**
     * @return The current text.
     */
    @Nullable2
    public CharSequence getText();
}
