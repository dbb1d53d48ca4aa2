/*
 * Provides a WebViewClient for news article pages that sends each link the page navigates to out
 * to another app through an ACTION_VIEW intent, instead of loading it in the WebView. Each such
 * click is also recorded for analytics. The context given to the constructor is stored in init and
 * used by the inner client to start that intent. Resource requests are left to the default
 * handling, except favicon requests, which go through FaviconRequestWrapper.
 */
package web.news

import analytics.FensatroEventTracker
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import analytics2.ReportStorage
import callaza.FirebaseHolder
import links.ExternalLinkTracker
import listeners.Analytics

open class NewsLinkHandler(context: Context) {
    /**
     * Nullable, but set in init from the constructor argument; only used to start the link intent.
     */
    private var context: Context? = null
    private val tracker = ExternalLinkTracker()
    inner class NewsLinkWebViewClient : WebViewClient() {


        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            if ((request.url != null) && (request.url != null) && (request.url.path != null)) {
                // This is a substring test on the path, so any path containing "favicon.ico"
                // anywhere takes this route.
                if (request.url.path!!.contains("favicon.ico")) {
                    // favicon requests are passed on with an empty URL
                    return super.shouldInterceptRequest(view, FaviconRequestWrapper(request))
                }
            }

            return super.shouldInterceptRequest(view, request)
        }

        // Delegates headers and method to the wrapped request, while reporting an empty URL and
        // false for main frame, gesture and redirect.
        inner class FaviconRequestWrapper(private val request: WebResourceRequest) :
            WebResourceRequest {
            override fun getRequestHeaders(): MutableMap<String, String> {
                return request.requestHeaders
            }

            override fun getUrl(): Uri {
                return Uri.parse("")
            }

            override fun isForMainFrame(): Boolean = false

            override fun hasGesture(): Boolean = false

            override fun getMethod(): String {
                return request.method
            }

            override fun isRedirect(): Boolean = false
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
            try {
                // If no app handles the URL the exception is swallowed, and a null context starts
                // nothing; the analytics below are recorded either way.
                context?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
            val settings = FensatroEventTracker.instance
            val url = request.url.toString()
            if (settings.fensatroEnabled) {
                val data = CcaEventData()
                // This event carries the URL as identifier1 and is saved straight to ReportStorage
                // when an instance exists.
                Analytics.populate(data, "events", "news_article", "link")
                if (url != null) {
                    data.identifier1 = url
                }
                val ccaTracker = ReportStorage.instance
                if (ccaTracker != null) {
                    ccaTracker.saveEvent(data)
                }
            }
            if (settings.firebaseEnabled) {
                val bundle = Bundle()
                if (url != null) {
                    bundle.putString("URL", url)
                }
                val analytics: FirebaseAnalytics? = FirebaseHolder.analytics
                if (analytics != null) {
                    analytics.logEvent("events_link_news_article", bundle)
                }
            }
            // Returning true stops the WebView from loading the URL itself, so the clicked link
            // never opens inside this page.
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    init {
        this.context = context
    }
}
