/*
 * Builds the body of an RxJava Observable from an integer type code, an owner object and an
 * argument: subscribe picks one branch and casts owner and argument to what that branch expects.
 * Branches 0, 1, 3 and 4 start loads on SchedulerProvider.background and hand results and errors
 * to consumer objects that hold the emitter. Branch 2 emits one Boolean. Branch 5 emits an
 * inflated carousel View, and the default branch emits a WebView. Both run on whatever thread
 * subscribe is called on. Connectivity is checked through FirebaseHolder.isConnected before
 * requests in branches 0, 3 and 4. Each Analytics.logEvent call is guarded by an isDisposed check.
 */
package app.videofeed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import api.StreamAmgRequest
import app.fensatro.profile.ConsumerAdapter
import app.content.LineupPredictionPresenter
import app.content.NewsRefreshConsumer
import app.content.FailureCompleteConsumer
import app.content.PredictionBaseController
import app.content.TaskDispatcher
import app.feed3.FensaTroApp
import app.feed3.ContentFeedRepository
import app.feed3.FeedConsumer
import app.feed3.FeedErrorHandler
import app.feed3.FeedErrorNotifier
import app.feed3.NewsSingleton
import app.news2.NewsAdapter
import app.outline.DimensionUtils
import app.ui.AliasItemListener
import app.ui.MoveTouchListener
import app.ui.NewsFeedRenderer
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import data.api.DefaultApiClient
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import observers.CallbackObserver
import net.ellazo.ApiListener
import net.ellazo.ClientFactory
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Extra
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import org.threeten.bp.LocalDateTime
import callaza.FirebaseHolder
import schedulers.SchedulerProvider
import config.AppConfig
import ui.inflate.UserAgentProvider
import uk.co.wellera.R
import web.news.NewsLinkHandler
import requests.ClubcastRequest
import listeners.Analytics

/**
 * Holds the branch selector and two untyped inputs. owner and argument are cast with as inside
 * subscribe, so a pair that does not match the chosen type fails with an exception when the
 * Observable is subscribed, not when this object is built.
 */
