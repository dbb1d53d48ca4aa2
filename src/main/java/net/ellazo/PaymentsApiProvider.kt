package net.ellazo

/**
 * The payments client is the plain API client; ApiServiceProvider's cast names it by this name.
 */
typealias PaymentsApiProvider = BaseApiClient
