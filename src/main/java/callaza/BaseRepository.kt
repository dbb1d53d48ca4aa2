package callaza

/**
 * Base of the controllers that gather the shared prediction stores (PredictionBaseController).
 */
abstract class BaseRepository
