// Stand-in (AMG PlayKit, not served): what a player view reports to its listener.
package com.streamamg.amg_playkit.interfaces

import com.streamamg.amg_playkit.models.AMGPlayKitError
import com.streamamg.amg_playkit.models.AMGPlayKitState

interface AMGPlayKitListener {
    fun playEventOccurred(state: AMGPlayKitState) {}
    fun stopEventOccurred(state: AMGPlayKitState) {}
    fun loadChangeStateOccurred(state: AMGPlayKitState) {}
    fun durationChangeOccurred(state: AMGPlayKitState) {}
    fun errorOccurred(error: AMGPlayKitError) {}
}
