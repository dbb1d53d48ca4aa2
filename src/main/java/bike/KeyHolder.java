package bike;

/**
 * Holds one key object; the typed accessors cast it unchecked, so asking for the wrong type throws
 * ClassCastException.
 */
public class KeyHolder
    extends d3.c
{
    public final Object key;

    public KeyHolder(Object key, boolean forPrivateUse)
    {
        super(forPrivateUse);
        this.key = key;
    }

    public a9.a_2 asPrivateKey()
    {
        return (a9.a_2)key;
    }

    public e9.a_2 asEncapsulatedKey()
    {
        return (e9.a_2)key;
    }

    public i9.d_2 asPublicKey()
    {
        return (i9.d_2)key;
    }

    public BikeParams getParams()
    {
        return (BikeParams) key;
    }
}
