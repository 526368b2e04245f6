package hit.trivia.bolso.model;

/**
 * Plain holder for one help's state. GameController spends an available help first and otherwise
 * spends count.
 */
public class Progress {

	private String label;
	private boolean available;
	private int count;

	public void setCount(int val) {
		this.count = val;
	}

	public void setLabel(String val) {
		this.label = val;
	}

	public void setAvailable(boolean val) {
		this.available = val;
	}

	public boolean isAvailable() {
		return this.available;
	}

	public int getCount() {
		return this.count;
	}
}
