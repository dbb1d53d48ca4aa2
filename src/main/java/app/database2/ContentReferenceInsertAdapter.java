/*
 * Flattens one FieldCcContentReference into a single 44-column row: scalar fields bind directly,
 * Booleans as 1 or 0, lists and media as JSON text from the converters, and the nested Path, quiz
 * hero, two sponsors and quiz thumbnail spread over their own columns. Room's
 * EntityInsertionAdapter takes createQuery as the statement text and calls bind per entity, so the
 * indexes used in bind must stay in step with the column list. bind fills indexes 1 to 44 in
 * order, handing the two sponsor groups to bindSponsor, which writes each column through bindText.
 */
package app.database2;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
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
import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Writes a FieldCcContentReference. A null id binds NULL, so SQLite assigns the next id.
 */
public final class ContentReferenceInsertAdapter extends EntityInsertionAdapter<FieldCcContentReference> {
  public final ContentReferenceDaoImpl dao;

  public ContentReferenceInsertAdapter(ContentReferenceDaoImpl dao, ClubDatabase __db) {
    super(__db);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    // Forty-four placeholders match the forty-four named columns, one to one by position; adding,
    // removing or reordering a column shifts every later index in bind, including the starting
    // offsets passed to bindSponsor. On a conflict SQLite deletes the existing row and inserts
    // this one, so the whole row is rewritten, not merged.
    return "INSERT OR REPLACE INTO `FieldCcContentReference` (`id`,`nid`,`uuid`,`vid`,`type`,`created`,`changed`,`status`,`title`,`path_alias`,`fieldDisplayTitle`,`fieldSummary`,`fieldPromoteOnApp`,`fixture_id_List`,`fieldNewsDate`,`fieldShowSocialShareBlock`,`fieldShowRelatedNews`,`fieldShowRelatedCisu`,`fieldCcStatus`,`promote`,`sticky`,`pollResults`,`fieldCcPollsChoices`,`fieldCcPollsExpireTime`,`fieldTags`,`fieldCcCtaHeading`,`fieldCcCtaSummary`,`fieldCcSubmissionTitle`,`fieldCcSubmissionSubtext`,`fieldCcSubmissionCta`,`fieldCcQuizHero_id`,`fieldCcQuizHero_uuid`,`fieldCcQuizHero_created`,`fieldCcQuizHero_defaultLangcode`,`fieldCcQuestions`,`field_cc_sponsor_fieldCcSponsorMedia`,`field_cc_sponsor_fieldMainLink_uri`,`field_cc_sponsor_fieldMainLink_title`,`field_cc_sponsor_fieldCcSponsorLevel_name`,`field_cc_quiz_sponsor_fieldCcSponsorMedia`,`field_cc_quiz_sponsor_fieldMainLink_uri`,`field_cc_quiz_sponsor_fieldMainLink_title`,`field_cc_quiz_sponsor_fieldCcSponsorLevel_name`,`fieldCcQuizThumbnail__fieldMediaImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull FieldCcContentReference value) {
    // Each nullable field takes the same shape: a null getter result binds SQL NULL and anything
    // else binds its value, so a field left unset is stored as NULL rather than a default.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getNid() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getNid());
    }
    if (value.getUuid() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getUuid());
    }
    if (value.getVid() == null) {
      stmt.bindNull(4);
    } else {
      // The cast widens the vid value to the long that bindLong takes; the quiz hero id and
      // created values below are widened the same way.
      stmt.bindLong(4, (long) value.getVid());
    }
    if (value.getType() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getType());
    }
    if (value.getCreated() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getCreated());
    }
    if (value.getChanged() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getChanged());
    }
    if (value.getStatus() == null) {
      stmt.bindNull(8);
    } else {
      // Booleans become integers: true binds 1, false binds 0 and null stays NULL, so all three
      // states are kept. The same mapping is used for every Boolean column below.
      stmt.bindLong(8, value.getStatus() ? 1L : 0L);
    }
    if (value.getTitle() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getTitle());
    }
    // Only the alias of the embedded Path is stored. A null Path and a Path with a null alias both
    // bind NULL in column 10, so the two cases are stored the same way.
    final Path _tmpPath21 = value.getPath();
    if (_tmpPath21 != null) {
      if (_tmpPath21.getAlias() == null) {
        stmt.bindNull(10);
      } else {
        stmt.bindString(10, _tmpPath21.getAlias());
      }
    } else {
      stmt.bindNull(10);
    }
    if (value.getFieldDisplayTitle() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getFieldDisplayTitle());
    }
    if (value.getFieldSummary() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getFieldSummary());
    }
    if (value.getFieldPromoteOnApp() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindLong(13, value.getFieldPromoteOnApp() ? 1L : 0L);
    }
    // The fixture id list is stored as one JSON text value; whatever string StringListConverter
    // returns is kept, and a null return binds NULL.
    final String _tmpfixture_id_List = StringListConverter.toJson(value.getFixture_id_List());
    if (_tmpfixture_id_List == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, _tmpfixture_id_List);
    }
    if (value.getFieldNewsDate() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindLong(15, value.getFieldNewsDate());
    }
    if (value.getFieldShowSocialShareBlock() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindLong(16, value.getFieldShowSocialShareBlock() ? 1L : 0L);
    }
    if (value.getFieldShowRelatedNews() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindLong(17, value.getFieldShowRelatedNews() ? 1L : 0L);
    }
    if (value.getFieldShowRelatedCisu() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindLong(18, value.getFieldShowRelatedCisu() ? 1L : 0L);
    }
    if (value.getFieldCcStatus() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getFieldCcStatus());
    }
    if (value.getPromote() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindLong(20, value.getPromote() ? 1L : 0L);
    }
    if (value.getSticky() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindLong(21, value.getSticky() ? 1L : 0L);
    }
    final String _tmppollResults = PollResultListConverter.toJson(value.getPollResults());
    if (_tmppollResults == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, _tmppollResults);
    }
    final String _tmpfieldCcPollsChoices = FieldCcPollsChoiceListConverter.toJson(value.getFieldCcPollsChoices());
    if (_tmpfieldCcPollsChoices == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, _tmpfieldCcPollsChoices);
    }
    if (value.getFieldCcPollsExpireTime() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindLong(24, value.getFieldCcPollsExpireTime());
    }
    final String _tmpfieldTags = FieldTagListConverter.toJson(value.getFieldTags());
    if (_tmpfieldTags == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, _tmpfieldTags);
    }
    if (value.getFieldCcCtaHeading() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getFieldCcCtaHeading());
    }
    if (value.getFieldCcCtaSummary() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, value.getFieldCcCtaSummary());
    }
    if (value.getFieldCcSubmissionTitle() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, value.getFieldCcSubmissionTitle());
    }
    if (value.getFieldCcSubmissionSubtext() == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindString(29, value.getFieldCcSubmissionSubtext());
    }
    if (value.getFieldCcSubmissionCta() == null) {
      stmt.bindNull(30);
    } else {
      stmt.bindString(30, value.getFieldCcSubmissionCta());
    }
    // The quiz hero is embedded across columns 31 to 34. When it is null the else branch binds all
    // four as NULL, so each placeholder in that group is bound on both paths.
    final FieldCcQuizHero _tmpFieldCcQuizHero22 = value.getFieldCcQuizHero();
    if (_tmpFieldCcQuizHero22 != null) {
      if (_tmpFieldCcQuizHero22.getId() == null) {
        stmt.bindNull(31);
      } else {
        stmt.bindLong(31, (long) _tmpFieldCcQuizHero22.getId());
      }
      if (_tmpFieldCcQuizHero22.getUuid() == null) {
        stmt.bindNull(32);
      } else {
        stmt.bindString(32, _tmpFieldCcQuizHero22.getUuid());
      }
      if (_tmpFieldCcQuizHero22.getCreated() == null) {
        stmt.bindNull(33);
      } else {
        stmt.bindLong(33, (long) _tmpFieldCcQuizHero22.getCreated());
      }
      if (_tmpFieldCcQuizHero22.getDefaultLangcode() == null) {
        stmt.bindNull(34);
      } else {
        stmt.bindLong(34, _tmpFieldCcQuizHero22.getDefaultLangcode() ? 1L : 0L);
      }
    } else {
      stmt.bindNull(31);
      stmt.bindNull(32);
      stmt.bindNull(33);
      stmt.bindNull(34);
    }
    final String _tmpfieldCcQuestions = QuestionListConverter.toJson(value.getFieldCcQuestions());
    if (_tmpfieldCcQuestions == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindString(35, _tmpfieldCcQuestions);
    }
    // The content sponsor fills columns 36 to 39 and the quiz sponsor 40 to 43; with first set to
    // 36, media goes to 36, link uri to 37, link title to 38 and level name to 39.
    bindSponsor(stmt, 36, value.getFieldCcSponsor());
    bindSponsor(stmt, 40, value.getFieldCcQuizSponsor());
    final FieldCcQuizThumbnail _tmpFieldCcQuizThumbnail = value.getFieldCcQuizThumbnail();
    // Only the thumbnail's media image is stored, as JSON in column 44. A null thumbnail skips the
    // converter and yields null, which binds NULL just like a null converter result.
    final String _tmpThumbnailImage = _tmpFieldCcQuizThumbnail == null ? null
        : FieldMediaImageConverter.toJson(_tmpFieldCcQuizThumbnail.getFieldMediaImage());
    if (_tmpThumbnailImage == null) {
      stmt.bindNull(44);
    } else {
      stmt.bindString(44, _tmpThumbnailImage);
    }
  }

  /**
   * An embedded Sponsor takes four columns from first on: media (JSON), link uri, link title and
   * level name. A null sponsor, link or level binds NULL.
   */
  private static void bindSponsor(SupportSQLiteStatement stmt, int first, Sponsor sponsor) {
    // Each of the three reads checks sponsor for null first, so a missing sponsor never reaches
    // the converter or its getters and ends as four NULL bindings.
    final String media = sponsor == null ? null : FieldCcSponsorMediaConverter.toJson(sponsor.getFieldCcSponsorMedia());
    final FieldMainLink link = sponsor == null ? null : sponsor.getFieldMainLink();
    final FieldCcSponsorLevel level = sponsor == null ? null : sponsor.getFieldCcSponsorLevel();
    bindText(stmt, first, media);
    // A present sponsor with no main link still binds both link columns as NULL, while its media
    // and level columns are filled as usual.
    bindText(stmt, first + 1, link == null ? null : link.getUri());
    bindText(stmt, first + 2, link == null ? null : link.getTitle());
    bindText(stmt, first + 3, level == null ? null : level.getName());
  }

  /**
   * Shared null check for text columns: a null string goes to bindNull and any other to
   * bindString, so callers can pass values straight from nullable getters.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
    if (text == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, text);
    }
  }
}
