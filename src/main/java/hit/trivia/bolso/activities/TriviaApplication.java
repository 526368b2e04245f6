/*
 * Initializes the TriviaManager singleton with the application when the process starts, before any
 * activity runs.
 */
package hit.trivia.bolso.activities;

import android.app.Application;

import hit.trivia.bolso.database.TriviaManager;

public class TriviaApplication extends Application {

	@Override
	public void onCreate() {
		// Initialize the trivia manager singleton
		TriviaManager.getInstance().initialize(this);
		super.onCreate();
	}
}
