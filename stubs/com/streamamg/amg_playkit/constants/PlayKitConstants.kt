// Stand-in (AMG PlayKit, not served): the library's enums that the app names.
package com.streamamg.amg_playkit.constants

enum class AMGAnalyticsService { DISABLED, AMGANALYTICS, YOUBORA }

enum class AMGMediaType { VOD, Live }

enum class AMGMediaFormat { HLS, MP4 }
