/*
 * Runs a prepared Room query and maps its first result row back into a LeagueFeed tree, the
 * reverse of the flat layout written by the insert adapter. call first resolves the position of
 * every expected column by name. If a row exists, it then builds the innermost objects first
 * (path, focal points, icons, competitions), attaches them to the tournament calendar, and finally
 * fills the LeagueFeed itself. Each embedded object is created only when at least one of its
 * columns is non-NULL; otherwise its field stays null. Once the cursor is open it is closed in a
 * finally block, and the query object is kept for later calls until finalize returns it to Room's
 * pool.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;
import fensatro.database.converters.SizeListConverter;
import fensatro.database.converters.StageListConverter;
import fensatro.database.converters.StringListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcCompetitionReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcTournamentIcon;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcTournamentIconDark;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Icon;

/**
 * Reads at most one LeagueFeed. An embedded object is built only when one of its columns holds a value.
 */
public final class LeagueFeedQueryCallable implements Callable<LeagueFeed> {
  /**
   * Gives access to the database the query runs on; call reads dao.database each time it runs.
   */
  public final LeagueFeedDaoImpl dao;

  /**
   * Holds the SQL and its bound arguments. call neither rebinds nor releases it, so every run uses
   * the same arguments.
   */
  public final RoomSQLiteQuery query;

