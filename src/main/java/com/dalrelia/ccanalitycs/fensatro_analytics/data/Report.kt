/*
 * Pairs a file with either a single event or a list of events. Each file-taking constructor fills
 * only one of the two and leaves the other null; the empty constructor leaves file uninitialized,
 * so reading it throws.
 */
package com.dalrelia.ccanalitycs.fensatro_analytics.data

import java.io.File

class Report {
    lateinit var file: File
    var ccaEventData: CcaEventData? = null
    var ccaEventDataList: List<CcaEventData>? = null

    constructor(file: File, ccaEventData: CcaEventData?) {
        this.file = file
        this.ccaEventData = ccaEventData
    }

    constructor(file: File, ccaEventDataList: List<CcaEventData>) {
        this.file = file
        this.ccaEventDataList = ccaEventDataList
    }

    constructor()
}
