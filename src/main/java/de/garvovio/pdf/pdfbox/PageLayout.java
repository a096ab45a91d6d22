/*
 * Maps layout names to PDFBox page rectangles, with A4_LANDSCAPE swapping A4's width and height.
 */
package de.garvovio.pdf.pdfbox;

import org.apache.pdfbox.pdmodel.common.PDRectangle;

public enum PageLayout {
	A4(PDRectangle.A4),
	A4_LANDSCAPE(new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth()));

	PDRectangle pageSize;

	PageLayout(PDRectangle pageSize) {
		this.pageSize = pageSize;
	}

	public PDRectangle getLayout() {
		return this.pageSize;
	}

	public static PDRectangle getLayout(de.garvovio.pdf.BLDocument.PageLayout layout) {
		// Matches by constant name; a name with no constant here makes valueOf throw
		// IllegalArgumentException.
		return PageLayout.valueOf(layout.toString()).getLayout();
	}
}
