package competitions

/**
 * One competition that has a league table: its tournament calendar id, its name and the place it
 * takes among the tables (lower first).
 */
class CompetitionItem(val id: String, val name: String?, val displayOrder: Int)
