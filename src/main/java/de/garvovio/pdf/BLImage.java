package de.garvovio.pdf;

/** image element */
public interface BLImage<T> extends PDFElement<T> {
	/** set alignment of image
	 * @param alignment alignment
	 * @see Alignment
	 */
	void setAlignment(Alignment alignment);
	
	/** scale image
	 * @param width max width
	 * @param height max height
	 */
	void scaleToFit(int width,int height);
}
