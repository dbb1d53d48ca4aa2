/*
 * Wraps a two-argument lambda that returns Int as a java.util.Comparator and returns its result
 * unchanged.
 */
package app.fensatro.profile

import java.util.Comparator

class ComparatorAdapter<T>(val lambda: (T, T) -> Int): Comparator<T>  {
    override fun compare(left: T, right:T): Int {
        return lambda(left, right)
    }
}
