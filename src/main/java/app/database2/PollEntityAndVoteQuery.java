/*
 * Loads one poll together with its votes inside a single Room transaction and returns it as a
 * PollEntityAndVote. call runs the prepared query, resolves every column index by name, then scans
 * all rows to collect poll ids into two keyed maps that are handed to PollDaoImpl before being
 * read back as a vote list and a single vote. Only the first row is then mapped: its plain columns
 * into a PollEntity, its pollData_ prefixed columns into a nested PollData, and the map entries
 * for its id into the result. The RoomSQLiteQuery belongs to this object and is released when it
 * is finalized.
 */
package app.database2;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import fensatro.database.converters.FieldCcPollsChoiceListConverter;
import fensatro.database.converters.PollResultListConverter;
import fensatro.database.converters.StringListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollData;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntityAndVote;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote;

/**
 * Returns Object because it implements the raw Callable; the value is a PollEntityAndVote or null.
 */
public final class PollEntityAndVoteQuery implements Callable {
    /**
     * DAO whose database, converters and vote-loading helpers call uses.
     */
    public final PollDaoImpl database;
    /**
     * Prepared statement with its arguments already bound; released in finalize rather than after
     * call, so repeated calls can run it again.
     */
    public final RoomSQLiteQuery query;

    /**
     * Returns null when the query yields no row; otherwise the PollEntityAndVote for the first row
     * only, even if more rows come back.
     */
    @Override
    public final Object call() throws Exception {
        // poll_data stays null unless the first row has at least one non-null pollData_ column.
        boolean hasPollData;
        PollData poll_data = null;
        PollDaoImpl poll_dao_impl = this.database;
        RoomDatabase roomDatabase = poll_dao_impl.__db;
        // The transaction spans the main cursor and both vote lookups so they read the same
        // database state; it commits only if setTransactionSuccessful is reached before
        // endTransaction in the outer finally.
        roomDatabase.beginTransaction();
        try {
            // The cursor is closed in the inner finally before the transaction ends, whatever
            // happens below.
            Cursor query = DBUtil.query(roomDatabase, this.query, true, null);
            PollEntityAndVote poll_entity_and_vote = null;
            try {

                // Every index is looked up by column name and throws IllegalArgumentException if
                // the result set lacks that column, so the SELECT must return the nested poll data
                // columns with the pollData_ prefix.
                int pollid = CursorUtil.getColumnIndexOrThrow(query, "pollid");
                int columnIndexOrThrow =
                        CursorUtil.getColumnIndexOrThrow(query, "pollResults");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "cid");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "lastDataFetch");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "error");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "uid");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "pollData_pollCCResults");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "pollData_pollResults");
                int columnIndexOrThrow10 =
                        CursorUtil.getColumnIndexOrThrow(query, "pollData_fieldCcPollsExpireTime");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "pollData_nid");
                int columnIndexOrThrow12 =
                        CursorUtil.getColumnIndexOrThrow(query, "pollData_fieldCcStatus");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "pollData_title");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "pollData_type");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "pollData_uuid");
                int columnIndexOrThrow16 =
                        CursorUtil.getColumnIndexOrThrow(query, "pollData_fieldCcPollsChoices");
                int columnIndexOrThrow17 =
                        CursorUtil.getColumnIndexOrThrow(query, "pollData_fieldAppearInNewsFeeds");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "pollData_vid");
                int columnIndexOrThrow19 =
                        CursorUtil.getColumnIndexOrThrow(query, "pollData_langcode");
                int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "pollData_promote");
                int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "pollData_created");
                int columnIndexOrThrow22 =
                        CursorUtil.getColumnIndexOrThrow(query, "pollData_defaultLangcode");
                int columnIndexOrThrow23 =
                        CursorUtil.getColumnIndexOrThrow(query, "pollData_fieldDisplayTitle");
                int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "pollData_sticky");
                int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "pollData_changed");
                int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "pollData_status");
                int columnIndexOrThrow27 =
                        CursorUtil.getColumnIndexOrThrow(query, "pollData_fixture_id_List");
                int columnIndexOrThrow28 =
                        CursorUtil.getColumnIndexOrThrow(query, "pollData_fieldNewsDate");
                int columnIndexOrThrow29 =
                        CursorUtil.getColumnIndexOrThrow(query, "pollData_path_alias");
                // Keyed by poll id: the first map holds a list of votes per poll, the second a
                // single PollVote per poll, with null as the placeholder until the DAO lookups
                // run.
                LongSparseArray longSparseArray = new LongSparseArray();
                LongSparseArray longSparseArray2 = new LongSparseArray();

                // Collect the poll ids first so the related votes can be loaded in bulk.
                while (query.moveToNext()) {
                    // Rows with a null pollid are skipped; a repeated id keeps the list already
                    // stored, so for ids 7, 7, 9 the map ends with two empty lists.
                    if (!query.isNull(pollid)) {
                        long id = query.getLong(pollid);
                        if (((ArrayList) longSparseArray.get(id)) == null) {
                            longSparseArray.put(id, new ArrayList());
                        }
                    }
                    // Only the key matters here; putting null again for a repeated id changes
                    // nothing.
                    if (!query.isNull(pollid)) {
                        longSparseArray2.put(query.getLong(pollid), null);
                    }
                }

                // Rewinds the cursor to before the first row now that the id scan has consumed it.
                query.moveToPosition(-1);
                // Both maps go to PollDaoImpl before any row is mapped, so the lookups at the end
                // read whatever the DAO has stored for each id found in the scan.
                poll_dao_impl.fillVotesByPollId(longSparseArray);
                poll_dao_impl.fillVotesInPlace(longSparseArray2);

                // Only the first row is turned into a result; an empty cursor leaves the result
                // null.
                if (query.moveToFirst()) {
                    PollEntity poll_entity = null;
                    // A PollEntity is built unless every selected column is null; in that case the
                    // entity stays null while the result object is still built with the vote data.
                    if (!(query.isNull(pollid) && query.isNull(columnIndexOrThrow)
                            && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5)
                            && query.isNull(columnIndexOrThrow6)
                            && query.isNull(columnIndexOrThrow7)
                            && query.isNull(columnIndexOrThrow8)
                            && query.isNull(columnIndexOrThrow9)
                            && query.isNull(columnIndexOrThrow10)
                            && query.isNull(columnIndexOrThrow11)
                            && query.isNull(columnIndexOrThrow12)
                            && query.isNull(columnIndexOrThrow13)
                            && query.isNull(columnIndexOrThrow14)
                            && query.isNull(columnIndexOrThrow15)
                            && query.isNull(columnIndexOrThrow16)
                            && query.isNull(columnIndexOrThrow17)
                            && query.isNull(columnIndexOrThrow18)
                            && query.isNull(columnIndexOrThrow19)
                            && query.isNull(columnIndexOrThrow20)
                            && query.isNull(columnIndexOrThrow21)
                            && query.isNull(columnIndexOrThrow22)
                            && query.isNull(columnIndexOrThrow23)
                            && query.isNull(columnIndexOrThrow24)
                            && query.isNull(columnIndexOrThrow25)
                            && query.isNull(columnIndexOrThrow26)
                            && query.isNull(columnIndexOrThrow27)
                            && query.isNull(columnIndexOrThrow28)
                            && query.isNull(columnIndexOrThrow29))) {

                        // PollData is built only if at least one pollData_ column is non-null;
                        // when all are null the entity's pollData is set to null rather than to an
                        // empty object.
                        if (query.isNull(columnIndexOrThrow8)
                                && query.isNull(columnIndexOrThrow9)
                                && query.isNull(columnIndexOrThrow10)
                                && query.isNull(columnIndexOrThrow11)
                                && query.isNull(columnIndexOrThrow12)
                                && query.isNull(columnIndexOrThrow13)
                                && query.isNull(columnIndexOrThrow14)
                                && query.isNull(columnIndexOrThrow15)
                                && query.isNull(columnIndexOrThrow16)
                                && query.isNull(columnIndexOrThrow17)
                                && query.isNull(columnIndexOrThrow18)
                                && query.isNull(columnIndexOrThrow19)
                                && query.isNull(columnIndexOrThrow20)
                                && query.isNull(columnIndexOrThrow21)
                                && query.isNull(columnIndexOrThrow22)
                                && query.isNull(columnIndexOrThrow23)
                                && query.isNull(columnIndexOrThrow24)
                                && query.isNull(columnIndexOrThrow25)
                                && query.isNull(columnIndexOrThrow26)
                                && query.isNull(columnIndexOrThrow27)
                                && query.isNull(columnIndexOrThrow28)
                                && query.isNull(columnIndexOrThrow29)) {
                            hasPollData = false;
                        } else {
                            hasPollData = true;
                        }
                        if (hasPollData) {
                            Path path = null;
                            // A Path exists only when pollData_path_alias is non-null, so a null
                            // alias gives a null path, not a Path with a null alias.
                            if (!query.isNull(columnIndexOrThrow29)) {
                                path = new Path();
                                path.setAlias(
                                        query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29));
                            }

                            // PollData is filled field by field from the pollData_ columns; each
                            // nullable column maps to null rather than a default such as 0 or an
                            // empty string.
                            poll_data = new PollData();

                            PollResultListConverter pollResultListConverterPC = poll_dao_impl.pollConverter;
                            String string = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                            // getClass() only null-checks the converter field, since fromJson is
                            // static; the same converter decodes both pollData_pollCCResults and
                            // pollData_pollResults from JSON text.
                            pollResultListConverterPC.getClass();
                            poll_data.setPollCCResults(PollResultListConverter.fromJson(string));

                            String string2 =
                                    query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                            poll_data.setPollResults(PollResultListConverter.fromJson(string2));
                            // Numeric columns here are read into boxed Long or Integer, so a NULL
                            // column stays null instead of becoming 0.
                            Long valueOf =
                                    query.isNull(columnIndexOrThrow10) ? null : query.getLong(columnIndexOrThrow10);
                            poll_data.setFieldCcPollsExpireTime(valueOf);
                            Long valueOf2 =
                                    query.isNull(columnIndexOrThrow11) ? null : query.getLong(columnIndexOrThrow11);
                            poll_data.setNid(valueOf2);
                            poll_data.setFieldCcStatus(
                                    query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                            poll_data.setTitle(
                                    query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                            poll_data.setType(
                                    query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                            poll_data.setUuid(
                                    query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                            String string3 =
                                    query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);

                            poll_dao_impl.pollVoteConverter.getClass();

                            // Choices are stored as JSON text in pollData_fieldCcPollsChoices and
                            // decoded with the static FieldCcPollsChoiceListConverter.fromJson.
                            poll_data.setFieldCcPollsChoices(FieldCcPollsChoiceListConverter.fromJson(string3));

                            // Integer columns stored as flags decode to null for NULL, false for 0
                            // and true for any other value, so 2 or -1 also read as true; the same
                            // rule applies to promote, defaultLangcode, sticky and status.
                            Integer valueOf3 =
                                    query.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow17));

                            if (valueOf3 == null) {
                                poll_data.setFieldAppearInNewsFeeds(null);
                            } else if (valueOf3.intValue() == 0) {
                                poll_data.setFieldAppearInNewsFeeds(Boolean.valueOf(false));
                            } else {
                                poll_data.setFieldAppearInNewsFeeds(Boolean.valueOf(true));
                            }

                            poll_data.setVid(
                                    query.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow18)));
                            poll_data.setLangcode(
                                    query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                            Integer valueOf4 =
                                    query.isNull(columnIndexOrThrow20) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow20));

                            if (valueOf4 == null) {
                                poll_data.setPromote(null);
                            } else if (valueOf4.intValue() == 0) {
                                poll_data.setPromote(Boolean.valueOf(false));
                            } else {
                                poll_data.setPromote(Boolean.valueOf(true));
                            }

                            poll_data.setCreated(
                                    query.isNull(columnIndexOrThrow21) ? null : Long.valueOf(query.getLong(columnIndexOrThrow21)));
                            Integer valueOf5 =
                                    query.isNull(columnIndexOrThrow22) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow22));
                            if (valueOf5 == null) {
                                poll_data.setDefaultLangcode(null);
                            } else if (valueOf5.intValue() == 0) {
                                poll_data.setDefaultLangcode(Boolean.valueOf(false));
                            } else {
                                poll_data.setDefaultLangcode(Boolean.valueOf(true));
                            }

                            poll_data.setFieldDisplayTitle(
                                    query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23));
                            Integer valueOf6 =
                                    query.isNull(columnIndexOrThrow24) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow24));

                            if (valueOf6 == null) {
                                poll_data.setSticky(null);
                            } else if (valueOf6.intValue() == 0) {
                                poll_data.setSticky(Boolean.valueOf(false));
                            } else {
                                poll_data.setSticky(Boolean.valueOf(true));
                            }

                            poll_data.setChanged(
                                    query.isNull(columnIndexOrThrow25) ? null : Long.valueOf(query.getLong(columnIndexOrThrow25)));
                            Integer valueOf7 =
                                    query.isNull(columnIndexOrThrow26) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow26));

                            if (valueOf7 == null) {
                                poll_data.setStatus(null);
                            } else if (valueOf7.intValue() == 0) {
                                poll_data.setStatus(Boolean.valueOf(false));
                            } else {
                                poll_data.setStatus(Boolean.valueOf(true));
                            }

                            // fixture_id_List is a JSON string column decoded by
                            // StringListConverter into a list.
                            String string4 =
                                    query.isNull(columnIndexOrThrow27) ? null : query.getString(columnIndexOrThrow27);
                            StringListConverter stringListConverterPEC = poll_dao_impl.pollEntityConverter;
                            stringListConverterPEC.getClass();
                            poll_data.setFixture_id_List(StringListConverter.fromJson(string4));
                            Long valueOf8 =
                                    query.isNull(columnIndexOrThrow28) ? null : query.getLong(columnIndexOrThrow28);
                            poll_data.setFieldNewsDate(valueOf8);
                            // path was built before PollData so it can be attached last; it is
                            // null when the alias column was null.
                            poll_data.setPath(path);
                        }

                        // Entity fields come from the unprefixed columns of the row; pollResults
                        // here is decoded with the same converter as the nested results.
                        poll_entity = new PollEntity();
                        PollEntity poll_entity2 = poll_entity;
                        // pollid is read again from the cursor, so a null pollid gives an entity
                        // with a null id rather than throwing.
                        Long valueOf9 = query.isNull(pollid) ? null : query.getLong(pollid);
                        poll_entity2.setPollid(valueOf9);
                        String string5 = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        PollResultListConverter pollResultListConverterPEC = poll_dao_impl.pollConverter;
                        pollResultListConverterPEC.getClass();
                        poll_entity2.setPollResults(PollResultListConverter.fromJson(string5));
                        poll_entity2.setCid(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        Long valueOf10 =
                                query.isNull(columnIndexOrThrow5) ? null : query.getLong(columnIndexOrThrow5);
                        poll_entity2.setLastDataFetch(valueOf10);
                        poll_entity2.setError(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        poll_entity2.setUid(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        // poll_data is still null here when hasPollData was false, which leaves
                        // the entity without nested data.
                        poll_entity2.setPollData(poll_data);
                    }

                    ArrayList arrayList = null;
                    // A null pollid, or an id missing from the map, yields a new empty list, so
                    // the result's vote list is never null.
                    if (!query.isNull(pollid)) {
                        arrayList = (ArrayList) longSparseArray.get(query.getLong(pollid));
                    }
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }

                    PollVote pollVote = null;
                    // Unlike the list, the single vote stays null when the id is null or the DAO
                    // stored nothing for it.
                    if (!query.isNull(pollid)) {
                        pollVote = (PollVote) longSparseArray2.get(query.getLong(pollid));
                    }

                    // The result object is created for any first row, even when its entity is
                    // null.
                    poll_entity_and_vote = new PollEntityAndVote();
                    poll_entity_and_vote.setPollEntity(poll_entity);
                    poll_entity_and_vote.setPollVoteList(arrayList);
                    poll_entity_and_vote.setPollVote(pollVote);
                }
                // Marked successful before returning so that endTransaction in the outer finally
                // commits; an exception anywhere above skips this and rolls back.
                roomDatabase.setTransactionSuccessful();
                return poll_entity_and_vote;
            } finally {
                // This finally is nested inside the transaction's, so the cursor closes before
                // endTransaction runs.
                query.close();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * The RoomSQLiteQuery is returned to Room's pool only when this object is garbage-collected,
     * not after call.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    /**
     * Takes ownership of the query for its finalize-time release.
     */
    public PollEntityAndVoteQuery(PollDaoImpl poll_dao_impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = poll_dao_impl;
        this.query = roomSQLiteQuery;
    }
}
