package hit.trivia.bolso.model;

/**
 * Plain holder for one help's state. GameController treats done as always available and otherwise
 * spends count.
 */
public class Progress {

	private String label;
	private boolean done;
	private int count;

	public void setCount(int val) {
		this.count = val;
	}

	public void setLabel(String val) {
		this.label = val;
	}

	public void setDone(boolean val) {
		this.done = val;
	}

	public boolean isDone() {
		return this.done;
	}

	public int getCount() {
		return this.count;
	}
}
