// Stand-in (AMG PlayKit, not served): the analytics service the player reports to and its account.
package com.streamamg.amg_playkit.analytics

import com.streamamg.amg_playkit.constants.AMGAnalyticsService

class AMGAnalyticsConfig(
    var analyticsService: AMGAnalyticsService = AMGAnalyticsService.DISABLED,
    var accountCode: String = "",
    var partnerID: Int = 0,
) {
    /** A Youbora account: the player reports to Youbora under the account code. */
    constructor(youboraAccountCode: String) : this(AMGAnalyticsService.YOUBORA, youboraAccountCode)
}
