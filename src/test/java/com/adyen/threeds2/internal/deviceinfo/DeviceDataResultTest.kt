/*
 * Checks that both failure values of DeviceDataResult report SdkRuntimeError.DEVICE_DATA_FAILURE,
 * and that the two values are distinct from each other under equality.
 */
package com.adyen.threeds2.internal.deviceinfo

import com.adyen.threeds2.internal.error.SdkRuntimeError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Success loads the SDK's native library (cfb344), which is not available here; the failures are checked. */
class DeviceDataResultTest {

    @Test
    fun failuresReportTheDeviceDataError() {
        val failures: List<DeviceDataResult.Failure> =
            listOf(DeviceDataResult.UnsupportedDataVersion, DeviceDataResult.IllegalState)
        for (failure in failures) {
            assertEquals(SdkRuntimeError.DEVICE_DATA_FAILURE, failure.getError())
        }
        // == on the same object only shows identity. The two equals checks, one in each direction,
        // show that the failures are not equal to each other, and the hashCode check shows only
        // that the value is stable across calls.
        assertTrue(DeviceDataResult.UnsupportedDataVersion == DeviceDataResult.UnsupportedDataVersion)
        assertFalse(DeviceDataResult.UnsupportedDataVersion.equals(DeviceDataResult.IllegalState))
        assertFalse(DeviceDataResult.IllegalState.equals(DeviceDataResult.UnsupportedDataVersion))
        assertEquals(DeviceDataResult.IllegalState.hashCode(), DeviceDataResult.IllegalState.hashCode())
    }
}
