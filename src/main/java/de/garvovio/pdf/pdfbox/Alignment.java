/*
 * Converts the public alignment constants into layout positions: getValue maps one constant by
 * name or builds a combined vertical-plus-horizontal name, and getXPos and getYPos use the integer
 * code to place an object inside a parent box whose start point is its top-left corner, with y
 * falling downward as in PDF coordinates.
 */
package de.garvovio.pdf.pdfbox;

public enum Alignment {
	ALIGN_LEFT(0),
	ALIGN_RIGHT(1),
	ALIGN_TOP(2),
	ALIGN_BOTTOM(3),
	ALIGN_TOP_LEFT(4),
	ALIGN_TOP_RIGHT(5),
	ALIGN_BOTTOM_LEFT(6),
	ALIGN_BOTTOM_RIGHT(7),
	ALIGN_CENTER(8),
	ALIGN_CENTER_RIGHT(9),
	ALIGN_CENTER_LEFT(10),
	ALIGN_TOP_CENTER(11),
	ALIGN_BOTTOM_CENTER(12),
	ALIGN_CENTER_VERTICAL(13),
	ALIGN_CENTER_HORIZONTAL(14);

	private final int value;
	private Alignment(int value) {
		this.value = value;
	}
	
	/**
	 * Maps by identical constant name; Enum.valueOf throws IllegalArgumentException for a name
	 * this enum lacks, such as ALIGN_MIDDLE.
	 */
	public static Alignment getValue(de.garvovio.pdf.Alignment alignment) {
		if (alignment == null) return null;
		return Alignment.valueOf(alignment.toString());
	}
	
	public static Alignment getValue(de.garvovio.pdf.Alignment verticalAlignment, de.garvovio.pdf.Alignment horizontalAlignment) {
		if (verticalAlignment == null && horizontalAlignment == null) return null;
		if (verticalAlignment == de.garvovio.pdf.Alignment.ALIGN_MIDDLE && horizontalAlignment == de.garvovio.pdf.Alignment.ALIGN_CENTER)
			return Alignment.ALIGN_CENTER;
		if (verticalAlignment == de.garvovio.pdf.Alignment.ALIGN_MIDDLE && horizontalAlignment == null)
			return Alignment.ALIGN_CENTER_VERTICAL;
		if (horizontalAlignment == de.garvovio.pdf.Alignment.ALIGN_CENTER && verticalAlignment == null)
			return Alignment.ALIGN_CENTER_HORIZONTAL;
		// substring(5) drops the leading ALIGN, so TOP with LEFT gives ALIGN_TOP_LEFT, and MIDDLE
		// with RIGHT gives ALIGN_MIDDLE_RIGHT, renamed to ALIGN_CENTER_RIGHT below.
		String alignment = "ALIGN";
		if (verticalAlignment != null) {
			alignment += verticalAlignment.toString().substring(5);
		} 
		if (horizontalAlignment != null) {
			alignment += horizontalAlignment.toString().substring(5);
		}
		return Alignment.valueOf(alignment.replaceAll("MIDDLE", "CENTER"));
	}
	
	public float getXPos(float xPos, float objectWidth, PDFBaseElement.Point parentStart, float parentWidth) {
		if (value == 1 || value == 5 || value == 7 || value == 9) {
			return parentStart.getX() + parentWidth - objectWidth;
		} else if (value == 0 || value == 4 || value == 6 || value == 10) {
			return parentStart.getX();
		} else if (value == 8 || value == 11 || value == 12 || value == 14) {
			// Example: parent at x 50, width 500, object width 100 gives 300 minus 50, so 250;
			// codes without a horizontal part keep xPos.
			float x_center = parentStart.getX() + parentWidth/2.f;
			return x_center - objectWidth / 2.f;
		} 
		return xPos;
	}
	
	public float getYPos(float yPos, float objectHeight, PDFBaseElement.Point parentStart, float parentHeight) {
		if (value == 2 || value == 4 || value == 5 || value == 11) {
			return parentStart.getY();
		} else if (value == 3 || value == 6 || value == 7 || value == 12) {
			// Returns the object's top edge so its bottom meets the parent's: start 800, height
			// 700, object 20 gives 120; codes without a vertical part keep yPos.
			return parentStart.getY() - parentHeight + objectHeight;
		} else if (value == 8 || value == 9 || value == 10 || value == 13) {
			float y_center = parentStart.getY() - parentHeight/2.f;
			return y_center + objectHeight / 2.f;
		}
		return yPos;
	}
}
