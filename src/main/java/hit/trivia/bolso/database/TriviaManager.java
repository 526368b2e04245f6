/*
 * A single shared TriviaRepository, reached through getInstance, that forwards game state, help,
 * multiplier, sound and statistics calls to a TriviaDatabase and question lookups to a
 * QuestionDatabase. Both stores are created only in initialize(Context), so that must run before
 * any other method, or each call dereferences a null field. getTrivia is the one method that uses
 * both stores together.
 */
package hit.trivia.bolso.database;

import android.content.Context;

import hit.trivia.bolso.model.Options;
import hit.trivia.bolso.model.Progress;
import hit.trivia.bolso.model.Question;
import hit.trivia.bolso.model.Scoreboard;

import java.util.List;

/**
 * Trivia manager
 * 
 */
public class TriviaManager implements TriviaRepository{
	
	/**
	 * Created on the first getInstance call and handed to every later caller.
	 */
	private static TriviaManager instance = null;
	/**
	 * Both fields stay null until initialize; calling it again replaces them with new helpers
	 * bound to the new context.
	 */
	TriviaDatabase database;
	QuestionDatabase provider;
	
	/**
	 * Private so the only instance comes from getInstance.
	 */
	private TriviaManager(){
		
	}
	
	public static TriviaManager getInstance(){
		if (instance == null)
			instance = new TriviaManager();
		
		return instance;
	}
	
	@Override
	public int getCurrentQuestion() {
		// Returns the PreguntActual column parsed as an int, or 0 when the read or the parse
		// fails.
		return database.getCurrentQuestion();
	}
	
	@Override
	public Scoreboard updateStatistics(int puntaje, String nivel, boolean cantpartidas, boolean cantTrivias, boolean cantPreguntas, boolean respuestasCorrectas, boolean respuestasErroneas, int tiempo){
		// The database merges into the stored row: a higher score replaces the maximum and sets
		// the record flag, each counter whose flag is true gains one, and the best level and best
		// time are updated; -1 for puntaje or tiempo leaves those values as they are.
		return database.updateStatistics(puntaje, nivel, cantpartidas, cantTrivias, cantPreguntas, respuestasCorrectas, respuestasErroneas, tiempo);
	}

	@Override
	public void initialize(Context context) {
		// The TriviaDatabase creates its tables on the first database access, not here.
		database = new TriviaDatabase(context);
		provider = new QuestionDatabase(context);
	}

	@Override
	public void setHelp1Count(String count) {
		database.setHelp1Count(count);
	}

	@Override
	public void updateAnsweredQuestion(String questionNumber, String questionId, int time) {
		// Rows are matched by NumeroPregunta, which onCreate seeds as '1' to '15', so any other
		// number updates nothing.
		database.updateAnsweredQuestion(questionNumber, questionId, time);
	}

	@Override
	public void saveCurrentState(String question, String category, String points, String level, String time) {
		// All five values are stored as text; the getters for question, score and time parse
		// theirs as ints and fall back to 0.
		database.saveCurrentState(question, category, points, level, time);
	}
	
	@Override
	public String getCurrentCategory() {
		return database.getCurrentCategory();
	}

	@Override
	public void setHelp2Count(String count) {
		database.setHelp2Count(count);
	}
	
	@Override
	public int getCurrentScore() {
		return database.getCurrentScore();
	}

	@Override
	public void setHelp3Count(String count) {
		database.setHelp3Count(count);
	}

	@Override
	public Options getLevel(String level) {
		// Levels are handed straight to the provider. This class keeps no question data of its
		// own.
		return provider.loadLevel(level);
	}
	
	@Override
	public String getCurrentLevel() {
		return database.getCurrentLevel();
	}

	@Override
	public int getCurrentTime() {
		return database.getCurrentTime();
	}

	@Override
	public Question getTrivia(String category) {
		// Holds IdPreguntaRealizada for every row, '0' for unused slots, or null if the read
		// fails; it is passed on unchanged.
		List answeredQuestions = database.getAnsweredQuestions();
		return provider.drawRandomQuestion(category, answeredQuestions);
	}

	@Override
	public Progress[] getHelps() {
		// Three entries labelled 1 to 3, or null if any read or count parse fails.
		return database.getHelps();
	}

	@Override
	public boolean[] getMultAvailability() {
		return database.getMultAvailability();
	}

	@Override
	public Scoreboard getStatistics() {
		return database.getStatistics();
	}

	@Override
	public String getSound() {
		return database.getSound();
	}

	@Override
	public void resetConfig() {
		// Restores position, score, level, time, help availability and the record flag, but keeps
		// help counts, multipliers and sound.
		database.resetConfig();
	}

	@Override
	public void disableHelp1() {
		database.disableHelp1();
	}

	@Override
	public void disableHelp2() {
		database.disableHelp2();
	}

	@Override
	public void disableHelp3() {
		database.disableHelp3();
	}

	@Override
	public void disableMult1() {
		database.disableMult1();
	}

	@Override
	public void disableMult2() {
		database.disableMult2();
	}

	@Override
	public void disableMult3() {
		database.disableMult3();
	}

	@Override
	public void disableMult4() {
		database.disableMult4();
	}

	@Override
	public void enableMult1() {
		database.enableMult1();
	}

	@Override
	public void enableMult2() {
		database.enableMult2();
	}

	@Override
	public void enableMult3() {
		database.enableMult3();
	}

	@Override
	public void enableMult4() {
		database.enableMult4();
	}

	@Override
	public void toggleSound() {
		// Any stored value other than On becomes On.
		database.toggleSound();
	}

	@Override
	public void resetAnsweredQuestions() {
		// Keeps all 15 rows, setting each id to '0' and each time to 0.
		database.resetAnsweredQuestions();
	}

	@Override
	public boolean hasBeatRecord() {
		// True only when SuperoRecord is 1, which updateStatistics sets and resetConfig clears.
		return database.hasBeatRecord();
	}

}
