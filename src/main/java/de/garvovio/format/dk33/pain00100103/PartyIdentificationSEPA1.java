package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 *
 *        Identifies a party.
 *      
 */
public class PartyIdentificationSEPA1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 *        Name by which a party is known and which is usually used to identify that party.
	 *      
	 */
	private Max70Text nm;
	/**
	 *        Unique and unambiguous way to identify an organisation.
	 *      
	 */
	private PartySEPAChoice id;

	/**
	 *        Name by which a party is known and which is usually used to identify that party.
	 *      
	 */
	public Max70Text getNm() {
		return this.nm;
	}
	/**
	 *        Name by which a party is known and which is usually used to identify that party.
	 *      
	 */
	public void setNm(Max70Text nm) {
		this.nm = nm;
	}
	/**
	 *        Unique and unambiguous way to identify an organisation.
	 *      
	 */
	public PartySEPAChoice getId() {
		return this.id;
	}
	/**
	 *        Unique and unambiguous way to identify an organisation.
	 *      
	 */
	public void setId(PartySEPAChoice id) {
		this.id = id;
	}

	/**
	 *      * Use for parsing an xml file <br/>
	 *      * or for creating a new <code>PartyIdentificationSEPA1</code> element.
	 *     
	 */
	public PartyIdentificationSEPA1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(namespaceUri)) {
			// Nm holds slot 0 and, when present, must come before Id.
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				this.nm = new Max70Text();
				return nm;
			}
			// Passing -1 as well as 1 lets Id be accepted even when Nm was left out.
			if ("Id".equals(localName) && parser.allowChild(-1 ,1)) {
				this.id = new PartySEPAChoice();
				return id;
			}
		}
		return null;
	}

	/**
	 * No mandatory check on end here, unlike the other elements, so both Nm and Id are optional
	 * when parsing.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Nm is printed before Id, matching the parse order.
		ps.printElement(null, "Nm", this.nm);
		ps.printElement(null, "Id", this.id);
	}

}
