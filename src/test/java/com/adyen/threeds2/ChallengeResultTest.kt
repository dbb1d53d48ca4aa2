/*
 * Checks that each ChallengeResult subtype carries its transaction status and, apart from
 * Completed, its additional details. It also checks that the default status of Cancelled, Timeout
 * and Error is a single character.
 */
package com.adyen.threeds2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChallengeResultTest {

    /**
     * The when has no else branch, so it compiles only while these four cases cover every subtype
     * of a sealed ChallengeResult; adding a subtype makes this helper stop compiling.
     */
    private fun describe(result: ChallengeResult): String = when (result) {
        is ChallengeResult.Completed -> "completed ${result.transactionStatus}"
        is ChallengeResult.Cancelled -> "cancelled ${result.transactionStatus} ${result.additionalDetails}"
        is ChallengeResult.Timeout -> "timeout ${result.transactionStatus} ${result.additionalDetails}"
        is ChallengeResult.Error -> "error ${result.transactionStatus} ${result.additionalDetails}"
    }

    @Test
    fun resultTypesCarryStatusAndDetails() {
        assertEquals("completed Y", describe(ChallengeResult.Completed("Y")))
        assertEquals("cancelled N user", describe(ChallengeResult.Cancelled("N", "user")))
        assertEquals("timeout N late", describe(ChallengeResult.Timeout("N", "late")))
        assertEquals("error U acs", describe(ChallengeResult.Error("U", "acs")))

        // The default statuses are hidden one-char constants: their decoders run to the end (content not checked).
        assertEquals(1, ChallengeResult.Cancelled(additionalDetails = "d").transactionStatus.length)
        assertEquals(1, ChallengeResult.Timeout(additionalDetails = "d").transactionStatus.length)
        assertEquals(1, ChallengeResult.Error(additionalDetails = "d").transactionStatus.length)
    }
}
