package hit.trivia.bolso;

/**
 * Declared final, so it cannot be subclassed. The FButton view reads its XML attributes through the
 * FButton array, whose indexes follow res/values/attrs.xml: 0 shadowEnabled, 1 buttonColor,
 * 2 shadowColor, 3 shadowHeight, 4 cornerRadius.
 */
public final class Styleables {

	public static final int[] FButton = { R.attr.shadowEnabled, R.attr.buttonColor, R.attr.shadowColor,
			R.attr.shadowHeight, R.attr.cornerRadius };
}
