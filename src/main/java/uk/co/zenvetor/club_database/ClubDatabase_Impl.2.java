package uk.co.zenvetor.club_database;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.dao.BaseFeedDao;
import app.database.dao.MetaconfigurationFeedDao;
import app.database.dao.StatsFeedDao;

import app.database2.ScorePredictionDaoImpl;
import app.database2.SeasonStatsDao;
import app.database2.ContentFeedDao;
import app.database2.LineupPredictionDaoImpl;
import app.database2.LiveStreamsDao;
import app.database2.NewsDaoImpl;
import app.database2.PlayersDao;
import app.database2.SeasonStatsFeedDaoImpl;
import app.database2.ContentFeedDaoImpl;
import app.database2.MatchDao;
import app.database2.EventCommentaryDao;
import app.database2.LiveStreamsDaoImpl;
import app.database2.MatchListDao;
import app.database2.PlayersDaoImpl;
import app.database2.PollDao;
import app.database2.MatchDaoImpl;
import app.database2.EventCommentaryFeedDaoImpl;
import app.database2.PollVoteDao;
import app.database2.PollDao2;
import app.database2.EventTimelineFeedDao;
import app.database2.MatchListFeedDaoImpl;
import app.database2.MerchandiseFeedDao;
import app.database2.PollDaoImpl;
import app.database2.ContentReferenceDao;
import app.database2.EventTimelineDaoImpl;
import app.database2.FixtureListDao;
import app.database2.MerchandiseDaoImpl;
import app.database2.NewsDao;
import app.database2.ContentReferenceDaoImpl;
import app.database2.ScorePredictionDao;
import app.database2.FixtureListDaoImpl;
import app.database2.LineupPredictionDao;
import app.database2.BaseDao;
import app.database2.ReservedDao;

/**
 * Database object that holds one lazily created DAO per getter, each built with this database as
 * its argument and reused for every later call to that getter.
 */
public final class ClubDatabase_Impl extends ClubDatabase {
  /**
   * Every DAO field is volatile so the unlocked null check in its getter never sees a reference to
   * an object whose construction another thread has not finished.
   */
  public volatile PlayersDaoImpl accountDao;

  public volatile MatchListFeedDaoImpl daoE;

  public volatile FixtureListDaoImpl daoD;

  public volatile EventCommentaryFeedDaoImpl clubDao;

  public volatile EventTimelineDaoImpl daoI;

  public volatile ContentFeedDaoImpl daoC;

  public volatile ContentReferenceDaoImpl daoM;

  public volatile LineupPredictionDaoImpl daoN;

  public volatile NewsDaoImpl daoH;

  public volatile MerchandiseDaoImpl daoJ;

  public volatile ScorePredictionDaoImpl daoL;

  public volatile MatchDaoImpl daoP;

  public volatile SeasonStatsFeedDaoImpl daoO;

  public volatile PollDaoImpl daoK;

  public volatile LiveStreamsDaoImpl daoQ;

