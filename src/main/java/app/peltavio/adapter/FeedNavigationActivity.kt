/*
 * Turns taps from feed and summary lists into screen changes. onAction switches on a response's
 * numeric code, casts the response to the type that code implies, reads an id, alias or category
 * from it, and starts the matching activity with that value as an Intent extra. Codes 1, 117 and
 * 119 all end in openNewsCarousel, with an article alias as the news path. onItemSelected does the
 * same for sponsor updates, and onRetry reopens the matches list. No state is kept between calls,
 * since each path builds and starts its own Intent.
 */
package app.peltavio.adapter

import android.content.Intent
import android.content.res.Configuration

import base.BaseActivity
import app.feed2.FieldReferenceChange
import app.feed2.NewsCategoryEvent
import app.feed2.NewsFeedEvent
import app.feed2.MatchHeaderItem
import app.feed2.NewsImageTextItem
import app.feed2.NewsTextItem
import app.leaguetable.LeagueTableFragment
import app.fensatro.model.NewsItem
import app.fensatro.model.NewsUpdate.NewsItemCodeUpdate
import app.fensatro.model.SponsorUpdate.PersonSponsorUpdate
import app.fensatro.model.ResponseMessage
import app.fensatro.model.SponsorUpdate

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item

import uk.co.wellera.ui.fixtures.FixturesListActivity
import uk.co.wellera.ui.leagueTable.league_carousel.LeagueCarouselActivity
import uk.co.wellera.ui.lineup.LineupListActivity
import uk.co.wellera.ui.live_scores.LiveScoresFragment
import uk.co.wellera.ui.live_scores.MatchesActivity
import uk.co.wellera.ui.match_centre.GarremexActivity
import uk.co.wellera.ui.news.news_carousel.NewsCarouselActivity
import uk.co.wellera.ui.news.news_category.NewsCategoryActivity
import uk.co.wellera.ui.news.news_explore.NewsExploreActivity
import uk.co.wellera.ui.news.news_stories.NewsStoriesActivity
import uk.co.wellera.ui.players.PlayersFragment
import uk.co.wellera.ui.players.TeamActivity
import uk.co.wellera.ui.players.profile.ProfileActivity
import uk.co.wellera.ui.quiz.QuizActivity

