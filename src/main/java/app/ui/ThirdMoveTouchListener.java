/*
 * Touch listener that consumes move events (action code 2) and returns false for every other
 * action.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ThirdMoveTouchListener implements View.OnTouchListener {
   @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return motionEvent.getAction() == 2;
    }
}
