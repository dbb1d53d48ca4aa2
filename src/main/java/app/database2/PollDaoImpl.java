/*
 * Room DAO for polls and votes over a ClubDatabase. Single-poll reads build a bound query and hand
 * it to a callable that a Maybe runs on subscription. Writes go through two insertion adapters,
 * each call in its own transaction. The two fill methods load PollVote rows for many poll ids at
 * once, keyed by pollid in a LongSparseArray. They split the keys into batches of at most 999 so
 * that no query exceeds SQLite's default bound-parameter limit.
 */
package app.database2;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntityAndVote;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote;

import uk.co.zenvetor.club_database.ClubDatabase;

import fensatro.database.converters.FieldCcPollsChoiceListConverter;
import fensatro.database.converters.PollResultListConverter;
import fensatro.database.converters.StringListConverter;
import io.reactivex.Maybe;

public final class PollDaoImpl implements PollDao {
    /**
     * Every method here uses this one database for queries and transactions.
     */
    public final RoomDatabase __db;

    public final PollEntityInsertionAdapter __insertionAdapterOfPollEntity;

    public final PollVoteInsertionAdapter __insertionAdapterOfPollVote;

    public final PollResultListConverter pollConverter = new PollResultListConverter();

    public final FieldCcPollsChoiceListConverter pollVoteConverter = new FieldCcPollsChoiceListConverter();

    public final StringListConverter pollEntityConverter = new StringListConverter();

    public PollDaoImpl(ClubDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPollEntity = new PollEntityInsertionAdapter(this, __db);
        this.__insertionAdapterOfPollVote = new PollVoteInsertionAdapter(__db);
        // the statement is created but not kept
        new PollEntityDeleteStatement(__db);
    }

