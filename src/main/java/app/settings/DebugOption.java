/*
 * Six debug options; ordinal() and values() follow this declared order.
 */
package app.settings;

public enum DebugOption {
    All,
    Network,
    LongLogs,
    Lists,
    BoolValues,
    Standard,
}
