/*
 * Describes one video section of a tab: its ids, label name, two style-type codes and whether
 * category labels show.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections

data class VideoSection(
    val tabId: String?,
    val sectionId: String?,
    val sectionLabelName: String?,
    val styleTypePrimary: Int,
    val styleTypeSecondary: Int,
    val shouldShowCategoriesSectionLabels:Boolean
)
