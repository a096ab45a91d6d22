package de.garvovio.pdf;

/** paragraph for pdf formating
 */
public interface BLParagraph<T> extends PDFElement<T> {
	/** add text to paragraph 
	 * @param text text to add
	 * @param font font to use
	 * @throws PDFException problems adding text
	 */
	void addText(String text,BLFont font) throws PDFException;
	
	/** add a table to the paragraph
	 * @param t table to add
	 * @throws PDFException problems adding table
	 */
	void addTable(BLTable<?> t) throws PDFException;
	
	/**
	 * add new line
	 * @throws PDFException problems creating new line
	 */
	void newLine() throws PDFException;
	
	/** set alignment for paragraph
	 * @param align alignment
	 * @see Alignment
	 */
	void setAlignment(Alignment align);
	
	/** set text alignment for paragraph
	 * @param align alignment
	 * @see Alignment
	 */
	void setTextAlignment(Alignment align);
	
	/** set spacing before <code>pars</code>
	 * @param pars spacing
	 */
	void setSpacingBefore(float pars);
	
	/** set spacing after <code>pars</code>
	 * @param pars spacing 
	 */
	void setSpacingAfter(float pars);
}
