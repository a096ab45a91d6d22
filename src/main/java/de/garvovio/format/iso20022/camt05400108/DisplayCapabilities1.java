/*
 * Holds a display's type, line count and line width as three child elements, filled either by the
 * constructor or by the parser through createChild, and written back out by printValue.
 * createChild recognises each child by its local name, only in the parent's namespace, stores a
 * new empty child in the matching field and returns it for the parser to fill. The indices 0, 1
 * and 2 passed to the parser follow the order DispTp, NbOfLines, LineWidth, which printValue
 * repeats.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DisplayCapabilities1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private UserInterface2Code dispTp;

	private Max3NumericText nbOfLines;

	private Max3NumericText lineWidth;


	/**
	 * @return the dispTp
	 */
	public UserInterface2Code getDispTp() {
		return dispTp;
	}


	/**
	 * @return the nbOfLines
	 */
	public Max3NumericText getNbOfLines() {
		return nbOfLines;
	}


	/**
	 * @return the lineWidth
	 */
	public Max3NumericText getLineWidth() {
		return lineWidth;
	}


	//Constructor
	public DisplayCapabilities1(UserInterface2Code dispTp, Max3NumericText nbOfLines, Max3NumericText lineWidth) {
		this.dispTp = dispTp;
		this.nbOfLines = nbOfLines;
		this.lineWidth = lineWidth;
	}


	//Empty Constructor
	public DisplayCapabilities1() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Elements from another namespace fall through to the null return, as do unknown local
		// names.
		if (parser.isParentUri(uri)) {

			if ("DispTp".equals(localName) && parser.allowChild(0)) {
				dispTp = new UserInterface2Code();
				return dispTp;
			}

			if ("NbOfLines".equals(localName) && parser.allowChild(1)) {
				nbOfLines = new Max3NumericText();
				return nbOfLines;
			}

			if ("LineWidth".equals(localName) && parser.allowChild(2)) {
				lineWidth = new Max3NumericText();
				return lineWidth;
			}

		}
		return null;
	}


	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 2 is the index of LineWidth, the last of the three children.
		parser.checkLastMandatory(2);
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Written in the same order as the parser indices, so the output keeps the sequence
		// createChild accepts.
		ps.printElement(null, "DispTp", dispTp);
		ps.printElement(null, "NbOfLines", nbOfLines);
		ps.printElement(null, "LineWidth", lineWidth);
	}

}
