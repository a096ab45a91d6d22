/*
 * Wraps an Image built from raw bytes and alt text for the public image interface, forwarding
 * scaling and alignment; alignment is mapped by constant name, so a name with no match throws
 * IllegalArgumentException.
 */
package de.garvovio.pdf.pdfbox;

import de.garvovio.pdf.PDFException;

import java.io.IOException;

public class BLImage implements de.garvovio.pdf.BLImage<Image> {
	
	private final Image image;
	
	public BLImage(byte[] image, String altText) throws PDFException, IOException {
		this.image = new Image(image, altText);
	}
	
	@Override
	public Image getElement() {
		return image;
	}
	
	@Override
	public void scaleToFit(int fitWidth, int fitHeight) {
		image.scaleToFitSize(fitWidth, fitHeight);
	}
	
	@Override
	public void setAlignment(de.garvovio.pdf.Alignment align) {
		image.setAlignment(Alignment.getValue(align));
	}
}
