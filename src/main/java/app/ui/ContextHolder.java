/*
 * Abstract base that keeps the Context given at construction for subclasses to use.
 */
package app.ui;

import android.content.Context;

public abstract class ContextHolder {
   public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
