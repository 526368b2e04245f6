/*
 * Handles the menu's exit dialog button: it first finishes the menu activity and then moves the
 * whole task to the background.
 */
package hit.trivia.bolso.activities;

import android.content.DialogInterface;

class MenuExitListener implements DialogInterface.OnClickListener {

    final MenuActivity activity;

    MenuExitListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //Exit game
        activity.finish();
        //Move game to background
        activity.moveTaskToBack(true);
    }
}
