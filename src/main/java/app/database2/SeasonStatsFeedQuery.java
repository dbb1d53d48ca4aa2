/*
 * Runs one prepared Room query and turns the first row of its result into a SeasonStatsFeed object
 * graph. SeasonStatsFeedQuery holds the statement and the DAO whose database it queries. call()
 * resolves 119 columns by name and reads the first row. From that row it builds the feed with its
 * nested competition, tournament calendar and contestant, each with their own nested parts. A
 * nested object is built only when at least one of its columns, including those of its own nested
 * objects, is non-null. The cursor is closed on every exit from call(), but the statement is
 * released only in finalize(), so call() can run many times before that.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import fensatro.database.converters.PlayerListConverter;
import fensatro.database.converters.SizeListConverter;
import fensatro.database.converters.StatListConverter;
import fensatro.database.converters.StringListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Crest;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcCompetitionReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcTournamentIcon;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcTournamentIconDark;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Country;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Icon;
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

/**
 * Implementing Callable lets a caller run the read wherever it schedules a Callable, and get
 * either the feed, null, or the exception thrown while reading. Each call() opens and closes its
 * own cursor, so the object keeps no state between calls apart from the two final fields.
 */
public final class SeasonStatsFeedQuery implements Callable<SeasonStatsFeed> {
  /**
   * The prepared query whose result columns must carry every name looked up in call(). This object
   * releases it in finalize(), so whoever builds this instance should not release or reuse the
   * same statement elsewhere.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * Only the DAO's database field is used here, as the target of the query.
   */
  public final SeasonStatsFeedDaoImpl dao;

