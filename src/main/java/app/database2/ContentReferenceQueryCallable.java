/*
 * Runs a Room query and turns each cursor row into a FieldCcContentReference. The nested Path,
 * quiz hero, two sponsors and quiz thumbnail are rebuilt from flattened columns, and JSON text
 * columns are decoded through the converter classes. call looks up every column index once, then
 * for each row builds the embedded objects before the outer item. The two sponsor column groups
 * share one four-column layout that differs only by prefix, so sponsorColumns makes an index array
 * per group and readSponsor turns each array into a Sponsor. call itself never releases the query
 * object it holds.
 */
package app.database2;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import fensatro.database.converters.FieldCcPollsChoiceListConverter;
import fensatro.database.converters.FieldCcSponsorMediaConverter;
import fensatro.database.converters.FieldMediaImageConverter;
import fensatro.database.converters.FieldTagListConverter;
import fensatro.database.converters.PollResultListConverter;
import fensatro.database.converters.QuestionListConverter;
import fensatro.database.converters.StringListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcQuizHero;
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcQuizThumbnail;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FieldMainLink;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.FieldCcSponsorLevel;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

/**
 * Maps every row of the held query to a FieldCcContentReference.
 */
public final class ContentReferenceQueryCallable implements Callable<List<FieldCcContentReference>> {
  /**
   * Only its database field is used, as the database each call queries.
   */
  public final ContentReferenceDaoImpl dao;

  /**
   * Already holds its SQL and bound arguments; call passes it to DBUtil.query unchanged, so
   * repeated calls rerun the same statement.
   */
  public final RoomSQLiteQuery query;

