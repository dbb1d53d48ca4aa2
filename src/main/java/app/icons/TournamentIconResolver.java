/*
 * Resolves tournament badge images for display: fixed competition ids map to bundled drawables,
 * while shield and wide icon URLs come from a cached tournament calendar. Subclasses supply the
 * calendar cache and the config that holds the crest version. Each URL lookup picks dark or light
 * from the caller's flags and the night mode read at construction, and picks a 1x, 2x or 3x scale
 * from screen density. It returns the calendar's prebuilt icon URI when present and otherwise
 * builds one from baseUrl and the tournament's id. A missing cache or calendar makes the lookup
 * return null.
 */
package app.icons;

import listeners.StatementBinder;

import android.content.Context;
import android.widget.ImageView;

import app.outline.DimensionUtils;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Icon;

import app.fensatro.profile.MetaconfigRepository;
import app.fensatro.profile.TournamentCalendarCache;

import app.feed3.FensaTroManager;

import ui.inflate.CommonUtils;

import uk.co.wellera.R;

public abstract class TournamentIconResolver {
    /**
     * First piece of every URL assembled in buildIconPath.
     */
    public final String baseUrl;
    /**
     * Both this and densityDpi are read once in the constructor, so a later change of night mode
     * or density is not seen by an existing instance.
     */
    public final boolean darkMode;
    public final int densityDpi;

    /**
     * A null result is tolerated: buildIconPath then passes a null crest version.
     */
    public abstract FensaTroManager getConfig();

    /**
     * When this returns null, getShieldUrl and getWideUrl return null.
     */
    public abstract TournamentCalendarCache getRepository();

    public TournamentIconResolver(Context context, String baseUrl) {
        this.baseUrl = baseUrl;
        this.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // Anything other than an explicit "night: no" counts as dark
        this.darkMode = (context.getResources().getConfiguration().uiMode & 48) != 16;
    }

    /**
     * Follows the system theme without forcing dark, so the shield is dark only when darkMode is
     * set.
     */
    public static String getDefaultShieldUrl(TournamentIconResolver resolver, String tournamentId) {
        return resolver.getShieldUrl(tournamentId, false, true);
    }

    // Shows the bundled badge for known competitions, the friendly badge otherwise
    public static final void setCompetitionBadge(String competitionId, ImageView view) {
        // Used for a null id and for any id not in the switch.
        Integer fallback = R.drawable.ic_friendly_fullcolour;
        if (competitionId != null) {
            int badge;
            // Each matched case loads its drawable and returns at once, so the fallback load below
            // runs only when nothing matched.
            switch (competitionId) {
                case "2hj3286pqov1g1g59k2t2qcgm":
                    badge = R.drawable.ic_facup_fullcolour;
                    DimensionUtils.loadImage(view, badge, null);
                    return;
                case "bgen5kjer2ytfp7lo9949t72g":
                    badge = R.drawable.ic_efl_league_2_full;
                    DimensionUtils.loadImage(view, badge, null);
                    return;
                case "3frp1zxrqulrlrnk503n6l4l":
                    badge = R.drawable.ic_efl_league_1_full;
                    DimensionUtils.loadImage(view, badge, null);
                    return;
                case "7ntvbsyq31jnzoqoa8850b9b8":
                    badge = R.drawable.ic_efl_championship_full;
                    DimensionUtils.loadImage(view, badge, null);
                    return;
                case "2kwbbcootiqqgmrzs6o5inle5":
                    badge = R.drawable.ic_prem_fullcolour;
                    DimensionUtils.loadImage(view, badge, null);
                    return;
                case "725gd73msyt08xm76v7gkxj7u":
                    badge = R.drawable.ic_efl_cup_full;
                    DimensionUtils.loadImage(view, badge, null);
                    return;
                default:
                    break;
            }
        }
        DimensionUtils.loadImage(view, fallback, null);
    }

    /**
     * Builds a URL for an icon the calendar has no prebuilt URI for, and calendar must be
     * non-null. The id path is "id/" plus the tid when one exists, else "external/" plus the
     * external id, even if that is null. The pieces passed to the helpers, in order, are baseUrl,
     * "icons/tournament/", kind, "/", theme, "/", support, "/", the id path, ".png?version=", the
     * crest version and "&fallback=0".
     */
    public final String buildIconPath(String kind, String theme, String support, TournamentCalendar calendar) {
        String crestVersion;
        MetaconfigRepository config = getConfig();
        String str = null;
        // No config means a null crest version rather than a failure.
        if (config != null) {
            crestVersion = config.getCrestVersion();
        } else {
            crestVersion = null;
        }
        StringBuilder sb = new StringBuilder();
        if (calendar.getTid() != null) {
            sb.append("id/");
            str = calendar.getTid();
        } else {
            sb.append("external/");
            str = calendar.getExternalId();
        }
        sb.append(str);
        String path = sb.toString();
        StringBuilder url = new StringBuilder();
        CommonUtils.appendFour(url, this.baseUrl, "icons/tournament/", kind, "/");
        CommonUtils.appendFour(url, theme, "/", support, "/");
        return StatementBinder.appendAndBuild(url, path, ".png?version=", crestVersion, "&fallback=0");
    }

