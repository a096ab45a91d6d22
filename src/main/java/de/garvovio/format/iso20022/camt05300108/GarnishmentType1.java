/*
 * Describes a garnishment type as a CdOrPrtry choice plus an Issr text. CdOrPrtry has no setter
 * and is set by the constructor or by parsing, while Issr can be replaced with setIssr. printValue
 * writes CdOrPrtry first, then Issr.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GarnishmentType1 extends EbicsElement {
	private static final long serialVersionUID = 1;

	private GarnishmentType1Choice cdOrPrtry;

	private Max35Text issr;

	public GarnishmentType1Choice getCdOrPrtry() {
		return this.cdOrPrtry;
	}

	public Max35Text getIssr() {
		return this.issr;
	}

	public void setIssr(final Max35Text issr) {
		this.issr = issr;
	}

	public GarnishmentType1(final GarnishmentType1Choice cdOrPrtry) {
		this.cdOrPrtry = cdOrPrtry;
	}

	public GarnishmentType1() {
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0))
				return this.cdOrPrtry = new GarnishmentType1Choice();
			// Issr takes position 1, after CdOrPrtry at position 0.
			if ("Issr".equals(localName) && parser.allowChild(1))
				return this.issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// Index 0 is the position of CdOrPrtry, the first child.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "CdOrPrtry", this.cdOrPrtry);
		ps.printElement(null, "Issr", this.issr);
	}
}
