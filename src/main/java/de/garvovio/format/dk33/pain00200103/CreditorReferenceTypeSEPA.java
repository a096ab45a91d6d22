/*
 * Represents a creditor reference type with a required CdOrPrtry child at index 0 and an optional
 * Issr child at index 1. The constructor or the parser sets the required child, while Issr alone
 * has a setter. printValue emits both children in index order.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private CreditorReferenceTypeCodeSEPA CdOrPrtry;

	public CreditorReferenceTypeCodeSEPA getCdOrPrtry() {
		return this.CdOrPrtry;
	}

	private Max35Text Issr;

	public Max35Text getIssr() {
		return this.Issr;
	}

	public void setIssr(Max35Text Issr) {
		this.Issr = Issr;
	}

	public CreditorReferenceTypeSEPA(
			CreditorReferenceTypeCodeSEPA CdOrPrtry) {
		super();
		this.CdOrPrtry = CdOrPrtry;
	}

	public CreditorReferenceTypeSEPA() {} // NOSONAR

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0))
				return this.CdOrPrtry = new CreditorReferenceTypeCodeSEPA();
			if ("Issr".equals(localName) && parser.allowChild(1))
				return this.Issr = new Max35Text();
		}
		return null;
	}

	/**
	 * CdOrPrtry at index 0 is the only child the constructor demands, so 0 is the last required
	 * index. Issr, at index 1, lies past it.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "CdOrPrtry", this.CdOrPrtry);
		out.printElement(null, "Issr", this.Issr);
	}

}
