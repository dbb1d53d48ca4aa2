/*
 * Binds article content into views. bindImage shows a CcImageView and loads its 640x360 media
 * image with that image's focal point, or hides the view when the image is missing. loadHtml
 * configures a WebView and loads an HTML string against the app's configured base URL. The
 * LoadingWebViewClient that loadHtml installs ties a caller's loading view to the page load,
 * hiding it when the page finishes or fails, and hands followed links to other apps. Both helpers
 * sit in the companion object, so neither needs an ArticleHelper instance.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.peltavio.adapter.SummaryAdapter
import config.AppConfig
import imageloading.ImageLoader
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import uk.co.wellera.R

class ArticleHelper(
    private val context: Context,
    private val showAds: Boolean
) {
    init {
        ContextCompat.getColor(context, R.color.claret)
    }
    fun handleEvent(event: SummaryAdapter.CommentaryHolder) {
        throw NullPointerException()
    }

    /**
     * Keeps the loading view that loadHtml made visible and sets it GONE from whichever callback
     * ends the load, so the spinner does not stay over a page that failed.
     */
    private class LoadingWebViewClient constructor(private val loadingView: View) : WebViewClient() {
        override fun onPageFinished(webView: WebView, s: String) {
            super.onPageFinished(webView, s)
            loadingView.visibility = View.GONE
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            loadingView.visibility = View.GONE
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            loadingView.visibility = View.GONE
            super.onReceivedHttpError(view, request, errorResponse)
        }

        /**
         * Always returns true, so the WebView never navigates by itself. The URL goes to any app
         * that handles ACTION_VIEW; when none exists, the ActivityNotFoundException is swallowed
         * and the tap does nothing.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
            try {
                view.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
            return true
        }
    }

    companion object {

        /**
         * Shows the view only when fieldImage, its media image and that image's 640x360 URI are
         * all present. If any of them is null, the view is hidden and loadImage is still called,
         * with an empty URI and no focal point.
         */
        fun bindImage(imageView: CcImageView, fieldImage: FieldImage?) {
            var fieldMediaImage: FieldMediaImage? = null
            val uri: String
            var uriCc640x360: String? = null
            if (fieldImage != null) {
                fieldMediaImage = fieldImage.getFieldMediaImage()
                uriCc640x360 = if (fieldMediaImage == null) null else fieldMediaImage.getUriCc640x360()
            }

            val focalPoint:FocalPoint?
            if (fieldImage == null || fieldMediaImage == null || uriCc640x360 == null) {
                uri = ""
                imageView.setVisibility(View.GONE)
                focalPoint = null
            } else {
                focalPoint = fieldMediaImage.getFocalPoint()
                imageView.setVisibility(View.VISIBLE)
                uri = uriCc640x360
            }

            ImageLoader.loadImage(
                imageView,
                focalPoint ,
                uri,
                R.drawable.ic_image_placeholder2
            )
        }

        /**
         * The client is installed before loadDataWithBaseURL so its callbacks can hide the loading
         * view for this load. The base URL lets relative links and resources in the HTML resolve
         * against the configured site.
         */
        fun loadHtml(htmlString: String, webView: WebView, loadingView: View) {
            loadingView.visibility = View.VISIBLE
            val webSettings = webView.settings
            webSettings.javaScriptEnabled = true
            webView.webViewClient = LoadingWebViewClient(loadingView)
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.isScrollContainer = false
            webView.setOnTouchListener(ActionTouchListener(0))
            webView.loadDataWithBaseURL(
                AppConfig.current.baseUrl(),
                htmlString,
                "text/html",
                "UTF-8",
                null
            )
        }
    }
}