  @NonNull
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to an empty list, so none of them needs a type converter instance
    // supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BaseFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MetaconfigurationFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StatsFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FixtureListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BaseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReservedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MatchListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlayersDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EventCommentaryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NewsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EventTimelineFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MerchandiseFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PollDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PollDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ScorePredictionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ContentFeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ContentReferenceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LineupPredictionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SeasonStatsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PollVoteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MatchDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LiveStreamsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new, empty set on every call: no auto-migration spec classes are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Fixed-size empty list, so the supplied spec map is never read and no automatic migrations
    // run; callers cannot add entries to the returned list.
    return Arrays.asList();
  }

  @Override
  public final PlayersDao getScoreDao() {
    // Fast path without locking once the DAO exists; this is the common case after the first call.
    if (accountDao != null) {
      return accountDao;
    } else {
      // Locks on the database itself, so all lazy getters share one monitor and briefly serialize
      // only while a DAO is first being created.
      synchronized(this) {
        // Rechecked under the lock because a second thread may have passed the outer null check
        // before the first one assigned the field; without this, two instances could be created
        // and callers could hold different ones.
        if(accountDao == null) {
          accountDao = new PlayersDaoImpl(this);
        }
        // Returned from inside the lock so the caller gets the instance just assigned, not a
        // reread that could race with another writer.
        return accountDao;
      }
    }
  }

  @Override
  public final MatchListDao getVenueDao() {
    // Same double-checked pattern as the players getter: lock on this, recheck, create once.
    if (daoE != null) {
      return daoE;
    } else {
      synchronized(this) {
        if(daoE == null) {
          daoE = new MatchListFeedDaoImpl(this);
        }
        return daoE;
      }
    }
  }

  @Override
  public final FixtureListDao getAccountDao() {
    if (daoD != null) {
      return daoD;
    } else {
      synchronized(this) {
        if(daoD == null) {
          daoD = new FixtureListDaoImpl(this);
        }
        return daoD;
      }
    }
  }

  @Override
  public final EventCommentaryDao getMemberDao() {
    if (clubDao != null) {
      return clubDao;
    } else {
      synchronized(this) {
        if(clubDao == null) {
          clubDao = new EventCommentaryFeedDaoImpl(this);
        }
        return clubDao;
      }
    }
  }

  @Override
  public final EventTimelineFeedDao getEventDao() {
    if (daoI != null) {
      return daoI;
    } else {
      synchronized(this) {
        if(daoI == null) {
          daoI = new EventTimelineDaoImpl(this);
        }
        return daoI;
      }
    }
  }

  @Override
  public final ContentReferenceDao getFixtureDao() {
    if (daoM != null) {
      return daoM;
    } else {
      synchronized(this) {
        if(daoM == null) {
          daoM = new ContentReferenceDaoImpl(this);
        }
        return daoM;
      }
    }
  }

  @Override
  public final LineupPredictionDao getNoticeDao() {
    if (daoN != null) {
      return daoN;
    } else {
      synchronized(this) {
        if(daoN == null) {
          daoN = new LineupPredictionDaoImpl(this);
        }
        return daoN;
      }
    }
  }

  @Override
  public final NewsDao getRoleDao() {
    if (daoH != null) {
      return daoH;
    } else {
      synchronized(this) {
        if(daoH == null) {
          daoH = new NewsDaoImpl(this);
        }
        return daoH;
      }
    }
  }

  @Override
  public final MerchandiseFeedDao getRankingDao() {
    if (daoJ != null) {
      return daoJ;
    } else {
      synchronized(this) {
        if(daoJ == null) {
          daoJ = new MerchandiseDaoImpl(this);
        }
        return daoJ;
      }
    }
  }

  @Override
  public final ScorePredictionDao getTrophyDao() {
    if (daoL != null) {
      return daoL;
    } else {
      synchronized(this) {
        if(daoL == null) {
          daoL = new ScorePredictionDaoImpl(this);
        }
        return daoL;
      }
    }
  }

  @Override
  public final SeasonStatsDao getSeasonDao() {
    if (daoO != null) {
      return daoO;
    } else {
      synchronized(this) {
        if(daoO == null) {
          daoO = new SeasonStatsFeedDaoImpl(this);
        }
        return daoO;
      }
    }
  }

  @Override
  public final MatchDao getSponsorDao() {
    if (daoP != null) {
      return daoP;
    } else {
      synchronized(this) {
        if(daoP == null) {
          daoP = new MatchDaoImpl(this);
        }
        return daoP;
      }
    }
  }

  @Override
  public final PollDao getTeamDao() {
    if (daoK != null) {
      return daoK;
    } else {
      synchronized(this) {
        if(daoK == null) {
          daoK = new PollDaoImpl(this);
        }
        return daoK;
      }
    }
  }

  @Override
  public final LiveStreamsDao getPaymentDao() {
    if (daoQ != null) {
      return daoQ;
    } else {
      synchronized(this) {
        if(daoQ == null) {
          daoQ = new LiveStreamsDaoImpl(this);
        }
        return daoQ;
      }
    }
  }
}
