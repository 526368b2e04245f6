/*
 * Resolves a drawable resource by name through one shared instance that is created on first use.
 */
package hit.trivia.bolso.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class DrawableLoader {

	private static DrawableLoader instance = null;

	private DrawableLoader() {
	}

	public static DrawableLoader getInstance() {
		if (instance == null) {
			instance = new DrawableLoader();
		}
		return instance;
	}

	public Drawable loadDrawable(Context context, String fileName, String search) {
		Resources resources = context.getResources();
		// Example: "star.png" with search ".png" looks up "star". An unknown name gives id 0,
		// getDrawable throws, and the method returns null.
		String drawable = fileName.replace(search, "");

		String packageName = context.getPackageName();
		int resourceId = resources.getIdentifier(drawable, "drawable", packageName);
		Drawable output = null;
		try {
			output = resources.getDrawable(resourceId);
		} catch (Exception err) {
		}
		return output;
	}
}
