package hit.trivia.bolso.model;

/**
 * Statistics returned by the repository. GameController reads hits from it to unlock multipliers
 * at multiples of 20, 40, 60 and 80.
 */
public class Scoreboard {
	private int level;
	private String title;
	private int score;
	private int bestScore;
	private int streak;
	private int hits;
	private int misses;
	private int timeLeft;

	public int getLevel() {
		return level;
	}

	public void setTitle(String val) {
		this.title = val;
	}

	public void setLevel(int val) {
		this.level = val;
	}

	public String getTitle() {
		return this.title;
	}

	public void setScore(int val) {
		this.score = val;
	}

	public int getScore() {
		return this.score;
	}

	public void setBestScore(int val) {
		this.bestScore = val;
	}

	public int getBestScore() {
		return this.bestScore;
	}

	public void setStreak(int val) {
		this.streak = val;
	}

	public int getStreak() {
		return this.streak;
	}

	public void setHits(int val) {
		this.hits = val;
	}

	public int getHits() {
		return this.hits;
	}

	public void setMisses(int val) {
		this.misses = val;
	}

	public int getMisses() {
		return this.misses;
	}

	public void setTimeLeft(int val) {
		this.timeLeft = val;
	}

	public int getTimeLeft() {
		return this.timeLeft;
	}
}
