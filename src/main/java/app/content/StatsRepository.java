/*
 * Holds the API repository and MatchRepository2 singletons and builds display rows for match
 * statistics. buildStatList reads a stats feed, finds the home contestant's id, and walks every
 * line-up's stats, adding first- and second-half entries for each split stat type. It merges stats
 * of the same type from both teams into one StatItem with home and away values. With the flag set
 * it keeps only types in highlightStats, otherwise only those in statIndexes, and each kept type
 * takes its order from that map. The merged items are sorted with IndexedComparator(7), and a null
 * feed, match info, contestant list, live data or line-up list gives an empty list.
 */
package app.content;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.feed.StatsEntry;
import app.feed3.ApiRepository;
import app.sorting.IndexedComparator;
import app.stats.StatMaps;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Stat;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;
import callaza.FirebaseHolder;

public final class StatsRepository extends StatsEntry
{
    public static StatsRepository instance;
    public final ApiRepository fixtureCache;
    public final MatchRepository2 settings;

    /**
     * Receives a built stat list.
     */
    public interface Listener
    {
        void onResult(ArrayList results);
    }

    public StatsRepository(Context context)
    {
        // The null check is repeated under the class lock, so only one thread builds the shared
        // ApiRepository.
        if (ApiRepository.instance == null) {
            synchronized (ApiRepository.class) {
                if (ApiRepository.instance == null) {
                    ApiRepository.instance = new ApiRepository(context);
                }
            }
        }
        fixtureCache = ApiRepository.instance;
        settings = MatchRepository2.getInstance(context);
        new HashMap(0);
    }


