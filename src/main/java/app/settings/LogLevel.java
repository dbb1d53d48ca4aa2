/*
 * Six log levels; ordinal() follows this declared order, with Debug and Verbose last.
 */
package app.settings;

public enum LogLevel {
    Info,
    Warn,
    Error,
    Assert,
    Debug,
    Verbose,
}
