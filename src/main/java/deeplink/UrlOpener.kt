package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import links.DeepLinkCallback
import callaza.FirebaseHolder

open class UrlOpener(val context: Context?) {

    open val extraParams: List<Pair<String, String>>? = null
    open val callback: DeepLinkCallback? = null

    /**
     * Hosts listed by the callback are opened in the app, and every other link goes to an external
     * viewer.
     */
    fun openLink(url: String?) {
        // construct a proper uri from the url
        val finalUrl = buildUrl(url)
        Log.d("aaa","open Link AAAAAAA: ${url}")
        // if there is a callback and the host is in the callback list, open on the callback
        // otherwise send an intent
        callback?.allowedHosts()?.apply {
            // The host is matched on the rebuilt URL, after the extra parameters have been
            // applied.
            if (contains(FirebaseHolder.hostOf(finalUrl))) {
                callback?.open(context, finalUrl)
                return
            }
        }
        startViewIntent(finalUrl)
    }

    fun startViewIntent(finalUrl: String?) {
        // Only https links start an activity. Other schemes or a null context do nothing.
        context?.takeIf{finalUrl?.startsWith("https://")?:false}?.apply {
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(finalUrl)
                },
            )
        }
    }

    fun buildUrl(url:String?):String {
        // the schema check result is not used
        val linkStr = url?.run { takeIf { startsWith("https://") }?:""}
        val uri = Uri.parse(url)
        // create a builder for the link but clear the query
        val builder = uri.buildUpon()
            .apply { clearQuery() }
        // take the _extra params out of the url but keep everything else
        val _extras = extraParams?.map { it.first }?.toSet()?: setOf()
        // Existing copies of extra keys are dropped, so each extra appears once with its
        // configured value. For example, ?a=1&k=x with the extra k=y gives ?a=1&k=y. Repeated
        // names keep only their first value.
        for (p in uri.queryParameterNames) {
            if(!_extras.contains(p)) builder.appendQueryParameter(p,uri.getQueryParameter(p))
        }
        // append all the extras and convert to a string
        extraParams?.apply {
            forEach { builder.appendQueryParameter(it.first,it.second) }
        }
        return builder.build().toString()
    }
}
