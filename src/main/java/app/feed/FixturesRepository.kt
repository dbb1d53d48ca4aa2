package app.feed

/**
 * The owner of the match overview's league tables: the division tables a LeagueFeedRankingMapper
 * builds, kept per competition key so a refetched table replaces its earlier copy.
 */
interface FixturesRepository {
    val groups: HashMap<String, MutableList<DivisionTable>>
}
