/*
 * Holds an identification whose Id is given to the constructor, while Tp, Issr and ShrtNm are
 * optional and settable. createChild fills the fields while parsing, and printValue writes them in
 * the index order 0 to 3 that createChild checks.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification32 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private Max35Text id;
	private PartyType3Code tp;
	private PartyType4Code issr;
	private Max35Text shrtNm;

	public Max35Text getId() {
		return id;
	}

	public PartyType3Code getTp() {
		return tp;
	}

	public void setTp(PartyType3Code tp) {
		this.tp = tp;
	}

	public PartyType4Code getIssr() {
		return issr;
	}

	public void setIssr(PartyType4Code issr) {
		this.issr = issr;
	}

	public Max35Text getShrtNm() {
		return shrtNm;
	}

	public void setShrtNm(Max35Text shrtNm) {
		this.shrtNm = shrtNm;
	}

	public GenericIdentification32(Max35Text id) {
		this.id = id;
	}

	public GenericIdentification32() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new Max35Text();
			} else if ("Tp".equals(localName) && parser.allowChild(1)) {
				return tp = new PartyType3Code();
			} else if ("Issr".equals(localName) && parser.allowChild(0, 2)) {
				return issr = new PartyType4Code();
			} else if ("ShrtNm".equals(localName) && parser.allowChild(0, 3)) {
				return shrtNm = new Max35Text();
			}
		}
		// Unknown names, foreign namespaces, or a child refused by allowChild all end here with
		// null.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is Id's, the only field the non-default constructor takes.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Issr", issr);
		ps.printElement(null, "ShrtNm", shrtNm);
	}
}
