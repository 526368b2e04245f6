/*
 * Declares an empty final class with no fields or methods.
 */
package hit.trivia.bolso;

public final class TriviaHelper {
}
