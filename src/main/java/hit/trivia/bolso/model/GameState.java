/*
 * Holds mutable fields with plain accessors and no checks. setHelps and setQuestion keep the
 * references they are given.
 */
package hit.trivia.bolso.model;

/**
 * Per-game snapshot that startGame replaces. GameController.syncState fills it from the engine;
 * position is the number of the next question.
 */
public class GameState {
	private int score;
	private int position;
	private Question question;
	private String category;
	private int time;
	/**
	 * Indexed by help order minus one.
	 */
	private Progress[] helps;
	private String level;
	/**
	 * -1 means no bonus tier. GameController.computeMultiplier turns tiers 1 to 4 into factors 2,
	 * 5, 10 and 15, and anything else into 1.
	 */
	private int bonusTier = -1;

	public int getScore() {
		return score;
	}

	public void setScore(int _score) {
		this.score = _score;
	}

	public void setQuestion(Question _question) {
		this.question = _question;
	}

	public void setLevel(String _level) {
		this.level = _level;
	}

	public void setHelps(Progress[] _helps) {
		this.helps = _helps;
	}

	public Question getQuestion() {
		return this.question;
	}

	public void setTime(int val) {
		this.time = val;
	}

	public void setCategory(String val) {
		this.category = val;
	}

	public int getTime() {
		return this.time;
	}

	public void setPosition(int val) {
		this.position = val;
	}

	public int getPosition() {
		return this.position;
	}

	public void setBonusTier(int val) {
		this.bonusTier = val;
	}

	public String getCategory() {
		return this.category;
	}

	public Progress[] getHelps() {
		return this.helps;
	}

	public int getBonusTier() {
		return this.bonusTier;
	}
}
