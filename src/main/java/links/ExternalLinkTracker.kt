package links

/**
 * Held by NewsLinkHandler for the links opened outside the news web views; the taps themselves are
 * reported by the handler.
 */
class ExternalLinkTracker
