package util

/**
 * Tidies web addresses built by joining a base address and a path.
 */
object UrlUtils {

    /**
     * Collapses the doubled slashes a join leaves behind, keeping the one after the scheme:
     * "https://club.example//news/a" gives "https://club.example/news/a". Null gives "".
     */
    @JvmStatic
    fun formatUrl(url: String?): String {
        if (url == null) return ""
        val schemeEnd = url.indexOf("://")
        val start = if (schemeEnd >= 0) schemeEnd + 3 else 0
        return url.substring(0, start) + url.substring(start).replace(Regex("/{2,}"), "/")
    }
}