    /**
     * Dark icons are used when forceDark is set, or when followSystemTheme is set and darkMode is
     * true. For example, forceDark false and followSystemTheme true on a night-mode device gives
     * dark. The dark and light halves differ only in which Icon getters and theme string they use.
     */
    public final String getShieldUrl(String tournamentId, boolean forceDark, boolean followSystemTheme) {
        String iconUrl;
        boolean useDark = true;
        if (!followSystemTheme || !this.darkMode) {
            useDark = false;
        }
        if (useDark || forceDark) {
            TournamentCalendarCache repository = getRepository();
            if (repository != null) {
                TournamentCalendar calendar = repository.getCalendar(tournamentId);
                if (calendar != null) {
                    Icon icon = calendar.getIcon();
                    int density = this.densityDpi;
                    // Scale comes from densityDpi: 480 and up gives 3x, 320 to 479 gives 2x, and
                    // below 320 gives 1x. For example, 420 lands on 2x.
                    if (density >= 480) {
                        String scale = "3x";
                        // A prebuilt URI from the calendar wins, and buildIconPath is only the
                        // fallback when the icon or that URI is missing.
                        if (icon != null && (iconUrl = icon.getUri3xShieldDark()) != null) {
                            return iconUrl;
                        }
                        return buildIconPath("shield", "dark", scale, calendar);
                    } else if (density >= 320) {
                        String scale = "2x";
                        if (icon != null && (iconUrl = icon.getUri2xShieldDark()) != null) {
                            return iconUrl;
                        }
                        return buildIconPath("shield", "dark", scale, calendar);
                    } else {
                        String scale = "1x";
                        if (icon != null && (iconUrl = icon.getUri1xShieldDark()) != null) {
                            return iconUrl;
                        }
                        return buildIconPath("shield", "dark", scale, calendar);
                    }
                }
                // An unknown tournament id gives no URL, not even a built one, since buildIconPath
                // needs the calendar's ids.
                return null;
            }
            return null;
        }
        // Light branch, reached when neither forceDark nor the system-theme dark case applies.
        TournamentCalendarCache repository = getRepository();
        if (repository != null) {
            TournamentCalendar calendar = repository.getCalendar(tournamentId);
            if (calendar != null) {
                Icon icon = calendar.getIcon();
                int density = this.densityDpi;
                if (density >= 480) {
                    String scale = "3x";
                    if (icon != null && (iconUrl = icon.getUri3xShield()) != null) {
                        return iconUrl;
                    }
                    return buildIconPath("shield", "light", scale, calendar);
                } else if (density >= 320) {
                    String scale = "2x";
                    if (icon != null && (iconUrl = icon.getUri2xShield()) != null) {
                        return iconUrl;
                    }
                    return buildIconPath("shield", "light", scale, calendar);
                } else {
                    String scale = "1x";
                    if (icon != null && (iconUrl = icon.getUri1xShield()) != null) {
                        return iconUrl;
                    }
                    return buildIconPath("shield", "light", scale, calendar);
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Mirror of getShieldUrl for the wide icon, with the same theme choice, density thresholds and
     * fallbacks and "wide" as the path kind.
     */
    public final String getWideUrl(String tournamentId, boolean forceDark, boolean followSystemTheme) {
        String iconUrl;
        boolean useDark = true;
        if (!followSystemTheme || !this.darkMode) {
            useDark = false;
        }
        if (useDark || forceDark) {
            TournamentCalendarCache repository = getRepository();
            if (repository != null) {
                TournamentCalendar calendar = repository.getCalendar(tournamentId);
                if (calendar != null) {
                    Icon icon = calendar.getIcon();
                    int density = this.densityDpi;
                    if (density >= 480) {
                        String scale = "3x";
                        if (icon != null && (iconUrl = icon.getUri3xWideDark()) != null) {
                            return iconUrl;
                        }
                        return buildIconPath("wide", "dark", scale, calendar);
                    } else if (density >= 320) {
                        String scale = "2x";
                        if (icon != null && (iconUrl = icon.getUri2xWideDark()) != null) {
                            return iconUrl;
                        }
                        return buildIconPath("wide", "dark", scale, calendar);
                    } else {
                        String scale = "1x";
                        if (icon != null && (iconUrl = icon.getUri1xWideDark()) != null) {
                            return iconUrl;
                        }
                        return buildIconPath("wide", "dark", scale, calendar);
                    }
                }
                return null;
            }
            return null;
        }
        TournamentCalendarCache repository = getRepository();
        if (repository != null) {
            TournamentCalendar calendar = repository.getCalendar(tournamentId);
            if (calendar != null) {
                Icon icon = calendar.getIcon();
                int density = this.densityDpi;
                if (density >= 480) {
                    String scale = "3x";
                    if (icon != null && (iconUrl = icon.getUri3xWide()) != null) {
                        return iconUrl;
                    }
                    return buildIconPath("wide", "light", scale, calendar);
                } else if (density >= 320) {
                    String scale = "2x";
                    if (icon != null && (iconUrl = icon.getUri2xWide()) != null) {
                        return iconUrl;
                    }
                    return buildIconPath("wide", "light", scale, calendar);
                } else {
                    String scale = "1x";
                    if (icon != null && (iconUrl = icon.getUri1xWide()) != null) {
                        return iconUrl;
                    }
                    return buildIconPath("wide", "light", scale, calendar);
                }
            }
            return null;
        }
        return null;
    }
}
