/*
 * Holds a party identification made of a name, an identification choice and contact details, all
 * in their _CH variants and each with a getter and setter. There is no postal address. createChild
 * creates the child for a recognised name, stores it and returns it for the parser to fill.
 * printValue writes Nm, Id and CtctDtls in that order.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification32_CH_NameAndId extends EbicsElement  {
	private static final long serialVersionUID = 1L;
	
	private Max70Text nm;
	private Party6Choice_CH id;
	private ContactDetails2_CH ctctDtls;

	public Max70Text getNm() { return nm; }
	public void setNm(Max70Text nm) { this.nm = nm; }

	public Party6Choice_CH getId() { return id; }
	public void setId(Party6Choice_CH id) { this.id = id; }

	public ContactDetails2_CH getCtctDtls() { return ctctDtls; }
	public void setCtctDtls(ContactDetails2_CH ctctDtls) { this.ctctDtls = ctctDtls; }
	
	
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Nm is tested with allowChild(0), while Id and CtctDtls pass -1 followed by 1 and 2.
			// This is the same pattern PartyIdentification32 uses for its later children.
			if ("Nm".equals(localName) && parser.allowChild(0)) return nm = new Max70Text();
			if ("Id".equals(localName) && parser.allowChild(-1, 1)) return id = new Party6Choice_CH();
			if ("CtctDtls".equals(localName) && parser.allowChild(-1, 2)) return ctctDtls = new ContactDetails2_CH();
		}
		return null;
	}
	
	
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The output order matches the order of the tests in createChild.
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Id", id);
		ps.printElement(null, "CtctDtls", ctctDtls);
	}
}