  /**
   * Only stores its two arguments; nothing runs against the database until call() is invoked.
   */
  public SeasonStatsFeedQuery(SeasonStatsFeedDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  /**
   * Gets its result in three stages: it resolves every column index up front, checks for a first
   * row, then reads each value with a null check and attaches the nested objects bottom-up.
   * Returns null when the query yields no rows. Any exception from the query, a missing column or
   * a converter goes to the caller after the cursor has been closed.
   */
  public SeasonStatsFeed call() throws Exception {
    // Assigned exactly once on each path: either the built feed or null when the cursor has no
    // first row.
    SeasonStatsFeed _result;
    // Runs the statement against the DAO's database. The false argument asks Room not to copy the
    // cursor into memory first, and null means no cancellation signal. The cursor must be closed
    // by this method, which the finally block below guarantees.
    Cursor _cursor = DBUtil.query(this.dao.database, this._statement, false, null);
    // The try spans index lookup as well as row reading. A failure in either of them still reaches
    // the finally block and closes the cursor.
    try {
      // All indexes are resolved before moveToFirst(). A result set missing any named column
      // therefore throws an IllegalArgumentException even when it has no rows, rather than
      // returning null. Renaming a column in the query without changing the matching string here
      // breaks every call.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      // The player column holds a serialized list read as text. It is turned into the feed's
      // player list further down.
      int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
      // Seven columns with the competition_ prefix feed the feed's own top-level Competition. They
      // are distinct from the seven tournamentCalendar_competition_ columns further down, which
      // feed a second, separate Competition.
      int _cursorIndexOfCompetitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_id");
      int _cursorIndexOfCompetitionOpId = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_opId");
      int _cursorIndexOfCompetitionName = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_name");
      int _cursorIndexOfCompetitionCompetitionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_competitionCode");
      int _cursorIndexOfCompetitionCompetitionFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_competitionFormat");
      int _cursorIndexOfCompetitionExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_externalId");
      int _cursorIndexOfCompetitionCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_country");
      // From here to the tournamentCalendar_competition_ block, 89 columns share the
      // tournamentCalendar_ prefix. All 89 take part in the single null test that decides whether
      // a TournamentCalendar is built at all.
      int _cursorIndexOfTournamentCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_id");
      int _cursorIndexOfTournamentCalendarIncludesVenues = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_includesVenues");
      int _cursorIndexOfTournamentCalendarOcId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_ocId");
      int _cursorIndexOfTournamentCalendarName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_name");
      int _cursorIndexOfTournamentCalendarStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_startDate");
      int _cursorIndexOfTournamentCalendarEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_endDate");
      int _cursorIndexOfTournamentCalendarActive = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_active");
      int _cursorIndexOfTournamentCalendarLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_lastUpdated");
      int _cursorIndexOfTournamentCalendarIncludesStandings = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_includesStandings");
      int _cursorIndexOfTournamentCalendarWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_weight");
      int _cursorIndexOfTournamentCalendarTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_tid");
      int _cursorIndexOfTournamentCalendarExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_externalId");
      // The fourteen fieldCcCompetitionReference columns start here. The last of them, path_alias,
      // also drives the nested Path object.
      int _cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_changed");
      int _cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode");
      int _cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry");
      int _cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat");
      int _cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId");
      int _cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId");
      // This column name uses field_coverage, unlike its neighbours with the fieldCc prefix. The
      // string must match the query's column name exactly.
      int _cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCoverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_field_coverage");
      int _cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_name");
      int _cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_status");
      int _cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_tid");
      int _cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_uuid");
      int _cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceVid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_vid");
      int _cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_weight");
      // The same column counts twice: once in the reference's null test and once as the only
      // column of its Path.
      int _cursorIndexOfTournamentCalendarFieldCcCompetitionReferencePathAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_path_alias");
      // Nineteen light-icon columns follow, ending with the two focalPoint columns. The dark-icon
      // block below repeats the same nineteen names with a Dark suffix.
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_alt");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_changed");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_created");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconFid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_fid");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconFilemime = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_filemime");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_filename");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_filesize");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_height");
      // The sizes column holds serialized text that SizeListConverter turns into a list.
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_sizes");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_status");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_title");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_uri");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc1280x720 = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_uriCc1280x720");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc640x360 = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_uriCc640x360");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc960x540 = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_uriCc960x540");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_uuid");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_width");
      // The x and y columns belong both to the icon's null test and to the FocalPoint's own test.
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconFocalPointX = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_focalPoint_x");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconFocalPointY = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_focalPoint_y");
      // These nineteen columns mirror the light icon and feed a separate FieldCcTournamentIconDark
      // object.
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_alt");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_changed");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_created");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_fid");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilemime = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_filemime");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_filename");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_filesize");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_height");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_sizes");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_status");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_title");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUri = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_uri");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc1280x720 = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc640x360 = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_uriCc640x360");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc960x540 = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_uriCc960x540");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_uuid");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_width");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFocalPointX = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_focalPoint_x");
      int _cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFocalPointY = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_focalPoint_y");
      // Eighteen URI columns for the calendar's Icon: three densities, each in plain, dark,
      // shield, shield-dark, wide and wide-dark variants. The three plain dark names use an
      // underscore (uri1x_dark), while the shield and wide dark names do not.
      int _cursorIndexOfTournamentCalendarIconUri1x = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri1x");
      int _cursorIndexOfTournamentCalendarIconUri2x = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri2x");
      int _cursorIndexOfTournamentCalendarIconUri3x = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri3x");
      int _cursorIndexOfTournamentCalendarIconUri1xDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri1x_dark");
      int _cursorIndexOfTournamentCalendarIconUri2xDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri2x_dark");
      int _cursorIndexOfTournamentCalendarIconUri3xDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri3x_dark");
      int _cursorIndexOfTournamentCalendarIconUri1xShield = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri1xShield");
      int _cursorIndexOfTournamentCalendarIconUri1xShieldDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri1xShieldDark");
      int _cursorIndexOfTournamentCalendarIconUri2xShield = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri2xShield");
      int _cursorIndexOfTournamentCalendarIconUri2xShieldDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri2xShieldDark");
      int _cursorIndexOfTournamentCalendarIconUri3xShield = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri3xShield");
      int _cursorIndexOfTournamentCalendarIconUri3xShieldDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri3xShieldDark");
      int _cursorIndexOfTournamentCalendarIconUri1xWide = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri1xWide");
      int _cursorIndexOfTournamentCalendarIconUri1xWideDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri1xWideDark");
      int _cursorIndexOfTournamentCalendarIconUri2xWide = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri2xWide");
      int _cursorIndexOfTournamentCalendarIconUri2xWideDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri2xWideDark");
      int _cursorIndexOfTournamentCalendarIconUri3xWide = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri3xWide");
      int _cursorIndexOfTournamentCalendarIconUri3xWideDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri3xWideDark");
      // The calendar's own Competition uses the same seven fields as the top-level one, under the
      // longer tournamentCalendar_competition_ prefix.
      int _cursorIndexOfTournamentCalendarCompetitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_competition_id");
      int _cursorIndexOfTournamentCalendarCompetitionOpId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_competition_opId");
      int _cursorIndexOfTournamentCalendarCompetitionName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_competition_name");
      int _cursorIndexOfTournamentCalendarCompetitionCompetitionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_competition_competitionCode");
      int _cursorIndexOfTournamentCalendarCompetitionCompetitionFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_competition_competitionFormat");
      int _cursorIndexOfTournamentCalendarCompetitionExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_competition_externalId");
      int _cursorIndexOfTournamentCalendarCompetitionCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_competition_country");
      // Contestant columns use a double underscore after the prefix. For example, contestant__id
      // would not be found under the name contestant_id.
      int _cursorIndexOfContestantId = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__id");
      int _cursorIndexOfContestantOpId = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__opId");
      int _cursorIndexOfContestantExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__externalId");
      int _cursorIndexOfContestantLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__legacyId");
      int _cursorIndexOfContestantCompetitionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__competitionCode");
      int _cursorIndexOfContestantCompetitionFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__competitionFormat");
      int _cursorIndexOfContestantName = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__name");
      int _cursorIndexOfContestantShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__shortName");
      int _cursorIndexOfContestantOfficialName = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__officialName");
      int _cursorIndexOfContestantCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__code");
      int _cursorIndexOfContestantPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__position");
      // The stat column holds serialized text that StatListConverter turns into the contestant's
      // stat list.
      int _cursorIndexOfContestantStat = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__stat");
      // Six crest columns: three densities, each with a dark variant. All six decide together
      // whether a Crest is built.
      int _cursorIndexOfContestantCrestUri1x = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__crest_uri1x");
      int _cursorIndexOfContestantCrestUri1xDark = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__crest_uri1xDark");
      int _cursorIndexOfContestantCrestUri2x = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__crest_uri2x");
      int _cursorIndexOfContestantCrestUri2xDark = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__crest_uri2xDark");
      int _cursorIndexOfContestantCrestUri3x = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__crest_uri3x");
      int _cursorIndexOfContestantCrestUri3xDark = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__crest_uri3xDark");
      // Two country columns, id and name, form the contestant's nested Country.
      int _cursorIndexOfContestantCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__country_id");
      int _cursorIndexOfContestantCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "contestant__country_name");
      // Only the first row is read. If the query returns several rows, the others are ignored, and
      // which one comes first is up to the query. With zero rows the else branch yields null.
      if(_cursor.moveToFirst()) {
        // The feed object is created before any of its values are read. Its fields are filled one
        // by one through setters, so each setter that is skipped leaves that field at whatever the
        // no-argument constructor gives it.
        _result = new SeasonStatsFeed();
        // The same pattern is used for every nullable text column: isNull() is checked first, so a
        // SQL NULL becomes a Java null rather than relying on what getString() returns for NULL.
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        // The lastUpdated value is kept as raw text; no date parsing happens here.
        final String _tmpLastUpdated;
        if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
          _tmpLastUpdated = null;
        } else {
          _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
        }
        _result.setLastUpdated(_tmpLastUpdated);
        // The raw player text, or null, is held here only to be handed to the converter below.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPlayer)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPlayer);
        }
        // The converter receives the raw text, including null when the column is NULL. Whatever it
        // returns, or throws, goes straight into the feed or out of call().
        _result.setPlayer(PlayerListConverter.fromJson(_tmp));
        // An embedded object stays null when all of its columns are null.
        final Competition _tmpCompetition;
        // Example: a row with competition_name = "League" and the other six competition_ columns
        // NULL still passes this test. The result is a Competition whose name is set and whose
        // other six fields are null.
        if (! (_cursor.isNull(_cursorIndexOfCompetitionId) && _cursor.isNull(_cursorIndexOfCompetitionOpId) && _cursor.isNull(_cursorIndexOfCompetitionName) && _cursor.isNull(_cursorIndexOfCompetitionCompetitionCode) && _cursor.isNull(_cursorIndexOfCompetitionCompetitionFormat) && _cursor.isNull(_cursorIndexOfCompetitionExternalId) && _cursor.isNull(_cursorIndexOfCompetitionCountry))) {
          // Each of the seven fields is read on its own, so any subset of them can be null on the
          // built object.
          _tmpCompetition = new Competition();
          final String _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfCompetitionId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfCompetitionId);
          }
          _tmpCompetition.setId(_tmpId_1);
          final String _tmpOpId;
          if (_cursor.isNull(_cursorIndexOfCompetitionOpId)) {
            _tmpOpId = null;
          } else {
            _tmpOpId = _cursor.getString(_cursorIndexOfCompetitionOpId);
          }
          _tmpCompetition.setOpId(_tmpOpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfCompetitionName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfCompetitionName);
          }
          _tmpCompetition.setName(_tmpName);
          final String _tmpCompetitionCode;
          if (_cursor.isNull(_cursorIndexOfCompetitionCompetitionCode)) {
            _tmpCompetitionCode = null;
          } else {
            _tmpCompetitionCode = _cursor.getString(_cursorIndexOfCompetitionCompetitionCode);
          }
          _tmpCompetition.setCompetitionCode(_tmpCompetitionCode);
          final String _tmpCompetitionFormat;
          if (_cursor.isNull(_cursorIndexOfCompetitionCompetitionFormat)) {
            _tmpCompetitionFormat = null;
          } else {
            _tmpCompetitionFormat = _cursor.getString(_cursorIndexOfCompetitionCompetitionFormat);
          }
          _tmpCompetition.setCompetitionFormat(_tmpCompetitionFormat);
          final String _tmpExternalId;
          if (_cursor.isNull(_cursorIndexOfCompetitionExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _cursor.getString(_cursorIndexOfCompetitionExternalId);
          }
          _tmpCompetition.setExternalId(_tmpExternalId);
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCompetitionCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCompetitionCountry);
          }
          _tmpCompetition.setCountry(_tmpCountry);
        } else {
          _tmpCompetition = null;
        }
        // The feed's Competition is attached before the tournament calendar is read, but the order
        // of these setters does not affect the values, since each one reads fixed column indexes.
        _result.setCompetition(_tmpCompetition);
        final TournamentCalendar _tmpTournamentCalendar;
        // This test covers all 89 tournamentCalendar_ columns, including those of every nested
        // object. Example: if only tournamentCalendar_icon_uri2x is non-null, a TournamentCalendar
        // is still built. All twelve of its own scalar fields are null, its Icon has only uri2x
        // set, and its reference, both icons and its Competition stay null.
        if (! (_cursor.isNull(_cursorIndexOfTournamentCalendarId) && _cursor.isNull(_cursorIndexOfTournamentCalendarIncludesVenues) && _cursor.isNull(_cursorIndexOfTournamentCalendarOcId) && _cursor.isNull(_cursorIndexOfTournamentCalendarName) && _cursor.isNull(_cursorIndexOfTournamentCalendarStartDate) && _cursor.isNull(_cursorIndexOfTournamentCalendarEndDate) && _cursor.isNull(_cursorIndexOfTournamentCalendarActive) && _cursor.isNull(_cursorIndexOfTournamentCalendarLastUpdated) && _cursor.isNull(_cursorIndexOfTournamentCalendarIncludesStandings) && _cursor.isNull(_cursorIndexOfTournamentCalendarWeight) && _cursor.isNull(_cursorIndexOfTournamentCalendarTid) && _cursor.isNull(_cursorIndexOfTournamentCalendarExternalId) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceChanged) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionCode) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionCountry) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionFormat) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcExternalId) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcLegacyId) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCoverage) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceName) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceStatus) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceTid) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceUuid) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceVid) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceWeight) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferencePathAlias) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconAlt) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconChanged) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconCreated) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFid) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFilemime) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFilename) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFilesize) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconHeight) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconSizes) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconStatus) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconTitle) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUri) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc1280x720) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc640x360) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc960x540) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUuid) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconWidth) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFocalPointX) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFocalPointY) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkAlt) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkChanged) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkCreated) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFid) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilemime) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilename) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilesize) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkHeight) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkSizes) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkStatus) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkTitle) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUri) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc1280x720) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc640x360) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc960x540) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUuid) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkWidth) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFocalPointX) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFocalPointY) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1x) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2x) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3x) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xShield) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xShieldDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xShield) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xShieldDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xShield) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xShieldDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xWide) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xWideDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xWide) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xWideDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xWide) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xWideDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionId) && _cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionOpId) && _cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionName) && _cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionCompetitionCode) && _cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionCompetitionFormat) && _cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionExternalId) && _cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionCountry))) {
          // The twelve plain fields of the calendar are read first, then the five nested objects
          // are built and attached one after another.
          _tmpTournamentCalendar = new TournamentCalendar();
          final String _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfTournamentCalendarId)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getString(_cursorIndexOfTournamentCalendarId);
          }
          _tmpTournamentCalendar.setId(_tmpId_2);
          // includesVenues, active and includesStandings are read as text, not converted to
          // booleans. They differ from the status columns further down, which are read as integers
          // and mapped to Boolean.
          final String _tmpIncludesVenues;
          if (_cursor.isNull(_cursorIndexOfTournamentCalendarIncludesVenues)) {
            _tmpIncludesVenues = null;
          } else {
            _tmpIncludesVenues = _cursor.getString(_cursorIndexOfTournamentCalendarIncludesVenues);
          }
          _tmpTournamentCalendar.setIncludesVenues(_tmpIncludesVenues);
          final String _tmpOcId;
          if (_cursor.isNull(_cursorIndexOfTournamentCalendarOcId)) {
            _tmpOcId = null;
          } else {
            _tmpOcId = _cursor.getString(_cursorIndexOfTournamentCalendarOcId);
          }
          _tmpTournamentCalendar.setOcId(_tmpOcId);
          final String _tmpName_1;
          if (_cursor.isNull(_cursorIndexOfTournamentCalendarName)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor.getString(_cursorIndexOfTournamentCalendarName);
          }
          _tmpTournamentCalendar.setName(_tmpName_1);
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfTournamentCalendarStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfTournamentCalendarStartDate);
          }
          _tmpTournamentCalendar.setStartDate(_tmpStartDate);
          final String _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfTournamentCalendarEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getString(_cursorIndexOfTournamentCalendarEndDate);
          }
          _tmpTournamentCalendar.setEndDate(_tmpEndDate);
          // The active value stays a String, so whatever text the column holds is passed on
          // unchanged.
          final String _tmpActive;
          if (_cursor.isNull(_cursorIndexOfTournamentCalendarActive)) {
            _tmpActive = null;
          } else {
            _tmpActive = _cursor.getString(_cursorIndexOfTournamentCalendarActive);
          }
          _tmpTournamentCalendar.setActive(_tmpActive);
          final String _tmpLastUpdated_1;
          if (_cursor.isNull(_cursorIndexOfTournamentCalendarLastUpdated)) {
            _tmpLastUpdated_1 = null;
          } else {
            _tmpLastUpdated_1 = _cursor.getString(_cursorIndexOfTournamentCalendarLastUpdated);
          }
          _tmpTournamentCalendar.setLastUpdated(_tmpLastUpdated_1);
          final String _tmpIncludesStandings;
          if (_cursor.isNull(_cursorIndexOfTournamentCalendarIncludesStandings)) {
            _tmpIncludesStandings = null;
          } else {
            _tmpIncludesStandings = _cursor.getString(_cursorIndexOfTournamentCalendarIncludesStandings);
          }
          _tmpTournamentCalendar.setIncludesStandings(_tmpIncludesStandings);
          // The calendar weight is read with getInt() into a boxed Integer. NULL becomes null
          // rather than 0, so callers can tell a missing weight from a zero weight.
          final Integer _tmpWeight;
          if (_cursor.isNull(_cursorIndexOfTournamentCalendarWeight)) {
            _tmpWeight = null;
          } else {
            _tmpWeight = _cursor.getInt(_cursorIndexOfTournamentCalendarWeight);
          }
          _tmpTournamentCalendar.setWeight(_tmpWeight);
          // The calendar tid is read as a String, while the reference's tid further down is read
          // as an Integer. Each setter expects its own type.
          final String _tmpTid;
          if (_cursor.isNull(_cursorIndexOfTournamentCalendarTid)) {
            _tmpTid = null;
          } else {
            _tmpTid = _cursor.getString(_cursorIndexOfTournamentCalendarTid);
          }
          _tmpTournamentCalendar.setTid(_tmpTid);
          final String _tmpExternalId_1;
          if (_cursor.isNull(_cursorIndexOfTournamentCalendarExternalId)) {
            _tmpExternalId_1 = null;
          } else {
            _tmpExternalId_1 = _cursor.getString(_cursorIndexOfTournamentCalendarExternalId);
          }
          _tmpTournamentCalendar.setExternalId(_tmpExternalId_1);
          // The reference object is assembled in two steps. Its Path is built first, then the
          // reference itself, and the Path is attached last.
          final FieldCcCompetitionReference _tmpFieldCcCompetitionReference;
          // Fourteen columns decide whether the reference exists. Because path_alias is among
          // them, a row with only path_alias non-null still yields a reference. All of its other
          // fields are null, and its Path holds that alias.
          if (! (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceChanged) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionCode) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionCountry) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionFormat) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcExternalId) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcLegacyId) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCoverage) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceName) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceStatus) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceTid) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceUuid) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceVid) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceWeight) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferencePathAlias))) {
            // Path depends only on path_alias, so it is decided before the reference object is
            // created and attached near the end of this block.
            final Path _tmpPath;
            // A Path is built exactly when path_alias is non-null. With a NULL alias, the
            // reference gets a null Path even if its other columns have values.
            if (! (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferencePathAlias))) {
              _tmpPath = new Path();
              final String _tmpAlias;
              if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferencePathAlias)) {
                _tmpAlias = null;
              } else {
                _tmpAlias = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferencePathAlias);
              }
              _tmpPath.setAlias(_tmpAlias);
            } else {
              _tmpPath = null;
            }
            // The reference is created only after its Path is known, so that block can run without
            // a reference object yet existing.
            _tmpFieldCcCompetitionReference = new FieldCcCompetitionReference();
            // changed is read with getInt(), and a NULL column stays null instead of becoming 0.
            final Integer _tmpChanged;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceChanged)) {
              _tmpChanged = null;
            } else {
              _tmpChanged = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceChanged);
            }
            _tmpFieldCcCompetitionReference.setChanged(_tmpChanged);
            final String _tmpFieldCcCompetitionCode;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionCode)) {
              _tmpFieldCcCompetitionCode = null;
            } else {
              _tmpFieldCcCompetitionCode = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionCode);
            }
            _tmpFieldCcCompetitionReference.setFieldCcCompetitionCode(_tmpFieldCcCompetitionCode);
            final String _tmpFieldCcCompetitionCountry;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionCountry)) {
              _tmpFieldCcCompetitionCountry = null;
            } else {
              _tmpFieldCcCompetitionCountry = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionCountry);
            }
            _tmpFieldCcCompetitionReference.setFieldCcCompetitionCountry(_tmpFieldCcCompetitionCountry);
            final String _tmpFieldCcCompetitionFormat;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionFormat)) {
              _tmpFieldCcCompetitionFormat = null;
            } else {
              _tmpFieldCcCompetitionFormat = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcCompetitionFormat);
            }
            _tmpFieldCcCompetitionReference.setFieldCcCompetitionFormat(_tmpFieldCcCompetitionFormat);
            final String _tmpFieldCcExternalId;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcExternalId)) {
              _tmpFieldCcExternalId = null;
            } else {
              _tmpFieldCcExternalId = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcExternalId);
            }
            _tmpFieldCcCompetitionReference.setFieldCcExternalId(_tmpFieldCcExternalId);
            final String _tmpFieldCcLegacyId;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcLegacyId)) {
              _tmpFieldCcLegacyId = null;
            } else {
              _tmpFieldCcLegacyId = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCcLegacyId);
            }
            _tmpFieldCcCompetitionReference.setFieldCcLegacyId(_tmpFieldCcLegacyId);
            // The coverage text goes through StringListConverter. A NULL column passes null into
            // the converter, and the converter decides the result.
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCoverage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceFieldCoverage);
            }
            _tmpFieldCcCompetitionReference.setField_coverage(StringListConverter.fromJson(_tmp_1));
            final String _tmpName_2;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceName)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceName);
            }
            _tmpFieldCcCompetitionReference.setName(_tmpName_2);
            // Status takes two steps: first the column is read as a nullable Integer, then that is
            // mapped to a nullable Boolean, so SQL NULL stays distinct from false.
            final Boolean _tmpStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceStatus);
            }
            // Mapping: null stays null, 0 becomes false, and any other value becomes true. For
            // example, 1 gives true and 5 also gives true.
            if(_tmp_2 == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _tmp_2 != 0;
            }
            _tmpFieldCcCompetitionReference.setStatus(_tmpStatus);
            // This tid is an Integer, unlike the calendar's String tid. Changing either column's
            // stored type would need the matching getter changed here.
            final Integer _tmpTid_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceTid)) {
              _tmpTid_1 = null;
            } else {
              _tmpTid_1 = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceTid);
            }
            _tmpFieldCcCompetitionReference.setTid(_tmpTid_1);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceUuid);
            }
            _tmpFieldCcCompetitionReference.setUuid(_tmpUuid);
            final String _tmpVid;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceVid)) {
              _tmpVid = null;
            } else {
              _tmpVid = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceVid);
            }
            _tmpFieldCcCompetitionReference.setVid(_tmpVid);
            final Integer _tmpWeight_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceWeight)) {
              _tmpWeight_1 = null;
            } else {
              _tmpWeight_1 = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcCompetitionReferenceWeight);
            }
            _tmpFieldCcCompetitionReference.setWeight(_tmpWeight_1);
            // The Path decided at the start of the block is attached last. It is null when
            // path_alias was NULL.
            _tmpFieldCcCompetitionReference.setPath(_tmpPath);
          } else {
            _tmpFieldCcCompetitionReference = null;
          }
          // The result is null when all fourteen reference columns were NULL, and is a reference
          // object otherwise.
          _tmpTournamentCalendar.setFieldCcCompetitionReference(_tmpFieldCcCompetitionReference);
          // The light icon follows the same two-step order as the reference: its FocalPoint is
          // decided first, then the icon is built, and the point is attached at the end.
          final FieldCcTournamentIcon _tmpFieldCcTournamentIcon;
          // Nineteen columns, including focalPoint_x and focalPoint_y, decide whether the icon
          // exists. A row with only focalPoint_x set still yields an icon whose other fields are
          // null and whose FocalPoint has only x.
          if (! (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconAlt) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconChanged) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconCreated) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFid) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFilemime) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFilename) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFilesize) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconHeight) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconSizes) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconStatus) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconTitle) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUri) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc1280x720) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc640x360) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc960x540) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUuid) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconWidth) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFocalPointX) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFocalPointY))) {
            // A FocalPoint is built when at least one of x or y is non-null.
            final FocalPoint _tmpFocalPoint;
            // Example: x = 120 and y NULL gives a FocalPoint with x 120 and y null. Both NULL
            // gives no FocalPoint at all.
            if (! (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFocalPointX) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFocalPointY))) {
              _tmpFocalPoint = new FocalPoint();
              final Integer _tmpX;
              if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFocalPointX)) {
                _tmpX = null;
              } else {
                _tmpX = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFocalPointX);
              }
              _tmpFocalPoint.setX(_tmpX);
              final Integer _tmpY;
              if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFocalPointY)) {
                _tmpY = null;
              } else {
                _tmpY = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFocalPointY);
              }
              _tmpFocalPoint.setY(_tmpY);
            } else {
              _tmpFocalPoint = null;
            }
            // The icon object is created only after its FocalPoint is known; the point is attached
            // after the other seventeen fields.
            _tmpFieldCcTournamentIcon = new FieldCcTournamentIcon();
            final String _tmpAlt;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconAlt)) {
              _tmpAlt = null;
            } else {
              _tmpAlt = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconAlt);
            }
            _tmpFieldCcTournamentIcon.setAlt(_tmpAlt);
            final Integer _tmpChanged_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconChanged)) {
              _tmpChanged_1 = null;
            } else {
              _tmpChanged_1 = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcTournamentIconChanged);
            }
            _tmpFieldCcTournamentIcon.setChanged(_tmpChanged_1);
            final Integer _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcTournamentIconCreated);
            }
            _tmpFieldCcTournamentIcon.setCreated(_tmpCreated);
            final Integer _tmpFid;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFid)) {
              _tmpFid = null;
            } else {
              _tmpFid = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFid);
            }
            _tmpFieldCcTournamentIcon.setFid(_tmpFid);
            final String _tmpFilemime;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFilemime)) {
              _tmpFilemime = null;
            } else {
              _tmpFilemime = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFilemime);
            }
            _tmpFieldCcTournamentIcon.setFilemime(_tmpFilemime);
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFilename);
            }
            _tmpFieldCcTournamentIcon.setFilename(_tmpFilename);
            // filesize is read with getInt(), so a stored value outside the int range would not
            // fit; NULL stays null.
            final Integer _tmpFilesize;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFilesize)) {
              _tmpFilesize = null;
            } else {
              _tmpFilesize = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcTournamentIconFilesize);
            }
            _tmpFieldCcTournamentIcon.setFilesize(_tmpFilesize);
            // Height and width are read as text here, while x and y of the FocalPoint are read as
            // integers.
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconHeight);
            }
            _tmpFieldCcTournamentIcon.setHeight(_tmpHeight);
            // The serialized size list, or null, is passed to SizeListConverter below.
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconSizes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconSizes);
            }
            _tmpFieldCcTournamentIcon.setSizes(SizeListConverter.fromJson(_tmp_3));
            // The same nullable mapping as the reference status: null stays null, 0 gives false,
            // and any non-zero value gives true.
            final Boolean _tmpStatus_1;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcTournamentIconStatus);
            }
            if(_tmp_4 == null) {
              _tmpStatus_1 = null;
            } else {
              _tmpStatus_1 = _tmp_4 != 0;
            }
            _tmpFieldCcTournamentIcon.setStatus(_tmpStatus_1);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconTitle);
            }
            _tmpFieldCcTournamentIcon.setTitle(_tmpTitle);
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUri);
            }
            _tmpFieldCcTournamentIcon.setUri(_tmpUri);
            final String _tmpUriCc1280x720;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc1280x720)) {
              _tmpUriCc1280x720 = null;
            } else {
              _tmpUriCc1280x720 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc1280x720);
            }
            _tmpFieldCcTournamentIcon.setUriCc1280x720(_tmpUriCc1280x720);
            final String _tmpUriCc640x360;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc640x360)) {
              _tmpUriCc640x360 = null;
            } else {
              _tmpUriCc640x360 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc640x360);
            }
            _tmpFieldCcTournamentIcon.setUriCc640x360(_tmpUriCc640x360);
            final String _tmpUriCc960x540;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc960x540)) {
              _tmpUriCc960x540 = null;
            } else {
              _tmpUriCc960x540 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUriCc960x540);
            }
            _tmpFieldCcTournamentIcon.setUriCc960x540(_tmpUriCc960x540);
            final String _tmpUuid_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUuid)) {
              _tmpUuid_1 = null;
            } else {
              _tmpUuid_1 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconUuid);
            }
            _tmpFieldCcTournamentIcon.setUuid(_tmpUuid_1);
            final String _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconWidth);
            }
            _tmpFieldCcTournamentIcon.setWidth(_tmpWidth);
            // The FocalPoint decided at the start of this block is attached last. It is null when
            // both focal columns were NULL.
            _tmpFieldCcTournamentIcon.setFocalPoint(_tmpFocalPoint);
          } else {
            _tmpFieldCcTournamentIcon = null;
          }
          _tmpTournamentCalendar.setFieldCcTournamentIcon(_tmpFieldCcTournamentIcon);
          // The dark icon is a separate type, FieldCcTournamentIconDark, built from the nineteen
          // Dark-suffixed columns. It is independent of the light icon, so either can exist
          // without the other.
          final FieldCcTournamentIconDark _tmpFieldCcTournamentIconDark;
          // The test mirrors the light icon's test. For example, a row whose only non-null dark
          // column is uuid yields a dark icon with uuid set and a null FocalPoint.
          if (! (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkAlt) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkChanged) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkCreated) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFid) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilemime) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilename) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilesize) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkHeight) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkSizes) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkStatus) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkTitle) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUri) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc1280x720) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc640x360) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc960x540) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUuid) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkWidth) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFocalPointX) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFocalPointY))) {
            // The dark icon gets its own FocalPoint instance built from the dark focal columns; no
            // object is shared with the light icon.
            final FocalPoint _tmpFocalPoint_1;
            if (! (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFocalPointX) && _cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFocalPointY))) {
              _tmpFocalPoint_1 = new FocalPoint();
              final Integer _tmpX_1;
              if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFocalPointX)) {
                _tmpX_1 = null;
              } else {
                _tmpX_1 = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFocalPointX);
              }
              _tmpFocalPoint_1.setX(_tmpX_1);
              final Integer _tmpY_1;
              if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFocalPointY)) {
                _tmpY_1 = null;
              } else {
                _tmpY_1 = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFocalPointY);
              }
              _tmpFocalPoint_1.setY(_tmpY_1);
            } else {
              _tmpFocalPoint_1 = null;
            }
            // Created after its FocalPoint is decided, then filled field by field in the same
            // order as the light icon.
            _tmpFieldCcTournamentIconDark = new FieldCcTournamentIconDark();
            final String _tmpAlt_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkAlt)) {
              _tmpAlt_1 = null;
            } else {
              _tmpAlt_1 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkAlt);
            }
            _tmpFieldCcTournamentIconDark.setAlt(_tmpAlt_1);
            final Integer _tmpChanged_2;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkChanged)) {
              _tmpChanged_2 = null;
            } else {
              _tmpChanged_2 = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkChanged);
            }
            _tmpFieldCcTournamentIconDark.setChanged(_tmpChanged_2);
            final Integer _tmpCreated_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkCreated)) {
              _tmpCreated_1 = null;
            } else {
              _tmpCreated_1 = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkCreated);
            }
            _tmpFieldCcTournamentIconDark.setCreated(_tmpCreated_1);
            final Integer _tmpFid_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFid)) {
              _tmpFid_1 = null;
            } else {
              _tmpFid_1 = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFid);
            }
            _tmpFieldCcTournamentIconDark.setFid(_tmpFid_1);
            final String _tmpFilemime_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilemime)) {
              _tmpFilemime_1 = null;
            } else {
              _tmpFilemime_1 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilemime);
            }
            _tmpFieldCcTournamentIconDark.setFilemime(_tmpFilemime_1);
            final String _tmpFilename_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilename)) {
              _tmpFilename_1 = null;
            } else {
              _tmpFilename_1 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilename);
            }
            _tmpFieldCcTournamentIconDark.setFilename(_tmpFilename_1);
            final Integer _tmpFilesize_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilesize)) {
              _tmpFilesize_1 = null;
            } else {
              _tmpFilesize_1 = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkFilesize);
            }
            _tmpFieldCcTournamentIconDark.setFilesize(_tmpFilesize_1);
            final String _tmpHeight_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkHeight)) {
              _tmpHeight_1 = null;
            } else {
              _tmpHeight_1 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkHeight);
            }
            _tmpFieldCcTournamentIconDark.setHeight(_tmpHeight_1);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkSizes)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkSizes);
            }
            // The dark sizes text goes through the same SizeListConverter as the light sizes.
            _tmpFieldCcTournamentIconDark.setSizes(SizeListConverter.fromJson(_tmp_5));
            // Status again goes from a nullable Integer to a nullable Boolean: null stays null, 0
            // becomes false, and any other value becomes true.
            final Boolean _tmpStatus_2;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkStatus)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkStatus);
            }
            if(_tmp_6 == null) {
              _tmpStatus_2 = null;
            } else {
              _tmpStatus_2 = _tmp_6 != 0;
            }
            _tmpFieldCcTournamentIconDark.setStatus(_tmpStatus_2);
            final String _tmpTitle_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkTitle)) {
              _tmpTitle_1 = null;
            } else {
              _tmpTitle_1 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkTitle);
            }
            _tmpFieldCcTournamentIconDark.setTitle(_tmpTitle_1);
            final String _tmpUri_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUri)) {
              _tmpUri_1 = null;
            } else {
              _tmpUri_1 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUri);
            }
            _tmpFieldCcTournamentIconDark.setUri(_tmpUri_1);
            final String _tmpUriCc1280x720_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc1280x720)) {
              _tmpUriCc1280x720_1 = null;
            } else {
              _tmpUriCc1280x720_1 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc1280x720);
            }
            _tmpFieldCcTournamentIconDark.setUriCc1280x720(_tmpUriCc1280x720_1);
            final String _tmpUriCc640x360_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc640x360)) {
              _tmpUriCc640x360_1 = null;
            } else {
              _tmpUriCc640x360_1 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc640x360);
            }
            _tmpFieldCcTournamentIconDark.setUriCc640x360(_tmpUriCc640x360_1);
            final String _tmpUriCc960x540_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc960x540)) {
              _tmpUriCc960x540_1 = null;
            } else {
              _tmpUriCc960x540_1 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUriCc960x540);
            }
            _tmpFieldCcTournamentIconDark.setUriCc960x540(_tmpUriCc960x540_1);
            final String _tmpUuid_2;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUuid)) {
              _tmpUuid_2 = null;
            } else {
              _tmpUuid_2 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkUuid);
            }
            _tmpFieldCcTournamentIconDark.setUuid(_tmpUuid_2);
            final String _tmpWidth_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkWidth)) {
              _tmpWidth_1 = null;
            } else {
              _tmpWidth_1 = _cursor.getString(_cursorIndexOfTournamentCalendarFieldCcTournamentIconDarkWidth);
            }
            _tmpFieldCcTournamentIconDark.setWidth(_tmpWidth_1);
            // The dark FocalPoint is attached last, and may be null.
            _tmpFieldCcTournamentIconDark.setFocalPoint(_tmpFocalPoint_1);
          } else {
            _tmpFieldCcTournamentIconDark = null;
          }
          _tmpTournamentCalendar.setFieldCcTournamentIconDark(_tmpFieldCcTournamentIconDark);
          // Icon is a flat object with no nested parts, so a single eighteen-column test decides
          // whether it is built.
          final Icon _tmpIcon;
          // If any one of the eighteen URI columns is non-null, an Icon is built. For example,
          // only uri3xWideDark set gives an Icon with seventeen null fields.
          if (! (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1x) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2x) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3x) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xShield) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xShieldDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xShield) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xShieldDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xShield) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xShieldDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xWide) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xWideDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xWide) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xWideDark) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xWide) && _cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xWideDark))) {
            // Each of the eighteen setters reads its own column index. Swapping two index
            // variables here would silently put a URI into the wrong variant.
            _tmpIcon = new Icon();
            final String _tmpUri1x;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1x)) {
              _tmpUri1x = null;
            } else {
              _tmpUri1x = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri1x);
            }
            _tmpIcon.setUri1x(_tmpUri1x);
            final String _tmpUri2x;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2x)) {
              _tmpUri2x = null;
            } else {
              _tmpUri2x = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri2x);
            }
            _tmpIcon.setUri2x(_tmpUri2x);
            final String _tmpUri3x;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3x)) {
              _tmpUri3x = null;
            } else {
              _tmpUri3x = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri3x);
            }
            _tmpIcon.setUri3x(_tmpUri3x);
            final String _tmpUri1x_dark;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xDark)) {
              _tmpUri1x_dark = null;
            } else {
              _tmpUri1x_dark = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri1xDark);
            }
            // The three plain dark setters use an underscore (setUri1x_dark), while the shield and
            // wide dark setters do not (setUri1xShieldDark). They must match the Icon class as it
            // stands.
            _tmpIcon.setUri1x_dark(_tmpUri1x_dark);
            final String _tmpUri2x_dark;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xDark)) {
              _tmpUri2x_dark = null;
            } else {
              _tmpUri2x_dark = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri2xDark);
            }
            _tmpIcon.setUri2x_dark(_tmpUri2x_dark);
            final String _tmpUri3x_dark;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xDark)) {
              _tmpUri3x_dark = null;
            } else {
              _tmpUri3x_dark = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri3xDark);
            }
            _tmpIcon.setUri3x_dark(_tmpUri3x_dark);
            final String _tmpUri1xShield;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xShield)) {
              _tmpUri1xShield = null;
            } else {
              _tmpUri1xShield = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri1xShield);
            }
            _tmpIcon.setUri1xShield(_tmpUri1xShield);
            final String _tmpUri1xShieldDark;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xShieldDark)) {
              _tmpUri1xShieldDark = null;
            } else {
              _tmpUri1xShieldDark = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri1xShieldDark);
            }
            _tmpIcon.setUri1xShieldDark(_tmpUri1xShieldDark);
            final String _tmpUri2xShield;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xShield)) {
              _tmpUri2xShield = null;
            } else {
              _tmpUri2xShield = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri2xShield);
            }
            _tmpIcon.setUri2xShield(_tmpUri2xShield);
            final String _tmpUri2xShieldDark;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xShieldDark)) {
              _tmpUri2xShieldDark = null;
            } else {
              _tmpUri2xShieldDark = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri2xShieldDark);
            }
            _tmpIcon.setUri2xShieldDark(_tmpUri2xShieldDark);
            final String _tmpUri3xShield;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xShield)) {
              _tmpUri3xShield = null;
            } else {
              _tmpUri3xShield = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri3xShield);
            }
            _tmpIcon.setUri3xShield(_tmpUri3xShield);
            final String _tmpUri3xShieldDark;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xShieldDark)) {
              _tmpUri3xShieldDark = null;
            } else {
              _tmpUri3xShieldDark = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri3xShieldDark);
            }
            _tmpIcon.setUri3xShieldDark(_tmpUri3xShieldDark);
            final String _tmpUri1xWide;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xWide)) {
              _tmpUri1xWide = null;
            } else {
              _tmpUri1xWide = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri1xWide);
            }
            _tmpIcon.setUri1xWide(_tmpUri1xWide);
            final String _tmpUri1xWideDark;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri1xWideDark)) {
              _tmpUri1xWideDark = null;
            } else {
              _tmpUri1xWideDark = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri1xWideDark);
            }
            _tmpIcon.setUri1xWideDark(_tmpUri1xWideDark);
            final String _tmpUri2xWide;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xWide)) {
              _tmpUri2xWide = null;
            } else {
              _tmpUri2xWide = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri2xWide);
            }
            _tmpIcon.setUri2xWide(_tmpUri2xWide);
            final String _tmpUri2xWideDark;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri2xWideDark)) {
              _tmpUri2xWideDark = null;
            } else {
              _tmpUri2xWideDark = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri2xWideDark);
            }
            _tmpIcon.setUri2xWideDark(_tmpUri2xWideDark);
            final String _tmpUri3xWide;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xWide)) {
              _tmpUri3xWide = null;
            } else {
              _tmpUri3xWide = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri3xWide);
            }
            _tmpIcon.setUri3xWide(_tmpUri3xWide);
            final String _tmpUri3xWideDark;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarIconUri3xWideDark)) {
              _tmpUri3xWideDark = null;
            } else {
              _tmpUri3xWideDark = _cursor.getString(_cursorIndexOfTournamentCalendarIconUri3xWideDark);
            }
            _tmpIcon.setUri3xWideDark(_tmpUri3xWideDark);
          } else {
            _tmpIcon = null;
          }
          // The Icon is attached as built: null when all eighteen columns were NULL.
          _tmpTournamentCalendar.setIcon(_tmpIcon);
          // This is the calendar's own Competition, a separate object from the feed's top-level
          // Competition, read from different columns.
          final Competition _tmpCompetition_1;
          // The same seven-column test as the top-level competition, but on the
          // tournamentCalendar_competition_ columns. The two Competition objects can therefore
          // differ in which fields are null, or whether they exist at all.
          if (! (_cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionId) && _cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionOpId) && _cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionName) && _cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionCompetitionCode) && _cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionCompetitionFormat) && _cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionExternalId) && _cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionCountry))) {
            _tmpCompetition_1 = new Competition();
            final String _tmpId_3;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionId)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _cursor.getString(_cursorIndexOfTournamentCalendarCompetitionId);
            }
            _tmpCompetition_1.setId(_tmpId_3);
            final String _tmpOpId_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionOpId)) {
              _tmpOpId_1 = null;
            } else {
              _tmpOpId_1 = _cursor.getString(_cursorIndexOfTournamentCalendarCompetitionOpId);
            }
            _tmpCompetition_1.setOpId(_tmpOpId_1);
            final String _tmpName_3;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionName)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(_cursorIndexOfTournamentCalendarCompetitionName);
            }
            _tmpCompetition_1.setName(_tmpName_3);
            final String _tmpCompetitionCode_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionCompetitionCode)) {
              _tmpCompetitionCode_1 = null;
            } else {
              _tmpCompetitionCode_1 = _cursor.getString(_cursorIndexOfTournamentCalendarCompetitionCompetitionCode);
            }
            _tmpCompetition_1.setCompetitionCode(_tmpCompetitionCode_1);
            final String _tmpCompetitionFormat_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionCompetitionFormat)) {
              _tmpCompetitionFormat_1 = null;
            } else {
              _tmpCompetitionFormat_1 = _cursor.getString(_cursorIndexOfTournamentCalendarCompetitionCompetitionFormat);
            }
            _tmpCompetition_1.setCompetitionFormat(_tmpCompetitionFormat_1);
            final String _tmpExternalId_2;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionExternalId)) {
              _tmpExternalId_2 = null;
            } else {
              _tmpExternalId_2 = _cursor.getString(_cursorIndexOfTournamentCalendarCompetitionExternalId);
            }
            _tmpCompetition_1.setExternalId(_tmpExternalId_2);
            final String _tmpCountry_1;
            if (_cursor.isNull(_cursorIndexOfTournamentCalendarCompetitionCountry)) {
              _tmpCountry_1 = null;
            } else {
              _tmpCountry_1 = _cursor.getString(_cursorIndexOfTournamentCalendarCompetitionCountry);
            }
            _tmpCompetition_1.setCountry(_tmpCountry_1);
          } else {
            _tmpCompetition_1 = null;
          }
          // The calendar's fields are complete at this point; the calendar itself is attached to
          // the feed just below.
          _tmpTournamentCalendar.setCompetition(_tmpCompetition_1);
        } else {
          // Reached only when all 89 tournamentCalendar_ columns are NULL, so no nested calendar
          // object is built either.
          _tmpTournamentCalendar = null;
        }
        // The calendar, or null, is attached to the feed before the contestant is read.
        _result.setTournamentCalendar(_tmpTournamentCalendar);
        // The contestant block reads twelve plain columns, then builds a Crest and a Country. Both
        // are attached after the plain fields.
        final Contestant _tmpContestant;
        // Twenty columns decide whether the contestant exists. A row with only
        // contestant__country_name set yields a Contestant whose twelve plain fields are null,
        // whose Crest is null and whose Country has only a name.
        if (! (_cursor.isNull(_cursorIndexOfContestantId) && _cursor.isNull(_cursorIndexOfContestantOpId) && _cursor.isNull(_cursorIndexOfContestantExternalId) && _cursor.isNull(_cursorIndexOfContestantLegacyId) && _cursor.isNull(_cursorIndexOfContestantCompetitionCode) && _cursor.isNull(_cursorIndexOfContestantCompetitionFormat) && _cursor.isNull(_cursorIndexOfContestantName) && _cursor.isNull(_cursorIndexOfContestantShortName) && _cursor.isNull(_cursorIndexOfContestantOfficialName) && _cursor.isNull(_cursorIndexOfContestantCode) && _cursor.isNull(_cursorIndexOfContestantPosition) && _cursor.isNull(_cursorIndexOfContestantStat) && _cursor.isNull(_cursorIndexOfContestantCrestUri1x) && _cursor.isNull(_cursorIndexOfContestantCrestUri1xDark) && _cursor.isNull(_cursorIndexOfContestantCrestUri2x) && _cursor.isNull(_cursorIndexOfContestantCrestUri2xDark) && _cursor.isNull(_cursorIndexOfContestantCrestUri3x) && _cursor.isNull(_cursorIndexOfContestantCrestUri3xDark) && _cursor.isNull(_cursorIndexOfContestantCountryId) && _cursor.isNull(_cursorIndexOfContestantCountryName))) {
          _tmpContestant = new Contestant();
          final String _tmpId_4;
          if (_cursor.isNull(_cursorIndexOfContestantId)) {
            _tmpId_4 = null;
          } else {
            _tmpId_4 = _cursor.getString(_cursorIndexOfContestantId);
          }
          _tmpContestant.setId(_tmpId_4);
          final String _tmpOpId_2;
          if (_cursor.isNull(_cursorIndexOfContestantOpId)) {
            _tmpOpId_2 = null;
          } else {
            _tmpOpId_2 = _cursor.getString(_cursorIndexOfContestantOpId);
          }
          _tmpContestant.setOpId(_tmpOpId_2);
          final String _tmpExternalId_3;
          if (_cursor.isNull(_cursorIndexOfContestantExternalId)) {
            _tmpExternalId_3 = null;
          } else {
            _tmpExternalId_3 = _cursor.getString(_cursorIndexOfContestantExternalId);
          }
          _tmpContestant.setExternalId(_tmpExternalId_3);
          final String _tmpLegacyId;
          if (_cursor.isNull(_cursorIndexOfContestantLegacyId)) {
            _tmpLegacyId = null;
          } else {
            _tmpLegacyId = _cursor.getString(_cursorIndexOfContestantLegacyId);
          }
          _tmpContestant.setLegacyId(_tmpLegacyId);
          final String _tmpCompetitionCode_2;
          if (_cursor.isNull(_cursorIndexOfContestantCompetitionCode)) {
            _tmpCompetitionCode_2 = null;
          } else {
            _tmpCompetitionCode_2 = _cursor.getString(_cursorIndexOfContestantCompetitionCode);
          }
          _tmpContestant.setCompetitionCode(_tmpCompetitionCode_2);
          final String _tmpCompetitionFormat_2;
          if (_cursor.isNull(_cursorIndexOfContestantCompetitionFormat)) {
            _tmpCompetitionFormat_2 = null;
          } else {
            _tmpCompetitionFormat_2 = _cursor.getString(_cursorIndexOfContestantCompetitionFormat);
          }
          _tmpContestant.setCompetitionFormat(_tmpCompetitionFormat_2);
          final String _tmpName_4;
          if (_cursor.isNull(_cursorIndexOfContestantName)) {
            _tmpName_4 = null;
          } else {
            _tmpName_4 = _cursor.getString(_cursorIndexOfContestantName);
          }
          _tmpContestant.setName(_tmpName_4);
          final String _tmpShortName;
          if (_cursor.isNull(_cursorIndexOfContestantShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _cursor.getString(_cursorIndexOfContestantShortName);
          }
          _tmpContestant.setShortName(_tmpShortName);
          final String _tmpOfficialName;
          if (_cursor.isNull(_cursorIndexOfContestantOfficialName)) {
            _tmpOfficialName = null;
          } else {
            _tmpOfficialName = _cursor.getString(_cursorIndexOfContestantOfficialName);
          }
          _tmpContestant.setOfficialName(_tmpOfficialName);
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfContestantCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfContestantCode);
          }
          _tmpContestant.setCode(_tmpCode);
          // position is read as text and set unchanged.
          final String _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfContestantPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getString(_cursorIndexOfContestantPosition);
          }
          _tmpContestant.setPosition(_tmpPosition);
          // The stat text, or null, is held here for StatListConverter below.
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfContestantStat)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfContestantStat);
          }
          // The converter's result becomes the stat list; an exception from it leaves call() with
          // the cursor closed by the finally block.
          _tmpContestant.setStat(StatListConverter.fromJson(_tmp_7));
          // Unlike the icons, the crest is fully decided before being attached, since it has no
          // nested objects of its own.
          final Crest _tmpCrest;
          // Six crest URI columns decide whether a Crest is built. Any single non-null one, for
          // example uri2xDark, is enough.
          if (! (_cursor.isNull(_cursorIndexOfContestantCrestUri1x) && _cursor.isNull(_cursorIndexOfContestantCrestUri1xDark) && _cursor.isNull(_cursorIndexOfContestantCrestUri2x) && _cursor.isNull(_cursorIndexOfContestantCrestUri2xDark) && _cursor.isNull(_cursorIndexOfContestantCrestUri3x) && _cursor.isNull(_cursorIndexOfContestantCrestUri3xDark))) {
            _tmpCrest = new Crest();
            final String _tmpUri1x_1;
            if (_cursor.isNull(_cursorIndexOfContestantCrestUri1x)) {
              _tmpUri1x_1 = null;
            } else {
              _tmpUri1x_1 = _cursor.getString(_cursorIndexOfContestantCrestUri1x);
            }
            _tmpCrest.setUri1x(_tmpUri1x_1);
            final String _tmpUri1xDark;
            if (_cursor.isNull(_cursorIndexOfContestantCrestUri1xDark)) {
              _tmpUri1xDark = null;
            } else {
              _tmpUri1xDark = _cursor.getString(_cursorIndexOfContestantCrestUri1xDark);
            }
            _tmpCrest.setUri1xDark(_tmpUri1xDark);
            final String _tmpUri2x_1;
            if (_cursor.isNull(_cursorIndexOfContestantCrestUri2x)) {
              _tmpUri2x_1 = null;
            } else {
              _tmpUri2x_1 = _cursor.getString(_cursorIndexOfContestantCrestUri2x);
            }
            _tmpCrest.setUri2x(_tmpUri2x_1);
            final String _tmpUri2xDark;
            if (_cursor.isNull(_cursorIndexOfContestantCrestUri2xDark)) {
              _tmpUri2xDark = null;
            } else {
              _tmpUri2xDark = _cursor.getString(_cursorIndexOfContestantCrestUri2xDark);
            }
            _tmpCrest.setUri2xDark(_tmpUri2xDark);
            final String _tmpUri3x_1;
            if (_cursor.isNull(_cursorIndexOfContestantCrestUri3x)) {
              _tmpUri3x_1 = null;
            } else {
              _tmpUri3x_1 = _cursor.getString(_cursorIndexOfContestantCrestUri3x);
            }
            _tmpCrest.setUri3x(_tmpUri3x_1);
            final String _tmpUri3xDark;
            if (_cursor.isNull(_cursorIndexOfContestantCrestUri3xDark)) {
              _tmpUri3xDark = null;
            } else {
              _tmpUri3xDark = _cursor.getString(_cursorIndexOfContestantCrestUri3xDark);
            }
            _tmpCrest.setUri3xDark(_tmpUri3xDark);
          } else {
            _tmpCrest = null;
          }
          _tmpContestant.setCrest(_tmpCrest);
          // Country is built when either its id or its name is non-null.
          final Country _tmpCountry_2;
          // Example: id NULL and name non-null gives a Country with a null id. Both NULL gives no
          // Country.
          if (! (_cursor.isNull(_cursorIndexOfContestantCountryId) && _cursor.isNull(_cursorIndexOfContestantCountryName))) {
            _tmpCountry_2 = new Country();
            final String _tmpId_5;
            if (_cursor.isNull(_cursorIndexOfContestantCountryId)) {
              _tmpId_5 = null;
            } else {
              _tmpId_5 = _cursor.getString(_cursorIndexOfContestantCountryId);
            }
            _tmpCountry_2.setId(_tmpId_5);
            final String _tmpName_5;
            if (_cursor.isNull(_cursorIndexOfContestantCountryName)) {
              _tmpName_5 = null;
            } else {
              _tmpName_5 = _cursor.getString(_cursorIndexOfContestantCountryName);
            }
            _tmpCountry_2.setName(_tmpName_5);
          } else {
            _tmpCountry_2 = null;
          }
          // Country is attached after the Crest, so at this point the contestant is complete.
          _tmpContestant.setCountry(_tmpCountry_2);
        } else {
          _tmpContestant = null;
        }
        // The contestant is the last part attached, so the feed is complete after this line.
        _result.setContestant(_tmpContestant);
      } else {
        // An empty result set yields null here, not an empty SeasonStatsFeed, so callers must
        // handle null.
        _result = null;
      }
      // The return value is computed inside try, but the finally block still closes the cursor
      // before control reaches the caller.
      return _result;
    } finally {
      // Runs on every exit from the try, whether normal return or exception, so each call() leaves
      // no open cursor behind.
      _cursor.close();
    }
  }

  /**
   * The statement is tied to the lifetime of this object rather than to call(). It is released
   * only when the garbage collector finalizes the instance, at a time the JVM does not fix. Until
   * then, call() can be repeated with the same statement.
   */
  @Override
  public void finalize() {
    // Hands the RoomSQLiteQuery back to Room. After this the statement must not be run again,
    // which holds because this object is being finalized and call() can no longer be reached
    // through it.
    _statement.release();
  }
}
