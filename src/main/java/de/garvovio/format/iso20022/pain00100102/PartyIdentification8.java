/*
 * Describes a party by name, postal address, identification and country of residence, filled
 * through setters or by parsing. createChild maps each tag to a new field object at positions 0 to
 * 3, and printValue writes the four fields in that same order.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification8 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max70Text nm;
	public Max70Text getNm() {
		return nm;
	}
	public void setNm(Max70Text nm) {
		this.nm = nm;
	}

	private PostalAddress1 pstlAdr;
	public PostalAddress1 getPstlAdr() {
		return pstlAdr;
	}
	public void setPstlAdr(PostalAddress1 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	private Party2Choice id;
	public Party2Choice getId() {
		return id;
	}
	public void setId(Party2Choice id) {
		this.id = id;
	}

	private CountryCode ctryOfRes;
	public CountryCode getCtryOfRes() {
		return ctryOfRes;
	}
	public void setCtryOfRes(CountryCode ctryOfRes) {
		this.ctryOfRes = ctryOfRes;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// A tag in another namespace, an unknown tag name or a failed position check all lead to
		// the null return.
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) &&  parser.allowChild(0)) {
				return nm = new Max70Text();
			} else if ("PstlAdr".equals(localName) &&  parser.allowChild(-1, 1)) {
				return pstlAdr = new PostalAddress1();
			} else if ("Id".equals(localName) &&  parser.allowChild(-1, 2)) {
				// Id is a Party2Choice, which in turn chooses between an organisation
				// identification and a private identification.
				return id = new Party2Choice();
			} else if ("CtryOfRes".equals(localName) &&  parser.allowChild(-1, 3)) {
				return ctryOfRes = new CountryCode();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
	    ps.printElement(null, "Id", id);
	    ps.printElement(null, "CtryOfRes", ctryOfRes);
	}
}
