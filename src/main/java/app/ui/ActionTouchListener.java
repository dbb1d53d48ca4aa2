/*
 * Touch listener that consumes move events (action code 2, MotionEvent.ACTION_MOVE) by returning
 * true, and returns false for every other action so those still reach the view.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.playerprofile.PlayerProfileFragment;

public final class ActionTouchListener implements android.view.View.OnTouchListener {
   public final int mode;

    public ActionTouchListener(int mode) {
        this.mode = mode;
    }

   @Override
    public final boolean onTouch( View view,  MotionEvent motionEvent) {
        boolean moveEvent = false;
        // Both branches run the same test, so the mode given at construction does not change the
        // result.
        switch (this.mode) {
            case 0:
                if (motionEvent.getAction() == 2) {
                    moveEvent = true;
                }
                return moveEvent;
            default:
                if (motionEvent.getAction() == 2) {
                    moveEvent = true;
                }
                return moveEvent;
        }
    }
}
