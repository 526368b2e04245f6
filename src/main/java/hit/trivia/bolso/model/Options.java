package hit.trivia.bolso.model;

/**
 * One level of the question database: its number, name, description, image and category. Each
 * stays null until its setter runs.
 */
public class Options {

	private String number;
	private String name;
	private String description;
	private String image;
	private String category;

	public Options() {
	}

	public String getNumber() {
		return this.number;
	}

	public void setNumber(String val) {
		this.number = val;
	}

	public String getImage() {
		return this.image;
	}

	public void setName(String val) {
		this.name = val;
	}

	public void setDescription(String val) {
		this.description = val;
	}

	public void setImage(String val) {
		this.image = val;
	}

	public void setCategory(String val) {
		this.category = val;
	}
}
