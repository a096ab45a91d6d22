/*
 * Identifies a security by an optional ISIN, any number of OthrId entries and an optional Desc.
 * createChild stores each parsed child in its field or appends it to the list. printValue writes
 * them back in ISIN, OthrId, Desc order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class SecurityIdentification14 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ISINIdentifier iSIN;

	public ISINIdentifier getISIN() {
		return iSIN;
	}

	public void setISIN(ISINIdentifier iSIN) {
		this.iSIN = iSIN;
	}

	/**
	 * Starts empty; every accepted OthrId child appends one object, and the getter returns this
	 * same list.
	 */
	private List<OtherIdentification1> othrIds = new ArrayList<OtherIdentification1>(
			0);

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
	protected EbicsElement createChild(final ElementParser parser,
			final String uri, final String localName, final String name)
			throws SAXException {
		// ISIN uses index 0, while OthrId and Desc pass -1 before their own indexes 1 and 2.
		// OthrId uses allowOrIsChild so the element can repeat and append.
		if (parser.isParentUri(uri)) {
			if ("ISIN".equals(localName) && parser.allowChild(0)) {
				return (iSIN = new ISINIdentifier());
			} else if ("OthrId".equals(localName)
					&& parser.allowOrIsChild(-1, 1)) {
				final OtherIdentification1 toReturn = new OtherIdentification1();
				othrIds.add(toReturn);
				return toReturn;
			} else if ("Desc".equals(localName) && parser.allowChild(-1, 2)) {
				return (desc = new Max140Text());
			}
		}
		// Null when the namespace differs, the name is unknown, or the parser refuses the
		// position.
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Order matches the indexes in createChild; printElements covers every list entry,
		// including none.
		ps.printElement(null, "ISIN", iSIN);
		ps.printElements(null, "OthrId", othrIds);
		ps.printElement(null, "Desc", desc);
	}

}
