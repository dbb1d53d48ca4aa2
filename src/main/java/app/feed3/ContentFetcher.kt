/*
 * Acts as the subscribe step of an Observable whose work depends on kind: kinds 0 to 3 fetch
 * events, fixtures, news or players for a cache owner, kind 4 fetches content through a separate
 * client, and kind 5 builds a ready-made view for a news item's media. For the fetch kinds,
 * subscribe checks the network first. Kinds 0 to 3 then check whether the owner's cache calls for
 * a request. Only then does it subscribe to the API call, with a result handler and an error
 * handler that both receive the emitter, so any later emission happens in those handlers. Kind 5
 * does all its work synchronously and emits at most one view before completing. The owner type,
 * kind and the meaning of key and arg must agree, because subscribe casts them per kind.
 */
package app.feed3

import ui.inflate.UserAgentProvider
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import data.api.DefaultApiClient
import app.fensatro.profile.FeedCache
import net.ellazo.BaseApiClient
import fensatro.FensatroRequest
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import config.AppConfig
import app.outline.DimensionUtils
import gallery.GalleryAdapter
import imageloading.ImageLoader
import app.icons.FieldImageUtils
import org.threeten.bp.LocalDateTime
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import app.content.ActionConsumer
import api.StreamAmgRequest
import app.ui.DialogClickListener
import app.ui.MultiClickListener
import app.ui.NewsFeedRenderer
import app.ui.PathSuffixCallback
import app.ui.TaggedClickListener
import uk.co.wellera.R
import web.news.NewsLinkHandler
import app.ui.MoveTouchListener

class ContentFetcher : io.reactivex.ObservableOnSubscribe<Any> {

    /**
     * Read only by subscribe, which casts owner to the type its kind needs. For kinds 1 to 3, key
     * is the cache key and arg is the request parameter. Kind 0 uses key as the events bucket and
     * uses arg only when clearing the fetch time offline. Kind 4 sends both to fetchContent. Kind
     * 5 passes key to the click listeners and gallery callback and holds the FieldContent in arg.
     */
    val owner: Any?
    val kind: Int
    val key: String?
    val arg: Any?

    constructor(owner: NewsFeedRenderer?, content: FieldContent?, key: String?) {
        // Kind 5 has no case of its own: it reaches the else branch of subscribe, which builds a
        // view from the content instead of making a request.
        this.kind = 5
        this.owner = owner
        this.arg = content
        this.key = key
    }

    /**
     * Kind must match the owner: 0 EventFeedCache, 1 FixtureRepository, 2 NewsRepository, 3
     * PlayersRepository, 4 NewsSingleton. Any other kind with a FeedCache owner fails the
     * NewsFeedRenderer cast.
     */
    constructor(owner: FeedCache?, key: String?, arg: String?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.key = key
        this.arg = arg
    }

