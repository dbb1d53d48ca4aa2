/*
 * Fills the INSERT OR REPLACE statement for SeasonStatsFeed from one entity for Room's insertion
 * adapter. createQuery fixes the order of 119 columns, and bind walks the object graph in exactly
 * that order. It binds three top-level columns, then the top-level competition at 4 to 10. Next
 * comes the tournament calendar at 11 to 99, with its reference, two icon variants, icon set and
 * own competition. The contestant, with its crest and country, fills 100 to 119. Each nested
 * object is null-checked once; when it is null, every slot in its range, including slots of
 * objects nested inside it, is bound NULL. List fields pass through JSON converters, and booleans
 * are stored as 1 or 0.
 */
package app.database2;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import fensatro.database.converters.PlayerListConverter;
import fensatro.database.converters.SizeListConverter;
import fensatro.database.converters.StatListConverter;
import fensatro.database.converters.StringListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcCompetitionReference;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcTournamentIcon;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcTournamentIconDark;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Icon;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Crest;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Country;
import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Writes a SeasonStatsFeed, with the competition, tournament calendar and contestant flattened into
 * the prefixed columns SeasonStatsFeedQuery reads back.
 */
public final class SeasonStatsFeedInsertAdapter extends EntityInsertionAdapter<SeasonStatsFeed> {
  public final SeasonStatsFeedDaoImpl dao;