open class FeedNavigationActivity : BaseActivity(), LeagueTableFragment.OnLeagueTableLoadedListener,
    ActionListener, LiveScoresFragment.MatchesListInteractionListener, PlayersFragment.TeamTabInteractionListener
{

    override fun onLeagueTableLoaded() {
    }

    // Starts the matches list with no extras; NavigationClickListener calls onRetry on the
    // adapter's live-scores callback for any non-zero code.
    override fun onRetry() {
        var intent = Intent(this, MatchesActivity::class.java)
        startActivity(intent)
    }

    // ItemClickListener calls this with a header holder's item. The response must be non-null, and
    // its runtime type must match its code, because each branch casts without checking and a
    // mismatch throws ClassCastException; codes with no branch do nothing.
    override fun onAction(uriResponse: ResponseMessage?) {
        when (uriResponse!!.code) {
            111 -> {
                var intent = Intent(this, FixturesListActivity::class.java)
                startActivity(intent)
            }
            27 -> {
                // For code 27 the title field carries the match id; a null title opens nothing.
                var idResponse = uriResponse as ResponseMessage.TitleResponse
                var matchId: String? = idResponse.title
                if (matchId != null) {
                    var intent = Intent(this, LineupListActivity::class.java)
                    intent.putExtra("match_id", matchId)
                    startActivity(intent)
                }
            }
            1 -> {
                // The article alias sits two casts deep: the feed must be a NewsItemCodeUpdate
                // whose item is an Item, and a missing path or alias skips navigation.
                var feed: NewsItemCodeUpdate =
                    (uriResponse as ResponseMessage.FeedResponse).feed as NewsItemCodeUpdate
                val alias: String? = (feed.item as Item).path?.alias
                alias?.let { openNewsCarousel(it) }
            }
            2 -> {
                uriResponse as MatchHeaderItem
            }
            5 -> {
                uriResponse as ResponseMessage
            }
            118 -> {
                var u = uriResponse as NewsTextItem
                var an = u.update as NewsItemCodeUpdate
            }
            116 -> {
                val event: NewsCategoryEvent = uriResponse as NewsCategoryEvent
                val eventType = event.type
                val category = event.newsCategory

                // Type 0 opens a category by its id, sent as news_path; type 1 opens the explore
                // screen with no extras; type 2 opens stories for the category id. Any other type,
                // or a null category or id for types 0 and 2, does nothing.
                when (eventType) {
                    0 -> {
                        category?.id?.let {
                            val intent = Intent(this, NewsCategoryActivity::class.java)
                            intent.putExtra("news_path", it)
                            startActivity(intent)
                        }
                    }
                    1 -> {
                        val intent = Intent(this, NewsExploreActivity::class.java)
                        startActivity(intent)
                    }
                    2 -> {
                        category?.id?.let {
                            val intent = Intent(this, NewsStoriesActivity::class.java)
                            intent.putExtra("news_category_id", it)
                            intent.putExtra("news_activity_from", "")

                            startActivity(intent)
                        }
                    }
                }
            }
            117 -> {
                // Same alias lookup as code 1, but reached through the item's news field as an
                // Article and its fensatroItem as an Item.
                val typedEvent = uriResponse as NewsImageTextItem
                var newsItemUpdate: NewsItem.Article
                        = typedEvent.news as NewsItem.Article
                val alias: String? = (newsItemUpdate.fensatroItem as Item).path?.alias
                alias?.let { openNewsCarousel(it) }
            }
            119 -> {
                val typedResponse = uriResponse as NewsFeedEvent
                val newsfeed = typedResponse.newsFeed;
                // newsFeed may be null here, so a missing feed, path or alias all skip navigation.
                val alias : String? = newsfeed?.path?.alias
                alias?.let { openNewsCarousel(it) }
            }
            129 -> {
                var intent = Intent(this, TeamActivity::class.java)
                startActivity(intent)
            }
            120 -> {
                val resEvent = uriResponse as FieldReferenceChange
                val reference = resEvent.fieldReference
                // nid is passed through toLong() and back to a string before it becomes the quiz
                // id; a null nid starts no quiz.
                var quiz_id = if (reference.nid != null)
                    reference.nid!!.toLong().toString()
                    else null
                if (quiz_id != null) {
                    var intent = Intent(this, QuizActivity::class.java)
                    intent.putExtra("arg_quiz_id", quiz_id)
                    startActivity(intent)
                }
            }
            3 -> {
                uriResponse as ResponseMessage
            }
            10 -> {
                uriResponse as ResponseMessage
            }
            4 -> {
                uriResponse as ResponseMessage
            }
            7 -> {
                val sponsorEvent = uriResponse as ResponseMessage.SponsorResponse
                // The sponsor response's text is forwarded unchanged as the tournament id for the
                // league carousel.
                var id = sponsorEvent.text
                var intent = Intent(this, LeagueCarouselActivity::class.java)
                intent.putExtra("tournament_id", id)
                startActivity(intent)
            }
        }
    }

    override fun onItemSelected(item: SponsorUpdate?) {
        // Only resolveCode 5, a person sponsor update, navigates, and every other code is ignored;
        // the item must be non-null.
        when (item!!.resolveCode()) {
            5 -> {
                var playerEvent: PersonSponsorUpdate = item as PersonSponsorUpdate
                // The external id may be null and is still put on the Intent as the person id.
                val playerId: String? = playerEvent.person.fieldCcExternalId
                var intent = Intent(this, ProfileActivity::class.java)
                intent.putExtra("person_id", playerId)
                startActivity(intent)
            }
            else -> {}
        }
    }

    // Opens the match centre with both ids as extras; either may be null and is passed as is.
    fun openGarreMex(matchId: String?, fensatroMatchId: String?){
        var intent = Intent(this, GarremexActivity::class.java);
        intent.putExtra("fensatro_match_id", fensatroMatchId)
        intent.putExtra("match_id", matchId)

        startActivity(intent)
    }

    fun openNewsCarousel(newsPath: String?) {
        // Shared target of codes 1, 117 and 119: the given path goes under news_path, while the
        // category id and the origin label are fixed values set here.
        var intent = Intent(this, NewsCarouselActivity::class.java)
        intent.putExtra("news_category_id", "");
        intent.putExtra("news_path", newsPath);
        intent.putExtra("news_activity_from", "Club Info");

        startActivity(intent);
    }

    // Whether the feed cards take the dark theme: only a night-mode configuration counts.
    fun feedOptions(): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES


}