class FeedSubscriber(val type: Int, val owner: Any?, val argument: Any?) : ObservableOnSubscribe<Any> {
    /**
     * Runs once per subscription. Types 0 to 5 choose their own branch, and any other value falls
     * through to the WebView branch. Nothing here catches exceptions from the casts or calls.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (type) {
            // Searches the videos for the query
            0 -> {
                // Branch 0 needs an owner that is both a ContextHolder, for the connectivity
                // check, and a FensaTroApp, for the API client and credentials. The query string
                // is passed on unchanged.
                val factory = owner as ContextHolder
                val q = argument as String
                // When offline, no request is made and no value is emitted here. The emitter goes
                // to Analytics.logEvent with "not_connected" only while it is still live.
                if (!FirebaseHolder.isConnected(factory.holderContext)) {
                    val e = emitter as ObservableEmitter<Any>
                    if (!e.isDisposed) Analytics.logEvent("not_connected", e)
                } else {
                    val app = factory as FensaTroApp
                    val apiService = app.apiClient?.createService(null) as StreamAmgRequest
                    // The request runs on the background scheduler and results arrive on the
                    // computation scheduler.
                    apiService.searchVideo(app.clientId, app.clientKey, app.tenantId, q)
                        .subscribeOn(SchedulerProvider.background)
                        .observeOn(SchedulerProvider.computation)
                        .subscribe(CallbackObserver(ConsumerAdapter(2) { it: Any? ->
                            val emitter = emitter as ObservableEmitter<VideoSearch>
                            // On success the VideoSearch is emitted and the stream completes
                            // straight after, so subscribers see one value and then completion.
                            emitter.onNext(it as VideoSearch)
                            emitter.onComplete()
                        }, DispatchingConsumer(1) {
                            val emitter1 = emitter as ObservableEmitter<VideoSearch>
                            // This error consumer does not call onError itself. It logs
                            // "feed_error" with the emitter, and skips even that once the
                            // subscriber has disposed.
                            if (!emitter1.isDisposed) Analytics.logEvent("feed_error", emitter1)
                        }, Functions.EMPTY_ACTION))
                }
            }
            // Loads the news item behind the match preview
            1 -> {
                // Branch 1 looks up the match by the argument string in controller.configStore. It
                // loads news only when that match carries a non-empty preview path.
                val controller = owner as PredictionBaseController
                val s = argument as String
                val emitter = emitter as ObservableEmitter<Any?>
                // Passed, still empty, to NewsRefreshConsumer together with the emitter and the
                // controller.
                val emptyList = ArrayList<Item>(0)
                val findMatch = controller.configStore.findMatch(s)
                // Each link of findMatch.matchInfo.matchPreview.path is checked in turn. A missing
                // match, info or preview, or a null or empty path, ends the stream with no value
                // instead of throwing.
                if (findMatch == null || findMatch.matchInfo == null || findMatch.matchInfo.matchPreview == null || findMatch.matchInfo.matchPreview.path == null || findMatch.matchInfo.matchPreview.path.isEmpty()) {
                    emitter.onComplete()
                } else {
                    val path = findMatch.matchInfo.matchPreview.path
                    // The lock on controller.analytics covers only the call that builds the
                    // Observable. The load itself runs later on the background scheduler, outside
                    // the lock.
                    val observable = synchronized(controller.analytics) { controller.analytics.loadNewsItem(path) }
                        .subscribeOn(SchedulerProvider.background)
                        .observeOn(SchedulerProvider.delivery)
                    // firstElement turns the stream into a Maybe of its first item, so at most one
                    // news item reaches NewsRefreshConsumer. Failures go to
                    // FailureCompleteConsumer, and the completion action is a no-op.
                    observable.firstElement()
                        .observeOn(SchedulerProvider.delivery)
                        .subscribe(MaybeCallbackObserver(NewsRefreshConsumer(emitter, emptyList, controller), FailureCompleteConsumer(emitter), Functions.EMPTY_ACTION))
                }
            }
            // Emits whether the match is an upcoming fixture without a line-up yet
            2 -> {
                // Branch 2 accepts a null match. In that case every check below is false and false
                // is emitted.
                val match = owner as Match?
                val predictionPresenter = argument as LineupPredictionPresenter
                // Compares the match date with the device's current local date-time. A missing
                // date counts as not upcoming.
                val present = match?.matchInfo?.match_Date?.isAfter(LocalDateTime.now()) ?: false
                val matchStatus = match?.liveData?.matchStatus
                // Only the exact strings "Fixture" and "Postponed" count. Any other status, or a
                // null one, makes this false.
                val isPrediction =
                    present && matchStatus != null && (matchStatus == "Fixture" || matchStatus == "Postponed")
                val lineUp = match?.liveData?.lineUp
                // Example: a match dated tomorrow with status "Postponed" and a null or empty
                // lineUp gives true. The same match with 11 line-up entries gives false, and so
                // does one dated yesterday.
                val islive = isPrediction && (lineUp == null || lineUp.size <= 0)
                // The presenter is updated before the value is emitted, so observers reacting to
                // the emission already see the new isLive.
                predictionPresenter.isLive = islive
                val emitter = emitter as ObservableEmitter<Boolean?>
                // Emits exactly one Boolean and completes synchronously, with no scheduler
                // involved.
                emitter.onNext(islive)
                emitter.onComplete()
            }
            // Fetches the feed when needed; offline it falls back to the cached one
            3 -> {
                // Branch 3 has three outcomes. When offline, it loads the cached feed for the type
                // string. When online, it fetches if shouldFetch allows it or the counter equals
                // 1, and sends results to FeedConsumer and errors to FeedErrorHandler. Otherwise
                // it completes with no value.
                val feedRepository = owner as ContentFeedRepository
                val type = argument as String
                val emitter = emitter as ObservableEmitter<Any?>
                if (!FirebaseHolder.isConnected(feedRepository.context)) {
                    // The cached feed for the same type string is loaded before the offline event
                    // is logged.
                    feedRepository.loadCachedFeed(type)
                    if (!emitter.isDisposed) Analytics.logEvent("not_connected", emitter)
                } else if (feedRepository.shouldFetch(type) || synchronized(feedRepository.lock) { feedRepository.counter } == 1) {
                    (DefaultApiClient(feedRepository.context).createService(null) as ClubcastRequest).fetchFeed()
                        .subscribeOn(SchedulerProvider.background)
                        .observeOn(SchedulerProvider.computation)
                        .subscribe(CallbackObserver(FeedConsumer(feedRepository, emitter, 0), FeedErrorHandler(emitter), Functions.EMPTY_ACTION))
                } else {
                    // Reached only when shouldFetch(type) is false and the counter, read under
                    // feedRepository.lock after that check, is not 1. No request is made and
                    // subscribers get completion only.
                    emitter.onComplete()
                }
            }
            // Loads the news for the given argument
            4 -> {
                // Branch 4 requests news for the argument string through ApiListener when
                // connected. Results go to TaskDispatcher and errors to FeedErrorNotifier, and
                // both hold the emitter.
                val singleton = owner as NewsSingleton
                val str = argument as String
                val context = singleton.context
                val emitter = emitter as ObservableEmitter<Any?>
                if (FirebaseHolder.isConnected(context)) {
                    (ClientFactory(context).createService(null) as ApiListener).loadNews("YOUR_FIRST_ID", "YOUR_API_SECRET", "YOUR_SECOND_ID", str!!)
                        .subscribeOn(SchedulerProvider.background)
                        .observeOn(SchedulerProvider.computation)
                        .subscribe(CallbackObserver(TaskDispatcher(emitter, 1), FeedErrorNotifier(emitter), Functions.EMPTY_ACTION))
                } else {
                    // Unlike branch 3 there is no cached fallback offline. Only the
                    // "not_connected" event is logged, while the emitter is live.
                    if (!emitter.isDisposed) Analytics.logEvent("not_connected", emitter)
                }
            }
            // Builds the news carousel from the first extra of the feed
            5 -> {
                // Branch 5 builds one horizontal news carousel from the feed and emits it. A null
                // feed, no extras, or a first extra without items completes with no View.
                val renderer = owner as NewsFeedRenderer
                val feed = argument as NewsFeed?
                val emitter = emitter as ObservableEmitter<Any?>
                val fieldExtra: List<Extra>? = feed?.extra

                // Starts as an empty string and is replaced by the first extra's category, which
                // may itself be null.
                var category: String? = ""
                var newsItems: List<Item>? = null
                // Only fieldExtra[0] is read, and later extras are ignored. Example: for extras [A
                // with 3 items and category "Latest", B], the carousel shows A's 3 items labelled
                // "Latest".
                if (fieldExtra != null && fieldExtra.size > 0) {
                    val firstExtra = fieldExtra[0]
                    newsItems = firstExtra.items
                    category = firstExtra.category
                }
                if (newsItems != null && newsItems.size > 0) {
                    // With a null parent, inflate returns the layout's root view itself, and the
                    // root's layout_ attributes are not turned into layout params here.
                    val inflate = LayoutInflater.from(renderer.context3).inflate(R.layout.view_news_carousel_item, null as ViewGroup?)
                    // A freshly generated id keeps this carousel distinct from other views given
                    // generated ids.
                    inflate.id = View.generateViewId()
                    val recyclerView = inflate.findViewById<View>(R.id.recyclerview) as RecyclerView
                    val labelView = inflate.findViewById<View>(R.id.lv_section) as LabelView
                    // The "more" container is hidden, so the section shows only its label and the
                    // items.
                    inflate.findViewById<View>(R.id.container_more).visibility = View.GONE
                    labelView.text = category
                    val pagerIndicator = inflate.findViewById<View>(R.id.recyclerview_pager_indicator) as IndefinitePagerIndicator
                    // The adapter starts with an empty list. Its items list is then cleared and
                    // refilled with the feed items, so items has to be mutable.
                    // notifyDataSetChanged makes the new contents show.
                    val newsAdapter = NewsAdapter(renderer.context3, ArrayList<Any?>(0), renderer.displayMode, AliasItemListener(renderer))
                    val items = newsAdapter.items
                    items.clear()
                    items.addAll(newsItems)
                    newsAdapter.notifyDataSetChanged()
                    // Horizontal; the layout is not reversed.
                    recyclerView.layoutManager = LinearLayoutManager(renderer.context3, LinearLayoutManager.HORIZONTAL, false)
                    recyclerView.adapter = newsAdapter
                    // With nested scrolling off, the carousel does not pass its scroll on to a
                    // scrolling parent.
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.hasFixedSize()
                    // Binds the pager indicator to this RecyclerView so that it tracks the
                    // carousel's scrolling.
                    pagerIndicator.attachToRecyclerView(recyclerView)
                    // LinearSnapHelper.attachToRecyclerView throws IllegalStateException when an
                    // OnFlingListener is already set, so the helper is attached only if none is.
                    // It then settles each fling on the item closest to the center.
                    if (recyclerView.onFlingListener == null) {
                        LinearSnapHelper().attachToRecyclerView(recyclerView)
                    }
                    // This is the only place this branch emits. The completion below runs in both
                    // cases.
                    emitter.onNext(inflate)
                }
                emitter.onComplete()
            }
            // Builds a web view showing the HTML main text
            else -> {
                // The default branch, taken for any type other than 0 to 5, renders the content's
                // HTML main text in a WebView and emits it.
                val renderer = owner as NewsFeedRenderer
                val content = argument as FieldContent?
                val emitter = emitter as ObservableEmitter<Any?>
                // Renders only when content, fieldMainText, its format and its value are all
                // non-null and the format is exactly "basic_html", "full_html" or
                // "restricted_html". Example: a format of "plain_text", or a null value, emits
                // nothing and just completes.
                if (content != null && content.fieldMainText != null && content.fieldMainText.format != null && content.fieldMainText.value != null && ("basic_html" == content.fieldMainText.format ?: "" || "full_html" == content.fieldMainText.format ?: "" || "restricted_html" == content.fieldMainText.format ?: "")) {
                    // Page template. It holds CSS for light and prefers-color-scheme dark modes
                    // and a .main-content slot marked {{MAIN-CONTENT}}. Its script toggles
                    // carbon_accordion panels by max-height and opacity and wraps each table in a
                    // horizontally scrolling div.
                    val str = "<!DOCTYPE html>\n<html>\n\n<head>\n" +
                            "    <meta charset=\"utf-8\">\n" +
                            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n" +
                            "    <title>News</title>\n" +
                            "    <style>\n" +
                            "        body {\n" +
                            "            margin: 0;\n" +
                            "            font-family: 'museosans_500';\n" +
                            "            background: #fffef4;\n" +
                            "            color: #2b2a2b;\n" +
                            "            -webkit-touch-callout: none\n" +
                            "        }\n" +
                            "\n" +
                            "        h1,\n" +
                            "        h2,\n" +
                            "        h3,\n" +
                            "        h4,\n" +
                            "        h5,\n" +
                            "        h6 {\n" +
                            "            font-family: 'museosans_700';\n" +
                            "        }\n" +
                            "\n" +
                            "        a {\n" +
                            "            font-weight: bold;\n" +
                            "            text-decoration: none;\n" +
                            "            color: #374F46\n" +
                            "        }\n" +
                            "\n" +
                            "        img {\n" +
                            "            width: 100%;\n" +
                            "            height: auto\n" +
                            "        }\n" +
                            "\n" +
                            "        table {\n" +
                            "            border-collapse: collapse;\n" +
                            "        }\n" +
                            "\n" +
                            "        table,\n" +
                            "        th,\n" +
                            "        td {\n" +
                            "            border: 1px solid #374F46;\n" +
                            "            margin-bottom: 16px;\n" +
                            "        }\n" +
                            "\n" +
                            "        th,\n" +
                            "        td {\n" +
                            "            padding: 8px;\n" +
                            "        }\n" +
                            "\n" +
                            "        .main-content {\n" +
                            "            font-family: 'museosans_500';\n" +
                            "            padding: 0 16px 16px 16px;\n" +
                            "            -webkit-margin-before: 0;\n" +
                            "            line-height: 133%\n" +
                            "        }\n" +
                            "\n" +
                            "        .main-content>p:first-of-type {\n" +
                            "            font-family: 'museosans_700';\n" +
                            "        }\n" +
                            "\n" +
                            "        .placeholder {\n" +
                            "            display: block;\n" +
                            "            width: 100%;\n" +
                            "            height: 8px;\n" +
                            "            margin-bottom: 16px;\n" +
                            "            background: linear-gradient(290deg, #F2F0DF, #F2F0DF 45%, #D9D7C8, #F2F0DF 55%, #F2F0DF);\n" +
                            "            background-size: 300% 300%;\n" +
                            "            background-attachment: fixed;\n" +
                            "            -webkit-animation: Loading 2s infinite\n" +
                            "        }\n" +
                            "\n" +
                            "        .placeholder.short {\n" +
                            "            width: 70%;\n" +
                            "            margin-bottom: 30px\n" +
                            "        }\n" +
                            "\n" +
                            "        .main-content>.placeholder:first-child {\n" +
                            "            margin-top: 24px\n" +
                            "        }\n" +
                            "\n" +
                            "        .table-scroll {\n" +
                            "            overflow-x: auto;\n" +
                            "        }\n" +
                            "\n" +
                            "        .carbon_app_element {\n" +
                            "            margin: 16px 0\n" +
                            "        }\n" +
                            "\n" +
                            "        .carbon_app_embed_container {\n" +
                            "            position: relative;\n" +
                            "            width: 100%;\n" +
                            "            height: 0;\n" +
                            "            padding-top: 56.25%;\n" +
                            "            /* 16:9 aspect ratio */\n" +
                            "        }\n" +
                            "\n" +
                            "        .carbon_app_embed {\n" +
                            "            position: absolute;\n" +
                            "            top: 0;\n" +
                            "            left: 0;\n" +
                            "            bottom: 0;\n" +
                            "            right: 0;\n" +
                            "            width: 100%;\n" +
                            "            height: 100%\n" +
                            "        }\n" +
                            "\n" +
                            "        .carbon_accordion {\n" +
                            "            color: #2b2a2b;\n" +
                            "            background: #F2F0DF;\n" +
                            "            font-family: 'museosans_700';\n" +
                            "            font-size: 18px;\n" +
                            "            padding: 16px;\n" +
                            "            width: 100%;\n" +
                            "            text-align: left;\n" +
                            "            border: none;\n" +
                            "            outline: none;\n" +
                            "            transition: 0.3s;\n" +
                            "        }\n" +
                            "\n" +
                            "        .carbon_accordion.active {\n" +
                            "            background: #F2F0DF;\n" +
                            "        }\n" +
                            "\n" +
                            "        .carbon_accordion:after {\n" +
                            "            content: '\\002B';\n" +
                            "            float: right;\n" +
                            "            margin-left: 16px;\n" +
                            "        }\n" +
                            "\n" +
                            "        .carbon_accordion.active:after {\n" +
                            "            content: \"\\2212\";\n" +
                            "        }\n" +
                            "\n" +
                            "        .carbon_accordion_panel {\n" +
                            "            padding: 0 16px;\n" +
                            "            max-height: 0;\n" +
                            "            opacity: 0;\n" +
                            "            overflow: hidden;\n" +
                            "            transition: max-height 0.3s ease-in-out, opacity 0.3s ease-in-out;\n" +
                            "        }\n" +
                            "\n" +
                            "        @-webkit-keyframes Loading {\n" +
                            "            0% {\n" +
                            "                background-position: 100%\n" +
                            "            }\n" +
                            "            100% {\n" +
                            "                background-position: 0%\n" +
                            "            }\n" +
                            "        }\n" +
                            "\n" +
                            "        @media (inverted-colors) {\n" +
                            "            img,\n" +
                            "            video {\n" +
                            "                filter: invert(100)\n" +
                            "            }\n" +
                            "        }\n" +
                            "\n" +
                            "        @media (prefers-color-scheme: dark) {\n" +
                            "            body {\n" +
                            "                background: #1a1a1a;\n" +
                            "                color: #fffef4\n" +
                            "            }\n" +
                            "            a {\n" +
                            "                color: #C1E6D8\n" +
                            "            }\n" +
                            "            table,\n" +
                            "            th,\n" +
                            "            td {\n" +
                            "                border: 1px solid #C1E6D8;\n" +
                            "            }\n" +
                            "            .placeholder {\n" +
                            "                background: linear-gradient(290deg, #2b2a2b, #2b2a2b 45%, #383738, #2b2a2b 55%, #2b2a2b);\n" +
                            "                background-size: 300% 300%;\n" +
                            "                background-attachment: fixed;\n" +
                            "                -webkit-animation: Loading 2s infinite\n" +
                            "            }\n" +
                            "            .carbon_accordion {\n" +
                            "                color: #fffef4;\n" +
                            "                background: #2b2a2b;\n" +
                            "            }\n" +
                            "            .carbon_accordion.active {\n" +
                            "                background: #2b2a2b;\n" +
                            "            }\n" +
                            "        }\n" + "\n" +
                            "        {{ADDITIONAL-STYLE}}\n" +
                            "\n" +
                            "    </style>\n" +
                            "</head>\n" +
                            "\n" +
                            "<body>\n" +
                            "    <div class=\"main-content\">{{MAIN-CONTENT}}</div>\n" +
                            "    <script type=\"text/javascript\">\n" +
                            "        var acc = document.getElementsByClassName(\"carbon_accordion\");\n" +
                            "        var i;\n" +
                            "        for (i = 0; i < acc.length; i++) {\n" +
                            "            acc[i].addEventListener(\"click\", function() {\n" +
                            "                this.classList.toggle(\"active\");\n" +
                            "                var panel = this.nextElementSibling;\n" +
                            "                if (panel.style.maxHeight) {\n" +
                            "                    panel.style.maxHeight = null;\n" +
                            "                } else {\n" +
                            "                    panel.style.maxHeight = panel.scrollHeight + \"px\";\n" +
                            "                }\n" +
                            "                if (panel.style.opacity) {\n" +
                            "                    panel.style.opacity = null;\n" +
                            "                } else {\n" +
                            "                    panel.style.opacity = \"1\";\n" +
                            "                }\n" +
                            "            });\n" +
                            "        }\n" +
                            "\n" +
                            "        function wrap(el, wrapper) {\n" +
                            "            el.parentNode.insertBefore(wrapper, el);\n" +
                            "            wrapper.appendChild(el);\n" +
                            "            wrapper.classList.add('table-scroll');\n" +
                            "        }\n" +
                            "        document.querySelectorAll('table').forEach(table => wrap(table, document.createElement('div')));\n" +
                            "    </script>\n" +
                            "</body>\n" +
                            "\n" +
                            "</html>"
                    // The main text value is inserted into the template by plain string
                    // replacement, as raw markup, unchanged.
                    val replace = str.replace("{{MAIN-CONTENT}}", content.fieldMainText.value)
                    val webView = WebView(renderer.context3)
                    // The value from DimensionUtils.dpToPx(8.0f), truncated to an Int, is used for
                    // both side margins.
                    val mDimenMarginSlim = DimensionUtils.dpToPx(8.0f).toInt()
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the page fills
                    // the row's width and grows with its content.
                    val layoutParams = LinearLayout.LayoutParams(-1, -2)
                    layoutParams.leftMargin = mDimenMarginSlim
                    layoutParams.rightMargin = mDimenMarginSlim
                    webView.layoutParams = layoutParams
                    webView.setBackgroundColor(renderer.backgroundColor)
                    val settings = webView.settings
                    // The template's script needs JavaScript. Without it, accordion panels stay at
                    // max-height 0 and opacity 0, and tables are not wrapped in scrolling divs.
                    settings.javaScriptEnabled = true
                    settings.userAgentString = UserAgentProvider(2).buildUserAgent(renderer.context3)
                    // Link handling goes to a new instance of the renderer's inner
                    // NewsLinkWebViewClient for each WebView.
                    webView.webViewClient = renderer.NewsLinkWebViewClient()
                    webView.setScrollContainer(false)
                    webView.setOnTouchListener(MoveTouchListener())
                    // Relative links and images in the main text resolve against the app's base
                    // URL. The null history URL makes WebView use about:blank.
                    webView.loadDataWithBaseURL(AppConfig.current.baseUrl(), replace, "text/html", "UTF-8", null as String?)
                    emitter.onNext(webView)
                }
                // Completes whether or not a WebView was emitted.
                emitter.onComplete()
            }
        }
    }
}
