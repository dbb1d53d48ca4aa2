package base

/**
 * Base of repositories built from a context (PredictionRepository).
 */
abstract class ContextRepository
