package app.push2

class NotificationOpenTracker(
    private val repository: TournamentLogoUrls,
    private val eventName: String,
    private val messageId: String,
    private val notificationId: String,
    private val openDate: Long
) : (String) -> Any? {

    override fun invoke(value: String): Any? {
        // The invoked string is unused; when get yields null, openNotification is skipped and null
        // returned.
        return repository.notificationApiProvider.get(null)
            ?.openNotification(
                eventName,
                hashMapOf<String, Any>(
                    "id" to messageId,
                    "notificationId" to notificationId,
                    "openDate" to openDate
                )
            )
    }
}
