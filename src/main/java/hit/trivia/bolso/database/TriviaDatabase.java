package hit.trivia.bolso.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import hit.trivia.bolso.model.Progress;
import hit.trivia.bolso.model.Scoreboard;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps game state in three tables. Configuracion and Estadistica each hold a single row with Id
 * 1, which every writer targets. PreguntasRealizadas holds fifteen slots keyed by NumeroPregunta.
 * Most numbers are stored as TEXT and parsed when read.
 */
public class TriviaDatabase extends SQLiteOpenHelper {

	private static final String	TRIVIA_DBNAME	= "TriviaDB";
	/**
	 * Changing this version runs onUpgrade, which drops every table and reseeds it, so all saved
	 * progress and statistics are lost.
	 */
	private static final int	DBVERSION		= 8;

	public TriviaDatabase(Context context) {
		super(context, TRIVIA_DBNAME, null, DBVERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Any failure stops the remaining statements but is not rethrown, so opening the database
		// still succeeds.
		try {
			db.execSQL("CREATE TABLE Configuracion (Id INTEGER PRIMARY KEY, PreguntActual TEXT, CategoriaActual TEXT, PuntajeActual TEXT, NivelActual TEXT, TiempoActual TEXT, DispAyuda1 TEXT, CantAyuda1 TEXT, DispAyuda2 TEXT, CantAyuda2 TEXT, DispAyuda3 TEXT, CantAyuda3 TEXT, DispMult1 TEXT, DispMult2 TEXT, DispMult3 TEXT, DispMult4 TEXT, Sound TEXT, SuperoRecord INTEGER)");
			db.execSQL("CREATE TABLE Estadistica (Id INTEGER PRIMARY KEY, PuntajeMaximo TEXT, NivelMaximo TEXT, CantPartidasJugadas TEXT, CantTrivias TEXT, CantPreguntas TEXT, RespuestasCorrectas TEXT, RespuestasErroneas TEXT, TiempoMinTrivia TEXT)");
			db.execSQL("CREATE TABLE PreguntasRealizadas (Id INTEGER PRIMARY KEY, NumeroPregunta TEXT, IdPreguntaRealizada TEXT, TiempoPregunta INTEGER)");
			// These seed values are what resetConfig restores, except the help counts, multiplier
			// flags and Sound, which resetConfig leaves alone.
			db.execSQL("INSERT INTO Configuracion (Id,PreguntActual,CategoriaActual,PuntajeActual,NivelActual,TiempoActual,DispAyuda1,CantAyuda1,DispAyuda2,CantAyuda2,DispAyuda3,CantAyuda3,DispMult1,DispMult2,DispMult3,DispMult4,Sound,SuperoRecord) VALUES"
					+ " (1,'1','MF','0','1','0','Si','0','Si','0','Si','0','No','No','No','No','On',0)");
			// TiempoMinTrivia starts at -1, which updateStatistics treats as no best time recorded
			// yet.
			db.execSQL("INSERT INTO Estadistica (Id,PuntajeMaximo,NivelMaximo,CantPartidasJugadas,CantTrivias,CantPreguntas,RespuestasCorrectas,RespuestasErroneas,TiempoMinTrivia) VALUES (1,'0','1','0','0','0','0','0','-1')");

			// Fifteen slots, numbered 1 to 15. An IdPreguntaRealizada of '0' marks a slot with no
			// answered question.
			for (int i = 1; i <= 15; i++) {
				db.execSQL("INSERT INTO PreguntasRealizadas (Id,NumeroPregunta,IdPreguntaRealizada,TiempoPregunta) VALUES (" + i + ",'"
						+ i + "','0',-1)");
			}

		} catch (Exception e) {
			System.out.println("Database already exists");
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
		// All three tables are recreated from scratch, whatever the old and new versions are.
		db.execSQL("DROP TABLE IF EXISTS Configuracion");
		db.execSQL("DROP TABLE IF EXISTS Estadistica");
		db.execSQL("DROP TABLE IF EXISTS PreguntasRealizadas");
		onCreate(db);
	}

	//Escribo el registro en la base de datos
	public void setHelp1Count(String count) {
		// Each method opens the helper's database and closes it when done, so the next call opens
		// it again.
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Configuracion SET CantAyuda1=? where Id=1", new Object[] { count });
		db.close();
	}

	//Escribo el registro en la base de datos
	public void setHelp2Count(String count) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Configuracion SET CantAyuda2=? where Id=1", new Object[] { count });
		db.close();
	}

	//Escribo el registro en la base de datos
	public void setHelp3Count(String count) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Configuracion SET CantAyuda3=? where Id=1", new Object[] { count });
		db.close();
	}

