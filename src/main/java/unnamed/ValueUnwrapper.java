/*
 * Maps a FormErrorEntry to its form error through FormMapperKt.toFormError; any other argument
 * type fails the cast with ClassCastException.
 */
package unnamed;

public final class ValueUnwrapper implements ActionHandler
{
    public ValueUnwrapper()
    {
    }

    @Override
    public final Object invoke(Object obj)
    {
        FormErrorEntry formerrorentry = (FormErrorEntry)obj;
        return FormMapperKt.toFormError(formerrorentry);
    }

    public ValueUnwrapper(int i)
    {
    }
}
