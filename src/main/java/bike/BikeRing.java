package bike;

/**
 * The ring GF(2)[X]/(X^r - 1) that BIKE works in. Building one checks that r is a usable ring size.
 */
final class BikeRing
{
    /**
     * @throws IllegalArgumentException if r is even or not below 2^16
     */
    BikeRing(int r)
    {
        if ((r & 0xFFFF0001) != 1)
        {
            throw new IllegalArgumentException();
        }
    }
}
