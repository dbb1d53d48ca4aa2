/*
 * Writes a PollEntity as one INSERT OR REPLACE row, flattening its embedded PollData, and that
 * data's Path, into prefixed columns. bind fills the 28 placeholders by position: plain fields go
 * in directly, lists become JSON text through static converter calls, and Boolean fields become 1
 * or 0. A null value, including a null PollData or Path, binds SQL NULL to each column it would
 * have filled. The adapter keeps the PollDaoImpl it was built with so it can reach that DAO's
 * converter fields.
 */
package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import fensatro.database.converters.FieldCcPollsChoiceListConverter;
import fensatro.database.converters.PollResultListConverter;
import fensatro.database.converters.StringListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollData;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity;
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class PollEntityInsertionAdapter extends EntityInsertionAdapter<PollEntity> {
  /**
   * The PollDaoImpl that created this adapter; bind reads only its pollConverter,
   * pollVoteConverter and pollEntityConverter fields.
   */
  final PollDaoImpl pollConverters;

  PollEntityInsertionAdapter(PollDaoImpl pollConverters, ClubDatabase db) {
    super(db);
    this.pollConverters = pollConverters;
  }

  @Override
  public String createQuery() {
    // Placeholder positions follow this column list exactly: 1 is pollid, 2 to 6 are the top-level
    // fields, 7 to 27 are the pollData_ columns and 28 is the path alias. Adding a column means
    // adding a placeholder and a bind at the matching index. With OR REPLACE, a row that clashes
    // with a uniqueness constraint is removed and this one is inserted.
    return "INSERT OR REPLACE INTO `PollEntity` (`pollid`,`pollResults`,`cid`,`lastDataFetch`,`error`,`uid`,`pollData_pollCCResults`,`pollData_pollResults`,`pollData_fieldCcPollsExpireTime`,`pollData_nid`,`pollData_fieldCcStatus`,`pollData_title`,`pollData_type`,`pollData_uuid`,`pollData_fieldCcPollsChoices`,`pollData_fieldAppearInNewsFeeds`,`pollData_vid`,`pollData_langcode`,`pollData_promote`,`pollData_created`,`pollData_defaultLangcode`,`pollData_fieldDisplayTitle`,`pollData_sticky`,`pollData_changed`,`pollData_status`,`pollData_fixture_id_List`,`pollData_fieldNewsDate`,`pollData_path_alias`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PollEntity value) {
    // Whole-number fields go through bindLong, and a null getter value binds NULL instead.
    if (value.getPollid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getPollid());
    }
    final List<PollResult> _tmp;
    _tmp = value.getPollResults();
    pollConverters.pollConverter.getClass();
    final String _tmp_1;
    // The result list is encoded to text by a static call. If the converter returns null, the
    // column gets NULL rather than text.
    _tmp_1 = PollResultListConverter.toJson10(_tmp);
    if (_tmp_1 == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp_1);
    }
    if (value.getCid() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCid());
    }
    if (value.getLastDataFetch() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getLastDataFetch());
    }
    if (value.getError() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getError());
    }
    if (value.getUid() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getUid());
    }
    // PollData is read once, and its 22 columns are bound only when it is present.
    final PollData _tmpPollData = value.getPollData();
    if (_tmpPollData != null) {
      final List<PollResult> _tmp_2;
      // PollData carries two result lists that land in separate columns, 7 for pollCCResults and 8
      // for pollResults, both encoded with toJson10.
      _tmp_2 = _tmpPollData.getPollCCResults();
      pollConverters.pollConverter.getClass();
      final String _tmp_3;
      _tmp_3 = PollResultListConverter.toJson10(_tmp_2);
      if (_tmp_3 == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindString(7, _tmp_3);
      }
      final String _tmp_4;
      final List<PollResult> _tmp_5 = _tmpPollData.getPollResults();
      _tmp_4 = PollResultListConverter.toJson10(_tmp_5);
      if (_tmp_4 == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindString(8, _tmp_4);
      }
      if (_tmpPollData.getFieldCcPollsExpireTime() == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindLong(9, _tmpPollData.getFieldCcPollsExpireTime());
      }
      if (_tmpPollData.getNid() == null) {
        stmt.bindNull(10);
      } else {
        stmt.bindLong(10, _tmpPollData.getNid());
      }
      if (_tmpPollData.getFieldCcStatus() == null) {
        stmt.bindNull(11);
      } else {
        stmt.bindString(11, _tmpPollData.getFieldCcStatus());
      }
      if (_tmpPollData.getTitle() == null) {
        stmt.bindNull(12);
      } else {
        stmt.bindString(12, _tmpPollData.getTitle());
      }
      if (_tmpPollData.getType() == null) {
        stmt.bindNull(13);
      } else {
        stmt.bindString(13, _tmpPollData.getType());
      }
      if (_tmpPollData.getUuid() == null) {
        stmt.bindNull(14);
      } else {
        stmt.bindString(14, _tmpPollData.getUuid());
      }
      final String _tmp_6;
      // The choice list is encoded with FieldCcPollsChoiceListConverter.toJson29 into column 15.
      final List<FieldCcPollsChoice> _tmp_7 = _tmpPollData.getFieldCcPollsChoices();
      pollConverters.pollVoteConverter.getClass();
      _tmp_6 = FieldCcPollsChoiceListConverter.toJson29(_tmp_7);
      if (_tmp_6 == null) {
        stmt.bindNull(15);
      } else {
        stmt.bindString(15, _tmp_6);
      }
      // Boolean fields keep three states: true binds 1, false binds 0 and null binds NULL. A
      // fieldAppearInNewsFeeds of false therefore stores 0, not NULL, so false can be told apart
      // from unset. The same mapping is used for promote, defaultLangcode, sticky and status.
      final Integer _tmp_8;
      if (_tmpPollData.getFieldAppearInNewsFeeds() == null) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _tmpPollData.getFieldAppearInNewsFeeds() ? 1 : 0;
      }
      if (_tmp_8 == null) {
        stmt.bindNull(16);
      } else {
        stmt.bindLong(16, _tmp_8);
      }
      if (_tmpPollData.getVid() == null) {
        stmt.bindNull(17);
      } else {
        stmt.bindLong(17, _tmpPollData.getVid());
      }
      if (_tmpPollData.getLangcode() == null) {
        stmt.bindNull(18);
      } else {
        stmt.bindString(18, _tmpPollData.getLangcode());
      }
      final Integer _tmp_9;
      if (_tmpPollData.getPromote() == null) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _tmpPollData.getPromote() ? 1 : 0;
      }
      if (_tmp_9 == null) {
        stmt.bindNull(19);
      } else {
        stmt.bindLong(19, _tmp_9);
      }
      if (_tmpPollData.getCreated() == null) {
        stmt.bindNull(20);
      } else {
        stmt.bindLong(20, _tmpPollData.getCreated());
      }
      final Integer _tmp_10;
      if (_tmpPollData.getDefaultLangcode() == null) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _tmpPollData.getDefaultLangcode() ? 1 : 0;
      }
      if (_tmp_10 == null) {
        stmt.bindNull(21);
      } else {
        stmt.bindLong(21, _tmp_10);
      }
      if (_tmpPollData.getFieldDisplayTitle() == null) {
        stmt.bindNull(22);
      } else {
        stmt.bindString(22, _tmpPollData.getFieldDisplayTitle());
      }
      final Integer _tmp_11;
      if (_tmpPollData.getSticky() == null) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _tmpPollData.getSticky() ? 1 : 0;
      }
      if (_tmp_11 == null) {
        stmt.bindNull(23);
      } else {
        stmt.bindLong(23, _tmp_11);
      }
      if (_tmpPollData.getChanged() == null) {
        stmt.bindNull(24);
      } else {
        stmt.bindLong(24, _tmpPollData.getChanged());
      }
      final Integer _tmp_12;
      if (_tmpPollData.getStatus() == null) {
        _tmp_12 = null;
      } else {
        _tmp_12 = _tmpPollData.getStatus() ? 1 : 0;
      }
      if (_tmp_12 == null) {
        stmt.bindNull(25);
      } else {
        stmt.bindLong(25, _tmp_12);
      }
      final String _tmp_13;
      // The fixture id list is encoded with StringListConverter.toJson24 into column 26.
      final List<String> _tmp_14 = _tmpPollData.getFixture_id_List();
      pollConverters.pollEntityConverter.getClass();
      _tmp_13 = StringListConverter.toJson24(_tmp_14);
      if (_tmp_13 == null) {
        stmt.bindNull(26);
      } else {
        stmt.bindString(26, _tmp_13);
      }
      if (_tmpPollData.getFieldNewsDate() == null) {
        stmt.bindNull(27);
      } else {
        stmt.bindLong(27, _tmpPollData.getFieldNewsDate());
      }
      // Path sits inside PollData and only its alias is stored, in column 28. A null Path and a
      // null alias both leave that column NULL.
      final Path _tmpPath = _tmpPollData.getPath();
      if (_tmpPath != null) {
        if (_tmpPath.getAlias() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmpPath.getAlias());
        }
      } else {
        stmt.bindNull(28);
      }
    } else {
      // Without PollData, all 22 of its columns, 7 through 28, are bound to NULL so that every
      // placeholder in the statement still gets a value.
      stmt.bindNull(7);
      stmt.bindNull(8);
      stmt.bindNull(9);
      stmt.bindNull(10);
      stmt.bindNull(11);
      stmt.bindNull(12);
      stmt.bindNull(13);
      stmt.bindNull(14);
      stmt.bindNull(15);
      stmt.bindNull(16);
      stmt.bindNull(17);
      stmt.bindNull(18);
      stmt.bindNull(19);
      stmt.bindNull(20);
      stmt.bindNull(21);
      stmt.bindNull(22);
      stmt.bindNull(23);
      stmt.bindNull(24);
      stmt.bindNull(25);
      stmt.bindNull(26);
      stmt.bindNull(27);
      stmt.bindNull(28);
    }
  }
}
