/*
 * Implements the MetaconfigurationFeed DAO over a Room database. insert writes one feed through an
 * insertion adapter, deleteAll clears the table with a shared statement, and selectAll returns a
 * Maybe that reads the table lazily. The insertion adapter flattens a feed into twelve columns,
 * turning lists, a JSON object and the embedded Streamamg entitlements into text with converter
 * instances held as fields. MetaconfigurationFeedCallable reads those same public converter fields
 * when rows are read back, so writing and reading share one converter of each kind per DAO. Each
 * write runs in its own transaction and must not be called from within a suspending transaction.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import fensatro.database.converters.JsonObjectConverter;
import fensatro.database.converters.OurTeamListConverter;
import fensatro.database.converters.RoleBasedEntitlementListConverter;
import fensatro.database.converters.SponsorListConverter;
import fensatro.database.converters.StringListConverter;
import fensatro.database.converters.TournamentCalendarListConverter;

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.Streamamg;
import io.reactivex.Maybe;


public final class MetaconfigurationFeedDaoImpl implements MetaconfigurationFeedDao {
    /**
     * Database that every operation runs against; MetaconfigurationFeedCallable also reads it.
     */
    public final RoomDatabase __db;

    /**
     * Compiles and binds the INSERT OR REPLACE statement for a single feed; insert() calls it only
     * inside a transaction.
     */
    public final EntityInsertionAdapter<MetaconfigurationFeed> __insertionAdapterOfMetaconfigurationFeed;

    /**
     * The converters are public so the read-side callable can parse columns with the same objects
     * that wrote them.
     */
    public final OurTeamListConverter __ourTeamListConverter = new OurTeamListConverter();

    public final TournamentCalendarListConverter __tournamentCalendarListConverter = new TournamentCalendarListConverter();

    public final SponsorListConverter __sponsorListConverter = new SponsorListConverter();

    public final JsonObjectConverter __jsonObjectConverter = new JsonObjectConverter();

    public final StringListConverter __stringListConverter = new StringListConverter();

    public final RoleBasedEntitlementListConverter __roleBasedEntitlementListConverter
            = new RoleBasedEntitlementListConverter();

    /**
     * Shared DELETE statement that deleteAll reuses through acquire and release.
     */
    public final DeleteAllFeedsStatement __deleteAllFeedsStatement;

    public MetaconfigurationFeedDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMetaconfigurationFeed = new EntityInsertionAdapter<MetaconfigurationFeed>(__db) {
            @Override public String createQuery() {
                // With OR REPLACE, a feed that clashes with an existing row on a unique key
                // deletes that row and writes the new one instead of failing. The column order
                // here fixes bind indexes 1 to 12 in bind() below.
                return "INSERT OR REPLACE INTO `MetaconfigurationFeed` (`id`,`seasonStart`,`seasonAdvanceDays`,`primaryTeam`,`ourTeams`,`tournamentCalendars`,`sponsors`,`crest_version`,`appConfiguration`,`default_identity_provider`,`identity_providers`,`streamamg_roleBasedEntitlements`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override public void bind(SupportSQLiteStatement stmt, MetaconfigurationFeed value) {
                // Each nullable field binds NULL explicitly rather than passing null to
                // bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getSeasonStart() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSeasonStart());
                }
                if (value.getSeasonAdvanceDays() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSeasonAdvanceDays());
                }
                if (value.getPrimaryTeam() == null) {
                    stmt.bindNull(4);
                } else {
                    // primaryTeam is unboxed and widened to a long for binding, so team 7 is bound
                    // as 7L.
                    stmt.bindLong(4, value.getPrimaryTeam());
                }
                final String _tmp;
                // List and object fields are converted to text first, and a null result from the
                // converter is stored as NULL.
                _tmp = __ourTeamListConverter.toJson2(value.getOurTeams());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __tournamentCalendarListConverter.toJson16(value.getTournamentCalendars());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = __sponsorListConverter.toJson18(value.getSponsors());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
                if (value.getCrest_version() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCrest_version());
                }
                final String _tmp_3;
                _tmp_3 = __jsonObjectConverter.toJson34(value.getAppConfiguration());
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_3);
                }
                if (value.getDefault_identity_provider() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDefault_identity_provider());
                }
                final String _tmp_4;
                _tmp_4 = __stringListConverter.toJson24(value.getIdentity_providers());
                if (_tmp_4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_4);
                }
                // The embedded Streamamg is stored as its entitlements column; null when absent
                Streamamg _tmpstreamamg = value.getStreamamg();
                // Example: a feed whose Streamamg entitlements convert to null stores NULL at
                // index 12. Reading it back then yields no Streamamg at all, so an empty Streamamg
                // does not survive a round trip.
                if (_tmpstreamamg != null) {
                    final String _tmp_5;
                    _tmp_5 = __roleBasedEntitlementListConverter.toJson14(_tmpstreamamg.getRoleBasedEntitlements());
                    if (_tmp_5 != null) {
                        stmt.bindString(12, _tmp_5);
                    } else {
                        stmt.bindNull(12);
                    }
                } else {
                    stmt.bindNull(12);
                }
            }
        };
        // Built once per DAO so that deleteAll can reuse the compiled statement.
        this.__deleteAllFeedsStatement = new DeleteAllFeedsStatement(__db);
    }

    @Override
    public void insert(final MetaconfigurationFeed feeds) {
        // Room throws here, before any transaction is opened, if the caller is inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMetaconfigurationFeed.insert(feeds);
            // Success is marked only after the insert, so a converter or insert that throws leaves
            // the transaction unmarked and endTransaction rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared slot even when the delete fails.
        final SupportSQLiteStatement _stmt = __deleteAllFeedsStatement.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteAllFeedsStatement.release(_stmt);
        }
    }

    @Override
    public Maybe<MetaconfigurationFeed> selectAll() {
        final String _sql = "SELECT * FROM MetaConfigurationFeed";
        // No arguments are bound, so the pooled query is acquired with an argument count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Nothing runs yet: the callable queries when the Maybe is subscribed, then emits the
        // first row or completes empty when the table has no rows.
        return Maybe.fromCallable(new MetaconfigurationFeedCallable(this, _statement));
    }
}
