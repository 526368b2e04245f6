package hit.trivia.bolso;

/**
 * Declared final with no instances. FButton reads its attributes through FButton, whose indexes
 * follow res/values/attrs.xml: 0 shadowEnabled, 1 buttonColor, 2 shadowColor, 3 shadowHeight,
 * 4 cornerRadius.
 */
public final class Styleables {

	public static final int[] FButton = { R.attr.shadowEnabled, R.attr.buttonColor, R.attr.shadowColor,
			R.attr.shadowHeight, R.attr.cornerRadius };
}
