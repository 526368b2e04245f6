package hit.trivia.bolso.model;

/**
 * Text of five answer choices, A to E. Each stays null until its setter runs.
 */
public class Options {

	private String choiceA;
	private String choiceB;
	private String choiceC;
	private String choiceD;
	private String choiceE;

	public Options() {
	}

	public String getChoiceA() {
		return this.choiceA;
	}

	public void setChoiceA(String val) {
		this.choiceA = val;
	}

	public String getChoiceD() {
		return this.choiceD;
	}

	public void setChoiceB(String val) {
		this.choiceB = val;
	}

	public void setChoiceC(String val) {
		this.choiceC = val;
	}

	public void setChoiceD(String val) {
		this.choiceD = val;
	}

	public void setChoiceE(String val) {
		this.choiceE = val;
	}
}
