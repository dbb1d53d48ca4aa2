/*
 * Wraps a FieldCcContentReference as a ResponseMessage built with the fixed code 132, exposed as
 * fieldReference.
 */
package app.feed2

import app.fensatro.model.ResponseMessage
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference

class FieldReferenceUpdate( fieldCcContentReference: FieldCcContentReference) : ResponseMessage(132) {
    val fieldReference : FieldCcContentReference = fieldCcContentReference
}
