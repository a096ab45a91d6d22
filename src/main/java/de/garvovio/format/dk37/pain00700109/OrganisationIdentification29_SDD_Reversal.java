package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information that locates and identifies an organisation.
 */
public class OrganisationIdentification29_SDD_Reversal extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Business Identifier Code (BIC) assigned to the organisation.
	 */
	private AnyBICDec2014Identifier anyBIC;

	/**
	 * Business Identifier Code (BIC) assigned to the organisation.
	 */
	public AnyBICDec2014Identifier getAnyBIC() {
		return anyBIC;
	}

	public void setAnyBIC(AnyBICDec2014Identifier value) {
		this.anyBIC = value;
	}

	private LEIIdentifier lEI;

	/**
	 * Legal Entity Identifier (LEI) assigned to the organisation.<br>
	 * <br>
	 * Type: String must be 20 characters long: 18 upper case alphanumeric characters followed by 2 digits.<br>
	 */
	public LEIIdentifier getLEI() {
		return lEI;
	}

	public void setLEI(LEIIdentifier value) {
		this.lEI = value;
	}

	private GenericOrganisationIdentification1 othr;

	/**
	 * Unique and unambiguous identification information about the party.
	 */
	public GenericOrganisationIdentification1 getOthr() {
		return othr;
	}

	public void setOthr(GenericOrganisationIdentification1 value) {
		this.othr = value;
	}

	/**
	 * All children are optional, and endElement is not overridden, so an empty element is
	 * accepted.
	 */
	public OrganisationIdentification29_SDD_Reversal() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String name, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("AnyBIC".equals(name) && parser.allowChild(0)) return anyBIC = new AnyBICDec2014Identifier();
			if ("LEI".equals(name) && parser.allowChild(-1,1)) return lEI = new LEIIdentifier();
			if ("Othr".equals(name) && parser.allowChild(-1,2)) return othr = new GenericOrganisationIdentification1();
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "AnyBIC", anyBIC);
		ps.printElement(null, "LEI", lEI);
		ps.printElement(null, "Othr", othr);

	}
}