	public List getAnsweredQuestions() {
		try {
			List	list	= new ArrayList();

			SQLiteDatabase db = this.getWritableDatabase();

			//Query de busqueda
			String query = "SELECT * FROM PreguntasRealizadas";
			// One value per slot comes back in table order, including '0' for unused slots.
			Cursor c = db.rawQuery(query, null);
			c.moveToFirst();

			//Itero la base de datos
			for (; c.isAfterLast() == false; c.moveToNext()) {
				int _cIdPreguntaRealizada = c.getColumnIndex("IdPreguntaRealizada");
				list.add(c.getString(_cIdPreguntaRealizada));
			}

			c.close();
			db.close();

			return list;

		} catch (Exception ex) {
			// Any failure returns null rather than a partial list.
			ex.printStackTrace();
			return null;
		}

	}

	public void updateAnsweredQuestion(String questionNumber, String questionId, int time) {
		//Escribo el registro en la base de datos
		SQLiteDatabase db = this.getWritableDatabase();
		// Rows are matched by their NumeroPregunta text, so questionNumber must be one of "1" to
		// "15" as seeded. Any other value updates no row.
		db.execSQL("UPDATE PreguntasRealizadas SET IdPreguntaRealizada=?, TiempoPregunta=? where NumeroPregunta=?",
				new Object[] { questionId, time, questionNumber });
		db.close();
		
	}
	
	public boolean hasBeatRecord(){
		try {
	        SQLiteDatabase db = this.getWritableDatabase();

	        //Query de busqueda
			String query = "SELECT * FROM Configuracion";
	        Cursor c = db.rawQuery(query, null);
	        // The loop keeps the value of the last row read. The table holds only the seeded row
	        // with Id 1.
	        c.moveToFirst();

	        //Declaro la instancia a retornar
	        int _tSuperoRecord = 0;

	        //Itero la base de datos
	        while (c.isAfterLast() == false) {
	        	int _cSuperoRecord = c.getColumnIndex("SuperoRecord");
	        	_tSuperoRecord = c.getInt(_cSuperoRecord);
	        	c.moveToNext();
	        }
	        
	        //Retorno el item encontrado
	        c.close();
	        db.close();

	        // Only a stored 1 counts as a beaten record. Any read error also returns false.
	        if (_tSuperoRecord == 1)
	        	return true;
	        else
	        	return false;

	    } catch (Exception ex) {
	    	ex.printStackTrace();
	    	return false;
	    }
		
	}

