/*
 * Two build kinds a configuration can name: Production and Debug.
 */
package app.config2;

public enum BuildType {
    Production,
    Debug,
}
