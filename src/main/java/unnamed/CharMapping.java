/*
 * CharMapper that passes each char to CharTransforms.convert and returns its result.
 */
package unnamed;

public final class CharMapping implements CharTransforms.CharMapper {
    public CharMapping() {}

    @Override
    public final char map(char c) {
        return CharTransforms.convert(c);
    }

    public CharMapping(int i) {}
}
