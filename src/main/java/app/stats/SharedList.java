/*
 * Holds one static, mutable, untyped list shared across the process.
 */
package app.stats;

import java.util.ArrayList;

public final class SharedList {

    public static final ArrayList items = new ArrayList();

}
