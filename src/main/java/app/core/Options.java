/*
 * Options type with no fields; both constructors set nothing.
 */
package app.core;

public class Options {
    public Options(int i) {
    }

    public Options() {
    }
}
