package api

/**
 * The payments server's calls. The app makes none through this service yet.
 */
interface PaymentsService
