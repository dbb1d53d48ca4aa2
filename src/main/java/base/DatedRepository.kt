package base

/**
 * Base of repositories that load lists per date (MatchRepository3).
 */
abstract class DatedRepository
