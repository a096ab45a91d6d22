/*
 * Static helpers that append borderless cells to a BLTable, using the bold font for header cells
 * and the normal font for text cells. Every public method ends in the private addCell, which
 * passes no background color and BLBorder.NO_BORDER.
 */
package de.garvovio.banking.api;

import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFException;

import java.awt.Color;

public class PDFUtil {
	
	public static final Color GREY = new Color(200, 200, 200);
	public static final BLFont BF = BLFont.FONT_BOLD;
	public static final BLFont F = BLFont.FONT_NORMAL;
	
	public static void addHeaderCell(BLTable<?> t, String s, Alignment horizontalAlignment)throws PDFException {
		addCell(t, s, BF, 0, null, horizontalAlignment);
	}
	
	public static void addTextCell(BLTable<?> t, String s, Alignment horizontalAlignment)throws PDFException {
		addCell(t, s, F, 0, null, horizontalAlignment);
	}
	
	private static void addCell(BLTable<?> t, String s, BLFont f, int cols, Color color, Alignment horizontalAlignment)throws PDFException {
		t.addCell(s, f, cols, horizontalAlignment, null, color, BLBorder.NO_BORDER);
	}
	
	/**
	 * Passes the caller's font and column count with a null color; the header and text helpers
	 * pass 0 for cols.
	 */
	public static void addCell(BLTable<?> t, String s, BLFont f, int cols, Alignment horizontalAlignment)throws PDFException {
		addCell(t, s, f, cols, null, horizontalAlignment);
	}

}
