/*
 * Makes sure one shared PushRegistrar exists and exposes it as registrar.
 */
package pushprovider

import android.content.Context
import push.PushRegistrar

/**
 * Gives the messaging service the shared push.PushRegistrar, created once.
 */
class PushRegistrarProvider(context: Context) {

    val registrar: PushRegistrar?

    init {
        if (PushRegistrar.instance == null) {
            synchronized(PushRegistrar::class.java) {
                // Checked again under the lock, so two threads that both saw null here do not each
                // create a registrar.
                if (PushRegistrar.instance == null) {
                    PushRegistrar.instance = PushRegistrar(context)
                }
            }
        }
        registrar = PushRegistrar.instance
    }

    companion object {
        @Volatile
        @JvmField
        var instance: PushRegistrarProvider? = null
    }
}
