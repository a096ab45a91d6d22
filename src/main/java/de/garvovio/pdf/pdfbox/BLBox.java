/*
 * Adapts the public box interface to a Div, appending unwrapped elements and tables in call order;
 * a table's spacing and a vertical gap both become a top margin, the gap on an empty paragraph in
 * the VSPACE font.
 */
package de.garvovio.pdf.pdfbox;

import de.garvovio.pdf.PDFException;

import java.io.IOException;

public class BLBox implements de.garvovio.pdf.BLBox<Div> {
	
	private Div div = new Div();
	
	@Override
	public Div getElement() {
		return div;
	}

	@Override
	public void add(de.garvovio.pdf.PDFElement<?> element) {
		div.add((PDFElement)element.getElement());
	}
	
	@Override
	public void addTable(de.garvovio.pdf.BLTable<?> table, float spacing) {
		((BLTable)table).getElement().setMarginTop(spacing);
		div.add(((BLTable)table).getElement());
	}
	
	@Override
	public void addVSpace(float vSpace) throws PDFException {
		try {
			Paragraph p = new Paragraph("", Font.VSPACE);
			p.setMarginTop(vSpace);
			div.add(p);
		} catch (IOException e) {
			throw new PDFException(e);
		}
	}
	
	@Override
	public void setMarginLeft(float margin) {
		div.setMarginLeft(margin);
	}
}
