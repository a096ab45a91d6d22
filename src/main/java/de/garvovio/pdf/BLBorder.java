package de.garvovio.pdf;

/** border values
 */
public enum BLBorder {
	/** draw border lines around the box */
	BOX,

	/** draw only bottom border line */
	BOTTOM,
	
	/** draw left border line */
	LEFT,
	
	/** draw no border lines */
	NO_BORDER,

	/** draw only top border line */
	TOP,
}
