package othermedia.android.clubcast_lib.fensatro_database.entities.contentTaxonomyFeed;

import androidx.room.Entity;

/**
 * Taxonomy feed table of ClubDatabase.
 */
@Entity
public class ContentTaxonomyFeed {


}