	//Escribo el registro en la base de datos
	public void saveCurrentState(String question, String category, String points, String level, String time) {
		//Escribo el registro en la base de datos
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Configuracion SET PreguntActual=?,CategoriaActual=?,PuntajeActual=?,NivelActual=?,TiempoActual=? where Id=1",
				new Object[] { question, category, points, level, time });
		db.close();
	}

	//Devuelvo la pregunta
	public int getCurrentQuestion() {
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			//Query de busqueda
			String query = "SELECT * FROM Configuracion";
			Cursor c = db.rawQuery(query, null);
			c.moveToFirst();

			//Declaro la instancia a retornar
			String _tPreguntActual = "";

			//Itero la base de datos
			while (c.isAfterLast() == false) {
				int _cPreguntActual = c.getColumnIndex("PreguntActual");
				_tPreguntActual = c.getString(_cPreguntActual);
				c.moveToNext();
			}

			//Retorno el item encontrado
			c.close();
			db.close();

			// Empty or non-numeric text makes parseInt throw, so the caller gets 0.
			return Integer.parseInt(_tPreguntActual);

		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	//Devuelvo la categoria
	public String getCurrentCategory() {
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			//Query de busqueda
			String query = "SELECT * FROM Configuracion";
			Cursor c = db.rawQuery(query, null);
			c.moveToFirst();

			//Declaro la instancia a retornar
			String _tCategoriaActual = "";

			//Itero la base de datos
			while (c.isAfterLast() == false) {
				int _cCategoriaActual = c.getColumnIndex("CategoriaActual");
				_tCategoriaActual = c.getString(_cCategoriaActual);
				c.moveToNext();
			}

			//Retorno el item encontrado
			c.close();
			db.close();

			return _tCategoriaActual;

		} catch (Exception ex) {
			ex.printStackTrace();
			// A read error gives "" rather than null.
			return "";
		}
	}

	//Devuelvo el puntaje
	public int getCurrentScore() {
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			//Query de busqueda
			String query = "SELECT * FROM Configuracion";
			Cursor c = db.rawQuery(query, null);
			c.moveToFirst();

			//Declaro la instancia a retornar
			String _tPuntajeActual = "";

			//Itero la base de datos
			while (c.isAfterLast() == false) {
				int _cPuntajeActual = c.getColumnIndex("PuntajeActual");
				_tPuntajeActual = c.getString(_cPuntajeActual);
				c.moveToNext();
			}

			//Retorno el item encontrado
			c.close();
			db.close();

			// As with the question number, unparsable text returns 0.
			return Integer.parseInt(_tPuntajeActual);

		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	//Devuelvo el nivel
	public String getCurrentLevel() {
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			//Query de busqueda
			String query = "SELECT * FROM Configuracion";
			Cursor c = db.rawQuery(query, null);
			c.moveToFirst();

			//Declaro la instancia a retornar
			String _tNivelActual = "";

			//Itero la base de datos
			while (c.isAfterLast() == false) {
				int _cNivelActual = c.getColumnIndex("NivelActual");
				_tNivelActual = c.getString(_cNivelActual);
				c.moveToNext();
			}

			//Retorno el item encontrado
			c.close();
			db.close();

			return _tNivelActual;

		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	//Devuelvo el tiempo
	public int getCurrentTime() {
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			//Query de busqueda
			String query = "SELECT * FROM Configuracion";
			Cursor c = db.rawQuery(query, null);
			c.moveToFirst();

			//Declaro la instancia a retornar
			String _tTiempoActual = "";

			//Itero la base de datos
			while (c.isAfterLast() == false) {
				int _cTiempoActual = c.getColumnIndex("TiempoActual");
				_tTiempoActual = c.getString(_cTiempoActual);
				c.moveToNext();
			}

			//Retorno el item encontrado
			c.close();
			db.close();

			// Unparsable text returns 0.
			return Integer.parseInt(_tTiempoActual);

		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	//Devuelvo las ayudas disponibles
	public Progress[] getHelps() {
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			String query = "SELECT * FROM Configuracion";
			Cursor c = db.rawQuery(query, null);
			c.moveToFirst();

			Progress[] _lItems = new Progress[3];

			//Declaro la instancia a retornar
			String _tDispAyuda1, _tDispAyuda2, _tDispAyuda3, _tAyuda1, _tAyuda2, _tAyuda3;
			_tDispAyuda1 = _tDispAyuda2 = _tDispAyuda3 = _tAyuda1 = _tAyuda2 = _tAyuda3 = "";

			//Itero la base de datos
			while (c.isAfterLast() == false) {

				//Cargo los valores de las columnas en los campos
				int _cDispAyuda1Ind = c.getColumnIndex("DispAyuda1");
				int _cDispAyuda2Ind = c.getColumnIndex("DispAyuda2");
				int _cDispAyuda3Ind = c.getColumnIndex("DispAyuda3");
				int _cAyuda1Ind = c.getColumnIndex("CantAyuda1");
				int _cAyuda2Ind = c.getColumnIndex("CantAyuda2");
				int _cAyuda3Ind = c.getColumnIndex("CantAyuda3");
				_tDispAyuda1 = c.getString(_cDispAyuda1Ind);
				_tDispAyuda2 = c.getString(_cDispAyuda2Ind);
				_tDispAyuda3 = c.getString(_cDispAyuda3Ind);
				_tAyuda1 = c.getString(_cAyuda1Ind);
				_tAyuda2 = c.getString(_cAyuda2Ind);
				_tAyuda3 = c.getString(_cAyuda3Ind);

				c.moveToNext();
			}

			//Cierro la base y retorno el item
			c.close();
			db.close();

			Progress p1 = new Progress();
			p1.setLabel("1");

			// Only the exact text "Si" marks a help as available. The labels "1" to "3" follow the
			// column suffixes.
			if (_tDispAyuda1.equals("Si"))
				p1.setAvailable(true);
			else
				p1.setAvailable(false);

			// A non-numeric count throws, and the whole call then returns null rather than a
			// partial array.
			p1.setCount(Integer.parseInt(_tAyuda1));

			Progress p2 = new Progress();
			p2.setLabel("2");

			if (_tDispAyuda2.equals("Si"))
				p2.setAvailable(true);
			else
				p2.setAvailable(false);

			p2.setCount(Integer.parseInt(_tAyuda2));

			Progress p3 = new Progress();
			p3.setLabel("3");

			if (_tDispAyuda3.equals("Si"))
				p3.setAvailable(true);
			else
				p3.setAvailable(false);

			p3.setCount(Integer.parseInt(_tAyuda3));

			_lItems[0] = p1;
			_lItems[1] = p2;
			_lItems[2] = p3;

			return _lItems;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	//Me fijo si puedo aplicar el multiplicador
	public boolean[] getMultAvailability() {
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			String query = "SELECT * FROM Configuracion";
			Cursor c = db.rawQuery(query, null);
			c.moveToFirst();

			// Indexes 0 to 3 map to DispMult1 to DispMult4.
			boolean[] _lItems = new boolean[4];

			//Declaro la instancia a retornar
			String _tDispMult1, _tDispMult2, _tDispMult3, _tDispMult4;
			_tDispMult1 = _tDispMult2 = _tDispMult3 = _tDispMult4 = "";

			//Itero la base de datos
			while (c.isAfterLast() == false) {

				//Cargo los valores de las columnas en los campos
				int _cDispMult1Ind = c.getColumnIndex("DispMult1");
				int _cDispMult2Ind = c.getColumnIndex("DispMult2");
				int _cDispMult3Ind = c.getColumnIndex("DispMult3");
				int _cDispMult4Ind = c.getColumnIndex("DispMult4");
				_tDispMult1 = c.getString(_cDispMult1Ind);
				_tDispMult2 = c.getString(_cDispMult2Ind);
				_tDispMult3 = c.getString(_cDispMult3Ind);
				_tDispMult4 = c.getString(_cDispMult4Ind);

				c.moveToNext();
			}

			//Cierro la base y retorno el item
			c.close();
			db.close();

			// Only the exact "Si" written by the enableMult methods reads as true.
			if (_tDispMult1.equals("Si"))
				_lItems[0] = true;
			else
				_lItems[0] = false;
			if (_tDispMult2.equals("Si"))
				_lItems[1] = true;
			else
				_lItems[1] = false;
			if (_tDispMult3.equals("Si"))
				_lItems[2] = true;
			else
				_lItems[2] = false;
			if (_tDispMult4.equals("Si"))
				_lItems[3] = true;
			else
				_lItems[3] = false;

			return _lItems;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	//Devuelvo las estadisticas
	public Scoreboard getStatistics() {
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			String query = "SELECT * FROM Estadistica";
			Cursor c = db.rawQuery(query, null);
			c.moveToFirst();

			String _tPuntajeMaximo, _tNivelMaximo, _tCantPartidasJugadas, _tCantTrivias, _tCantPreguntas, _tRespuestasCorrectas, _tRespuestasErroneas, _tTiempoMinTrivia;
			_tPuntajeMaximo = _tNivelMaximo = _tCantPartidasJugadas = _tCantTrivias = _tCantPreguntas = _tRespuestasCorrectas = _tRespuestasErroneas = _tTiempoMinTrivia = "";

			//Itero la base de datos
			while (c.isAfterLast() == false) {

				//Cargo los valores de las columnas en los campos
				int _cPuntajeMaximo = c.getColumnIndex("PuntajeMaximo");
				int _cNivelMaximo = c.getColumnIndex("NivelMaximo");
				int _cCantPartidasJugadas = c.getColumnIndex("CantPartidasJugadas");
				int _cCantTrivias = c.getColumnIndex("CantTrivias");
				int _cCantPreguntas = c.getColumnIndex("CantPreguntas");
				int _cRespuestasCorrectas = c.getColumnIndex("RespuestasCorrectas");
				int _cRespuestasErroneas = c.getColumnIndex("RespuestasErroneas");
				int _cTiempoMinTrivia = c.getColumnIndex("TiempoMinTrivia");

				_tPuntajeMaximo = c.getString(_cPuntajeMaximo);
				_tNivelMaximo = c.getString(_cNivelMaximo);
				_tCantPartidasJugadas = c.getString(_cCantPartidasJugadas);
				_tCantTrivias = c.getString(_cCantTrivias);
				_tCantPreguntas = c.getString(_cCantPreguntas);
				_tRespuestasCorrectas = c.getString(_cRespuestasCorrectas);
				_tRespuestasErroneas = c.getString(_cRespuestasErroneas);
				_tTiempoMinTrivia = c.getString(_cTiempoMinTrivia);

				c.moveToNext();
			}

			//Cierro la base y retorno el item
			c.close();
			db.close();

			Scoreboard st = new Scoreboard();

			// Each column goes to the field of its own name; updateStatistics writes them back in
			// this same order.
			st.setMaxScore(Integer.parseInt(_tPuntajeMaximo));
			st.setBestLevel(_tNivelMaximo);
			st.setPlayedTrivias(Integer.parseInt(_tCantPartidasJugadas));
			st.setWonTrivias(Integer.parseInt(_tCantTrivias));
			st.setAnsweredQuestions(Integer.parseInt(_tCantPreguntas));
			st.setCorrectAnswers(Integer.parseInt(_tRespuestasCorrectas));
			st.setIncorrectAnswers(Integer.parseInt(_tRespuestasErroneas));
			st.setBestTime(Integer.parseInt(_tTiempoMinTrivia));

			return st;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public String getSound() {
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			String query = "SELECT * FROM Configuracion";
			Cursor c = db.rawQuery(query, null);
			c.moveToFirst();

			//Declaro la instancia a retornar
			String _tSound = "";

			//Itero la base de datos
			while (c.isAfterLast() == false) {
				int _cSound = c.getColumnIndex("Sound");
				_tSound = c.getString(_cSound);
				c.moveToNext();
			}

			c.close();
			db.close();

			return _tSound;

		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	//METODOS DE ESCRITURA

	public void enableMult1() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Writes the exact "Si" or "No" text that getMultAvailability tests for.
		db.execSQL("UPDATE Configuracion SET DispMult1='Si' where Id=1");
		db.close();
	}

	public void enableMult2() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Configuracion SET DispMult2='Si' where Id=1");
		db.close();
	}

	public void enableMult3() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Configuracion SET DispMult3='Si' where Id=1");
		db.close();
	}

	public void enableMult4() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Configuracion SET DispMult4='Si' where Id=1");
		db.close();
	}

	public void disableMult1() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Configuracion SET DispMult1='No' where Id=1");
		db.close();
	}

	public void disableMult2() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Configuracion SET DispMult2='No' where Id=1");
		db.close();
	}

	public void disableMult3() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Configuracion SET DispMult3='No' where Id=1");
		db.close();
	}

	public void disableMult4() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Configuracion SET DispMult4='No' where Id=1");
		db.close();
	}

	/**
	 * Merges one result into the stored statistics. Each true flag adds exactly one to its
	 * counter. A puntaje or tiempo of -1 never replaces an existing maximum score or minimum time.
	 */
	public Scoreboard updateStatistics(int puntaje, String nivel, boolean cantpartidas, boolean cantTrivias, boolean cantPreguntas,
			boolean respuestasCorrectas, boolean respuestasErroneas, int tiempo) {
		Scoreboard st = getStatistics();

		// For example, with a stored 120, a puntaje of 150 stores 150 and sets SuperoRecord. A
		// puntaje of 120 changes neither.
		if (puntaje != -1 && puntaje > st.getMaxScore()) {
			st.setMaxScore(puntaje);
			markRecordBeaten();
		}

		// Levels are compared as numbers: stored "3" with nivel "5" gives "5", and nivel "2" keeps
		// "3". If either value fails to parse, nivel replaces the stored one.
		try {
			int np = Integer.parseInt(st.getBestLevel());
			if (Integer.parseInt(nivel) > np) {
				st.setBestLevel(nivel);
			}
		} catch (Exception e) {
			st.setBestLevel(nivel);
		}

		if (cantpartidas == true)
			st.setPlayedTrivias(st.getPlayedTrivias() + 1);
		if (cantTrivias == true)
			st.setWonTrivias(st.getWonTrivias() + 1);
		if (cantPreguntas == true)
			st.setAnsweredQuestions(st.getAnsweredQuestions() + 1);
		if (respuestasCorrectas == true)
			st.setCorrectAnswers(st.getCorrectAnswers() + 1);
		if (respuestasErroneas == true)
			st.setIncorrectAnswers(st.getIncorrectAnswers() + 1);

		// A stored -1 takes tiempo as given. Otherwise only a smaller, non -1 time replaces it:
		// stored 40 with tiempo 35 gives 35, and tiempo -1 keeps 40.
		if (st.getBestTime() == -1)
			st.setBestTime(tiempo);
		else {
			if (tiempo != -1 && tiempo < st.getBestTime())
				st.setBestTime(tiempo);
		}

		SQLiteDatabase db = this.getWritableDatabase();
		// Integers bound to TEXT columns are stored as text through SQLite column affinity, which
		// is what the parseInt calls in getStatistics read back.
		db.execSQL("UPDATE Estadistica SET PuntajeMaximo=?, NivelMaximo=?, CantPartidasJugadas=?, CantTrivias=?, CantPreguntas=?, RespuestasCorrectas=?, RespuestasErroneas=?, TiempoMinTrivia=? where Id=1",
				new Object[] { st.getMaxScore(), st.getBestLevel(), st.getPlayedTrivias(), st.getWonTrivias(), st.getAnsweredQuestions(), st.getCorrectAnswers(), st.getIncorrectAnswers(),
						st.getBestTime() });
		db.close();

		// Returns the same values that were just written.
		return st;

	}

	public void toggleSound() {
		// The read opens and closes its own connection before this write. Any value other than
		// "On", including "" after a read error, becomes "On".
		String s = getSound();

		SQLiteDatabase db = this.getWritableDatabase();

		if (s.equals("On")) {
			db.execSQL("UPDATE Configuracion SET Sound='Off' where Id=1");
		} else {
			db.execSQL("UPDATE Configuracion SET Sound='On' where Id=1");
		}

		db.close();
	}

	//Escribo el registro en la base de datos
	public void markRecordBeaten() {
		//Escribo el registro en la base de datos
		SQLiteDatabase db = this.getWritableDatabase();
		// This stays 1 until resetConfig sets it back to 0.
		db.execSQL("UPDATE Configuracion SET SuperoRecord=1  where Id=1");
		db.close();
	}

	//Escribo el registro en la base de datos
	public void resetConfig() {
		//Escribo el registro en la base de datos
		SQLiteDatabase db = this.getWritableDatabase();
		// Leaves the CantAyuda counts, the DispMult flags and Sound unchanged.
		db.execSQL("UPDATE Configuracion SET PreguntActual='1',CategoriaActual='MF',PuntajeActual='0',NivelActual='1',TiempoActual='0',DispAyuda1='Si',DispAyuda2='Si',DispAyuda3='Si',SuperoRecord=0  where Id=1");
		db.close();
	}

	//Escribo el registro en la base de datos
	public void resetAnsweredQuestions() {
		//Escribo el registro en la base de datos
		SQLiteDatabase db = this.getWritableDatabase();
		// Clears every slot. TiempoPregunta becomes 0 here, not the -1 seeded by onCreate.
		db.execSQL("UPDATE PreguntasRealizadas SET IdPreguntaRealizada='0',TiempoPregunta=0");
		db.close();
	}

	//Escribo el registro en la base de datos
	public void disableHelp1() {
		//Escribo el registro en la base de datos
		SQLiteDatabase db = this.getWritableDatabase();
		// After this, getHelps reports help 1 as unavailable until resetConfig sets it back to "Si".
		db.execSQL("UPDATE Configuracion SET DispAyuda1='No' where Id=1");
		db.close();
	}

	//Escribo el registro en la base de datos
	public void disableHelp2() {
		//Escribo el registro en la base de datos
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Configuracion SET DispAyuda2='No' where Id=1");
		db.close();
	}

	//Escribo el registro en la base de datos
	public void disableHelp3() {
		//Escribo el registro en la base de datos
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Configuracion SET DispAyuda3='No' where Id=1");
		db.close();
	}
}
