package app.feed

/**
 * The owner of the league tables a LeagueFeedHandler builds: the division tables of each
 * tournament id, kept across fetches so a refetched table replaces its earlier copy.
 */
interface AdapterUpdateAction {
    val divisionTables: HashMap<String, ArrayList<DivisionTable>>
}
