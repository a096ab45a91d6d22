package de.garvovio.pdf.pdfbox;

import de.garvovio.pdf.BLBorder;

import java.awt.Color;
import java.io.IOException;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

/**
 * Available borders for {@link Table}s and {@link Text}s.
 */
public enum Border
{
	/**
	 * A line at the bottom.
	 */
	BOTTOM(false, true, false, false),
	/**
	 * A box.
	 */
	BOX(true, true, true, true),
	/**
	 * A line at the left.
	 */
	LEFT(false, false, true, false),
	/**
	 * No border
	 */
	NO_BORDER(false, false, false, false),
	/**
	 * A line at the top.
	 */
	TOP(true, false, false, false);

	/** Does the border has a line at the top? */
	private boolean top;
	/** Does the border has a line at the bottom? */
	private boolean bottom;
	/** Does the border has a line at the left? */
	private boolean left;
	/** Does the border has a line at the right? */
	private boolean right;

	/**
	 * <p>
	 * The constructor takes the borders.
	 *
	 * @param top
	 *           {@link #top}
	 * @param bottom
	 *           {@link #bottom}
	 * @param left
	 *           {@link #left}
	 * @param right
	 *           {@link #right}
	 */
	private Border(boolean top, boolean bottom, boolean left, boolean right)
	{
		// Flags are fixed per constant; RIGHT has no constant, so only BOX draws a right line.
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;
	}

	/**
	 * <p>
	 * This method draws this border' lines.
	 *
	 * @param content
	 *           The stream to use to draw this border
	 * @param topLeft
	 *           The coordinate to start drawing the border.
	 * @param width
	 *           width of the border
	 * @param height
	 *           height of the border
	 * @param borderWidth
	 *           line width of the border
	 * @param borderColor
	 *           line color of the border
	 * @throws IOException
	 */
	public void draw(PDPageContentStream content, PDFBaseElement.Point topLeft, float width, float height, float borderWidth, Color borderColor) throws IOException
	{
		// draw as artifact
		content.beginMarkedContent(COSName.ARTIFACT);
		// Wrapped as an artifact so the lines stay out of the tagged structure.
		content.setStrokingColor(borderColor);
		content.setLineWidth(borderWidth);
		// extend the lines by half the line width so the corners meet
		borderWidth = borderWidth / 2;
		if (top)
		{
			content.moveTo(topLeft.getX() - borderWidth, topLeft.getY());
			content.lineTo(topLeft.getX() + width + borderWidth, topLeft.getY());
		}
		if (bottom)
		{
			// PDF y grows upward, so the bottom line lies height below topLeft.
			content.moveTo(topLeft.getX() - borderWidth, topLeft.getY() - height);
			content.lineTo(topLeft.getX() + width + borderWidth, topLeft.getY() - height);
		}
		if (left)
		{
			content.moveTo(topLeft.getX(), topLeft.getY() + borderWidth);
			content.lineTo(topLeft.getX(), topLeft.getY() - height - borderWidth);
		}
		if (right)
		{
			content.moveTo(topLeft.getX() + width, topLeft.getY() + borderWidth);
			content.lineTo(topLeft.getX() + width, topLeft.getY() - height - borderWidth);
		}
		// Strokes every path segment at once; NO_BORDER still issues the stroke with an empty
		// path.
		content.closeAndStroke();
		content.endMarkedContent();
	}

	/**
	 *
	 * @param border
	 *           the blogics-border.
	 * @return the pdfbox-border.
	 */
	public static Border getBorder(BLBorder border)
	{
		// Relies on BLBorder and Border sharing constant names; a null border throws
		// NullPointerException.
		return Border.valueOf(border.toString());
	}
}
