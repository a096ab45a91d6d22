package de.garvovio.format.csv;

/**
 * If the file contains more payments than the supported ones.
 *
 */
public class TooManyPaymentsException extends Exception {

	private static final long serialVersionUID = 1L;
	
	
	private final int maxCount;
	private final int count;
	
	
	/**
	 * Holds the allowed limit and the actual payment count so callers can report both.
	 */
	public TooManyPaymentsException(int maxCount, int count) {
		super();
		this.maxCount = maxCount;
		this.count = count;
	}


	public int getMaxCount() {
		return maxCount;
	}


	public int getCount() {
		return count;
	}

}
