package ixnorex

import rxobservers.core.source.SourceObserver

/**
 * A source of T that an observer subscribes to.
 */
interface SubscribableSource<T> {
    fun subscribe(observer: SourceObserver)
}
