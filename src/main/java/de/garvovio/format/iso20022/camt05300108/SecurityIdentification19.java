/*
 * Holds a security's identification as read from or written to XML: an optional ISIN, any number
 * of OthrId entries and an optional Desc text. createChild builds the matching child object for
 * each incoming element in the parent's namespace and stores it in a field. printValue writes the
 * fields back in the order ISIN, OthrId, Desc.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class SecurityIdentification19 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ISINOct2015Identifier iSIN;

	public ISINOct2015Identifier getISIN() {
		return iSIN;
	}

	public void setISIN(ISINOct2015Identifier iSIN) {
		this.iSIN = iSIN;
	}

	/**
	 * Starts empty and has no setter. Each parsed OthrId is appended here, and callers add entries
	 * through the list that getOthrIds returns.
	 */
	private List<OtherIdentification1> othrIds = new ArrayList<OtherIdentification1>(0);

	public List<OtherIdentification1> getOthrIds() {
		return othrIds;
	}

	private Max140Text desc;

	public Max140Text getDesc() {
		return desc;
	}

	public void setDesc(Max140Text desc) {
		this.desc = desc;
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		// The last number given to the parser matches each child's place in the printed order: 0
		// for ISIN, 1 for OthrId, 2 for Desc.
		if (parser.isParentUri(uri)) {
			if ("ISIN".equals(localName) && parser.allowChild(0)) {
				return (iSIN = new ISINOct2015Identifier());
			}
			if ("OthrId".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				final OtherIdentification1 toReturn = new OtherIdentification1();
				this.othrIds.add(toReturn);
				return toReturn;
			}
			if ("Desc".equals(localName) && parser.allowChild(-1, 2)) {
				return (desc = new Max140Text());
			}
		}
		// Any other name, or a name from another namespace, gets null here.
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "ISIN", iSIN);
		ps.printElements(null, "OthrId", othrIds);
		ps.printElement(null, "Desc", desc);
	}
}
