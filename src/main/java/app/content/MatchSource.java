/*
 * Emitter source for one match's prediction feature, chosen by kind. Both paths look the match up
 * by id in the controller's config store and then ask a store for a presenter for that match. Kind
 * 0 uses the lineup store and its access check, and any other kind uses the profile store and its
 * prediction-availability check. When a presenter exists, the check runs on the io scheduler and
 * is observed on computation, and the subscribed consumer, error consumer and action end the
 * stream. Otherwise the emitter completes with nothing emitted.
 */
package app.content;

import java.util.ArrayList;

import app.fensatro.profile.FeedConsumer;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

public final class MatchSource implements io.reactivex.ObservableOnSubscribe
{
    /**
     * 0 selects the lineup check; every other value selects the score prediction check.
     */
    public final int kind;
    public final PredictionBaseController repo;
    public final String matchId;

    public MatchSource(ClubDataManager repo, String matchId, int kind)
    {
        this.kind = kind;
        this.repo = repo;
        this.matchId = matchId;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter)
    {
        PredictionBaseController pred = this.repo;
        String publicKey = matchId;
        switch (kind)
        {
            case 0:
            {
                ArrayList list = new ArrayList(0);
                // A missing match or presenter completes without handing on any list.
                Match match = pred.configStore.findMatch(publicKey);

                if (match != null)
                {
                    // A null presenter falls through to the immediate onComplete below.
                    LineupPredictionPresenter lineUpManager = pred.lineupStore.getLineupController(pred.appContext, match);
                    if (lineUpManager != null)
                    {
                        io.reactivex.ObservableEmitter createEmitter = (io.reactivex.ObservableEmitter) emitter;
                        // After k(...) the method returns, leaving the end of the stream to the
                        // passed consumer and action. Falling through would also run the onComplete()
                        // below.
                        lineUpManager.checkMatchAccess(match)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                                .subscribe(new ActionConsumer(match, list, createEmitter, 0), new ErrorCompleteConsumer(createEmitter), new EmitterCompleteAction(createEmitter));
                        return;
                    }
                }
                ((io.reactivex.ObservableEmitter) emitter).onComplete();
                return;
            }
            default:
            {
                // A fresh list per subscription is passed to FeedConsumer, so separate
                // subscriptions never share results.
                ArrayList list = new ArrayList(0);
                Match match = pred.configStore.findMatch(publicKey);

                if (match != null)
                {
                    // A null presenter falls through to the immediate onComplete below.
                    ScorePredictionManager predictionManager = pred.profileStore.presenterFor(pred.appContext, match);
                    if (predictionManager != null)
                    {
                        io.reactivex.ObservableEmitter createEmitter = (io.reactivex.ObservableEmitter) emitter;
                        predictionManager.checkPredictionAvailable(match)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                                .subscribe(new FeedConsumer(match, list, createEmitter, 2), new ErrorCompleteConsumer(createEmitter), new EmitterOnCompleteAction(createEmitter));
                        // Returning here keeps the emitter open until the asynchronous check
                        // delivers its value, error or completion.
                        return;
                    }
                }
                ((io.reactivex.ObservableEmitter) emitter).onComplete();
                return;
            }
        }
    }
}
