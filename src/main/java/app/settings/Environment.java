/*
 * Two environments, staging and production; STAGING has ordinal 0.
 */
package app.settings;

public enum Environment {
    STAGING,
    PRODUCTION,
}
