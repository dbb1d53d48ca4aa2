/*
 * Every ServiceLocator shares a single PushRegistrar, which is created the first time one is
 * constructed.
 */
package services

import android.content.Context
import pushnotifications.PushRegistrar

class ServiceLocator(context: Context) {
    companion object {
        @JvmField
        @Volatile
        var instance: ServiceLocator? = null
    }

    val service: PushRegistrar?

    init {
        // Creates the shared PushRegistrar once (double-checked locking).
        if (PushRegistrar.instance == null) {
            // Locking on the PushRegistrar class and checking for null a second time keeps two
            // threads from each building a registrar.
            synchronized(PushRegistrar::class.java) {
                if (PushRegistrar.instance == null) {
                    PushRegistrar.instance = PushRegistrar(context)
                }
            }
        }
        service = PushRegistrar.instance
    }
}
