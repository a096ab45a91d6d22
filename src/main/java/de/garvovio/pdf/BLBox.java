package de.garvovio.pdf;

/** box for pdf formating
 */
public interface BLBox<T> extends PDFElement<T> {
	/** add element to box 
	 * @param p element to add
	 */
	void add(PDFElement<?> p);
	
	/** add table to box
	 * @param table table to add
	 * @param width width of table
	 */
	void addTable(BLTable<?> table,float width);
	
	/** add vertical space
	 * @param space space in points
	 * @throws PDFException problems adding space
	 */
	void addVSpace(float space) throws PDFException;
	
	/** set left margin
	 * @param l left margin
	 */
	void setMarginLeft(float l);
}
