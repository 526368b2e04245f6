/*
 * Runs one trivia game on top of the repository singleton. startGame resets the engine and loads
 * the first question. Each playRound records a correct answer, saves the next position and loads
 * the next question, and answering at position 15 ends the game. GameState caches what the engine
 * holds, and syncState refreshes it after the engine changes and before it is read. The bonus tier
 * chosen at start multiplies recorded points and is switched off in the engine until the game ends
 * or checkMilestones turns it back on.
 */
package hit.trivia.bolso.game;

import hit.trivia.bolso.database.TriviaManager;
import hit.trivia.bolso.database.TriviaRepository;
import hit.trivia.bolso.model.GameState;
import hit.trivia.bolso.model.Options;
import hit.trivia.bolso.model.Progress;
import hit.trivia.bolso.model.Question;
import hit.trivia.bolso.model.Scoreboard;

public class GameController {

	private static GameController instance = null;

	/**
	 * startGame replaces this with a fresh object, so a reference taken from getState earlier no
	 * longer reflects the game after a restart.
	 */
	private GameState state = new GameState();
	private TriviaRepository engine;

	private GameController() {
		engine = TriviaManager.getInstance();
	}

	/**
	 * Created on the first call, so every caller shares one controller and one GameState.
	 */
	public static GameController getInstance() {
		if (instance == null) {
			instance = new GameController();
		}
		return instance;
	}

	/**
	 * Maps a tier name to the code the repository stores: MF, F, M, D, MD and G become "1" to "6".
	 * Any other name gives an empty string, and a null name throws because equals is called on it.
	 */
	private String toCategoryCode(String gameType) {
		String category = "";
		if (gameType.equals("MF")) {
			category = "1";
		} else if (gameType.equals("F")) {
			category = "2";
		} else if (gameType.equals("M")) {
			category = "3";
		} else if (gameType.equals("D")) {
			category = "4";
		} else if (gameType.equals("MD")) {
			category = "5";
		} else if (gameType.equals("G")) {
			category = "6";
		}
		return category;
	}

	/**
	 * Copies the stored match into the state that scaleByCategory, getCategory and playRound read.
	 */
	private void syncState() {
		this.state.setCategory(this.engine.getCurrentCategory());
		this.state.setHelps(this.engine.getHelps());
		this.state.setLevel(this.engine.getCurrentLevel());
		this.state.setScore(this.engine.getCurrentScore());
		this.state.setPosition(this.engine.getCurrentQuestion());
		this.state.setTime(this.engine.getCurrentTime());
	}

	/**
	 * Turns the tier chosen at startGame into a point factor: tiers 1 to 4 give 2, 5, 10 and 15,
	 * while -1 (no tier) or any other value gives 1.
	 */
	private int computeMultiplier() {
		int multiplier = 1;
		if (this.state.getBonusTier() != -1) {
			switch (this.state.getBonusTier()) {
			case 1:
				multiplier = 2;
				break;
			case 2:
				multiplier = 5;
				break;
			case 3:
				multiplier = 10;
				break;
			case 4:
				multiplier = 15;
				break;
			}
		}
		return multiplier;
	}

	public Options getLevel(String level) {
		return this.engine.getLevel(level);
	}

	public void startGame(int multiplier) {
		this.state = new GameState();
		this.state.setBonusTier(multiplier);
		// The chosen tier stays off until playRound re-enables all four after the last question,
		// or checkMilestones unlocks it again.
		this.disableMultiplier(multiplier);
		this.engine.resetConfig();
		// The fresh state has score 0, so this sends 0 points while counting one played trivia;
		// the time of -1 matches what playRound sends for unfinished rounds.
		this.recordResult(0, "MF", true, false, false, false, false, -1);
		// Must follow resetConfig so the state reads the reset engine, and must come before
		// getTrivia, which needs the synced category.
		this.syncState();
		this.state.setQuestion(this.engine.getTrivia(this.state.getCategory()));
	}

	/**
	 * Sends the stored score plus score times the tier multiplier. Example: stored 100, score 20
	 * and tier 2 send 140.
	 */
	public void recordResult(int score, String category, boolean playedTrivia, boolean wonTrivia, boolean answeredQuestion, boolean correctAnswer,
			boolean incorrectAnswer, int time) {
		int multiplier = this.computeMultiplier();
		int newPoints = score * multiplier;
		int accumulated = this.state.getScore() + newPoints;
		String categoryCode = toCategoryCode(category);
		this.engine.updateStatistics(accumulated, categoryCode, playedTrivia, wonTrivia, answeredQuestion, correctAnswer, incorrectAnswer, time);
	}

	/**
	 * Example: position 3, score 50, time 20, points 10 and seconds 5 save position 4, category F,
	 * score 60 and time 25, load a new question and return false. At position 15 the method
	 * returns true instead.
	 */
	public boolean playRound(int points, int seconds) {
		int position = this.state.getPosition();
		int _pos = position + 1;
		String pos = _pos + "";
		int _time = this.state.getTime() + seconds;
		String time = _time + "";
		int _score = this.state.getScore() + points;
		String score = _score + "";
		String category = this.categoryFor(position);
		// position 15 is the last question of a game
		boolean hasNext = (_pos != 16);
		// Only the final question sets wonTrivia and sends the total time; earlier rounds send -1.
		this.recordResult(points, category, false, !hasNext, true, true, false, hasNext ? -1 : _time);
		// Logged under the position the question was asked at, before the save moves on.
		this.engine.updateAnsweredQuestion(position + "", this.state.getQuestion().getId(), seconds);
		this.checkMilestones();
		// The saved category is the next question's, so each tier starts at its own position.
		this.engine.saveCurrentState(pos, this.categoryFor(_pos), score, pos, time);
		if (hasNext) {
			// The engine now holds the saved values, so the state picks up the new position, score
			// and category before the next question is fetched.
			this.syncState();
			this.state.setQuestion(this.engine.getTrivia(this.state.getCategory()));
			return false;
		}
		// Every tier is switched back on, including the one startGame disabled.
		this.enableMultiplier(1);
		this.enableMultiplier(2);
		this.enableMultiplier(3);
		this.enableMultiplier(4);
		return true;
	}

