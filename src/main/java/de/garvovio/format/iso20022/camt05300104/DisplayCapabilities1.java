/*
 * Represents a display's type, number of lines and line width as three child elements. It parses
 * them by name and writes them back in the fixed order DispTp, NbOfLines, LineWidth. createChild
 * gives each name a position index from 0 to 2 for allowChild, and endElement passes 2, the index
 * of LineWidth.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DisplayCapabilities1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private UserInterface2Code dispTp;
	private Max3NumericText nbOfLines;
	private Max3NumericText lineWidth;

	public UserInterface2Code getDispTp() {
		return dispTp;
	}

	public Max3NumericText getNbOfLines() {
		return nbOfLines;
	}

	public Max3NumericText getLineWidth() {
		return lineWidth;
	}

	public DisplayCapabilities1(UserInterface2Code dispTp, Max3NumericText nbOfLines, Max3NumericText lineWidth) {
		super();
		this.dispTp = dispTp;
		this.nbOfLines = nbOfLines;
		this.lineWidth = lineWidth;
	}

	public DisplayCapabilities1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Indexes 0, 1 and 2 follow the order used in printValue; any other name, or a foreign
			// namespace, returns null.
			if ("DispTp".equals(localName) && parser.allowChild(0)) 
				return dispTp = new UserInterface2Code();
			else if ("NbOfLines".equals(localName) && parser.allowChild(1)) 
				return nbOfLines = new Max3NumericText();
			else if ("LineWidth".equals(localName) && parser.allowChild(2)) 
				return lineWidth = new Max3NumericText();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(2);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "DispTp", dispTp);
		ps.printElement(null, "NbOfLines", nbOfLines);
		ps.printElement(null, "LineWidth", lineWidth);
	}

	
}
