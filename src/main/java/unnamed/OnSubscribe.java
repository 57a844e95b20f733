package unnamed;

/**
 * @param <T> the value type
 */
public interface OnSubscribe<T> {
    /**
     * @param e the Emitter to use for interactions
     */
    void subscribe(@Nullable3 Emitter<T> e) throws Exception;
}
