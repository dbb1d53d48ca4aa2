/*
 * Turns each fixture list feed into one integer state code pushed to the owning watcher's
 * statusSubject. onNext finds the matches whose external id equals the feed's current external id
 * and maps their status and time state to a code: 1 for a future match today, 2 for one in
 * progress, 3 for a past match today, and 4 in all other cases. The cases that give 4 are a null
 * feed, an empty list, no published match, an abandoned, cancelled or postponed status, missing
 * live data or an unlisted time state. Errors also publish 4, and subscription and completion do
 * nothing.
 */
package app.content;

import java.util.List;

import org.threeten.bp.LocalDateTime;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LiveData;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchStatusBase;

public final class FixtureListObserver implements io.reactivex.Observer
{
    /**
     * Supplies statusSubject, which receives every state code this observer produces.
     */
    public final FixtureListWatcher owner;

    public FixtureListObserver(FixtureListWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {}

    @Override
    public final void onNext(Object feedObject)
    {
        FixtureListFeed feed = (FixtureListFeed) feedObject;
        // 4 is the default code, sent whenever no more specific state applies.
        Integer idxBase = 4;
        subjects.ResultCallback<Integer> callback = this.owner.statusSubject;
        if (feed == null)
        {
            callback.onNext(idxBase);
            return;
        }
        List<Match> matches = feed.getMatches();
        if (matches != null && matches.size() > 0)
        {
            String currentExternalId = feed.getCurrentExternalId();
            if ((currentExternalId == null))
            {
                currentExternalId = "";
            }
            // Set once a match with the current id has published its state
            boolean matched = false;
            boolean matchToday = false;

            // The loop does not stop after a match publishes, so every match sharing the current
            // id publishes in turn and subscribers see the last one.
            for (int i = 0; i < matches.size(); i++)
            {
                Match match = (Match)matches.get(i);
                LiveData liveData = match.getLiveData();
                // Each match is expected to carry match info, because its external id is read
                // without a null check.
                MatchInfo matchitem = match.getMatchInfo();
                String externalId;
                if ((matchitem.getExternalId() == null))
                {
                    externalId = "";
                }
                else
                {
                    externalId = matchitem.getExternalId();
                }

                // Null ids on either side become empty strings first, so with no current id set,
                // any match whose id is null or empty counts as current.
                if (externalId.equals(currentExternalId))
                {
                    if (liveData != null)
                    {
                        if (liveData.getMatchStatus() != null)
                        {
                            String status = liveData.getMatchStatus();
                            int statusItem = -1;

                            // Only codes 0, 1 and 2 are acted on below. Played, none, Suspended,
                            // Fixture and unlisted statuses go on to the time checks.
                            switch (status)
                            {
                                case "Played":
                                    statusItem = 5;
                                    break;
                                case "Cancelled":
                                    statusItem = 1;
                                    break;
                                case "Postponed":
                                    statusItem = 2;
                                    break;
                                case "none":
                                    statusItem = 4;
                                    break;
                                case "Suspended":
                                    statusItem = 3;
                                    break;
                                case "Fixture":
                                    statusItem = 6;
                                    break;
                                case "Abandoned":
                                    statusItem = 0;
                                    break;
                                default:
                                    statusItem = -1;
                                    break;
                            }

                            // Abandoned, cancelled or postponed matches publish the default state
                            if ((statusItem == 0 || statusItem == 1 || statusItem == 2))
                            {
                                callback.onNext(idxBase);
                                return;
                            }
                        }
                    }

                    if ((matchitem.getLocalDateTime_UTC() != null))
                    {
                        // Today's day of year and year, from the device clock, are compared with
                        // the match time as stored, with no zone conversion.
                        LocalDateTime today = LocalDateTime.now();
                        int todayday = today.getDayOfYear();
                        int todayyear = today.getYear();
                        int matchday = matchitem.getLocalDateTime_UTC().getDayOfYear();
                        int matchyear = matchitem.getLocalDateTime_UTC().getYear();
                        if ((todayday == matchday && (todayyear == matchyear)))
                        {
                            matchToday = true;
                        }
                    }

                    MatchStatusBase.TimeState current = MatchStatusBase.TimeState.FUTURE;
                    if (liveData != null)
                    {
                        MatchStatusBase.TimeState state = liveData.getTimeState();

                        // PAST and FUTURE publish only for a match today. PRESENT always publishes
                        // 2, and any other state publishes the default.
                        switch (state)
                        {
                            case PAST:
                                if (matchToday) {
                                    callback.onNext(3);
                                    break;
                                }
                                // continue moves to the next match without setting matched. A past
                                // or future match not played today therefore publishes nothing
                                // here, and if no other match publishes, the default 4 is sent at
                                // the end.
                                continue;
                            case FUTURE:
                                if (matchToday) {
                                    callback.onNext(1);
                                    break;
                                }
                                continue;
                            case PRESENT:
                                callback.onNext(2);
                                break;
                            default:
                                callback.onNext(idxBase);
                                break;
                        }
                    }
                    else
                    {
                        // A current match with no live data still counts as matched after
                        // publishing the default.
                        callback.onNext(idxBase);
                    }
                    matched = true;
                }
            }

            // Once a current match has published, the trailing default is skipped.
            if (matched)
            {
                return;
            }
        }

        // Reached for an empty or null match list, or when no current match published a state.
        callback.onNext(idxBase);
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable error)
    {
        // A failed feed publishes the default code, the same as a null feed.
        Integer idxBase = 4;
        subjects.ResultCallback<Integer> callback = this.owner.statusSubject;
        callback.onNext(idxBase);
    }
}