    @Override
    public Maybe<PollVote> getPollVotesByPollId(final Long pollId) {
        final String _sql = "SELECT * FROM PollVote WHERE pollid = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null poll id binds NULL, which pollid = NULL never matches in SQL, so no row is
        // returned.
        if (pollId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pollId);
        }
        // PollVoteQuery runs and maps the statement only when the Maybe is subscribed.
        return Maybe.fromCallable(new PollVoteQuery(this, _statement));
    }

    @Override
    public void insertPollVote(PollVote pollVote) {
        // Rejects the call if a coroutine-style Room transaction is open on this thread, then
        // wraps the single insert so a failure rolls it back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPollVote.insert(pollVote);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertPollEntities(List<PollEntity> polls) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All polls go in one transaction: if any insert throws, none of the list is kept.
            this.__insertionAdapterOfPollEntity.insert(polls);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Maybe<PollEntityAndVote> getPollWithVote(String userId, Long pollId) {
        // The join keeps only polls that have a vote from this user, so a poll with no such vote
        // gives no row. SELECT * returns both tables' columns, including pollid twice.
        final String _sql = "SELECT *  "
                + " FROM PollEntity JOIN PollVote ON PollEntity.pollid  = PollVote.pollid "
                + "WHERE PollEntity.pollid = (?)"
                + " AND PollVote.user_id = (?) ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (pollId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pollId);
        }
        _argIndex = 2;
        // Parameter order matches the placeholders: poll id first, user id second.
        _statement.bindString(_argIndex, userId);
       return Maybe.fromCallable(new PollEntityAndVoteQuery(this, _statement));
    }

    @Override
    public void insertPollEntity(PollEntity poll) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPollEntity.insert(poll);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Fills each list in _map with the PollVote rows whose pollid equals its key, appending one
     * PollVote per row. Keys without votes keep their lists unchanged, and an empty map runs no
     * query.
     */
    public void fillVotesByPollId(LongSparseArray<ArrayList<PollVote>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // split large maps into chunks of 999 keys and handle each chunk recursively
        if (_map.size() > 999) {
            // Example: 2,500 keys are sent as batches of 999, 999 and 502, each a recursive call
            // that takes the small-map path below.
            LongSparseArray<ArrayList<PollVote>> _tmpInnerMap = new LongSparseArray<ArrayList<PollVote>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Inner batches share the caller's list objects, so votes added during recursion
                // land in _map's lists without copying back.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fillVotesByPollId(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<PollVote>>(999);
                    _tmpIndex = 0;
                }
            }
            // Flushes the final partial batch; when the key count is an exact multiple of 999 the
            // batch is already empty and is skipped.
            if (_tmpIndex > 0) {
                fillVotesByPollId(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The columns are listed explicitly, which is what allows the fixed cursor indexes 0 to 3
        // below.
        _stringBuilder.append("SELECT `auto_generate_id`,`pollid`,`choice_id`,`user_id` FROM `PollVote` WHERE `pollid` IN (");
        final int _inputSize = _map.size();
        // One placeholder per key, so for three keys the clause ends up as IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            // Keys are bound in the map's ascending key order, one to each placeholder starting at
            // 1.
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The statement acquired above is passed straight to the query; false means the cursor is
        // not copied.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing; the early return still closes the
            // cursor through finally.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pollid");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfAutoGenerateId = 0;
            final int _cursorIndexOfPollid = 1;
            final int _cursorIndexOfChoiceId = 2;
            final int _cursorIndexOfUserId = 3;
            while(_cursor.moveToNext()) {
                // Rows with a NULL pollid cannot be matched to a key and are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // A key present with a null list is also skipped, since there is nowhere to
                    // add the vote.
                    final ArrayList<PollVote> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final PollVote _item_1;
                        final Long _tmpAutoGenerateId;
                        if (_cursor.isNull(_cursorIndexOfAutoGenerateId)) {
                            _tmpAutoGenerateId = null;
                        } else {
                            _tmpAutoGenerateId = _cursor.getLong(_cursorIndexOfAutoGenerateId);
                        }
                        _item_1 = new PollVote();
                        _item_1.setAuto_generate_id(_tmpAutoGenerateId);
                        final Long _tmpPollid;
                        if (_cursor.isNull(_cursorIndexOfPollid)) {
                            _tmpPollid = null;
                        } else {
                            _tmpPollid = _cursor.getLong(_cursorIndexOfPollid);
                        }
                        _item_1.setPollid(_tmpPollid);
                        final Long _tmpChoiceId;
                        if (_cursor.isNull(_cursorIndexOfChoiceId)) {
                            _tmpChoiceId = null;
                        } else {
                            _tmpChoiceId = _cursor.getLong(_cursorIndexOfChoiceId);
                        }
                        _item_1.setChoice_id(_tmpChoiceId);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        _item_1.setUser_id(_tmpUserId);
                        // Several votes for one poll each add an entry, in cursor order.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces each value in _map with a PollVote read for that key, using the same batched IN
     * query as fillVotesByPollId. When several rows share a pollid, the last row read wins because
     * put overwrites.
     */
    public void fillVotesInPlace(LongSparseArray<PollVote> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // split large maps into chunks of 999 keys and copy each chunk's results back
        if (_map.size() > 999) {
            LongSparseArray<PollVote> _tmpInnerMap = new LongSparseArray<PollVote>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Only keys are copied into the batch, with null values, because the results come
                // back by replacement rather than by mutating shared objects.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fillVotesInPlace(_tmpInnerMap);
                    // Copies the batch's values back, so on this path keys with no matching row
                    // become null in _map. The small-map path below leaves such values as they
                    // were.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<PollVote>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                // Same copy-back for the last partial batch, for example the 502 keys left after
                // two full batches of a 2,500-key map.
                fillVotesInPlace(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `auto_generate_id`,`pollid`,`choice_id`,`user_id` FROM `PollVote` WHERE `pollid` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // If the pollid column is missing, the method returns without changing _map, and
            // finally still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pollid");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfAutoGenerateId = 0;
            final int _cursorIndexOfPollid = 1;
            final int _cursorIndexOfChoiceId = 2;
            final int _cursorIndexOfUserId = 3;
            while(_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // containsKey is used rather than a null check because values start out null
                    // in the batched path.
                    if (_map.containsKey(_tmpKey)) {
                        final PollVote _tmpRelation;
                        final Long _tmpAutoGenerateId;
                        if (_cursor.isNull(_cursorIndexOfAutoGenerateId)) {
                            _tmpAutoGenerateId = null;
                        } else {
                            _tmpAutoGenerateId = _cursor.getLong(_cursorIndexOfAutoGenerateId);
                        }
                        _tmpRelation = new PollVote();
                        _tmpRelation.setAuto_generate_id(_tmpAutoGenerateId);
                        final Long _tmpPollid;
                        if (_cursor.isNull(_cursorIndexOfPollid)) {
                            _tmpPollid = null;
                        } else {
                            _tmpPollid = _cursor.getLong(_cursorIndexOfPollid);
                        }
                        _tmpRelation.setPollid(_tmpPollid);
                        final Long _tmpChoiceId;
                        if (_cursor.isNull(_cursorIndexOfChoiceId)) {
                            _tmpChoiceId = null;
                        } else {
                            _tmpChoiceId = _cursor.getLong(_cursorIndexOfChoiceId);
                        }
                        _tmpRelation.setChoice_id(_tmpChoiceId);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        _tmpRelation.setUser_id(_tmpUserId);
                        // Overwrites the key's value; the map's key set does not change since the
                        // key already exists.
                        _map.put(_tmpKey, _tmpRelation);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
