package hit.trivia.bolso.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import hit.trivia.bolso.model.Options;
import hit.trivia.bolso.model.Question;

import java.util.List;

/**
 * Reads levels and questions from the "PreguntasNacional.db" database; every query method returns
 * null if anything throws.
 */
public class QuestionDatabase extends SQLiteAssetHelper {
	
    /**
     * Constructor
     * Toma contexto para poder invocar el constructor de la clase padre.
     * @param context
     */
    public QuestionDatabase(Context context) {
            super(context, "PreguntasNacional.db", null, 3);
            
            setForcedUpgrade(3);
    }

        
   
    /**
     * This Method Loads a Level from the DB
     * 
     * @param Level
     * @return Options 
     */  	
    public Options loadLevel(String Level) {
		// Stays null when the query or any column read throws, so callers get null on failure.
		Options r = null;
		
		try{
			SQLiteDatabase db = getReadableDatabase();
			Cursor c = db.rawQuery("SELECT * FROM NIVEL WHERE NUMERO=?", 
									 new String[] { Level });
	
			Options items = null;
				
				c.moveToFirst();
				// Created before any row is read, so an unknown level still returns an Options
				// with only its number set.
				items = new Options();
				items.setNumber(Level);
				// If several rows share the same NUMERO, the last row's values win.
				while (c.isAfterLast() == false) {
	
					items.setName(c.getString(c.getColumnIndex("NOMBRE")));
					items.setDescription(c.getString(c.getColumnIndex("DESCRIPCION")));
					items.setCategory(c.getString(c.getColumnIndex("CATEGORIA")));
					items.setImage(c.getString(c.getColumnIndex("IMAGEN")));
					
	
					c.moveToNext();
			    }
			
			c.close();
			db.close();
				
			r= items;
		}catch(Exception fail){
			fail.printStackTrace();
		}
	    return r;
	 }

	/**
     * This Method Draw a Random Question with the specific category
     * Saca una pregunta random segun la categoria. Si esta pregunta ya fue sacada, sigue iterando para obtener una nueva.
     * Se fija en la lista de preguntas ya hechas.
     * 
     * @param category
     * @return Question 
     */  
	public Question drawRandomQuestion(String category, List QuestionsDone){
		// Stays null when any step throws.
		Question r = null;
		
		try{
			Question aux2 = new Question();
			SQLiteDatabase db = getReadableDatabase();
			// A repeat is taken only when every question of the category is in QuestionsDone.
			boolean fresh = false;
			Cursor ids = db.rawQuery("SELECT ID FROM PREGUNTA WHERE CATEGORIA=?", new String[] { category });
			for (ids.moveToFirst(); ids.isAfterLast() == false; ids.moveToNext())
				fresh = fresh || !QuestionsDone.contains(ids.getString(0));
			ids.close();
			// Keeps drawing until the id is not in QuestionsDone, while the category still holds
			// a question that has not been asked yet.
			do {
				
				Cursor c = db.rawQuery("SELECT * FROM PREGUNTA WHERE CATEGORIA=?"+
															" ORDER BY RANDOM()"+
															" LIMIT 1", 
														 new String[] { category });

			// Starts from the previous draw. If the category has no rows, the earlier Question is
			// kept; on the first pass that is a blank Question.
			Question aux = aux2;
		
				c.moveToFirst();

				// LIMIT 1 means this body runs at most once per draw.
				while (c.isAfterLast() == false) {

					aux = new Question(
					
					c.getString(c.getColumnIndex("ID")),        //ID
					c.getString(c.getColumnIndex("PREGUNTA")), // Question
					c.getString(c.getColumnIndex("CATEGORIA")), //Category
					c.getString(c.getColumnIndex("RESPUESTA1")), //Answer1
					c.getString(c.getColumnIndex("RESPUESTA2")), //Answer2
					c.getString(c.getColumnIndex("RESPUESTA3")), //Answer3
					c.getString(c.getColumnIndex("RESPUESTA4")), //Answer4
					c.getString(c.getColumnIndex("RESPUESTA_CORRECTA")), //CorrectAnswer
					c.getString(c.getColumnIndex("RESPUESTA_CERCANA")), //Close Answer
					c.getString(c.getColumnIndex("ID_IMAGEN")) // ImageID
					);

					c.moveToNext();
				}
				c.close();
				aux2 = aux;
			}while(fresh && QuestionsDone.contains(aux2.getId()));

		    db.close();
				
			r= aux2;
		}catch(Exception fail){
			fail.printStackTrace();
		}

	    return r;
	 }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            super.onCreate(db);
    }
}