    /**
     * paramBoolean chooses the filter: true keeps highlightStats types, false keeps statIndexes
     * types. The result is a new list on every call.
     */
    public static ArrayList buildStatList(StatsFeed paramStatsFeed, boolean paramBoolean)
    {
        ArrayList localArrayList = new ArrayList(0);
        HashMap matchInfo = new HashMap(0);
        // Stays empty when no contestant is marked home. Line-ups with a null contestant id then
        // count as home, and all others count as away.
        String homeId = "";
        if (paramStatsFeed != null)
        {
            if (paramStatsFeed.getMatchInfo() == null) {
                return localArrayList;
            }
            if ((paramStatsFeed.getMatchInfo().getContestant() != null))
            {
                List homeIdContestant = paramStatsFeed.getMatchInfo().getContestant();
                // Position must equal "home" exactly. If several contestants match, the last one's
                // id wins.
                for (int i = 0; i < homeIdContestant.size(); i++)
                {
                    String contestantId2;
                    if (((Contestant)homeIdContestant.get(i)).getExternalId() == null) {
                         contestantId2 = "";
                    } else {
                        contestantId2 = ((Contestant)homeIdContestant.get(i)).getExternalId();
                    }
                    String position;
                    if (((Contestant)homeIdContestant.get(i)).getPosition() == null) {
                        position = "";
                    } else {
                        position = ((Contestant)homeIdContestant.get(i)).getPosition();
                    }
                    if (position.equals("home")) {
                        homeId = contestantId2;
                    }
                }
                if (paramStatsFeed.getLiveData() != null && paramStatsFeed.getLiveData().getLineUp() != null) {
                    List lineUp = paramStatsFeed.getLiveData().getLineUp();
                    for (int i = 0; i < lineUp.size(); i++)
                    {
                        LineUp lineUpEntry = (LineUp)lineUp.get(i);
                        List statsList = lineUpEntry.getStat();
                        String contestantId = "";
                        if (lineUpEntry.getContestantId() != null) {
                            contestantId = lineUpEntry.getContestantId();
                        }
                        // A line-up with a null stat list adds nothing.
                        if (statsList != null)
                        {
                            List tempStatList = new ArrayList(0);
                            int m;
                            for (m = 0; m < statsList.size(); m++)
                            {
                                Stat stat = (Stat)statsList.get(m);
                                String key2 = stat.getType();
                                // The original stat is always kept, ahead of any half entries made
                                // from it.
                                tempStatList.add(stat);
                                // Split stats also get separate first- and second-half entries
                                if ((key2 != null) && (StatMaps.possessionLabels.containsKey(key2)))
                                {
                                    Stat statFH = new Stat();
                                    // For example, a split stat of type T yields three entries, T,
                                    // T_fh and T_sh, whose values are the whole value, fh and sh,
                                    // with a null half value becoming an empty string.
                                    String key3 = stat.getType() + "_fh";
                                    String fhValue = "";
                                    if ((stat.getFh() != null)) {
                                        fhValue = stat.getFh();
                                    }
                                    statFH.setValue(fhValue);
                                    statFH.setType(key3);
                                    tempStatList.add(statFH);
                                    Stat statSH = new Stat();
                                    String key4 = stat.getType() + "_sh";
                                    String shValue;
                                    if (stat.getSh() == null) {
                                        shValue = "";
                                    } else {
                                        shValue = stat.getSh();
                                    }
                                    statSH.setValue(shValue);
                                    statSH.setType(key4);
                                    tempStatList.add(statSH);
                                }
                            }
                            // Second pass over the expanded list. Null types and values become
                            // empty strings before the lookup.
                            for (m = 0; m < tempStatList.size(); m++)
                            {
                                Stat stat = (Stat)tempStatList.get(m);
                                String type;
                                if ((stat.getType() == null)) {
                                    type = "";
                                } else {
                                    type = stat.getType();
                                }
                                String statValue;
                                if ((stat.getValue() == null)) {
                                    statValue = "";
                                } else {
                                    statValue = stat.getValue();
                                }
                                // The two branches differ only in which map filters the types and
                                // supplies the order.
                                if (paramBoolean) {
                                    if (StatMaps.highlightStats.containsKey(type))
                                    {
                                        int statOrder = ((Integer) StatMaps.highlightStats.get(type)).intValue();
                                        // A new item is built on every pass, but it is replaced by
                                        // the stored one when the type was already seen. The order
                                        // and homeId set on the first sighting therefore stay.
                                        StatItem currentStatItem = new StatItem(type);
                                        currentStatItem.order = statOrder;
                                        currentStatItem.homeId = homeId;
                                        if (matchInfo.containsKey(type)) {
                                            currentStatItem = (StatItem)matchInfo.get(type);
                                        }
                                        if (currentStatItem != null)
                                        {
                                            // Any contestant id other than homeId writes the away
                                            // slot. For example, with home line-up A giving 55 and
                                            // line-up B giving 45 for one type, the item ends as
                                            // home 55 and away 45. A repeated team or type
                                            // overwrites the earlier value.
                                            if (contestantId.equals(homeId))
                                            {
                                                // teamValues is changed only while holding the
                                                // item's own lock.
                                                synchronized (currentStatItem.lock)
                                                {
                                                    currentStatItem.teamValues.put("home", statValue);
                                                }
                                            }
                                            else
                                            {
                                                synchronized (currentStatItem.lock)
                                                {
                                                    currentStatItem.teamValues.put("away", statValue);
                                                }
                                            }
                                            // The three possession types get fixed labels, and
                                            // every other type gets its label from
                                            // FirebaseHolder.toLabel.
                                            switch (type)
                                            {
                                                case "possessionPercentage":
                                                    currentStatItem.label = "Possession";
                                                    break;
                                                case "possessionPercentage_fh":
                                                    currentStatItem.label = "1st Half";
                                                    break;
                                                case "possessionPercentage_sh":
                                                    currentStatItem.label = "2nd Half";
                                                    break;
                                                default:
                                                    currentStatItem.label = FirebaseHolder.toLabel(type);
                                                    break;
                                            }

                                            // Storing under the type merges later line-ups into
                                            // this same item.
                                            matchInfo.put(type, currentStatItem);
                                        }
                                    }
                                } else {
                                    // Same merge as above, filtered and ordered by statIndexes
                                    // instead.
                                    if (StatMaps.statIndexes.containsKey(type))
                                    {
                                        int statOrder = ((Integer) StatMaps.statIndexes.get(type)).intValue();
                                        StatItem currentStatItem = new StatItem(type);
                                        currentStatItem.order = statOrder;
                                        currentStatItem.homeId = homeId;
                                        if (matchInfo.containsKey(type)) {
                                            currentStatItem = (StatItem)matchInfo.get(type);
                                        }
                                        if (currentStatItem != null)
                                        {
                                            String teamKey;
                                            if (contestantId.equals(homeId))
                                            {
                                                teamKey = "home";
                                            }
                                            else
                                            {
                                                teamKey = "away";
                                            }
                                            // teamValues is changed only while holding the item's
                                            // own lock.
                                            synchronized (currentStatItem.lock) {
                                                currentStatItem.teamValues.put(teamKey, statValue);
                                            }
                                            switch (type)
                                            {
                                                case "possessionPercentage":
                                                    currentStatItem.label = "Possession";
                                                    break;
                                                case "possessionPercentage_fh":
                                                    currentStatItem.label = "1st Half";
                                                    break;
                                                case "possessionPercentage_sh":
                                                    currentStatItem.label = "2nd Half";
                                                    break;
                                                default:
                                                    currentStatItem.label = FirebaseHolder.toLabel(type);
                                                    break;
                                            }
                                            matchInfo.put(type, currentStatItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The map's values come out in no fixed order, so the final order is set only
                    // by the comparator.
                    if (matchInfo.size() > 0)
                    {
                        ArrayList list3 = new ArrayList(0);
                        list3.addAll(new ArrayList(matchInfo.values()));
                        Collections.sort(list3, new IndexedComparator(7));
                        return list3;
                    }
                    else
                    {
                        // No stat type matched the chosen map.
                        return localArrayList;
                    }
                }
            }
        }
        // Reached for a null feed, a null contestant list, or missing live data or line-ups.
        return localArrayList;
    }
}
