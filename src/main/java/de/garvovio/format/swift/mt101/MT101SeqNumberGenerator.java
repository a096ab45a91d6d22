package de.garvovio.format.swift.mt101;

/**
 * A generator for sequence numbers.
 *
 */
public class MT101SeqNumberGenerator {

	private int number;

	private final int min;

	private final int max;

	private final int offset;

	/**
	 * Creates a new generator object
	 * 
	 * @param number       the number to start with in 'get' calls
	 * @param min          the number to continue with once max is exceeded
	 * @param max          the maximum allowed number
	 * @param offset       the offset to add to all generated numbers
	 */
	public MT101SeqNumberGenerator(int number, int min, int max, int offset) {
		this.number = number;
		this.min = min;
		this.max = max;
		this.offset = offset;
	}

	/**
	 * Returns a reference number.
	 * 
	 * @return the reference number
	 */
	public int getSenderReference() {
		// The offset is added on output only. The stored counter stays within min..max.
		int senderReference = offset + number;
		number++;
		// Wraps around once max is passed. For example, with min 1 and max 3 the numbers go 3,
		// then 1.
		if (number > max) {
			number = min;
		}
		return senderReference;
	}

	/**
	 * Returns the number that will be used when the generator is asked for the next
	 * reference number.
	 * 
	 * @return the next number
	 */
	public int getNextNumberToUse() {
		return number;
	}
}
