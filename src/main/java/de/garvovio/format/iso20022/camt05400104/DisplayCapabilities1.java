/*
 * Models display capabilities with three children, DispTp, NbOfLines and LineWidth, which can only
 * be set through the full constructor or by parsing, since there are no setters. createChild
 * matches each local name and passes the parser the child's position 0, 1 or 2 in that order.
 * endElement hands 2, the last of those positions, to checkLastMandatory, and printValue writes
 * the three children in the same order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DisplayCapabilities1 extends EbicsElement {

	private static final long serialVersionUID = 0x1L;

	private UserInterface2Code dispTp;

	public UserInterface2Code getDispTp() {
		return dispTp;
	}

	private Max3NumericText nbOfLines;

	public Max3NumericText getNbOfLines() {
		return nbOfLines;
	}

	private Max3NumericText lineWidth;

	public Max3NumericText getLineWidth() {
		return lineWidth;
	}

	/**
	 * The only way to set the fields outside parsing: all three must be given together.
	 */
	public DisplayCapabilities1(UserInterface2Code dispTp, Max3NumericText nbOfLines, Max3NumericText lineWidth) {
		this.dispTp = dispTp;
		this.nbOfLines = nbOfLines;
		this.lineWidth = lineWidth;
	}

	public DisplayCapabilities1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("DispTp".equals(localName) && parser.allowChild(0)) {
				return dispTp = new UserInterface2Code();
			} else if ("NbOfLines".equals(localName) && parser.allowChild(1)) {
				return nbOfLines = new Max3NumericText();
			} else if ("LineWidth".equals(localName) && parser.allowChild(2)) {
				return lineWidth = new Max3NumericText();
			}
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
