package hit.trivia.bolso.model;

/**
 * Per-game snapshot that startGame replaces. GameController.syncState fills it from the engine
 * under other names: answer holds the current category, round the score, position the question
 * index and points the time.
 */
public class GameState {
	private int round;
	private int position;
	private Question question;
	private String answer;
	private int points;
	private Progress[] stages;
	private String playerName;
	/**
	 * -1 means no bonus tier, which leaves the multiplier at 1.
	 */
	private int bonusTier = -1;

	public int getRound() {
		return round;
	}

	public void setRound(int _round) {
		this.round = _round;
	}

	public void setQuestion(Question _question) {
		this.question = _question;
	}

	public void setPlayerName(String _name) {
		this.playerName = _name;
	}

	public void setStages(Progress[] _stages) {
		this.stages = _stages;
	}

	public Question getQuestion() {
		return this.question;
	}

	public void setPoints(int val) {
		this.points = val;
	}

	public void setAnswer(String val) {
		this.answer = val;
	}

	public int getPoints() {
		return this.points;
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

	public String getAnswer() {
		return this.answer;
	}

	public Progress[] getStages() {
		return this.stages;
	}

	public int getBonusTier() {
		return this.bonusTier;
	}
}
