/*
 * A function interface that turns a LogoutSingle of one type into a SingleSource of another.
 */
package unnamed;

public interface Transformer2<Upstream, Downstream> {

    @Nullable3
    SingleSource<Downstream> transform(@Nullable3 LogoutSingle<Upstream> upstream);
}
