/*
 * Defines the operations the game uses to read and change its saved progress, help and multiplier
 * availability, sound setting and statistics, and to fetch levels and questions. TriviaManager is
 * the implementation here, and it needs initialize to run first.
 */
package hit.trivia.bolso.database;

import android.content.Context;

import hit.trivia.bolso.model.Options;
import hit.trivia.bolso.model.Progress;
import hit.trivia.bolso.model.Question;
import hit.trivia.bolso.model.Scoreboard;

/**
 * Trivia repository
 * 
 */
public interface TriviaRepository {

	public int getCurrentQuestion();
	
	/**
	 * Each true flag adds one to its counter; -1 for puntaje or tiempo supplies no new value.
	 */
	public Scoreboard updateStatistics(int puntaje, String nivel, boolean cantpartidas, boolean cantTrivias, boolean cantPreguntas, boolean respuestasCorrectas, boolean respuestasErroneas, int tiempo);
	
	/**
	 * Binds the stores to a Context and must precede every other call.
	 */
	public void initialize(Context context);
	
	public void setHelp1Count(String count);
	public void updateAnsweredQuestion(String questionNumber, String questionId, int time);
	public void saveCurrentState(String question, String category, String points, String level, String time);
	public String getCurrentCategory();
	public void setHelp2Count(String count);
	public int getCurrentScore();
	public void setHelp3Count(String count);
	public Options getLevel(String level);
	public String getCurrentLevel();
	public int getCurrentTime();
	/**
	 * The implementation passes the ids of already asked questions along with the category.
	 */
	public Question getTrivia(String category);
	public Progress[] getHelps();
	public boolean[] getMultAvailability();
	public Scoreboard getStatistics();
	public String getSound();
	
	public void resetConfig();
	public void disableHelp1();
	public void disableHelp2();
	public void disableHelp3();
	public void disableMult1();
	public void disableMult2();
	public void disableMult3();
	public void disableMult4();
	public void enableMult1();
	public void enableMult2();
	public void enableMult3();
	public void enableMult4();
	public void toggleSound();
	public void resetAnsweredQuestions();
	
	public boolean hasBeatRecord();
}
