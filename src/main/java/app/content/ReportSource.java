/*
 * Emitter source for match report or match stats data, chosen by kind. Kind 0 finds the match by
 * id and, if it has a match report with a non-empty path, loads that news item through the
 * controller's news repository. Only the last emission of that load is passed to NewsFeedConsumer,
 * and each missing step completes the emitter at once with nothing emitted. Any other kind fetches
 * stats for the match id from the controller's stats cache and gives them to a MatchStatsObserver
 * along with a fresh list. Each load call is made while holding that repository's monitor, and the
 * subscription is made outside it.
 */
package app.content;

import java.util.ArrayList;

import app.fensatro.profile.StatsCache;
import app.feed3.NewsRepository;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchReport;

public final class ReportSource implements io.reactivex.ObservableOnSubscribe
{
    public final int kind;
    public final PredictionBaseController repo;
    public final String matchId;

    public ReportSource(ClubDataManager repo, String matchId, int kind)
    {
        this.kind = kind;
        this.repo = repo;
        this.matchId = matchId;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter)
    {
        switch (kind)
        {
            case 0:
            {
                PredictionBaseController adsManager = this.repo;
                String publicKey = matchId;

                ArrayList list = new ArrayList(0);

                // A null match, match info or report, or an empty path, each completes the stream
                // with nothing emitted.
                Match match = adsManager.configStore.findMatch(publicKey);

                if (match != null)
                {
                    if (match.getMatchInfo() != null)
                    {
                        if (match.getMatchInfo().getMatchReport() != null)
                        {
                            MatchReport feedRoute = match.getMatchInfo().getMatchReport();

                            if (feedRoute != null && feedRoute.getPath() != null && !feedRoute.getPath().isEmpty())
                            {
                                String path = feedRoute.getPath();
                                NewsRepository newsStore = adsManager.analytics;
                                Object fixtureObject;
                                fixtureObject = newsStore;
                                io.reactivex.Observable item;

                                // Only the call that returns the observable runs under the lock.
                                // The subscription below is made after the lock is released.
                                synchronized (fixtureObject)
                                {
                                    item = newsStore.loadNewsItem(path);
                                }

                                io.reactivex.Scheduler delivery = io.reactivex.schedulers.Schedulers.computation();
                                io.reactivex.Observable observed = item.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(delivery);
                                // lastElement reduces the stream to a Maybe of its final item, so
                                // earlier emissions never reach the consumer. An empty stream
                                // reaches the completion action instead.
                                io.reactivex.Maybe report = observed.lastElement().observeOn(delivery);
                                final io.reactivex.ObservableEmitter createEmitter = (io.reactivex.ObservableEmitter) emitter;
                                // The consumer handles the report, the error consumer handles
                                // failure, and the inline action completes the emitter for an
                                // empty result.
                                report.subscribe(new NewsFeedConsumer(createEmitter, list, adsManager), new ErrorCompleteConsumer(createEmitter), new io.reactivex.functions.Action()
                                {
                                    @Override
                                    public void run()
                                    {
                                        createEmitter.onComplete();
                                    }
                                });

                                // Returns after subscribing, so ending the stream is left to
                                // NewsFeedConsumer, ErrorCompleteConsumer and the completion action.
                                return;
                            }
                            else
                            {
                                ((io.reactivex.ObservableEmitter) emitter).onComplete();
                            }
                        }
                        else
                        {
                            ((io.reactivex.ObservableEmitter) emitter).onComplete();
                        }
                    }
                    else
                    {
                        ((io.reactivex.ObservableEmitter) emitter).onComplete();
                    }
                }
                else
                {
                    ((io.reactivex.ObservableEmitter) emitter).onComplete();
                }

                // The emitter has already completed on each path that reaches this break.
                break;
            }
            default:
            {
                PredictionBaseController repo = this.repo;
                String matchId = this.matchId;
                // Fresh list per subscription, handed to MatchStatsObserver.
                ArrayList results = new ArrayList(0);
                StatsCache matchProvider = repo.settingsStore;
                Object fixtureLock;

                fixtureLock = matchProvider;
                io.reactivex.Observable stats;

                synchronized (fixtureLock)
                {
                    stats = matchProvider.fetchStats(matchId);
                }
                // This branch never completes the emitter itself, so ending the stream is left
                // entirely to MatchStatsObserver.
                stats.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new MatchStatsObserver((io.reactivex.ObservableEmitter) emitter, matchId, results, repo));
                break;
            }
        }
    }
}
