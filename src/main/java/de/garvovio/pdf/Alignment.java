package de.garvovio.pdf;

/** alignments
 */
public enum Alignment {

	/** align center */
	ALIGN_CENTER(0),
	/** align left */
	ALIGN_LEFT(1),
	/** align right */
	ALIGN_RIGHT(2),
	/** align middle */
	ALIGN_MIDDLE(3),
	/** align top */
	ALIGN_TOP(4),
	/** align bottom*/
	ALIGN_BOTTOM(5);

	/** Constructs a new alignment
	 * @param align - value of alignment
	 */
	Alignment(int align){
		// Numeric value given per constant, from 0 (center) to 5 (bottom).
		this.value=align;
	}

	/** get alignment value
	 * @return alignment value
	 */
	public int getValue() {
		return value;
	}

	/** numeric value of alignment
	 */
	protected final int value;

}
