package hit.trivia.bolso.model;

/**
 * One question of the bundled database: its text, four answer texts, and the numbers "1" to "4" of
 * the correct and the close answer. The image name is the text "null" when the question has none.
 * The 50/50 help spares the correct and the close answer.
 */
public class Question {

	private String id;
	private String text;
	private String answer1;
	private String answer2;
	private String answer3;
	private String answer4;
	private String correctAnswer;
	private String closeAnswer;
	private String imageName;

	public Question() {
	}

	/**
	 * The category is only used to draw the question, so it is not kept.
	 */
	public Question(String id, String text, String category, String answer1, String answer2, String answer3,
			String answer4, String correctAnswer, String closeAnswer, String imageName) {
		this.id = id;
		this.text = text;
		this.answer1 = answer1;
		this.answer2 = answer2;
		this.answer3 = answer3;
		this.answer4 = answer4;
		this.correctAnswer = correctAnswer;
		this.closeAnswer = closeAnswer;
		this.imageName = imageName;
	}

	public String getId() {
		return this.id;
	}

	public String getText() {
		return this.text;
	}

	public String getAnswer1() {
		return this.answer1;
	}

	public String getAnswer2() {
		return this.answer2;
	}

	public String getAnswer3() {
		return this.answer3;
	}

	public String getAnswer4() {
		return this.answer4;
	}

	public String getCorrectAnswer() {
		return this.correctAnswer;
	}

	public String getImageName() {
		return this.imageName;
	}

	public String getSparedOption1() {
		return this.correctAnswer;
	}

	public String getSparedOption2() {
		return this.closeAnswer;
	}
}
