/*
 * Wraps a garnishment type choice with an optional issuer text. cdOrPrtry comes only from the
 * constructor or the parser, while issr can also be set through its setter. printValue writes both
 * fields in that order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GarnishmentType1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
   private GarnishmentType1Choice cdOrPrtry;
   private Max35Text issr;

	public GarnishmentType1Choice getCdOrPrtry() {
		return cdOrPrtry;
	}

	public Max35Text getIssr() {
		return issr;
	}

	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}


	public GarnishmentType1(GarnishmentType1Choice cdOrPrtry) {
		this.cdOrPrtry = cdOrPrtry;
	}

	public GarnishmentType1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// CdOrPrtry becomes a GarnishmentType1Choice, which in turn handles its own Cd or Prtry
		// child; Issr is accepted with index 1. Any other name gives null.
		if (parser.isParentUri(uri)) {
			if ("CdOrPrtry".equals(localName)
					&& parser.allowChild(0))
				return cdOrPrtry = new GarnishmentType1Choice();
			if ("Issr".equals(localName)
					&& parser.allowChild(1))
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"CdOrPrtry",cdOrPrtry);
		ps.printElement(null,"Issr",issr);
	}



}
