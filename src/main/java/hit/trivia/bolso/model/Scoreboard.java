/*
 * Plain holder of the player's lifetime counts and records. The int fields start at 0 and
 * bestLevel at null until something sets them, and no setter checks its value.
 */
package hit.trivia.bolso.model;

/**
 * Statistics returned by the repository. GameController reads the correct answers from it to unlock
 * multipliers at multiples of 20, 40, 60 and 80.
 */
public class Scoreboard {
	private int maxScore;
	private String bestLevel;
	private int playedTrivias;
	private int wonTrivias;
	private int answeredQuestions;
	/**
	 * Read by GameController.checkMilestones, where a count of 0 passes every milestone test.
	 */
	private int correctAnswers;
	private int incorrectAnswers;
	private int bestTime;

	public int getMaxScore() {
		return maxScore;
	}

	public void setBestLevel(String val) {
		this.bestLevel = val;
	}

	public void setMaxScore(int val) {
		this.maxScore = val;
	}

	public String getBestLevel() {
		return this.bestLevel;
	}

	public void setPlayedTrivias(int val) {
		this.playedTrivias = val;
	}

	public int getPlayedTrivias() {
		return this.playedTrivias;
	}

	public void setWonTrivias(int val) {
		this.wonTrivias = val;
	}

	public int getWonTrivias() {
		return this.wonTrivias;
	}

	public void setAnsweredQuestions(int val) {
		this.answeredQuestions = val;
	}

	public int getAnsweredQuestions() {
		return this.answeredQuestions;
	}

	public void setCorrectAnswers(int val) {
		this.correctAnswers = val;
	}

	public int getCorrectAnswers() {
		return this.correctAnswers;
	}

	public void setIncorrectAnswers(int val) {
		this.incorrectAnswers = val;
	}

	public int getIncorrectAnswers() {
		return this.incorrectAnswers;
	}

	public void setBestTime(int val) {
		this.bestTime = val;
	}

	public int getBestTime() {
		return this.bestTime;
	}
}