  public ContentReferenceQueryCallable(ContentReferenceDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<FieldCcContentReference> call() throws Exception {
    // Passing false asks Room not to copy the cursor, and the null signal means the read cannot be
    // cancelled, so rows are read from the live cursor that the finally block closes.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Every index is resolved once before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a name is absent from the result, so a query whose SELECT
      // lacks any of these columns fails before a single row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "changed");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPath_alias = CursorUtil.getColumnIndexOrThrow(_cursor, "path_alias");
      final int _cursorIndexOfFieldDisplayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldDisplayTitle");
      final int _cursorIndexOfFieldSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldSummary");
      final int _cursorIndexOfFieldPromoteOnApp = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldPromoteOnApp");
      final int _cursorIndexOfFixture_id_List = CursorUtil.getColumnIndexOrThrow(_cursor, "fixture_id_List");
      final int _cursorIndexOfFieldNewsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldNewsDate");
      final int _cursorIndexOfFieldShowSocialShareBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldShowSocialShareBlock");
      final int _cursorIndexOfFieldShowRelatedNews = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldShowRelatedNews");
      final int _cursorIndexOfFieldShowRelatedCisu = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldShowRelatedCisu");
      final int _cursorIndexOfFieldCcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcStatus");
      final int _cursorIndexOfPromote = CursorUtil.getColumnIndexOrThrow(_cursor, "promote");
      final int _cursorIndexOfSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "sticky");
      final int _cursorIndexOfPollResults = CursorUtil.getColumnIndexOrThrow(_cursor, "pollResults");
      final int _cursorIndexOfFieldCcPollsChoices = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcPollsChoices");
      final int _cursorIndexOfFieldCcPollsExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcPollsExpireTime");
      final int _cursorIndexOfFieldTags = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldTags");
      final int _cursorIndexOfFieldCcCtaHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcCtaHeading");
      final int _cursorIndexOfFieldCcCtaSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcCtaSummary");
      final int _cursorIndexOfFieldCcSubmissionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcSubmissionTitle");
      final int _cursorIndexOfFieldCcSubmissionSubtext = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcSubmissionSubtext");
      final int _cursorIndexOfFieldCcSubmissionCta = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcSubmissionCta");
      final int _cursorIndexOfFieldCcQuizHero_id = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcQuizHero_id");
      final int _cursorIndexOfFieldCcQuizHero_uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcQuizHero_uuid");
      final int _cursorIndexOfFieldCcQuizHero_created = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcQuizHero_created");
      final int _cursorIndexOfFieldCcQuizHero_defaultLangcode = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcQuizHero_defaultLangcode");
      final int _cursorIndexOfFieldCcQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcQuestions");
      // Each prefix is joined to the four sponsor suffixes, so the first group looks up, for
      // example, field_cc_sponsor_fieldMainLink_uri and the second looks up
      // field_cc_quiz_sponsor_fieldMainLink_uri.
      final int[] _cursorIndexesOfFieldCcSponsor = sponsorColumns(_cursor, "field_cc_sponsor_");
      final int[] _cursorIndexesOfFieldCcQuizSponsor = sponsorColumns(_cursor, "field_cc_quiz_sponsor_");
      // This single column holds the thumbnail's media image as JSON text; no separate column
      // exists for the thumbnail object itself.
      final int _cursorIndexOfFieldCcQuizThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCcQuizThumbnail__fieldMediaImage");
      // Sized to the row count so the list does not grow while rows are added.
      final List<FieldCcContentReference> _result = new ArrayList<FieldCcContentReference>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FieldCcContentReference _item;
        final Path _tmpPath23;
        // A Path exists only when path_alias has a value; a NULL alias gives a null path rather
        // than an empty Path object.
        if (!_cursor.isNull(_cursorIndexOfPath_alias)) {
          _tmpPath23 = new Path();
          _tmpPath23.setAlias(_cursor.isNull(_cursorIndexOfPath_alias) ? null : _cursor.getString(_cursorIndexOfPath_alias));
        } else {
          _tmpPath23 = null;
        }
        final FieldCcQuizHero _tmpFieldCcQuizHero24;
        // The hero is created when at least one of its four columns is non-NULL, and each NULL
        // column then becomes a null property. For example, a row with only fieldCcQuizHero_uuid
        // set yields a hero with that uuid and null id, created and defaultLangcode, while all
        // four NULL gives a null hero.
        if (!_cursor.isNull(_cursorIndexOfFieldCcQuizHero_id) || !_cursor.isNull(_cursorIndexOfFieldCcQuizHero_uuid) || !_cursor.isNull(_cursorIndexOfFieldCcQuizHero_created) || !_cursor.isNull(_cursorIndexOfFieldCcQuizHero_defaultLangcode)) {
          _tmpFieldCcQuizHero24 = new FieldCcQuizHero();
          _tmpFieldCcQuizHero24.setId(_cursor.isNull(_cursorIndexOfFieldCcQuizHero_id) ? null : _cursor.getInt(_cursorIndexOfFieldCcQuizHero_id));
          _tmpFieldCcQuizHero24.setUuid(_cursor.isNull(_cursorIndexOfFieldCcQuizHero_uuid) ? null : _cursor.getString(_cursorIndexOfFieldCcQuizHero_uuid));
          _tmpFieldCcQuizHero24.setCreated(_cursor.isNull(_cursorIndexOfFieldCcQuizHero_created) ? null : _cursor.getInt(_cursorIndexOfFieldCcQuizHero_created));
          // The flag is stored as an integer: 0 maps to false, any other value such as 1 or 2 maps
          // to true, and NULL maps to null.
          _tmpFieldCcQuizHero24.setDefaultLangcode(_cursor.isNull(_cursorIndexOfFieldCcQuizHero_defaultLangcode) ? null : _cursor.getInt(_cursorIndexOfFieldCcQuizHero_defaultLangcode) != 0);
        } else {
          _tmpFieldCcQuizHero24 = null;
        }
        _item = new FieldCcContentReference();
        // Each column is checked with isNull first so that a NULL reaches the boxed setter as null
        // instead of being read as 0 or false; id, nid, created and changed are read as long, and
        // vid as int.
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
        _item.setNid(_cursor.isNull(_cursorIndexOfNid) ? null : _cursor.getLong(_cursorIndexOfNid));
        _item.setUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
        _item.setVid(_cursor.isNull(_cursorIndexOfVid) ? null : _cursor.getInt(_cursorIndexOfVid));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setCreated(_cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated));
        _item.setChanged(_cursor.isNull(_cursorIndexOfChanged) ? null : _cursor.getLong(_cursorIndexOfChanged));
        // Booleans here and below follow the same rule as the quiz hero flag: nonzero is true, 0
        // is false and NULL is null.
        _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getInt(_cursorIndexOfStatus) != 0);
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setPath(_tmpPath23);
        _item.setFieldDisplayTitle(_cursor.isNull(_cursorIndexOfFieldDisplayTitle) ? null : _cursor.getString(_cursorIndexOfFieldDisplayTitle));
        _item.setFieldSummary(_cursor.isNull(_cursorIndexOfFieldSummary) ? null : _cursor.getString(_cursorIndexOfFieldSummary));
        _item.setFieldPromoteOnApp(_cursor.isNull(_cursorIndexOfFieldPromoteOnApp) ? null : _cursor.getInt(_cursorIndexOfFieldPromoteOnApp) != 0);
        // List and object columns hold JSON text. A NULL column is handed to the converter as
        // null, and the converter decides the resulting value.
        final String _tmpfixture_id_List = _cursor.isNull(_cursorIndexOfFixture_id_List) ? null : _cursor.getString(_cursorIndexOfFixture_id_List);
        _item.setFixture_id_List(StringListConverter.fromJson(_tmpfixture_id_List));
        _item.setFieldNewsDate(_cursor.isNull(_cursorIndexOfFieldNewsDate) ? null : _cursor.getLong(_cursorIndexOfFieldNewsDate));
        _item.setFieldShowSocialShareBlock(_cursor.isNull(_cursorIndexOfFieldShowSocialShareBlock) ? null : _cursor.getInt(_cursorIndexOfFieldShowSocialShareBlock) != 0);
        _item.setFieldShowRelatedNews(_cursor.isNull(_cursorIndexOfFieldShowRelatedNews) ? null : _cursor.getInt(_cursorIndexOfFieldShowRelatedNews) != 0);
        _item.setFieldShowRelatedCisu(_cursor.isNull(_cursorIndexOfFieldShowRelatedCisu) ? null : _cursor.getInt(_cursorIndexOfFieldShowRelatedCisu) != 0);
        _item.setFieldCcStatus(_cursor.isNull(_cursorIndexOfFieldCcStatus) ? null : _cursor.getString(_cursorIndexOfFieldCcStatus));
        _item.setPromote(_cursor.isNull(_cursorIndexOfPromote) ? null : _cursor.getInt(_cursorIndexOfPromote) != 0);
        _item.setSticky(_cursor.isNull(_cursorIndexOfSticky) ? null : _cursor.getInt(_cursorIndexOfSticky) != 0);
        final String _tmppollResults = _cursor.isNull(_cursorIndexOfPollResults) ? null : _cursor.getString(_cursorIndexOfPollResults);
        _item.setPollResults(PollResultListConverter.fromJson(_tmppollResults));
        final String _tmpfieldCcPollsChoices = _cursor.isNull(_cursorIndexOfFieldCcPollsChoices) ? null : _cursor.getString(_cursorIndexOfFieldCcPollsChoices);
        _item.setFieldCcPollsChoices(FieldCcPollsChoiceListConverter.fromJson(_tmpfieldCcPollsChoices));
        _item.setFieldCcPollsExpireTime(_cursor.isNull(_cursorIndexOfFieldCcPollsExpireTime) ? null : _cursor.getLong(_cursorIndexOfFieldCcPollsExpireTime));
        final String _tmpfieldTags = _cursor.isNull(_cursorIndexOfFieldTags) ? null : _cursor.getString(_cursorIndexOfFieldTags);
        _item.setFieldTags(FieldTagListConverter.fromJson(_tmpfieldTags));
        _item.setFieldCcCtaHeading(_cursor.isNull(_cursorIndexOfFieldCcCtaHeading) ? null : _cursor.getString(_cursorIndexOfFieldCcCtaHeading));
        _item.setFieldCcCtaSummary(_cursor.isNull(_cursorIndexOfFieldCcCtaSummary) ? null : _cursor.getString(_cursorIndexOfFieldCcCtaSummary));
        _item.setFieldCcSubmissionTitle(_cursor.isNull(_cursorIndexOfFieldCcSubmissionTitle) ? null : _cursor.getString(_cursorIndexOfFieldCcSubmissionTitle));
        _item.setFieldCcSubmissionSubtext(_cursor.isNull(_cursorIndexOfFieldCcSubmissionSubtext) ? null : _cursor.getString(_cursorIndexOfFieldCcSubmissionSubtext));
        _item.setFieldCcSubmissionCta(_cursor.isNull(_cursorIndexOfFieldCcSubmissionCta) ? null : _cursor.getString(_cursorIndexOfFieldCcSubmissionCta));
        // The hero assembled before the item is attached here and may be null.
        _item.setFieldCcQuizHero(_tmpFieldCcQuizHero24);
        final String _tmpfieldCcQuestions = _cursor.isNull(_cursorIndexOfFieldCcQuestions) ? null : _cursor.getString(_cursorIndexOfFieldCcQuestions);
        _item.setFieldCcQuestions(QuestionListConverter.fromJson(_tmpfieldCcQuestions));
        // Each sponsor is read from its own index array, so either can be null independently when
        // all of its columns are NULL.
        _item.setFieldCcSponsor(readSponsor(_cursor, _cursorIndexesOfFieldCcSponsor));
        _item.setFieldCcQuizSponsor(readSponsor(_cursor, _cursorIndexesOfFieldCcQuizSponsor));
        // The thumbnail setter runs only when the column has text, so a NULL column leaves the
        // thumbnail as the constructor left it rather than setting it explicitly.
        if (!_cursor.isNull(_cursorIndexOfFieldCcQuizThumbnail)) {
          final FieldCcQuizThumbnail _tmpFieldCcQuizThumbnail = new FieldCcQuizThumbnail();
          _tmpFieldCcQuizThumbnail.setFieldMediaImage(FieldMediaImageConverter.fromJson(_cursor.getString(_cursorIndexOfFieldCcQuizThumbnail)));
          _item.setFieldCcQuizThumbnail(_tmpFieldCcQuizThumbnail);
        }
        // Items are appended in cursor order, so the list keeps whatever ordering the query's SQL
        // produces.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when a column lookup or converter throws; call
      // then propagates the exception and returns no partial list.
      _cursor.close();
    }
  }

  /**
   * Indexes of the four columns of an embedded Sponsor: media, link uri, link title, level name.
   */
  private static int[] sponsorColumns(Cursor cursor, String prefix) {
    // The array order is a contract with readSponsor, which reads position 0 as media, 1 as link
    // uri, 2 as link title and 3 as level name; reordering one without the other would swap
    // values.
    return new int[] {
        CursorUtil.getColumnIndexOrThrow(cursor, prefix + "fieldCcSponsorMedia"),
        CursorUtil.getColumnIndexOrThrow(cursor, prefix + "fieldMainLink_uri"),
        CursorUtil.getColumnIndexOrThrow(cursor, prefix + "fieldMainLink_title"),
        CursorUtil.getColumnIndexOrThrow(cursor, prefix + "fieldCcSponsorLevel_name")};
  }

  /**
   * As Room does for embedded objects, all-NULL columns give a null sponsor, link or level.
   */
  private static Sponsor readSponsor(Cursor cursor, int[] columns) {
    // All four columns are read as strings first so that the all-NULL check below can see them
    // together.
    final String media = cursor.isNull(columns[0]) ? null : cursor.getString(columns[0]);
    final String uri = cursor.isNull(columns[1]) ? null : cursor.getString(columns[1]);
    final String title = cursor.isNull(columns[2]) ? null : cursor.getString(columns[2]);
    final String level = cursor.isNull(columns[3]) ? null : cursor.getString(columns[3]);
    // A single non-NULL column among the four is enough to create a sponsor.
    if (media == null && uri == null && title == null && level == null) {
      return null;
    }
    final Sponsor sponsor = new Sponsor();
    // The media JSON is converted even when it is null, which happens when only link or level
    // columns carry values.
    sponsor.setFieldCcSponsorMedia(FieldCcSponsorMediaConverter.fromJson(media));
    // A link is built when either part is present. For example, uri set and title NULL gives a
    // link with that uri and a null title, while both NULL leaves the sponsor without a link.
    if (uri != null || title != null) {
      final FieldMainLink link = new FieldMainLink();
      link.setUri(uri);
      link.setTitle(title);
      sponsor.setFieldMainLink(link);
    }
    // The level object carries only its name, so it exists only when that column is non-NULL.
    if (level != null) {
      final FieldCcSponsorLevel sponsorLevel = new FieldCcSponsorLevel();
      sponsorLevel.setName(level);
      sponsor.setFieldCcSponsorLevel(sponsorLevel);
    }
    return sponsor;
  }

  /**
   * The pooled query is released only when this callable is collected, so call can run again.
   */
  @Override
  public void finalize() {
    query.release();
  }
}
