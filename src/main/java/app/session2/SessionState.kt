/*
 * Holds process-wide mutable session fields; startTime is set when the object is first accessed.
 */
package app.session2

import org.threeten.bp.LocalDateTime

object SessionState {
    var initialized = false
    var sessionId = ""
    var startTime: LocalDateTime = LocalDateTime.now()
}
