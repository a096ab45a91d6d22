package de.garvovio.pdf;

/**
 * <h3>fonts with their sizes</h3>
 */
public enum BLFont {
	/**
	 * Each constant fixes its size. Several constants share a size and differ only in name.
	 */
	H1(20F),
	H1_BOLD(20F),
	H1_UNDERLINE(20F),
	H1_INI_HIA(20F),

	FONT_NORMAL(10F),
	FONT_BOLD(10F),
	FONT_BOLD_UNDERLINE(10F),
	FONT_BOLD_9(9F),
	FONT_SMALL(8F),
	FONT_SMALL_BOLD(8F),
	FONT_SMALL_UNDERLINE(8F),
	FONT_VERY_SMALLER(7F),
	FONT_VERY_SMALL(6F),
	FONT_COBA_BOLD(11),
	FONT_LARGE(12F),
    FONT_LARGE_BOLD(12F),
	FONT_BIG_BOLD(14F),
	FONT_BIG_OBLIQUE(14F),
	COURIER_LARGE(12f),
	COURIER_NORMAL(10f),
	COURIER_BOLD(10f),
	COURIER_SMALL(8f),
	COURIER_SMALL_RED(8f),
	COURIER_VERY_SMALL(6f),
	PTK(8f);

	/** Constructs a new font
	 * @param fontSize font size
	 */

	private BLFont(float fontSize) {
		// Size is fixed per constant and cannot change later.
		this.size = fontSize;
	}

	/** get font size
	 * @return size
	 */
	public float getSize() {
		return size;
	}


	private final float size;

}