	public void resetEngine() {
		this.engine.resetConfig();
	}

	/**
	 * Does nothing unless the help is usable. An available help triggers the engine action for its
	 * order instead of spending. Otherwise one count is spent and written back as a string. Order
	 * 4 passes the check but matches no case.
	 */
	public void useHelp(int order) {
		if (this.isHelpAvailable(order)) {
			boolean isAvailable = this.state.getHelps()[order - 1].isAvailable();
			int count = this.state.getHelps()[order - 1].getCount();
			switch (order) {
			case 1:
				if (isAvailable) {
					this.engine.disableHelp1();
				} else {
					count--;
					this.engine.setHelp1Count(count + "");
				}
				break;
			case 2:
				if (isAvailable) {
					this.engine.disableHelp2();
				} else {
					count--;
					this.engine.setHelp2Count(count + "");
				}
				break;
			case 3:
				if (isAvailable) {
					this.engine.disableHelp3();
				} else {
					count--;
					this.engine.setHelp3Count(count + "");
				}
				break;
			}
		}
	}

	/**
	 * Uses an exact, case-sensitive match; a null answer throws.
	 */
	public boolean isCorrect(String answer) {
		String correctAnswer = this.getQuestion().getCorrectAnswer();
		return answer.equals(correctAnswer);
	}

	public Scoreboard getScoreboard() {
		return this.engine.getStatistics();
	}

	/**
	 * order is 1-based into the helps array. An available help is always usable; otherwise it needs
	 * a count above zero.
	 */
	public boolean isHelpAvailable(int order) {
		boolean isAvailable = false;
		Progress currentHelp = this.state.getHelps()[order - 1];
		if (currentHelp.isAvailable()) {
			isAvailable = true;
		} else {
			isAvailable = currentHelp.getCount() > 0;
		}
		return isAvailable;
	}

	public Question getQuestion() {
		return this.state.getQuestion();
	}

	/**
	 * Positions 0-3 give MF, 4-7 give F, 8-10 give M, 11-12 give D, 13-14 give MD, and 15 gives G.
	 * Negative positions fall into MF, and anything above 15, such as the 16 saved after the last
	 * question, keeps the MF default.
	 */
	public String categoryFor(int position) {
		String category = "MF";
		if (position < 4) {
			category = "MF";
		} else if (position < 8) {
			category = "F";
		} else if (position < 11) {
			category = "M";
		} else if (position < 13) {
			category = "D";
		} else if (position < 15) {
			category = "MD";
		} else if (position == 15) {
			category = "G";
		}
		return category;
	}

	/**
	 * Scales by the synced category: MF doubles, F x4, M x6, D x8, MD x10, and G or any other
	 * value gives 0. Example: score 5 in M returns 30.
	 */
	public int scaleByCategory(int score) {
		int newScore = 0;
		String category = this.state.getCategory();
		if (category.equals("MF")) {
			newScore = score * 2;
		} else if (category.equals("F")) {
			newScore = score * 4;
		}
		if (category.equals("M")) {
			newScore = score * 6;
		}
		if (category.equals("D")) {
			newScore = score * 8;
		}
		if (category.equals("MD")) {
			newScore = score * 10;
		}
		return newScore;
	}

	public boolean[] getMultAvailability() {
		return this.engine.getMultAvailability();
	}

	public String getCategory() {
		return this.state.getCategory();
	}

	public void enableMultiplier(int multiplier) {
		switch (multiplier) {
		case 1:
			this.engine.enableMult1();
			break;
		case 2:
			this.engine.enableMult2();
			break;
		case 3:
			this.engine.enableMult3();
			break;
		case 4:
			this.engine.enableMult4();
			break;
		}
	}
	
	public GameState getState(){
		return this.state;
	}
	
	public void disableMultiplier(int multiplier){
		switch(multiplier){
		case 1: this.engine.disableMult1(); break;
		case 2: this.engine.disableMult2(); break;
		case 3: this.engine.disableMult3(); break;
		case 4: this.engine.disableMult4(); break;
		}
	}
	
	public void endGame(){
		this.engine.resetAnsweredQuestions();
	}
	
	public boolean hasBeatRecord(){
		return this.engine.hasBeatRecord();
	}
	
	/**
	 * A count can match several steps at once. For example, 40 enables tiers 1 and 2, 60 enables 1
	 * and 3, and 240 enables all four; a count of 0 passes every test.
	 */
	public void checkMilestones(){
		int hits = this.engine.getStatistics().getCorrectAnswers();
		if(hits % 20 == 0){
			this.enableMultiplier(1);
		}
		if(hits % 40 == 0){
			this.enableMultiplier(2);
		}
		if(hits % 60 == 0){
			this.enableMultiplier(3);
		}
		if(hits % 80 == 0){
			this.enableMultiplier(4);
		}
	}
}