  /**
   * Both references are stored as given. The query must already carry its arguments, because
   * nothing in this class binds them.
   */
  public LeagueFeedQueryCallable(LeagueFeedDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Returns the mapped first row, or null when the cursor has no rows. Any exception from a column
   * lookup, a converter or the database propagates out of call. The finally block closes the
   * cursor on the way out.
   */
  @Override
  public LeagueFeed call() throws Exception {
    // The null last argument attaches no cancellation signal, so the query cannot be cancelled
    // from here once it has started.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    // Everything after the cursor opens sits inside this try. The cursor is therefore closed even
    // when a column lookup or a converter throws.
    try {
      // Each position is looked up by exact column name with getColumnIndexOrThrow, which throws
      // when the name is absent. The query must therefore select all 99 of these columns, for
      // example with SELECT * on the LeagueFeed table. The lookups run before the cursor moves to
      // a row, so a missing column fails the call even when no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "stage");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      // These positions index the cursor's own column order, not the insert statement's parameter
      // order. They match bind indexes 4 to 10 only if the query selects columns in table order.
      final int _cursorIndexOfCompetition_id = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_id");
      final int _cursorIndexOfCompetition_opId = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_opId");
      final int _cursorIndexOfCompetition_name = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_name");
      final int _cursorIndexOfCompetition_competitionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_competitionCode");
      final int _cursorIndexOfCompetition_competitionFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_competitionFormat");
      final int _cursorIndexOfCompetition_externalId = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_externalId");
      final int _cursorIndexOfCompetition_country = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_country");
      // The twelve calendar scalars come next. Whether any of them is non-NULL takes part in
      // deciding whether a TournamentCalendar is built at all.
      final int _cursorIndexOfTournamentCalendar_id = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_id");
      final int _cursorIndexOfTournamentCalendar_includesVenues = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_includesVenues");
      final int _cursorIndexOfTournamentCalendar_ocId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_ocId");
      final int _cursorIndexOfTournamentCalendar_name = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_name");
      final int _cursorIndexOfTournamentCalendar_startDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_startDate");
      final int _cursorIndexOfTournamentCalendar_endDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_endDate");
      final int _cursorIndexOfTournamentCalendar_active = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_active");
      final int _cursorIndexOfTournamentCalendar_lastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_lastUpdated");
      final int _cursorIndexOfTournamentCalendar_includesStandings = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_includesStandings");
      final int _cursorIndexOfTournamentCalendar_weight = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_weight");
      final int _cursorIndexOfTournamentCalendar_tid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_tid");
      final int _cursorIndexOfTournamentCalendar_externalId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_externalId");
      // The fourteen reference columns resolved from here on are later tested together to decide
      // whether a FieldCcCompetitionReference exists.
      final int _cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_changed = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_changed");
      final int _cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode");
      final int _cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry");
      final int _cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat");
      final int _cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId");
      final int _cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId");
      final int _cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_field_coverage = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_field_coverage");
      final int _cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_name = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_name");
      final int _cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_status = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_status");
      final int _cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_tid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_tid");
      final int _cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_uuid");
      final int _cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_vid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_vid");
      final int _cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_weight = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_weight");
      // The path alias is the only Path column, so it alone decides whether a Path is built. It
      // also counts toward the reference's own presence test.
      final int _cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_path_alias = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcCompetitionReference_path_alias");
      // The light icon's nineteen columns begin here. Their names must match the insert's column
      // list exactly, or the lookup throws.
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_alt = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_alt");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_changed = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_changed");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_created = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_created");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_fid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_fid");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filemime = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_filemime");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filename = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_filename");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filesize = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_filesize");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_height = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_height");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_sizes = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_sizes");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_status = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_status");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_title = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_title");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uri = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_uri");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc1280x720 = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_uriCc1280x720");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc640x360 = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_uriCc640x360");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc960x540 = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_uriCc960x540");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_uuid");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_width = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_width");
      // The focal point columns are checked twice: once as part of the icon's presence test and
      // once for the FocalPoint itself. An icon with only x or only y set is therefore still
      // built, with a focal point attached.
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_focalPoint_x = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_focalPoint_x");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_focalPoint_y = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIcon_focalPoint_y");
      // The dark icon's columns mirror the light icon's, under the fieldCcTournamentIconDark_
      // prefix.
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_alt = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_alt");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_changed = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_changed");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_created = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_created");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_fid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_fid");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filemime = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_filemime");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filename = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_filename");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filesize = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_filesize");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_height = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_height");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_sizes = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_sizes");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_status = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_status");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_title = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_title");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uri = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_uri");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720 = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc640x360 = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_uriCc640x360");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc960x540 = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_uriCc960x540");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_uuid");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_width = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_width");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_focalPoint_x = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_focalPoint_x");
      final int _cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_focalPoint_y = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_fieldCcTournamentIconDark_focalPoint_y");
      // The eighteen icon URI columns are all plain strings, with no nested object beneath them.
      final int _cursorIndexOfTournamentCalendar_icon_uri1x = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri1x");
      final int _cursorIndexOfTournamentCalendar_icon_uri2x = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri2x");
      final int _cursorIndexOfTournamentCalendar_icon_uri3x = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri3x");
      final int _cursorIndexOfTournamentCalendar_icon_uri1x_dark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri1x_dark");
      final int _cursorIndexOfTournamentCalendar_icon_uri2x_dark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri2x_dark");
      final int _cursorIndexOfTournamentCalendar_icon_uri3x_dark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri3x_dark");
      final int _cursorIndexOfTournamentCalendar_icon_uri1xShield = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri1xShield");
      final int _cursorIndexOfTournamentCalendar_icon_uri1xShieldDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri1xShieldDark");
      final int _cursorIndexOfTournamentCalendar_icon_uri2xShield = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri2xShield");
      final int _cursorIndexOfTournamentCalendar_icon_uri2xShieldDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri2xShieldDark");
      final int _cursorIndexOfTournamentCalendar_icon_uri3xShield = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri3xShield");
      final int _cursorIndexOfTournamentCalendar_icon_uri3xShieldDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri3xShieldDark");
      final int _cursorIndexOfTournamentCalendar_icon_uri1xWide = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri1xWide");
      final int _cursorIndexOfTournamentCalendar_icon_uri1xWideDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri1xWideDark");
      final int _cursorIndexOfTournamentCalendar_icon_uri2xWide = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri2xWide");
      final int _cursorIndexOfTournamentCalendar_icon_uri2xWideDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri2xWideDark");
      final int _cursorIndexOfTournamentCalendar_icon_uri3xWide = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri3xWide");
      final int _cursorIndexOfTournamentCalendar_icon_uri3xWideDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_icon_uri3xWideDark");
      // The calendar's own competition columns are distinct from the top-level competition_
      // columns resolved earlier, and the two are mapped independently.
      final int _cursorIndexOfTournamentCalendar_competition_id = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_competition_id");
      final int _cursorIndexOfTournamentCalendar_competition_opId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_competition_opId");
      final int _cursorIndexOfTournamentCalendar_competition_name = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_competition_name");
      final int _cursorIndexOfTournamentCalendar_competition_competitionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_competition_competitionCode");
      final int _cursorIndexOfTournamentCalendar_competition_competitionFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_competition_competitionFormat");
      final int _cursorIndexOfTournamentCalendar_competition_externalId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_competition_externalId");
      final int _cursorIndexOfTournamentCalendar_competition_country = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendar_competition_country");
      // Being final, _item must be assigned exactly once on every path, so each of the two
      // branches below sets it: to a built feed or to null.
      final LeagueFeed _item;
      // Only the first row is mapped; no row gives null, which the Maybe turns into completion.
      if (_cursor.moveToFirst()) {
        // The top-level competition is built before the feed so that it can be attached with one
        // setter at the end.
        final Competition _tmpCompetition11;
        // A Competition is built when any of its seven columns is non-NULL. If all seven are NULL,
        // the feed gets a null competition. This includes a feed that was inserted with a
        // competition whose fields were all null. Example: a row with only competition_name set
        // gives a Competition whose other six fields are null.
        if (!_cursor.isNull(_cursorIndexOfCompetition_id) || !_cursor.isNull(_cursorIndexOfCompetition_opId) || !_cursor.isNull(_cursorIndexOfCompetition_name) || !_cursor.isNull(_cursorIndexOfCompetition_competitionCode) || !_cursor.isNull(_cursorIndexOfCompetition_competitionFormat) || !_cursor.isNull(_cursorIndexOfCompetition_externalId) || !_cursor.isNull(_cursorIndexOfCompetition_country)) {
          _tmpCompetition11 = new Competition();
          // The isNull check comes first so a NULL column maps to a Java null, rather than to
          // whatever the cursor getter returns for NULL.
          _tmpCompetition11.setId(_cursor.isNull(_cursorIndexOfCompetition_id) ? null : _cursor.getString(_cursorIndexOfCompetition_id));
          _tmpCompetition11.setOpId(_cursor.isNull(_cursorIndexOfCompetition_opId) ? null : _cursor.getString(_cursorIndexOfCompetition_opId));
          _tmpCompetition11.setName(_cursor.isNull(_cursorIndexOfCompetition_name) ? null : _cursor.getString(_cursorIndexOfCompetition_name));
          _tmpCompetition11.setCompetitionCode(_cursor.isNull(_cursorIndexOfCompetition_competitionCode) ? null : _cursor.getString(_cursorIndexOfCompetition_competitionCode));
          _tmpCompetition11.setCompetitionFormat(_cursor.isNull(_cursorIndexOfCompetition_competitionFormat) ? null : _cursor.getString(_cursorIndexOfCompetition_competitionFormat));
          _tmpCompetition11.setExternalId(_cursor.isNull(_cursorIndexOfCompetition_externalId) ? null : _cursor.getString(_cursorIndexOfCompetition_externalId));
          _tmpCompetition11.setCountry(_cursor.isNull(_cursorIndexOfCompetition_country) ? null : _cursor.getString(_cursorIndexOfCompetition_country));
        } else {
          _tmpCompetition11 = null;
        }
        // The calendar is built bottom-up. Its five nested parts are decided and built first,
        // inside the presence branch. Then the TournamentCalendar is created and given its scalars
        // and those nested objects.
        final TournamentCalendar _tmpTournamentCalendar12;
        // The calendar exists when any of its 89 columns is non-NULL, nested ones included. A
        // calendar whose own twelve scalars are all NULL still comes back as an object when, for
        // example, only its icon uri1x is set; its twelve scalar fields are then null. The
        // short-circuit || stops at the first non-NULL column.
        if (!_cursor.isNull(_cursorIndexOfTournamentCalendar_id) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_includesVenues) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_ocId) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_name) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_startDate) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_endDate) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_active) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_lastUpdated) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_includesStandings) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_weight) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_tid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_externalId) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_changed) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_field_coverage) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_name) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_status) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_tid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_uuid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_vid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_weight) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_path_alias) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_alt) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_changed) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_created) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_fid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filemime) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filename) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filesize) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_height) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_sizes) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_status) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_title) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uri) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc1280x720) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc640x360) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc960x540) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uuid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_width) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_focalPoint_x) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_focalPoint_y) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_alt) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_changed) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_created) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_fid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filemime) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filename) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filesize) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_height) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_sizes) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_status) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_title) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uri) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc640x360) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc960x540) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uuid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_width) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_focalPoint_x) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_focalPoint_y) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1x) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2x) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3x) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1x_dark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2x_dark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3x_dark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1xShield) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1xShieldDark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2xShield) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2xShieldDark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3xShield) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3xShieldDark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1xWide) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1xWideDark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2xWide) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2xWideDark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3xWide) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3xWideDark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_id) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_opId) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_name) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_competitionCode) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_competitionFormat) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_externalId) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_country)) {
          final FieldCcCompetitionReference _tmpFieldCcCompetitionReference13;
          // The reference is built when any of its fourteen columns, the path alias included, is
          // non-NULL. A reference present only through its path alias comes back with every other
          // field null.
          if (!_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_changed) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_field_coverage) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_name) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_status) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_tid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_uuid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_vid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_weight) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_path_alias)) {
            final Path _tmpPath14;
            // Path depends only on the alias column. Inside this branch the alias is known to be
            // non-NULL, so the alias ternary on the next line takes its getString side.
            if (!_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_path_alias)) {
              _tmpPath14 = new Path();
              _tmpPath14.setAlias(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_path_alias) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_path_alias));
            } else {
              _tmpPath14 = null;
            }
            // The reference is created after its Path, so the Path can be handed over by the last
            // setter in this block.
            _tmpFieldCcCompetitionReference13 = new FieldCcCompetitionReference();
            // Integer columns such as changed come back through getInt, the counterpart of the
            // writer's bindLong. For example, 1700 written at index 23 reads back as 1700.
            _tmpFieldCcCompetitionReference13.setChanged(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_changed) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_changed));
            _tmpFieldCcCompetitionReference13.setFieldCcCompetitionCode(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode));
            _tmpFieldCcCompetitionReference13.setFieldCcCompetitionCountry(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry));
            _tmpFieldCcCompetitionReference13.setFieldCcCompetitionFormat(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat));
            _tmpFieldCcCompetitionReference13.setFieldCcExternalId(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId));
            _tmpFieldCcCompetitionReference13.setFieldCcLegacyId(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId));
            // The coverage text is read first, possibly as null, and then handed to
            // StringListConverter.fromJson. What a NULL column becomes, null or an empty list, is
            // decided by that converter.
            final String _tmptournamentCalendar_fieldCcCompetitionReference_field_coverage = _cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_field_coverage) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_field_coverage);
            _tmpFieldCcCompetitionReference13.setField_coverage(StringListConverter.fromJson(_tmptournamentCalendar_fieldCcCompetitionReference_field_coverage));
            _tmpFieldCcCompetitionReference13.setName(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_name) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_name));
            // Status is rebuilt from its integer form: 0 gives false, any other integer gives
            // true, and NULL gives null. The writer stores only 1 and 0, so all three states
            // round-trip.
            _tmpFieldCcCompetitionReference13.setStatus(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_status) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_status) != 0);
            _tmpFieldCcCompetitionReference13.setTid(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_tid) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_tid));
            _tmpFieldCcCompetitionReference13.setUuid(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_uuid) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_uuid));
            _tmpFieldCcCompetitionReference13.setVid(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_vid) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_vid));
            _tmpFieldCcCompetitionReference13.setWeight(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_weight) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcCompetitionReference_weight));
            _tmpFieldCcCompetitionReference13.setPath(_tmpPath14);
          } else {
            _tmpFieldCcCompetitionReference13 = null;
          }
          final FieldCcTournamentIcon _tmpFieldCcTournamentIcon15;
          // The light icon is built when any of its nineteen columns, the focal point pair
          // included, is non-NULL. Otherwise the calendar gets a null light icon.
          if (!_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_alt) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_changed) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_created) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_fid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filemime) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filename) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filesize) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_height) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_sizes) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_status) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_title) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uri) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc1280x720) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc640x360) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc960x540) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uuid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_width) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_focalPoint_x) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_focalPoint_y)) {
            final FocalPoint _tmpFocalPoint16;
            // A FocalPoint is made when x or y is non-NULL, and the missing one stays null. For
            // example, x 120 with y NULL gives a point with x 120 and y null.
            if (!_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_focalPoint_x) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_focalPoint_y)) {
              _tmpFocalPoint16 = new FocalPoint();
              _tmpFocalPoint16.setX(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_focalPoint_x) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_focalPoint_x));
              _tmpFocalPoint16.setY(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_focalPoint_y) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_focalPoint_y));
            } else {
              _tmpFocalPoint16 = null;
            }
            // The icon object is created after its FocalPoint, which is attached by the last
            // setter in this block.
            _tmpFieldCcTournamentIcon15 = new FieldCcTournamentIcon();
            _tmpFieldCcTournamentIcon15.setAlt(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_alt) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_alt));
            _tmpFieldCcTournamentIcon15.setChanged(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_changed) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_changed));
            _tmpFieldCcTournamentIcon15.setCreated(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_created) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_created));
            _tmpFieldCcTournamentIcon15.setFid(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_fid) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_fid));
            _tmpFieldCcTournamentIcon15.setFilemime(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filemime) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filemime));
            _tmpFieldCcTournamentIcon15.setFilename(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filename) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filename));
            _tmpFieldCcTournamentIcon15.setFilesize(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filesize) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_filesize));
            // height and width are read as strings, matching the writer's bindString for these two
            // fields. changed, created, fid and filesize use getInt.
            _tmpFieldCcTournamentIcon15.setHeight(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_height) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_height));
            // The sizes text goes through SizeListConverter.fromJson, the same converter the
            // writer used for index 45.
            final String _tmptournamentCalendar_fieldCcTournamentIcon_sizes = _cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_sizes) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_sizes);
            _tmpFieldCcTournamentIcon15.setSizes(SizeListConverter.fromJson(_tmptournamentCalendar_fieldCcTournamentIcon_sizes));
            // Status uses the same non-zero-is-true rule as the competition reference: 1 gives
            // true, 0 gives false and NULL gives null.
            _tmpFieldCcTournamentIcon15.setStatus(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_status) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_status) != 0);
            _tmpFieldCcTournamentIcon15.setTitle(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_title) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_title));
            _tmpFieldCcTournamentIcon15.setUri(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uri) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uri));
            _tmpFieldCcTournamentIcon15.setUriCc1280x720(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc1280x720) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc1280x720));
            _tmpFieldCcTournamentIcon15.setUriCc640x360(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc640x360) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc640x360));
            _tmpFieldCcTournamentIcon15.setUriCc960x540(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc960x540) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uriCc960x540));
            _tmpFieldCcTournamentIcon15.setUuid(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uuid) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_uuid));
            _tmpFieldCcTournamentIcon15.setWidth(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_width) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIcon_width));
            _tmpFieldCcTournamentIcon15.setFocalPoint(_tmpFocalPoint16);
          } else {
            _tmpFieldCcTournamentIcon15 = null;
          }
          final FieldCcTournamentIconDark _tmpFieldCcTournamentIconDark17;
          // The dark icon's presence test covers its own nineteen columns only. It is therefore
          // decided independently of the light icon, and either one may be null while the other
          // exists.
          if (!_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_alt) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_changed) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_created) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_fid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filemime) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filename) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filesize) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_height) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_sizes) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_status) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_title) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uri) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc640x360) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc960x540) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uuid) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_width) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_focalPoint_x) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_focalPoint_y)) {
            final FocalPoint _tmpFocalPoint18;
            // The dark focal point follows the same rule as the light one: x or y being non-NULL
            // is enough to create it.
            if (!_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_focalPoint_x) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_focalPoint_y)) {
              _tmpFocalPoint18 = new FocalPoint();
              _tmpFocalPoint18.setX(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_focalPoint_x) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_focalPoint_x));
              _tmpFocalPoint18.setY(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_focalPoint_y) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_focalPoint_y));
            } else {
              _tmpFocalPoint18 = null;
            }
            // Built in the same field order as the light icon, from the dark columns, with
            // SizeListConverter used again for sizes.
            _tmpFieldCcTournamentIconDark17 = new FieldCcTournamentIconDark();
            _tmpFieldCcTournamentIconDark17.setAlt(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_alt) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_alt));
            _tmpFieldCcTournamentIconDark17.setChanged(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_changed) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_changed));
            _tmpFieldCcTournamentIconDark17.setCreated(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_created) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_created));
            _tmpFieldCcTournamentIconDark17.setFid(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_fid) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_fid));
            _tmpFieldCcTournamentIconDark17.setFilemime(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filemime) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filemime));
            _tmpFieldCcTournamentIconDark17.setFilename(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filename) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filename));
            _tmpFieldCcTournamentIconDark17.setFilesize(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filesize) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_filesize));
            _tmpFieldCcTournamentIconDark17.setHeight(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_height) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_height));
            final String _tmptournamentCalendar_fieldCcTournamentIconDark_sizes = _cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_sizes) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_sizes);
            _tmpFieldCcTournamentIconDark17.setSizes(SizeListConverter.fromJson(_tmptournamentCalendar_fieldCcTournamentIconDark_sizes));
            _tmpFieldCcTournamentIconDark17.setStatus(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_status) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_status) != 0);
            _tmpFieldCcTournamentIconDark17.setTitle(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_title) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_title));
            _tmpFieldCcTournamentIconDark17.setUri(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uri) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uri));
            _tmpFieldCcTournamentIconDark17.setUriCc1280x720(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720));
            _tmpFieldCcTournamentIconDark17.setUriCc640x360(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc640x360) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc640x360));
            _tmpFieldCcTournamentIconDark17.setUriCc960x540(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc960x540) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uriCc960x540));
            _tmpFieldCcTournamentIconDark17.setUuid(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uuid) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_uuid));
            _tmpFieldCcTournamentIconDark17.setWidth(_cursor.isNull(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_width) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_fieldCcTournamentIconDark_width));
            _tmpFieldCcTournamentIconDark17.setFocalPoint(_tmpFocalPoint18);
          } else {
            _tmpFieldCcTournamentIconDark17 = null;
          }
          final Icon _tmpIcon19;
          // The icon URI set is built when any of its eighteen string columns is non-NULL. The
          // others are then left null, so callers may see partial sets, for example only uri1x.
          if (!_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1x) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2x) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3x) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1x_dark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2x_dark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3x_dark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1xShield) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1xShieldDark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2xShield) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2xShieldDark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3xShield) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3xShieldDark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1xWide) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1xWideDark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2xWide) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2xWideDark) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3xWide) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3xWideDark)) {
            _tmpIcon19 = new Icon();
            _tmpIcon19.setUri1x(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1x) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri1x));
            _tmpIcon19.setUri2x(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2x) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri2x));
            _tmpIcon19.setUri3x(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3x) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri3x));
            _tmpIcon19.setUri1x_dark(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1x_dark) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri1x_dark));
            _tmpIcon19.setUri2x_dark(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2x_dark) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri2x_dark));
            _tmpIcon19.setUri3x_dark(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3x_dark) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri3x_dark));
            _tmpIcon19.setUri1xShield(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1xShield) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri1xShield));
            _tmpIcon19.setUri1xShieldDark(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1xShieldDark) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri1xShieldDark));
            _tmpIcon19.setUri2xShield(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2xShield) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri2xShield));
            _tmpIcon19.setUri2xShieldDark(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2xShieldDark) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri2xShieldDark));
            _tmpIcon19.setUri3xShield(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3xShield) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri3xShield));
            _tmpIcon19.setUri3xShieldDark(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3xShieldDark) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri3xShieldDark));
            _tmpIcon19.setUri1xWide(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1xWide) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri1xWide));
            _tmpIcon19.setUri1xWideDark(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri1xWideDark) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri1xWideDark));
            _tmpIcon19.setUri2xWide(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2xWide) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri2xWide));
            _tmpIcon19.setUri2xWideDark(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri2xWideDark) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri2xWideDark));
            _tmpIcon19.setUri3xWide(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3xWide) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri3xWide));
            _tmpIcon19.setUri3xWideDark(_cursor.isNull(_cursorIndexOfTournamentCalendar_icon_uri3xWideDark) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_icon_uri3xWideDark));
          } else {
            _tmpIcon19 = null;
          }
          final Competition _tmpCompetition20;
          // The calendar's competition uses the same any-column-non-NULL rule over its own seven
          // columns, separate from the top-level competition test.
          if (!_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_id) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_opId) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_name) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_competitionCode) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_competitionFormat) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_externalId) || !_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_country)) {
            _tmpCompetition20 = new Competition();
            _tmpCompetition20.setId(_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_id) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_competition_id));
            _tmpCompetition20.setOpId(_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_opId) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_competition_opId));
            _tmpCompetition20.setName(_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_name) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_competition_name));
            _tmpCompetition20.setCompetitionCode(_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_competitionCode) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_competition_competitionCode));
            _tmpCompetition20.setCompetitionFormat(_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_competitionFormat) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_competition_competitionFormat));
            _tmpCompetition20.setExternalId(_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_externalId) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_competition_externalId));
            _tmpCompetition20.setCountry(_cursor.isNull(_cursorIndexOfTournamentCalendar_competition_country) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_competition_country));
          } else {
            _tmpCompetition20 = null;
          }
          // The calendar is created only now, after all five nested parts are known, so each
          // setter below receives a finished object or null.
          _tmpTournamentCalendar12 = new TournamentCalendar();
          _tmpTournamentCalendar12.setId(_cursor.isNull(_cursorIndexOfTournamentCalendar_id) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_id));
          _tmpTournamentCalendar12.setIncludesVenues(_cursor.isNull(_cursorIndexOfTournamentCalendar_includesVenues) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_includesVenues));
          _tmpTournamentCalendar12.setOcId(_cursor.isNull(_cursorIndexOfTournamentCalendar_ocId) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_ocId));
          _tmpTournamentCalendar12.setName(_cursor.isNull(_cursorIndexOfTournamentCalendar_name) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_name));
          _tmpTournamentCalendar12.setStartDate(_cursor.isNull(_cursorIndexOfTournamentCalendar_startDate) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_startDate));
          _tmpTournamentCalendar12.setEndDate(_cursor.isNull(_cursorIndexOfTournamentCalendar_endDate) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_endDate));
          _tmpTournamentCalendar12.setActive(_cursor.isNull(_cursorIndexOfTournamentCalendar_active) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_active));
          _tmpTournamentCalendar12.setLastUpdated(_cursor.isNull(_cursorIndexOfTournamentCalendar_lastUpdated) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_lastUpdated));
          _tmpTournamentCalendar12.setIncludesStandings(_cursor.isNull(_cursorIndexOfTournamentCalendar_includesStandings) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_includesStandings));
          // weight is read with getInt, the counterpart of the writer's bindLong at index 20.
          _tmpTournamentCalendar12.setWeight(_cursor.isNull(_cursorIndexOfTournamentCalendar_weight) ? null : _cursor.getInt(_cursorIndexOfTournamentCalendar_weight));
          _tmpTournamentCalendar12.setTid(_cursor.isNull(_cursorIndexOfTournamentCalendar_tid) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_tid));
          _tmpTournamentCalendar12.setExternalId(_cursor.isNull(_cursorIndexOfTournamentCalendar_externalId) ? null : _cursor.getString(_cursorIndexOfTournamentCalendar_externalId));
          // Each of these five nested objects may be null on its own, depending on its own
          // presence test above.
          _tmpTournamentCalendar12.setFieldCcCompetitionReference(_tmpFieldCcCompetitionReference13);
          _tmpTournamentCalendar12.setFieldCcTournamentIcon(_tmpFieldCcTournamentIcon15);
          _tmpTournamentCalendar12.setFieldCcTournamentIconDark(_tmpFieldCcTournamentIconDark17);
          _tmpTournamentCalendar12.setIcon(_tmpIcon19);
          _tmpTournamentCalendar12.setCompetition(_tmpCompetition20);
        } else {
          _tmpTournamentCalendar12 = null;
        }
        // The feed itself has no presence test. It is always created once a row exists, even when
        // id, stage and lastUpdated are all NULL.
        _item = new LeagueFeed();
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        // The stage text is read first, possibly as null, then handed to
        // StageListConverter.fromJson, the reverse of the writer's toJson at index 2.
        final String _tmpstage = _cursor.isNull(_cursorIndexOfStage) ? null : _cursor.getString(_cursorIndexOfStage);
        _item.setStage(StageListConverter.fromJson(_tmpstage));
        _item.setLastUpdated(_cursor.isNull(_cursorIndexOfLastUpdated) ? null : _cursor.getString(_cursorIndexOfLastUpdated));
        // Attaches the competition decided before the calendar, which is null when all seven
        // competition_ columns are NULL.
        _item.setCompetition(_tmpCompetition11);
        _item.setTournamentCalendar(_tmpTournamentCalendar12);
      } else {
        _item = null;
      }
      // Only the first row is mapped, so any further rows the query produces are ignored.
      return _item;
    } finally {
      // Closing here frees only this call's cursor. The query stays held in the field, so the
      // callable can run again.
      _cursor.close();
    }
  }

  /**
   * The pooled query is released only when this callable is collected, so call can run again.
   */
  @Override
  public void finalize() {
    // release hands the RoomSQLiteQuery back to Room's shared pool, where a later acquire can
    // reuse and rebind it.
    query.release();
  }
}