    /**
     * A branch that subscribes to an API call returns at once and hands the emitter to the
     * handlers it creates. The request is subscribed on an io scheduler thread and the handlers
     * are observed on computation threads.
     */
    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any>) {
        when (kind) {
            0 -> {
                val eventsManager = owner as EventFeedCache
                val arg = arg as String?
                val context = eventsManager.context
                if (util.NetworkUtils.isNetworkAvailable(context)) {
                    val bucket = key
                    var proceed = true
                    // A null or empty bucket key never fetches; it falls through to emitter.onComplete() at
                    // the end.
                    if (bucket != null && bucket.isNotEmpty()) {
                        // A bucket missing from the map leaves proceed true, so the first request
                        // for a bucket always goes to the server.
                        val buckets = eventsManager.buckets
                        if (buckets.containsKey(bucket)) {
                            val cacheBucket = buckets[bucket]!!
                            val now = LocalDateTime.now()
                            // The fresh flag forces one fetch and is then cleared, so the next
                            // subscribe falls back to the age check. Example: events fetched at
                            // 12:00 and a call at 12:03 give 11:59, which is before 12:00, so no
                            // request is made; a call at 12:05 gives 12:01, so the fetch goes
                            // ahead. An empty event list is always refetched.
                            if (cacheBucket.fresh) {
                                buckets[bucket]!!.fresh = false
                            } else if (cacheBucket.events.size != 0 && now.minusMinutes(4L).isBefore(cacheBucket.fetchedAt)) {
                                // cached events younger than four minutes are reused
                                proceed = false
                            }
                        }
                    } else {
                        proceed = false
                    }
                    // The bucket is non-null here, because a null or empty one sets proceed to
                    // false, so the !! on it cannot fail.
                    if (proceed) {
                        (DefaultApiClient(context).createService(null) as FensatroRequest)
                            .fetchEvents(bucket!!).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation())
                            .subscribe(observers.CallbackObserver(CommentaryOrMatchConsumer(0, emitter, bucket, eventsManager), ErrorDispatcher(emitter), io.reactivex.internal.functions.Functions.EMPTY_ACTION))
                        // Returning here skips the emitter.onComplete() below; the emitter is then left to
                        // the result and error handlers.
                        return
                    }
                } else {
                    // Offline, clearFetchTime is called with arg rather than key, unlike kinds 1
                    // to 3, and "not_connected" goes to listeners.Analytics.emitError only while
                    // the subscriber is still attached.
                    eventsManager.clearFetchTime(arg)
                    if (!emitter.isDisposed()) {
                        listeners.Analytics.emitError("not_connected", emitter)
                    }
                }
                // Reached offline, with a null or empty bucket, or when cached events are reused;
                // in each case the Observable completes without a request.
                emitter.onComplete()
            }

            1 -> {
                val fixturesManager = owner as FixtureRepository
                val key = key
                val bucket = arg as String?
                if (util.NetworkUtils.isNetworkAvailable(fixturesManager.context)) {
                    // When the key is not cached, the fetch goes ahead only if version is 1, read
                    // under the owner's lock; otherwise emitter.onComplete() is called without a request.
                    // The key is used for the cache check and arg as the bucket sent to the
                    // server.
                    var cached = fixturesManager.shouldFetch(key)
                    if (!cached) {
                        synchronized(fixturesManager.lock) { cached = fixturesManager.version == 1 }
                        if (!cached) {
                            emitter.onComplete()
                            return
                        }
                    }
                    (DefaultApiClient(fixturesManager.context).createService(null) as FensatroRequest)
                        .fetchFixtures(bucket).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(observers.CallbackObserver(ActionConsumer(fixturesManager, bucket, emitter, 1), ErrorPropagator(emitter), io.reactivex.internal.functions.Functions.EMPTY_ACTION))
                } else {
                    // Offline, this kind clears the fetch time for key and, after the report,
                    // completes the emitter itself.
                    fixturesManager.clearFetchTime(key)
                    if (!emitter.isDisposed()) {
                        listeners.Analytics.emitError("not_connected", emitter)
                    }
                    emitter.onComplete()
                }
            }

            2 -> {
                val newsManager = owner as NewsRepository
                val key = key
                val arg = arg as String?
                if (util.NetworkUtils.isNetworkAvailable(newsManager.context)) {
                    // Same gate as kind 1: a false result from shouldFetch still fetches when
                    // pageLimit, read under latestLock, equals 1; any other value completes
                    // without a request.
                    var cached = newsManager.shouldFetch(key)
                    if (!cached) {
                        synchronized(newsManager.latestLock) { cached = newsManager.pageLimit == 1 }
                        if (!cached) {
                            emitter.onComplete()
                            return
                        }
                    }
                    (DefaultApiClient(newsManager.context).createService(null) as FensatroRequest)
                        .fetchNews(arg).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(observers.CallbackObserver(NewsResultHandler(newsManager, emitter, 0), FeedErrorReporter2(emitter), io.reactivex.internal.functions.Functions.EMPTY_ACTION))
                } else {
                    // Offline, the fetch time for key is cleared before the not_connected report.
                    newsManager.clearFetchTime(key)
                    if (!emitter.isDisposed()) {
                        listeners.Analytics.emitError("not_connected", emitter)
                    }
                }
            }

            3 -> {
                val playersRepo = owner as PlayersRepository
                val key = key
                val arg = arg as String?
                if (util.NetworkUtils.isNetworkAvailable(playersRepo.context)) {
                    // Same gate again, this time with cacheVersion read under indexLock.
                    var cached = playersRepo.shouldFetch(key)
                    if (!cached) {
                        synchronized(playersRepo.indexLock) { cached = playersRepo.cacheVersion == 1 }
                        if (!cached) {
                            emitter.onComplete()
                            return
                        }
                    }
                    (DefaultApiClient(playersRepo.context).createService(null) as FensatroRequest)
                        .fetchPlayers(arg).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(observers.CallbackObserver(PlayersFeedConsumer(playersRepo, emitter, arg), MatchErrorReporter(emitter), io.reactivex.internal.functions.Functions.EMPTY_ACTION))
                } else {
                    playersRepo.clearFetchTime(key)
                    if (!emitter.isDisposed()) {
                        listeners.Analytics.emitError("not_connected", emitter)
                    }
                }
            }

            4 -> {
                val overlayMgr = owner as NewsSingleton
                val arg = arg as String?
                val ctx = overlayMgr.context
                // Kind 4 has no cache check: with a network it always requests, sending key and
                // arg to fetchContent through BaseApiClient rather than DefaultApiClient.
                if (util.NetworkUtils.isNetworkAvailable(ctx)) {
                    val api = BaseApiClient(ctx)
                        .createRequest(null) as StreamAmgRequest
                    api.fetchContent(key, arg).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(observers.CallbackObserver(androidx.core.view.inputmethod.TaggedDispatcher(emitter, 0), FeedConsumer(arg, emitter, 3), io.reactivex.internal.functions.Functions.EMPTY_ACTION))
                } else {
                    if (!emitter.isDisposed()) {
                        listeners.Analytics.emitError("not_connected", emitter)
                    }
                }
            }

            else -> {
                val newsFeedRenderer = owner as NewsFeedRenderer
                val content = arg as FieldContent?
                val ctx = newsFeedRenderer.context3
                val layout3 = newsFeedRenderer.context3
                // a Fensatro video is shown as its thumbnail with a play icon on top
                if (content != null && content.fieldMedia != null && content.fieldMedia.fieldMediaCcVideoEntity != null && content.fieldMedia.fieldMediaCcVideoEntity.fieldCcEntryId != null) {
                    val videoEntity = content.fieldMedia.fieldMediaCcVideoEntity
                    var entryId = videoEntity.fieldCcEntryId
                    entryId = entryId ?: ""

                    val container = RelativeLayout(layout3)
                    // -1 and -2 are the LayoutParams MATCH_PARENT and WRAP_CONTENT values: full
                    // width, and height that follows the content.
                    container.layoutParams = android.widget.LinearLayout.LayoutParams(-1, -2)

                    // play icon, 66dp, centred in the container
                    val iconSize = DimensionUtils.dpToPx(66.0f).toInt()
                    val playIcon = ImageView(layout3)
                    val playIconParams = RelativeLayout.LayoutParams(iconSize, iconSize)
                    playIconParams.addRule(13, -1)
                    ImageLoader.setImage(
                        playIcon,
                        DimensionUtils.tintedDrawable(
                            layout3,
                            R.drawable.ic_play_icon,
                            newsFeedRenderer.whiteColor
                        )
                    )
                    playIcon.layoutParams = playIconParams

                    // thumbnail image view with 16dp margins
                    val margin = DimensionUtils.dpToPx(16.0f).toInt()
                    val videoImageView = CcImageView(ctx)
                    val imageParams = android.widget.LinearLayout.LayoutParams(-1, -2)
                    imageParams.topMargin = margin
                    imageParams.bottomMargin = margin
                    imageParams.leftMargin = margin
                    imageParams.rightMargin = margin
                    videoImageView.layoutParams = imageParams

                    // pick the image to show: the field image first, then the video thumbnail
                    var mediaImage: FieldMediaImage? = null
                    var url = ""
                    var focalPoint: FocalPoint? = null
                    val imageMedia = content.fieldImageMedia
                    // With neither image present, url stays empty and focalPoint stays null, so
                    // ImageLoader.loadImage receives an empty url along with
                    // ic_image_placeholder2.
                    when {
                        imageMedia != null
                            && (imageMedia.fieldMediaImage.also { mediaImage = it }) != null -> {
                            url = FieldImageUtils.getMediaImageUrl(mediaImage!!)
                            focalPoint = mediaImage!!.focalPoint
                        }

                        content.fieldMedia != null
                            && content.fieldMedia.fieldMediaCcVideoEntity != null
                            && (content.fieldMedia.fieldMediaCcVideoEntity.fieldCcThumbnailImage.also {
                                mediaImage = it
                            }) != null -> {
                            url = FieldImageUtils.getMediaImageUrl(mediaImage!!)
                            focalPoint = mediaImage!!.focalPoint
                        }
                    }
                    ImageLoader.loadImage(
                        videoImageView,
                        focalPoint,
                        url,
                        R.drawable.ic_image_placeholder2
                    )

                    // Click on video thumbnail
                    val videoTitle = videoEntity.name
                    // A missing video name becomes an empty title, so both listeners get a
                    // non-null string.
                    val videoTitleStr = videoTitle ?: ""
                    val mediaId = entryId
                    videoImageView.setOnClickListener(
                        MultiClickListener(
                            newsFeedRenderer,
                            1,
                            mediaId,
                            videoTitleStr
                        )
                    )

                    // Click on play icon opens the same video
                    playIcon.setOnClickListener(
                        MultiClickListener(
                            newsFeedRenderer,
                            1,
                            mediaId,
                            videoTitleStr
                        )
                    )

                    // add both to the container
                    container.addView(videoImageView)
                    // The image is added before the icon, so the icon is drawn above it in the
                    // RelativeLayout.
                    container.addView(playIcon)
                    // The video case emits exactly this container and completes; the return stops
                    // the image, embed and gallery checks below from adding a second view.
                    emitter.onNext(container)
                    emitter.onComplete()
                    return
                }

                val news = content
                // From here on, key serves as the publication handed to the click listeners.
                val publication = key
                // --- single image from the field image media ---
                if (news != null && news.fieldImageMedia != null) {
                    // fieldImageMedia takes priority over fieldMedia: when it is present, the
                    // later branches are never reached, even if fieldMedia holds an embed, a
                    // gallery or an image.
                    val mediaImage = news.fieldImageMedia.fieldMediaImage
                    run {
                        val imageParams = RelativeLayout.LayoutParams(-1, -2)
                        imageParams.addRule(14, -1)
                        // Images get 16dp side margins and 5dp top and bottom margins, converted
                        // to pixels and truncated to Int.
                        val vSixteen = DimensionUtils.dpToPx(16.0f).toInt()
                        val vFive = DimensionUtils.dpToPx(5.0f).toInt()
                        imageParams.leftMargin = vSixteen
                        imageParams.rightMargin = vSixteen
                        imageParams.topMargin = vFive
                        imageParams.bottomMargin = vFive
                        val imageView = CcImageView(layout3)
                        imageView.layoutParams = imageParams
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        val url = FieldImageUtils.getMediaImageUrl(mediaImage)
                        val focalPoint = mediaImage.focalPoint
                        // A tap passes the publication and the image url to TaggedClickListener
                        // with code 0; the fieldMedia image case at the end uses
                        // DialogClickListener instead.
                        imageView.setOnClickListener(TaggedClickListener(newsFeedRenderer, publication, url, 0))
                        ImageLoader.loadImage(imageView, focalPoint, url, R.drawable.ic_image_placeholder)
                        emitter.onNext(imageView)
                    }
                } else if (news == null || news.fieldMedia == null || news.fieldMedia.fieldMediaImage == null) {
                    // --- video embedded (YouTube URL) ---
                    if (content != null && content.fieldMedia != null && content.fieldMedia.fieldMediaOembedVideo != null && !content.fieldMedia.fieldMediaOembedVideo.isEmpty()) {
                        // The enclosing branch is entered when neither fieldImageMedia nor
                        // fieldMedia.fieldMediaImage exists; there an oEmbed video is preferred
                        // over an image list, and if neither is present nothing is emitted before
                        // onComplete. getBaseUrl must be non-null here, or the !! throws
                        // NullPointerException.
                        val baseUrl = AppConfig.current.getBaseUrl()!!
                        val youtubeId: String
                        val oembedVideo = content.fieldMedia.fieldMediaOembedVideo
                        if (oembedVideo.contains("watch?v=", false)) {
                            val parsed = Uri.parse(oembedVideo)
                            youtubeId = if (parsed.getQueryParameterNames().contains("v")) {
                                parsed.getQueryParameter("v")!!
                            } else {
                                ""
                            }
                        } else if (oembedVideo.contains("youtu.be", false)) {
                            val slashIdx = oembedVideo.lastIndexOf("/")
                            if (slashIdx == -1) {
                                youtubeId = oembedVideo
                            } else {
                                youtubeId = oembedVideo.substring(
                                    slashIdx + 1,
                                    oembedVideo.length
                                )
                            }
                        } else {
                            youtubeId = ""
                        }

                        val srcPattern = "src=\"https://www.youtube.com/embed/yt_id\""
                        val iframeTemplate = "<iframe width=\"100%\" height=\"auto\" SRC_CONTENT frameborder=\"0\" allow=\"accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>"
                        // the video id goes into the src attribute, which then goes into the iframe
                        val srcReplaced = srcPattern.replace("yt_id", Uri.encode(youtubeId, "?=&/%"), false)
                        val full = iframeTemplate.replace("SRC_CONTENT", srcReplaced, false)

                        val webView = WebView(ctx)
                        // generateViewId returns an id that cannot clash with the ids generated
                        // for R.
                        webView.id = View.generateViewId()
                        val margin = DimensionUtils.dpToPx(8.0f).toInt()
                        val webParams = android.widget.LinearLayout.LayoutParams(-1, -2)
                        webParams.leftMargin = margin
                        webParams.rightMargin = margin
                        webView.layoutParams = webParams
                        val webSettings = webView.settings
                        // JavaScript is enabled for the embedded player page, the user agent comes
                        // from UserAgentProvider(2), and page navigation callbacks go to the
                        // renderer's NewsLinkWebViewClient.
                        webSettings.javaScriptEnabled = true
                        webView.setScrollContainer(false)
                        webSettings.userAgentString = UserAgentProvider(2).buildUserAgent(ctx)
                        webView.webViewClient = newsFeedRenderer.NewsLinkWebViewClient()
                        webView.setOnTouchListener(MoveTouchListener())
                        // The HTML string is loaded with baseUrl as its base, so relative URLs and
                        // the page origin resolve against the configured address.
                        webView.loadDataWithBaseURL(baseUrl, full, "text/html", "UTF-8", null)
                        emitter.onNext(webView)
                    } else if (content != null && content.fieldMedia != null && content.fieldMedia.fieldMediaImageList != null) {
                        // --- image list gallery ---
                        val rootView =
                            LayoutInflater.from(layout3).inflate(R.layout.view_news_gallery_item, null)
                        // The gallery root also gets a generated id, as the WebView does.
                        rootView.id = View.generateViewId()
                        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerview)
                        val indicator =
                            rootView.findViewById<IndefinitePagerIndicator>(R.id.recyclerview_pager_indicator)
                        val mediaImageList = content.fieldMedia.fieldMediaImageList
                        val urls = FieldImageUtils.getImageUrls(mediaImageList)
                        // An empty url list emits no gallery, only emitter.onComplete().
                        if (urls.size > 0) {
                            val linearManager = LinearLayoutManager(
                                layout3,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            // The gallery callback is built from the renderer and key, the same
                            // value used as publication above.
                            val callback = PathSuffixCallback(newsFeedRenderer, key)
                            val adapter = GalleryAdapter(urls, false, callback)
                            recyclerView.layoutManager = linearManager
                            recyclerView.adapter = adapter
                            // Nested scrolling is turned off for the horizontal list, and
                            // setHasFixedSize tells the RecyclerView that adapter changes do not
                            // change its own size.
                            recyclerView.isNestedScrollingEnabled = false
                            recyclerView.setHasFixedSize(true)
                            indicator.attachToRecyclerView(recyclerView)
                            // With one url, the pager indicator is hidden but keeps its space,
                            // since INVISIBLE is used rather than GONE; two or more urls show it.
                            if (urls.size == 1) {
                                indicator.visibility = View.INVISIBLE
                            } else {
                                indicator.visibility = View.VISIBLE
                            }
                            // LinearSnapHelper.attachToRecyclerView throws IllegalStateException
                            // when another OnFlingListener is already set, so it is attached only
                            // when none is; once attached, a fling settles on the nearest item.
                            if (recyclerView.onFlingListener == null) {
                                val snapHelper = LinearSnapHelper()
                                snapHelper.attachToRecyclerView(recyclerView)
                            }
                            emitter.onNext(rootView)
                        }
                    }
                } else {
                    // --- single image from the field media ---
                    val mediaImage = news.fieldMedia.fieldMediaImage
                    // Reached when fieldImageMedia is absent and fieldMedia.fieldMediaImage is
                    // present. It is laid out like the first image case, but a tap goes to
                    // DialogClickListener with code 0.
                    run {
                        val imageParams = RelativeLayout.LayoutParams(-1, -2)
                        imageParams.addRule(14, -1)
                        val vSixteen = DimensionUtils.dpToPx(16.0f).toInt()
                        val vFive = DimensionUtils.dpToPx(5.0f).toInt()
                        imageParams.leftMargin = vSixteen
                        imageParams.rightMargin = vSixteen
                        imageParams.topMargin = vFive
                        imageParams.bottomMargin = vFive
                        val imageView = CcImageView(layout3)
                        imageView.layoutParams = imageParams
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        val url = FieldImageUtils.getMediaImageUrl(mediaImage)
                        imageView.setOnClickListener(DialogClickListener(newsFeedRenderer, 0, publication, url))
                        ImageLoader.loadImage(imageView, mediaImage.focalPoint, url, R.drawable.ic_image_placeholder)
                        emitter.onNext(imageView)
                    }
                }
                // Every kind 5 path except the video one ends here, so the Observable completes
                // after at most one view; with no usable media it completes without emitting
                // anything.
                emitter.onComplete()
                return
            }
        }
    }
}
