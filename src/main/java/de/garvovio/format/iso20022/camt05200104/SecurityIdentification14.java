/*
 * Holds up to three optional ways of identifying a financial instrument: one ISIN, any number of
 * other identifications and one description. These are filled by setters or by the parser's
 * createChild calls and printed back in that same order.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 *	Sets of elements to identify the financial instrument.
 */

public class SecurityIdentification14 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ISINIdentifier iSIN;
	/**
	 * Starts empty and has no setter; parsing appends each OthrId, and callers add items through
	 * the live list the getter returns.
	 */
	private List<OtherIdentification1> othrIds = new ArrayList<OtherIdentification1>(0);
	private Max140Text desc;

	public ISINIdentifier getISIN() { 
		return iSIN; 
	}

	public void setISIN(ISINIdentifier iSIN) { 
		this.iSIN = iSIN; 
	}

	public List<OtherIdentification1> getOthrIds() { 
		return othrIds; 
	}

	public Max140Text getDesc() { 
		return desc; 
	}

	public void setDesc(Max140Text desc) { 
		this.desc = desc; 
	}

	public SecurityIdentification14() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("ISIN".equals(localName) && parser.allowChild(0)) {
				return this.iSIN = new ISINIdentifier();
			} else
			if ("OthrId".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				OtherIdentification1 toReturn = new OtherIdentification1();
				this.othrIds.add(toReturn);
				return toReturn;
			} else
			if ("Desc".equals(localName) && parser.allowChild(-1, 2)) {
				return this.desc = new Max140Text();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The order here matches positions 0, 1 and 2 used in createChild.
		ps.printElement(null, "ISIN", this.iSIN);
		ps.printElements(null, "OthrId", this.othrIds);
		ps.printElement(null, "Desc", this.desc);
	}

}
