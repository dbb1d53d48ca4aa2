/*
 * Defines the contract for handing activity results to a callback manager, a value type holding
 * the three result parameters, and a factory. Factory.create builds a new CallbackManagerImpl on
 * every call.
 */
package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * The class for Activity Result Parameters.
     */
    data class ActivityResultParameters(
        /**
         * Request code.
         */
        val requestCode: Int,
        /**
         * Result code.
         */
        val resultCode: Int,
        /**
         * Intent data.
         */
        val data: Intent?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActivityResultParameters) {
                return false
            }

            // Both codes must match, and the intents must be equal or both null.
            return (requestCode == other.requestCode && resultCode == other.resultCode
                    && (data == other.data))
        }

        override fun hashCode(): Int {
            var result = Integer.valueOf(requestCode).hashCode()
            result = 31 * result + Integer.valueOf(resultCode).hashCode()
            // A null intent adds 0, so requestCode 1 and resultCode 2 with no data give (31 × 1 +
            // 2) × 31 = 1023. Objects that are equal by equals therefore get the same hash.
            result = 31 * result + (data?.hashCode() ?: 0)
            return result
        }
    }

    /** Creates CallbackManager instances.  */
    object Factory {
        @JvmStatic
        fun create(): CallbackManager {
            return CallbackManagerImpl()
        }
    }
}
