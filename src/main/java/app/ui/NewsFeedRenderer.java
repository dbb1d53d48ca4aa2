/*
 * Builds a news article on screen from a NewsFeed, and binds news category rows in a list.
 * renderFeed turns each recognised content block into an Rx task: text-like blocks use
 * FeedSubscriber mode 6, polls use PollBlockRenderer and media use ContentFetcher. It then adds a
 * feed-level task and an optional event task, concatenates them, and lets ViewAddObserver add the
 * results on the main thread. loadArticleHtml preloads a web view with the article page template,
 * filled with animated placeholder bars. bindFeed fills a category row with its title and the
 * first image found among its items. The renderer itself is handed to every task it creates.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.feed2.NewsCategoryEvent;
import app.feed3.ContentFetcher;
import app.feed3.NewsRepository;
import app.icons.FieldImageUtils;
import app.peltavio.adapter.ActionListener;
import app.peltavio.adapter.SummaryAdapter;
import app.news2.SectionCallback;
import app.videofeed.FeedSubscriber;
import imageloading.ImageLoader;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import othermedia.android.clubcast_lib.fensatro_widgets.NoScrollWebView;
import push.ReactiveEmitter;
import schedulers.SchedulerProvider;
import videofeed.AppServices;
import web.news.NewsLinkHandler;

import uk.co.wellera.R;

public final class NewsFeedRenderer extends NewsLinkHandler {
    /**
     * Kept on the instance so that tasks receiving this renderer can reach it.
     */
    public final ActionListener clickHandler;
    public final Context context3;
    public final int displayMode;
    public final SectionCallback repository;
    public final FieldImageUtils disposables;
    /**
     * Resolved once in the constructor from colour resources, so later reads need no context
     * lookup.
     */
    public final int whiteColor;
    public final int backgroundColor;
    public final boolean showHeader;

    /**
     * The web view gets a touch listener and JavaScript, which explains the suppressed lint
     * checks.
     */
    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    public static void loadArticleHtml(final NoScrollWebView webView) {
        // The template has two markers. MAIN-CONTENT is replaced below, and ADDITIONAL-STYLE is
        // left in place by this method. Its script toggles an accordion by setting the next
        // sibling panel's max-height to that panel's scrollHeight and its opacity to 1, then
        // clearing both on the next click. The script also wraps every table in a div with the
        // table-scroll class, so wide tables scroll sideways. A prefers-color-scheme media query
        // switches colours for dark mode.
        String htmlContent = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "\n" +
                "<head>\n" +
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
                "        }\n" +
                "\n" +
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
                "</html>";
        // The real article body is not inserted here; 21 grey bars stand in for it, 6 of them with
        // the short class at 70% width. The Loading keyframes move the gradient across each bar
        // every 2 seconds to show that content is on its way.
        htmlContent = htmlContent.replace("{{MAIN-CONTENT}}", "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder short\"></div>" +
                "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder short\"></div>" +
                "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder short\"></div>" +
                "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder short\"></div>" +
                "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder short\"></div>" +
                "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder\"></div>" +
                "<div class=\"placeholder short\"></div>");
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on, or the accordion toggling and table wrapping in the template
        // never run.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setScrollContainer(false);
        // With LOAD_NO_CACHE, resources the page refers to are fetched again each time rather than
        // read from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setOnTouchListener(new ThirdMoveTouchListener());
        // With this base URL, relative references in the page resolve inside the app's bundled
        // fonts asset folder. The HTML itself comes from the string, decoded as UTF-8.
        webView.loadDataWithBaseURL("file:///android_asset/fonts/", htmlContent, "text/html", "UTF-8", null);
    }

    /**
     * Callback handed to ViewAddObserver by renderFeed, so the caller can learn when rendering has
     * finished.
     */
    public interface RenderListener {
        void onComplete();
    }

    /**
     * The context is kept in context3 and is also passed to the NewsLinkHandler superclass.
     */
    public NewsFeedRenderer(Context context, int displayMode, SectionCallback repository, ActionListener clickHandler, boolean showHeader) {
        super(context);
        this.clickHandler = clickHandler;
        this.context3 = context;
        this.displayMode = displayMode;
        this.repository = repository;
        disposables = new FieldImageUtils();
        ContextCompat.getColor(context, R.color.label_primary);
        // Both colours are read once here, using ContextCompat so that older API levels are
        // covered.
        whiteColor = ContextCompat.getColor(context, R.color.fill_white);
        backgroundColor = ContextCompat.getColor(context, R.color.background_primary);
        NewsRepository.getInstance(context);
        context.getApplicationContext();
        new Handler();
        new AppServices(context);
        this.showHeader = showHeader;
    }

    /**
     * A null category leaves the holder untouched. Type 1 shows the all-categories container and
     * hides the single-category one. Any other type shows the category title and tries to load an
     * image.
     */
    public static void bindFeed(NewsCategoryEvent itemData, SummaryAdapter.NewsCategoryItemHolder holder) {
        NewsCategoryFeed category = itemData.getNewsCategory();
        if (category != null) {
            if (itemData.getType() == 1) {
                holder.allCategoryContainer.setVisibility(View.VISIBLE);
                holder.categoryContainer.setVisibility(View.GONE);
            } else {
                holder.allCategoryContainer.setVisibility(View.GONE);
                holder.categoryContainer.setVisibility(View.VISIBLE);
                String categoryName = category.getCategory();
                if (categoryName == null) {
                    // A null name becomes empty, so a reused holder does not keep the title of an
                    // earlier row.
                    categoryName = "";
                }
                holder.titleLabel.setText(categoryName);
                List<Item> newsItems = category.getItems();
                if (newsItems != null) {
                    // With a null or empty item list, no image load is issued and the image view
                    // keeps whatever it already showed.
                    if (newsItems.size() > 0) {
                        String imageUrl = "";
                        FocalPoint focalPoint = null;
                        // Use the first item that has an image, preferring its own image over the hero image
                        for (int i = 0; i < newsItems.size(); i++) {
                            Item item = newsItems.get(i);
                            if (item.getFieldImage() != null && item.getFieldImage().getFieldMediaImage() != null) {
                                // A URL that is null or empty counts as missing, so the hero
                                // fallback below can still apply to the same item.
                                if (item.getFieldImage().getFieldMediaImage().getUriCc640x360() != null && !item.getFieldImage().getFieldMediaImage().getUriCc640x360().isEmpty()) {
                                    imageUrl = item.getFieldImage().getFieldMediaImage().getUriCc640x360();
                                    focalPoint = item.getFieldImage().getFieldMediaImage().getFocalPoint();
                                }
                            }
                            // The hero image is tried only while imageUrl is still empty, which
                            // means this item's own image gave nothing.
                            if (imageUrl.isEmpty() && item.getFieldHero() != null && item.getFieldHero().getFieldHeroImage() != null && item.getFieldHero().getFieldHeroImage().getFieldMediaImage() != null && item.getFieldHero().getFieldHeroImage().getFieldMediaImage().getUriCc640x360() != null && !item.getFieldHero().getFieldHeroImage().getFieldMediaImage().getUriCc640x360().isEmpty()) {
                                imageUrl = item.getFieldHero().getFieldHeroImage().getFieldMediaImage().getUriCc640x360();
                                focalPoint = item.getFieldHero().getFieldHeroImage().getFieldMediaImage().getFocalPoint();
                            }
                            if (!imageUrl.isEmpty()) {
                                break;
                            }
                        }
                        // If no item had an image, imageUrl is still empty and focalPoint is null,
                        // and ImageLoader is given the placeholder drawable.
                        Integer placeholder = R.drawable.ic_image_placeholder2;
                        ImageLoader.load(holder.image, focalPoint, imageUrl, placeholder);
                    }
                }
            }
        }
    }

    /**
     * The container is emptied, then one task is queued per recognised block type in content
     * order. The feed task always comes after the block tasks, and the event task last, when there
     * is one. All of them are concatenated and observed on the main thread by ViewAddObserver.
     */
    public final void renderFeed(LinearLayout container, NewsFeed feed, String eventId, RenderListener listener) {
        // Content may be null. In that case no block tasks are queued, but the feed task and the
        // event task still are.
        List<FieldContent> content = feed.getFieldContent();
        feed.getId();
        // The default is empty when the feed has no path or alias. The alias is passed only to
        // ContentFetcher for media blocks.
        String feedAlias = "";
        if (feed.getPath() != null && feed.getPath().getAlias() != null) {
            feedAlias = feed.getPath().getAlias();
        }
        // Clearing first keeps a repeated render from stacking a second copy of the views. The
        // views are added later, on the main thread, so the clearing waits there too.
        AndroidSchedulers.mainThread().scheduleDirect(container::removeAllViews);
        // List order is display order, because concat subscribes to each task only after the
        // previous one completes.
        List<Observable> tasks = new ArrayList<>(0);
        tasks.clear();
        if (content != null) {
            for (int i = 0; i < content.size(); i++) {
                FieldContent byBlockType = content.get(i);
                // A null type becomes empty, which matches no case. Like any unrecognised type,
                // the block is then skipped without a task.
                String type = byBlockType.getType();
                if (type == null) {
                    type = "";
                }
                Observable task;
                switch (type) {
                    case "textarea":
                        // The textarea, accordions and block_quote blocks all use the same
                        // FeedSubscriber mode 6, so they are rendered alike.
                        FeedSubscriber textTask = new FeedSubscriber(6, this, byBlockType);
                        task = Observable.create(textTask);
                        task.subscribeOn(SchedulerProvider.ioScheduler).observeOn(SchedulerProvider.mainScheduler);
                        tasks.add(task);
                        break;
                    case "accordions":
                        // Accordions are HTML main text too; the page template carries their styles and script.
                        FeedSubscriber accordionsTask = new FeedSubscriber(6, this, byBlockType);
                        task = Observable.create(accordionsTask);
                        task.subscribeOn(SchedulerProvider.ioScheduler).observeOn(SchedulerProvider.mainScheduler);
                        tasks.add(task);
                        break;
                    case "cc_poll_reference":
                        // Poll blocks get their own renderer, which receives this instance and the
                        // block.
                        PollBlockRenderer pollTask = new PollBlockRenderer(this, byBlockType);
                        task = Observable.create(pollTask);
                        task.subscribeOn(SchedulerProvider.ioScheduler).observeOn(SchedulerProvider.mainScheduler);
                        tasks.add(task);
                        break;
                    // The full_media and full_image blocks share one path through ContentFetcher,
                    // which also gets the feed alias.
                    case "full_media":
                    case "full_image":
                        ContentFetcher callableObservable = new ContentFetcher(this, byBlockType, feedAlias);
                        task = Observable.create(callableObservable);
                        task.subscribeOn(SchedulerProvider.ioScheduler).observeOn(SchedulerProvider.mainScheduler);
                        tasks.add(task);
                        break;
                    case "block_quote":
                        // A quote block is HTML main text, shown in the same page template.
                        FeedSubscriber tagTextTask = new FeedSubscriber(6, this, byBlockType);
                        task = Observable.create(tagTextTask);
                        task.subscribeOn(SchedulerProvider.ioScheduler).observeOn(SchedulerProvider.mainScheduler);
                        tasks.add(task);
                        break;
                }
            }
        }

        // This FeedSubscriber uses mode 5 and receives the whole feed instead of a block. It is
        // always queued, after all block tasks, so the concatenated stream is never empty.
        FeedSubscriber feedTask = new FeedSubscriber(5, this, feed);
        Observable task = Observable.create(feedTask);
        task.subscribeOn(SchedulerProvider.ioScheduler).observeOn(SchedulerProvider.mainScheduler);
        tasks.add(task);
        // A null id, an empty id and the literal none_1@ all mean there is no event task. The null
        // check comes first so that equals is never called on null. For example, an id of 123 adds
        // the ReactiveEmitter task as the last entry.
        if (eventId != null && !eventId.equals("none_1@") && !eventId.isEmpty()) {
            ReactiveEmitter linksListener = new ReactiveEmitter(this, 2);
            task = Observable.create(linksListener);
            task.subscribeOn(SchedulerProvider.ioScheduler).observeOn(SchedulerProvider.mainScheduler);
            tasks.add(task);
        }

        // The raw List cast is needed because tasks holds raw Observable values. concat runs the
        // tasks one after another, so an error in one task ends the stream, and the tasks after it
        // never run.
        Observable combined = Observable.concat((List) tasks);
        // Results are delivered on the main thread, so ViewAddObserver can add views to the
        // container safely and then signal the listener.
        combined.observeOn(AndroidSchedulers.mainThread()).subscribe(new ViewAddObserver(container, listener));
    }
}
