/*
 * Identifies a financial instrument through an ISIN, any number of other identifiers and a
 * description, all of them optional. Parsing goes through createChild, which assigns ISIN and Desc
 * to fields and appends each OthrId to a list. printValue writes the children in that same order.
 * No constructor is declared, so only the implicit no-argument one exists, and endElement is not
 * overridden.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Informationen, die zum Identifizieren des Finanzinstruments verwendet werden.
 * 
 */
public class SecurityIdentification19 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * ISIN Nummer.
	 * 
	 */
	// Optional
	// RefTyp: ISINOct2015Identifier
	private ISINOct2015Identifier iSIN;

	public ISINOct2015Identifier getISIN() {
		return iSIN;
	}

	public void setISIN(ISINOct2015Identifier iSIN) {
		this.iSIN = iSIN;
	}

	/**
	 * Identifizierung des Finanzinstruments (optional)
	 * 
	 */
	// Optional
	// RefTyp: OtherIdentification1
	// List -> Als liste definieren
	private List <OtherIdentification1> othrIds = new ArrayList<OtherIdentification1> (0);

	/**
	 * Description.
	 * 
	 */
	// Optional
	// RefTyp: Max140Text
	private Max140Text desc;

	/**
	 * There is no setter; the returned reference is the list field itself, starting empty, so
	 * callers add OthrId entries to it directly.
	 */
	public List<OtherIdentification1> getOthrIds() {
		return othrIds;
	}


	public Max140Text getDesc() {
		return desc;
	}

	public void setDesc(Max140Text desc) {
		this.desc = desc;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if("ISIN".equals(localName) && parser.allowChild(0)) return iSIN = new ISINOct2015Identifier();
			// With no mandatory child in this element, both OthrId and Desc pass -1 as the earlier
			// mandatory index.
			if("OthrId".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				OtherIdentification1 toReturn = new OtherIdentification1();
				othrIds.add(toReturn);
				return toReturn; 
			}
			if("Desc".equals(localName) && parser.allowChild(-1, 2)) return desc = new Max140Text();			
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "ISIN", iSIN);
		ps.printElements(null, "OthrId", othrIds);
		ps.printElement(null, "Desc", desc);
	}
}