  public SeasonStatsFeedInsertAdapter(SeasonStatsFeedDaoImpl dao, ClubDatabase __db) {
    // The database is passed up so the adapter can prepare the statement built from createQuery on
    // it.
    super(__db);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    // Column names join one prefix per level of nesting, for example
    // tournamentCalendar_fieldCcTournamentIcon_focalPoint_x. The nth name in this list is filled
    // by bind index n, so adding or moving a column means renumbering every later index in bind.
    return "INSERT OR REPLACE INTO `SeasonStatsFeed` (`id`,`lastUpdated`,`player`,`competition_id`,`competition_opId`,`competition_name`,`competition_competitionCode`,`competition_competitionFormat`,`competition_externalId`,`competition_country`,`tournamentCalendar_id`,`tournamentCalendar_includesVenues`,`tournamentCalendar_ocId`,`tournamentCalendar_name`,`tournamentCalendar_startDate`,`tournamentCalendar_endDate`,`tournamentCalendar_active`,`tournamentCalendar_lastUpdated`,`tournamentCalendar_includesStandings`,`tournamentCalendar_weight`,`tournamentCalendar_tid`,`tournamentCalendar_externalId`,`tournamentCalendar_fieldCcCompetitionReference_changed`,`tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCode`,`tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionCountry`,`tournamentCalendar_fieldCcCompetitionReference_fieldCcCompetitionFormat`,`tournamentCalendar_fieldCcCompetitionReference_fieldCcExternalId`,`tournamentCalendar_fieldCcCompetitionReference_fieldCcLegacyId`,`tournamentCalendar_fieldCcCompetitionReference_field_coverage`,`tournamentCalendar_fieldCcCompetitionReference_name`,`tournamentCalendar_fieldCcCompetitionReference_status`,`tournamentCalendar_fieldCcCompetitionReference_tid`,`tournamentCalendar_fieldCcCompetitionReference_uuid`,`tournamentCalendar_fieldCcCompetitionReference_vid`,`tournamentCalendar_fieldCcCompetitionReference_weight`,`tournamentCalendar_fieldCcCompetitionReference_path_alias`,`tournamentCalendar_fieldCcTournamentIcon_alt`,`tournamentCalendar_fieldCcTournamentIcon_changed`,`tournamentCalendar_fieldCcTournamentIcon_created`,`tournamentCalendar_fieldCcTournamentIcon_fid`,`tournamentCalendar_fieldCcTournamentIcon_filemime`,`tournamentCalendar_fieldCcTournamentIcon_filename`,`tournamentCalendar_fieldCcTournamentIcon_filesize`,`tournamentCalendar_fieldCcTournamentIcon_height`,`tournamentCalendar_fieldCcTournamentIcon_sizes`,`tournamentCalendar_fieldCcTournamentIcon_status`,`tournamentCalendar_fieldCcTournamentIcon_title`,`tournamentCalendar_fieldCcTournamentIcon_uri`,`tournamentCalendar_fieldCcTournamentIcon_uriCc1280x720`,`tournamentCalendar_fieldCcTournamentIcon_uriCc640x360`,`tournamentCalendar_fieldCcTournamentIcon_uriCc960x540`,`tournamentCalendar_fieldCcTournamentIcon_uuid`,`tournamentCalendar_fieldCcTournamentIcon_width`,`tournamentCalendar_fieldCcTournamentIcon_focalPoint_x`,`tournamentCalendar_fieldCcTournamentIcon_focalPoint_y`,`tournamentCalendar_fieldCcTournamentIconDark_alt`,`tournamentCalendar_fieldCcTournamentIconDark_changed`,`tournamentCalendar_fieldCcTournamentIconDark_created`,`tournamentCalendar_fieldCcTournamentIconDark_fid`,`tournamentCalendar_fieldCcTournamentIconDark_filemime`,`tournamentCalendar_fieldCcTournamentIconDark_filename`,`tournamentCalendar_fieldCcTournamentIconDark_filesize`,`tournamentCalendar_fieldCcTournamentIconDark_height`,`tournamentCalendar_fieldCcTournamentIconDark_sizes`,`tournamentCalendar_fieldCcTournamentIconDark_status`,`tournamentCalendar_fieldCcTournamentIconDark_title`,`tournamentCalendar_fieldCcTournamentIconDark_uri`,`tournamentCalendar_fieldCcTournamentIconDark_uriCc1280x720`,`tournamentCalendar_fieldCcTournamentIconDark_uriCc640x360`,`tournamentCalendar_fieldCcTournamentIconDark_uriCc960x540`,`tournamentCalendar_fieldCcTournamentIconDark_uuid`,`tournamentCalendar_fieldCcTournamentIconDark_width`,`tournamentCalendar_fieldCcTournamentIconDark_focalPoint_x`,`tournamentCalendar_fieldCcTournamentIconDark_focalPoint_y`,`tournamentCalendar_icon_uri1x`,`tournamentCalendar_icon_uri2x`,`tournamentCalendar_icon_uri3x`,`tournamentCalendar_icon_uri1x_dark`,`tournamentCalendar_icon_uri2x_dark`,`tournamentCalendar_icon_uri3x_dark`,`tournamentCalendar_icon_uri1xShield`,`tournamentCalendar_icon_uri1xShieldDark`,`tournamentCalendar_icon_uri2xShield`,`tournamentCalendar_icon_uri2xShieldDark`,`tournamentCalendar_icon_uri3xShield`,`tournamentCalendar_icon_uri3xShieldDark`,`tournamentCalendar_icon_uri1xWide`,`tournamentCalendar_icon_uri1xWideDark`,`tournamentCalendar_icon_uri2xWide`,`tournamentCalendar_icon_uri2xWideDark`,`tournamentCalendar_icon_uri3xWide`,`tournamentCalendar_icon_uri3xWideDark`,`tournamentCalendar_competition_id`,`tournamentCalendar_competition_opId`,`tournamentCalendar_competition_name`,`tournamentCalendar_competition_competitionCode`,`tournamentCalendar_competition_competitionFormat`,`tournamentCalendar_competition_externalId`,`tournamentCalendar_competition_country`,`contestant__id`,`contestant__opId`,`contestant__externalId`,`contestant__legacyId`,`contestant__competitionCode`,`contestant__competitionFormat`,`contestant__name`,`contestant__shortName`,`contestant__officialName`,`contestant__code`,`contestant__position`,`contestant__stat`,`contestant__crest_uri1x`,`contestant__crest_uri1xDark`,`contestant__crest_uri2x`,`contestant__crest_uri2xDark`,`contestant__crest_uri3x`,`contestant__crest_uri3xDark`,`contestant__country_id`,`contestant__country_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull SeasonStatsFeed value) {
    // Slots 1 and 2 take id and lastUpdated as text; on a key clash the whole stored row, all 119
    // columns, is replaced.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    // lastUpdated is stored exactly as held, with no date parsing here.
    if (value.getLastUpdated() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getLastUpdated());
    }
    // The player list is stored as one JSON text column, and a null result from the converter
    // binds NULL.
    final String _tmpplayer = PlayerListConverter.toJson(value.getPlayer());
    if (_tmpplayer == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmpplayer);
    }
    // The getter is read once into a local, so the null check and the seven reads below all see
    // the same object.
    final Competition _tmpCompetition25 = value.getCompetition();
    // Each of the seven fields is checked separately, so a competition with only a name stores
    // that name in slot 6 and NULL in 4, 5 and 7 to 10.
    if (_tmpCompetition25 != null) {
      if (_tmpCompetition25.getId() == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, _tmpCompetition25.getId());
      }
      if (_tmpCompetition25.getOpId() == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, _tmpCompetition25.getOpId());
      }
      if (_tmpCompetition25.getName() == null) {
        stmt.bindNull(6);
      } else {
        stmt.bindString(6, _tmpCompetition25.getName());
      }
      if (_tmpCompetition25.getCompetitionCode() == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindString(7, _tmpCompetition25.getCompetitionCode());
      }
      if (_tmpCompetition25.getCompetitionFormat() == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindString(8, _tmpCompetition25.getCompetitionFormat());
      }
      if (_tmpCompetition25.getExternalId() == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindString(9, _tmpCompetition25.getExternalId());
      }
      if (_tmpCompetition25.getCountry() == null) {
        stmt.bindNull(10);
      } else {
        stmt.bindString(10, _tmpCompetition25.getCountry());
      }
    } else {
      // A missing competition still binds slots 4 to 10, which keeps every placeholder set on each
      // call so nothing lingers from an entity bound earlier through the same statement.
      stmt.bindNull(4);
      stmt.bindNull(5);
      stmt.bindNull(6);
      stmt.bindNull(7);
      stmt.bindNull(8);
      stmt.bindNull(9);
      stmt.bindNull(10);
    }
    // Slots 11 to 99 all belong to the tournament calendar; its own scalars take 11 to 22, and its
    // nested objects follow in column-list order.
    final TournamentCalendar _tmpTournamentCalendar26 = value.getTournamentCalendar();
    if (_tmpTournamentCalendar26 != null) {
      if (_tmpTournamentCalendar26.getId() == null) {
        stmt.bindNull(11);
      } else {
        stmt.bindString(11, _tmpTournamentCalendar26.getId());
      }
      // includesVenues, active and includesStandings are bound as text, not as 1 or 0 like the
      // status fields further down.
      if (_tmpTournamentCalendar26.getIncludesVenues() == null) {
        stmt.bindNull(12);
      } else {
        stmt.bindString(12, _tmpTournamentCalendar26.getIncludesVenues());
      }
      if (_tmpTournamentCalendar26.getOcId() == null) {
        stmt.bindNull(13);
      } else {
        stmt.bindString(13, _tmpTournamentCalendar26.getOcId());
      }
      if (_tmpTournamentCalendar26.getName() == null) {
        stmt.bindNull(14);
      } else {
        stmt.bindString(14, _tmpTournamentCalendar26.getName());
      }
      if (_tmpTournamentCalendar26.getStartDate() == null) {
        stmt.bindNull(15);
      } else {
        stmt.bindString(15, _tmpTournamentCalendar26.getStartDate());
      }
      if (_tmpTournamentCalendar26.getEndDate() == null) {
        stmt.bindNull(16);
      } else {
        stmt.bindString(16, _tmpTournamentCalendar26.getEndDate());
      }
      if (_tmpTournamentCalendar26.getActive() == null) {
        stmt.bindNull(17);
      } else {
        stmt.bindString(17, _tmpTournamentCalendar26.getActive());
      }
      if (_tmpTournamentCalendar26.getLastUpdated() == null) {
        stmt.bindNull(18);
      } else {
        stmt.bindString(18, _tmpTournamentCalendar26.getLastUpdated());
      }
      if (_tmpTournamentCalendar26.getIncludesStandings() == null) {
        stmt.bindNull(19);
      } else {
        stmt.bindString(19, _tmpTournamentCalendar26.getIncludesStandings());
      }
      if (_tmpTournamentCalendar26.getWeight() == null) {
        stmt.bindNull(20);
      } else {
        // weight is the one calendar scalar stored as an integer; the cast gives the long that
        // bindLong takes.
        stmt.bindLong(20, (long) _tmpTournamentCalendar26.getWeight());
      }
      if (_tmpTournamentCalendar26.getTid() == null) {
        stmt.bindNull(21);
      } else {
        stmt.bindString(21, _tmpTournamentCalendar26.getTid());
      }
      if (_tmpTournamentCalendar26.getExternalId() == null) {
        stmt.bindNull(22);
      } else {
        stmt.bindString(22, _tmpTournamentCalendar26.getExternalId());
      }
      // The competition reference fills 23 to 36, and its path adds only the single alias column
      // at 36.
      final FieldCcCompetitionReference _tmpFieldCcCompetitionReference27 = _tmpTournamentCalendar26.getFieldCcCompetitionReference();
      if (_tmpFieldCcCompetitionReference27 != null) {
        // changed, tid and weight of the reference are bound as integers; the remaining reference
        // scalars are text.
        if (_tmpFieldCcCompetitionReference27.getChanged() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, (long) _tmpFieldCcCompetitionReference27.getChanged());
        }
        if (_tmpFieldCcCompetitionReference27.getFieldCcCompetitionCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmpFieldCcCompetitionReference27.getFieldCcCompetitionCode());
        }
        if (_tmpFieldCcCompetitionReference27.getFieldCcCompetitionCountry() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmpFieldCcCompetitionReference27.getFieldCcCompetitionCountry());
        }
        if (_tmpFieldCcCompetitionReference27.getFieldCcCompetitionFormat() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmpFieldCcCompetitionReference27.getFieldCcCompetitionFormat());
        }
        if (_tmpFieldCcCompetitionReference27.getFieldCcExternalId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmpFieldCcCompetitionReference27.getFieldCcExternalId());
        }
        if (_tmpFieldCcCompetitionReference27.getFieldCcLegacyId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmpFieldCcCompetitionReference27.getFieldCcLegacyId());
        }
        // field_coverage is a string list, stored as JSON text in slot 29.
        final String _tmptournamentCalendar_fieldCcCompetitionReference_field_coverage = StringListConverter.toJson(_tmpFieldCcCompetitionReference27.getField_coverage());
        if (_tmptournamentCalendar_fieldCcCompetitionReference_field_coverage == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmptournamentCalendar_fieldCcCompetitionReference_field_coverage);
        }
        if (_tmpFieldCcCompetitionReference27.getName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmpFieldCcCompetitionReference27.getName());
        }
        if (_tmpFieldCcCompetitionReference27.getStatus() == null) {
          stmt.bindNull(31);
        } else {
          // SQLite has no boolean type, so status is stored as an integer: true binds 1, false
          // binds 0 and null binds NULL, keeping the three states distinct.
          stmt.bindLong(31, _tmpFieldCcCompetitionReference27.getStatus() ? 1L : 0L);
        }
        // tid is cast to long and stored as an integer, while uuid and vid right after it stay
        // text.
        if (_tmpFieldCcCompetitionReference27.getTid() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, (long) _tmpFieldCcCompetitionReference27.getTid());
        }
        if (_tmpFieldCcCompetitionReference27.getUuid() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmpFieldCcCompetitionReference27.getUuid());
        }
        if (_tmpFieldCcCompetitionReference27.getVid() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmpFieldCcCompetitionReference27.getVid());
        }
        if (_tmpFieldCcCompetitionReference27.getWeight() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, (long) _tmpFieldCcCompetitionReference27.getWeight());
        }
        // Path is nested one level deeper, and both a null Path and a null alias give NULL in slot
        // 36, so the two cases cannot be told apart once stored.
        final Path _tmpPath28 = _tmpFieldCcCompetitionReference27.getPath();
        if (_tmpPath28 != null) {
          if (_tmpPath28.getAlias() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpPath28.getAlias());
          }
        } else {
          // This NULL covers a missing Path when the reference itself exists.
          stmt.bindNull(36);
        }
      } else {
        // A null reference nulls all fourteen of its slots, 23 through 36, including the path
        // alias.
        stmt.bindNull(23);
        stmt.bindNull(24);
        stmt.bindNull(25);
        stmt.bindNull(26);
        stmt.bindNull(27);
        stmt.bindNull(28);
        stmt.bindNull(29);
        stmt.bindNull(30);
        stmt.bindNull(31);
        stmt.bindNull(32);
        stmt.bindNull(33);
        stmt.bindNull(34);
        stmt.bindNull(35);
        stmt.bindNull(36);
      }
      // The light icon fills 37 to 55, with seventeen own columns followed by the two focal point
      // coordinates at 54 and 55.
      final FieldCcTournamentIcon _tmpFieldCcTournamentIcon29 = _tmpTournamentCalendar26.getFieldCcTournamentIcon();
      if (_tmpFieldCcTournamentIcon29 != null) {
        if (_tmpFieldCcTournamentIcon29.getAlt() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmpFieldCcTournamentIcon29.getAlt());
        }
        // changed, created, fid and filesize are numeric and cast to long before binding.
        if (_tmpFieldCcTournamentIcon29.getChanged() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, (long) _tmpFieldCcTournamentIcon29.getChanged());
        }
        if (_tmpFieldCcTournamentIcon29.getCreated() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, (long) _tmpFieldCcTournamentIcon29.getCreated());
        }
        if (_tmpFieldCcTournamentIcon29.getFid() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, (long) _tmpFieldCcTournamentIcon29.getFid());
        }
        if (_tmpFieldCcTournamentIcon29.getFilemime() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmpFieldCcTournamentIcon29.getFilemime());
        }
        if (_tmpFieldCcTournamentIcon29.getFilename() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmpFieldCcTournamentIcon29.getFilename());
        }
        if (_tmpFieldCcTournamentIcon29.getFilesize() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, (long) _tmpFieldCcTournamentIcon29.getFilesize());
        }
        // height and width are bound as text, while filesize, fid, created and changed go in as
        // integers.
        if (_tmpFieldCcTournamentIcon29.getHeight() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmpFieldCcTournamentIcon29.getHeight());
        }
        // sizes is a list and is stored as JSON text produced by SizeListConverter.
        final String _tmptournamentCalendar_fieldCcTournamentIcon_sizes = SizeListConverter.toJson(_tmpFieldCcTournamentIcon29.getSizes());
        if (_tmptournamentCalendar_fieldCcTournamentIcon_sizes == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmptournamentCalendar_fieldCcTournamentIcon_sizes);
        }
        // Uses the same 1, 0 or NULL encoding as the reference status at slot 31.
        if (_tmpFieldCcTournamentIcon29.getStatus() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmpFieldCcTournamentIcon29.getStatus() ? 1L : 0L);
        }
        if (_tmpFieldCcTournamentIcon29.getTitle() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, _tmpFieldCcTournamentIcon29.getTitle());
        }
        if (_tmpFieldCcTournamentIcon29.getUri() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmpFieldCcTournamentIcon29.getUri());
        }
        if (_tmpFieldCcTournamentIcon29.getUriCc1280x720() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, _tmpFieldCcTournamentIcon29.getUriCc1280x720());
        }
        if (_tmpFieldCcTournamentIcon29.getUriCc640x360() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, _tmpFieldCcTournamentIcon29.getUriCc640x360());
        }
        if (_tmpFieldCcTournamentIcon29.getUriCc960x540() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmpFieldCcTournamentIcon29.getUriCc960x540());
        }
        if (_tmpFieldCcTournamentIcon29.getUuid() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmpFieldCcTournamentIcon29.getUuid());
        }
        // uuid at 52 and width at 53 close the icon's own fields before its focal point.
        if (_tmpFieldCcTournamentIcon29.getWidth() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, _tmpFieldCcTournamentIcon29.getWidth());
        }
        // x and y are stored as integers. A null FocalPoint nulls both 54 and 55, while a present
        // one with a null coordinate nulls only that slot.
        final FocalPoint _tmpFocalPoint30 = _tmpFieldCcTournamentIcon29.getFocalPoint();
        if (_tmpFocalPoint30 != null) {
          if (_tmpFocalPoint30.getX() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindLong(54, (long) _tmpFocalPoint30.getX());
          }
          if (_tmpFocalPoint30.getY() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindLong(55, (long) _tmpFocalPoint30.getY());
          }
        } else {
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
      } else {
        // With no light icon, all nineteen of its slots, focal point included, are bound NULL.
        stmt.bindNull(37);
        stmt.bindNull(38);
        stmt.bindNull(39);
        stmt.bindNull(40);
        stmt.bindNull(41);
        stmt.bindNull(42);
        stmt.bindNull(43);
        stmt.bindNull(44);
        stmt.bindNull(45);
        stmt.bindNull(46);
        stmt.bindNull(47);
        stmt.bindNull(48);
        stmt.bindNull(49);
        stmt.bindNull(50);
        stmt.bindNull(51);
        stmt.bindNull(52);
        stmt.bindNull(53);
        stmt.bindNull(54);
        stmt.bindNull(55);
      }
      // The dark icon has the same nineteen fields as the light one, shifted by nineteen slots:
      // alt is at 56 instead of 37, and focal point y at 74 instead of 55.
      final FieldCcTournamentIconDark _tmpFieldCcTournamentIconDark31 = _tmpTournamentCalendar26.getFieldCcTournamentIconDark();
      if (_tmpFieldCcTournamentIconDark31 != null) {
        if (_tmpFieldCcTournamentIconDark31.getAlt() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, _tmpFieldCcTournamentIconDark31.getAlt());
        }
        if (_tmpFieldCcTournamentIconDark31.getChanged() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindLong(57, (long) _tmpFieldCcTournamentIconDark31.getChanged());
        }
        if (_tmpFieldCcTournamentIconDark31.getCreated() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, (long) _tmpFieldCcTournamentIconDark31.getCreated());
        }
        if (_tmpFieldCcTournamentIconDark31.getFid() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindLong(59, (long) _tmpFieldCcTournamentIconDark31.getFid());
        }
        if (_tmpFieldCcTournamentIconDark31.getFilemime() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, _tmpFieldCcTournamentIconDark31.getFilemime());
        }
        if (_tmpFieldCcTournamentIconDark31.getFilename() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, _tmpFieldCcTournamentIconDark31.getFilename());
        }
        if (_tmpFieldCcTournamentIconDark31.getFilesize() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindLong(62, (long) _tmpFieldCcTournamentIconDark31.getFilesize());
        }
        if (_tmpFieldCcTournamentIconDark31.getHeight() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, _tmpFieldCcTournamentIconDark31.getHeight());
        }
        // The dark icon's sizes list gets its own JSON column at 64.
        final String _tmptournamentCalendar_fieldCcTournamentIconDark_sizes = SizeListConverter.toJson(_tmpFieldCcTournamentIconDark31.getSizes());
        if (_tmptournamentCalendar_fieldCcTournamentIconDark_sizes == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, _tmptournamentCalendar_fieldCcTournamentIconDark_sizes);
        }
        // Dark status at 65 uses the same 1, 0 or NULL encoding.
        if (_tmpFieldCcTournamentIconDark31.getStatus() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindLong(65, _tmpFieldCcTournamentIconDark31.getStatus() ? 1L : 0L);
        }
        if (_tmpFieldCcTournamentIconDark31.getTitle() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, _tmpFieldCcTournamentIconDark31.getTitle());
        }
        if (_tmpFieldCcTournamentIconDark31.getUri() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, _tmpFieldCcTournamentIconDark31.getUri());
        }
        if (_tmpFieldCcTournamentIconDark31.getUriCc1280x720() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, _tmpFieldCcTournamentIconDark31.getUriCc1280x720());
        }
        if (_tmpFieldCcTournamentIconDark31.getUriCc640x360() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, _tmpFieldCcTournamentIconDark31.getUriCc640x360());
        }
        if (_tmpFieldCcTournamentIconDark31.getUriCc960x540() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, _tmpFieldCcTournamentIconDark31.getUriCc960x540());
        }
        if (_tmpFieldCcTournamentIconDark31.getUuid() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, _tmpFieldCcTournamentIconDark31.getUuid());
        }
        if (_tmpFieldCcTournamentIconDark31.getWidth() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, _tmpFieldCcTournamentIconDark31.getWidth());
        }
        // Dark focal point coordinates go to 73 and 74, independent of the light icon's pair at 54
        // and 55.
        final FocalPoint _tmpFocalPoint32 = _tmpFieldCcTournamentIconDark31.getFocalPoint();
        if (_tmpFocalPoint32 != null) {
          if (_tmpFocalPoint32.getX() == null) {
            stmt.bindNull(73);
          } else {
            stmt.bindLong(73, (long) _tmpFocalPoint32.getX());
          }
          if (_tmpFocalPoint32.getY() == null) {
            stmt.bindNull(74);
          } else {
            stmt.bindLong(74, (long) _tmpFocalPoint32.getY());
          }
        } else {
          // Only the focal point pair is nulled here; the rest of the dark icon keeps the values
          // just bound.
          stmt.bindNull(73);
          stmt.bindNull(74);
        }
      } else {
        // No dark icon binds NULL to 56 through 74.
        stmt.bindNull(56);
        stmt.bindNull(57);
        stmt.bindNull(58);
        stmt.bindNull(59);
        stmt.bindNull(60);
        stmt.bindNull(61);
        stmt.bindNull(62);
        stmt.bindNull(63);
        stmt.bindNull(64);
        stmt.bindNull(65);
        stmt.bindNull(66);
        stmt.bindNull(67);
        stmt.bindNull(68);
        stmt.bindNull(69);
        stmt.bindNull(70);
        stmt.bindNull(71);
        stmt.bindNull(72);
        stmt.bindNull(73);
        stmt.bindNull(74);
      }
      // The icon set fills 75 to 92 with eighteen URI strings. Light 1x, 2x and 3x come first,
      // then dark 1x, 2x and 3x, then the shield and wide variants as light and dark pairs by
      // density.
      final Icon _tmpIcon33 = _tmpTournamentCalendar26.getIcon();
      if (_tmpIcon33 != null) {
        // Each URI is null-checked on its own, so a partly filled icon set stores the missing
        // sizes as NULL next to the present ones.
        if (_tmpIcon33.getUri1x() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, _tmpIcon33.getUri1x());
        }
        if (_tmpIcon33.getUri2x() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, _tmpIcon33.getUri2x());
        }
        if (_tmpIcon33.getUri3x() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, _tmpIcon33.getUri3x());
        }
        // In the first group the dark variants use an underscore, as in uri1x_dark, while the
        // shield and wide variants use a Dark suffix. Getter and column names mirror each other
        // either way.
        if (_tmpIcon33.getUri1x_dark() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, _tmpIcon33.getUri1x_dark());
        }
        if (_tmpIcon33.getUri2x_dark() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, _tmpIcon33.getUri2x_dark());
        }
        if (_tmpIcon33.getUri3x_dark() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, _tmpIcon33.getUri3x_dark());
        }
        if (_tmpIcon33.getUri1xShield() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, _tmpIcon33.getUri1xShield());
        }
        if (_tmpIcon33.getUri1xShieldDark() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, _tmpIcon33.getUri1xShieldDark());
        }
        if (_tmpIcon33.getUri2xShield() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, _tmpIcon33.getUri2xShield());
        }
        if (_tmpIcon33.getUri2xShieldDark() == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindString(84, _tmpIcon33.getUri2xShieldDark());
        }
        if (_tmpIcon33.getUri3xShield() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, _tmpIcon33.getUri3xShield());
        }
        if (_tmpIcon33.getUri3xShieldDark() == null) {
          stmt.bindNull(86);
        } else {
          stmt.bindString(86, _tmpIcon33.getUri3xShieldDark());
        }
        if (_tmpIcon33.getUri1xWide() == null) {
          stmt.bindNull(87);
        } else {
          stmt.bindString(87, _tmpIcon33.getUri1xWide());
        }
        if (_tmpIcon33.getUri1xWideDark() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindString(88, _tmpIcon33.getUri1xWideDark());
        }
        if (_tmpIcon33.getUri2xWide() == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, _tmpIcon33.getUri2xWide());
        }
        if (_tmpIcon33.getUri2xWideDark() == null) {
          stmt.bindNull(90);
        } else {
          stmt.bindString(90, _tmpIcon33.getUri2xWideDark());
        }
        if (_tmpIcon33.getUri3xWide() == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, _tmpIcon33.getUri3xWide());
        }
        if (_tmpIcon33.getUri3xWideDark() == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindString(92, _tmpIcon33.getUri3xWideDark());
        }
      } else {
        // A null icon set nulls its eighteen slots, 75 to 92.
        stmt.bindNull(75);
        stmt.bindNull(76);
        stmt.bindNull(77);
        stmt.bindNull(78);
        stmt.bindNull(79);
        stmt.bindNull(80);
        stmt.bindNull(81);
        stmt.bindNull(82);
        stmt.bindNull(83);
        stmt.bindNull(84);
        stmt.bindNull(85);
        stmt.bindNull(86);
        stmt.bindNull(87);
        stmt.bindNull(88);
        stmt.bindNull(89);
        stmt.bindNull(90);
        stmt.bindNull(91);
        stmt.bindNull(92);
      }
      // The calendar's own competition uses the same Competition fields as slots 4 to 10 but lands
      // in 93 to 99 under the tournamentCalendar_competition_ prefix, so the two competitions are
      // stored independently.
      final Competition _tmpCompetition34 = _tmpTournamentCalendar26.getCompetition();
      if (_tmpCompetition34 != null) {
        // Same field order as the top-level competition: id, opId, name, code, format, externalId,
        // country.
        if (_tmpCompetition34.getId() == null) {
          stmt.bindNull(93);
        } else {
          stmt.bindString(93, _tmpCompetition34.getId());
        }
        if (_tmpCompetition34.getOpId() == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindString(94, _tmpCompetition34.getOpId());
        }
        if (_tmpCompetition34.getName() == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindString(95, _tmpCompetition34.getName());
        }
        if (_tmpCompetition34.getCompetitionCode() == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindString(96, _tmpCompetition34.getCompetitionCode());
        }
        if (_tmpCompetition34.getCompetitionFormat() == null) {
          stmt.bindNull(97);
        } else {
          stmt.bindString(97, _tmpCompetition34.getCompetitionFormat());
        }
        if (_tmpCompetition34.getExternalId() == null) {
          stmt.bindNull(98);
        } else {
          stmt.bindString(98, _tmpCompetition34.getExternalId());
        }
        if (_tmpCompetition34.getCountry() == null) {
          stmt.bindNull(99);
        } else {
          stmt.bindString(99, _tmpCompetition34.getCountry());
        }
      } else {
        // Nulls 93 to 99 when the calendar has no competition.
        stmt.bindNull(93);
        stmt.bindNull(94);
        stmt.bindNull(95);
        stmt.bindNull(96);
        stmt.bindNull(97);
        stmt.bindNull(98);
        stmt.bindNull(99);
      }
    } else {
      // A null calendar nulls all 89 of its slots, 11 to 99, covering the reference, both icons,
      // the icon set and the calendar's competition. None of the nested getters are called in this
      // case.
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
      stmt.bindNull(29);
      stmt.bindNull(30);
      stmt.bindNull(31);
      stmt.bindNull(32);
      stmt.bindNull(33);
      stmt.bindNull(34);
      stmt.bindNull(35);
      stmt.bindNull(36);
      stmt.bindNull(37);
      stmt.bindNull(38);
      stmt.bindNull(39);
      stmt.bindNull(40);
      stmt.bindNull(41);
      stmt.bindNull(42);
      stmt.bindNull(43);
      stmt.bindNull(44);
      stmt.bindNull(45);
      stmt.bindNull(46);
      stmt.bindNull(47);
      stmt.bindNull(48);
      stmt.bindNull(49);
      stmt.bindNull(50);
      stmt.bindNull(51);
      stmt.bindNull(52);
      stmt.bindNull(53);
      stmt.bindNull(54);
      stmt.bindNull(55);
      stmt.bindNull(56);
      stmt.bindNull(57);
      stmt.bindNull(58);
      stmt.bindNull(59);
      stmt.bindNull(60);
      stmt.bindNull(61);
      stmt.bindNull(62);
      stmt.bindNull(63);
      stmt.bindNull(64);
      stmt.bindNull(65);
      stmt.bindNull(66);
      stmt.bindNull(67);
      stmt.bindNull(68);
      stmt.bindNull(69);
      stmt.bindNull(70);
      stmt.bindNull(71);
      stmt.bindNull(72);
      stmt.bindNull(73);
      stmt.bindNull(74);
      stmt.bindNull(75);
      stmt.bindNull(76);
      stmt.bindNull(77);
      stmt.bindNull(78);
      stmt.bindNull(79);
      stmt.bindNull(80);
      stmt.bindNull(81);
      stmt.bindNull(82);
      stmt.bindNull(83);
      stmt.bindNull(84);
      stmt.bindNull(85);
      stmt.bindNull(86);
      stmt.bindNull(87);
      stmt.bindNull(88);
      stmt.bindNull(89);
      stmt.bindNull(90);
      stmt.bindNull(91);
      stmt.bindNull(92);
      stmt.bindNull(93);
      stmt.bindNull(94);
      stmt.bindNull(95);
      stmt.bindNull(96);
      stmt.bindNull(97);
      stmt.bindNull(98);
      stmt.bindNull(99);
    }
    // The contestant fills 100 to 119, with twelve own columns, then six crest URIs, then country
    // id and name.
    final Contestant _tmpContestant35 = value.getContestant();
    if (_tmpContestant35 != null) {
      // Contestant columns carry a double underscore in their prefix, as in contestant__id,
      // matching the column list in createQuery as it stands.
      if (_tmpContestant35.getId() == null) {
        stmt.bindNull(100);
      } else {
        stmt.bindString(100, _tmpContestant35.getId());
      }
      if (_tmpContestant35.getOpId() == null) {
        stmt.bindNull(101);
      } else {
        stmt.bindString(101, _tmpContestant35.getOpId());
      }
      if (_tmpContestant35.getExternalId() == null) {
        stmt.bindNull(102);
      } else {
        stmt.bindString(102, _tmpContestant35.getExternalId());
      }
      if (_tmpContestant35.getLegacyId() == null) {
        stmt.bindNull(103);
      } else {
        stmt.bindString(103, _tmpContestant35.getLegacyId());
      }
      if (_tmpContestant35.getCompetitionCode() == null) {
        stmt.bindNull(104);
      } else {
        stmt.bindString(104, _tmpContestant35.getCompetitionCode());
      }
      if (_tmpContestant35.getCompetitionFormat() == null) {
        stmt.bindNull(105);
      } else {
        stmt.bindString(105, _tmpContestant35.getCompetitionFormat());
      }
      if (_tmpContestant35.getName() == null) {
        stmt.bindNull(106);
      } else {
        stmt.bindString(106, _tmpContestant35.getName());
      }
      if (_tmpContestant35.getShortName() == null) {
        stmt.bindNull(107);
      } else {
        stmt.bindString(107, _tmpContestant35.getShortName());
      }
      if (_tmpContestant35.getOfficialName() == null) {
        stmt.bindNull(108);
      } else {
        stmt.bindString(108, _tmpContestant35.getOfficialName());
      }
      if (_tmpContestant35.getCode() == null) {
        stmt.bindNull(109);
      } else {
        stmt.bindString(109, _tmpContestant35.getCode());
      }
      // position is bound as text.
      if (_tmpContestant35.getPosition() == null) {
        stmt.bindNull(110);
      } else {
        stmt.bindString(110, _tmpContestant35.getPosition());
      }
      // The stat list is turned into JSON for slot 111, the only converter-backed contestant
      // column.
      final String _tmpcontestant__stat = StatListConverter.toJson(_tmpContestant35.getStat());
      if (_tmpcontestant__stat == null) {
        stmt.bindNull(111);
      } else {
        stmt.bindString(111, _tmpcontestant__stat);
      }
      // Crest URIs go to 112 to 117 as light and dark pairs by density: 1x at 112 and 113, 2x at
      // 114 and 115, 3x at 116 and 117. The icon set instead lists its three light URIs before the
      // three dark ones.
      final Crest _tmpCrest36 = _tmpContestant35.getCrest();
      if (_tmpCrest36 != null) {
        if (_tmpCrest36.getUri1x() == null) {
          stmt.bindNull(112);
        } else {
          stmt.bindString(112, _tmpCrest36.getUri1x());
        }
        if (_tmpCrest36.getUri1xDark() == null) {
          stmt.bindNull(113);
        } else {
          stmt.bindString(113, _tmpCrest36.getUri1xDark());
        }
        if (_tmpCrest36.getUri2x() == null) {
          stmt.bindNull(114);
        } else {
          stmt.bindString(114, _tmpCrest36.getUri2x());
        }
        if (_tmpCrest36.getUri2xDark() == null) {
          stmt.bindNull(115);
        } else {
          stmt.bindString(115, _tmpCrest36.getUri2xDark());
        }
        if (_tmpCrest36.getUri3x() == null) {
          stmt.bindNull(116);
        } else {
          stmt.bindString(116, _tmpCrest36.getUri3x());
        }
        if (_tmpCrest36.getUri3xDark() == null) {
          stmt.bindNull(117);
        } else {
          stmt.bindString(117, _tmpCrest36.getUri3xDark());
        }
      } else {
        // No crest binds NULL to 112 through 117.
        stmt.bindNull(112);
        stmt.bindNull(113);
        stmt.bindNull(114);
        stmt.bindNull(115);
        stmt.bindNull(116);
        stmt.bindNull(117);
      }
      // Country takes the last two slots, with id at 118 and name at 119.
      final Country _tmpCountry37 = _tmpContestant35.getCountry();
      if (_tmpCountry37 != null) {
        if (_tmpCountry37.getId() == null) {
          stmt.bindNull(118);
        } else {
          stmt.bindString(118, _tmpCountry37.getId());
        }
        if (_tmpCountry37.getName() == null) {
          stmt.bindNull(119);
        } else {
          stmt.bindString(119, _tmpCountry37.getName());
        }
      } else {
        // A missing country nulls only 118 and 119; the contestant's other columns keep the values
        // just bound.
        stmt.bindNull(118);
        stmt.bindNull(119);
      }
    } else {
      // A null contestant nulls slots 100 to 119, crest and country included, so the last
      // placeholder is set on this path too.
      stmt.bindNull(100);
      stmt.bindNull(101);
      stmt.bindNull(102);
      stmt.bindNull(103);
      stmt.bindNull(104);
      stmt.bindNull(105);
      stmt.bindNull(106);
      stmt.bindNull(107);
      stmt.bindNull(108);
      stmt.bindNull(109);
      stmt.bindNull(110);
      stmt.bindNull(111);
      stmt.bindNull(112);
      stmt.bindNull(113);
      stmt.bindNull(114);
      stmt.bindNull(115);
      stmt.bindNull(116);
      stmt.bindNull(117);
      stmt.bindNull(118);
      stmt.bindNull(119);
    }
  }
}
