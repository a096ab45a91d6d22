package de.garvovio.format.csv;

/**
 * A generator for sequence numbers that wraps around to min once max is passed.
 *
 */
public class SeqNumberGenerator {

	private int number;

	private final int min;

	private final int max;

	/**
	 * Creates a new generator object
	 * 
	 * @param number       the number to start with
	 * @param min          the number to continue with once max is exceeded
	 * @param max          the maximum allowed number
	 */
	public SeqNumberGenerator(int number, int min, int max) {
		this.number = number;
		this.min = min;
		this.max = max;
	}

	/**
	 * Returns the next sequence number.
	 * 
	 * @return the sequence number
	 */
	public int getNextNumber() {
		// Returns the current value, then advances it, so with number 9, min 1 and max 10 the
		// calls return 9, 10, 1, 2.
		int toReturn = number;
		number++;
		if (number > max) {
			number = min;
		}
		return toReturn;
	}
}
