package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Organisation identification holding a BIC or BEI and/or another scheme identifier. Both fields
 * start as null and are filled by parsing or by the setters.
 */
public class OrganisationIdentification4_GBIC extends EbicsElement{

	private static final long serialVersionUID = 1L;
	/**
	 * Unique and unambiguous identifier of a financial institution or a branch of a financial institution as defined in ISO 9362 &#x2013; Banking &#x2013; Banking telecommunication messages &#x2013; Business identifier code.
<br/><br/>ISO 9362:<br/>Business identifier codes are 8 or 11 character codes assigned to financial and non-financial institutions for the identification of business relationships. The code consists of a bank code (4 alphabetic characters), a country code (2 alphabetic character) a location code (2 alphanumeric character) and an optional branch code (3 alphanumeric characters). The codes may be part of an ISO 15022-compliant message identifier, such as in SWIFT messages.
The BIC for the address of the receiving institution must be used.
	 */
	private AnyBICIdentifier bICOrBEI;

	/**
	 * Unique identification of an organisation, as assigned by an institution, using an identification scheme.
	 */
	private GenericOrganisationIdentification1 othr;

	public AnyBICIdentifier getBICOrBEI() {
		return bICOrBEI;
	}

	public void setBICOrBEI(AnyBICIdentifier bICOrBEI) {
		this.bICOrBEI = bICOrBEI;
	}

	public GenericOrganisationIdentification1 getOthr() {
		return othr;
	}

	public void setOthr(GenericOrganisationIdentification1 othr) {
		this.othr = othr;
	}

	public OrganisationIdentification4_GBIC() {
		super();
	}

	/**
	 * Creates the child object for a parsed element and stores it in the matching field. It
	 * returns null for an unknown name or a foreign namespace. A repeated element overwrites the
	 * earlier object.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("BICOrBEI".equals(localName) && parser.allowChild(0)) {
				AnyBICIdentifier toReturn = new AnyBICIdentifier();
				bICOrBEI = toReturn;
				return toReturn;
			}
			// The check for Othr uses a different allowChild form from BICOrBEI. The parser
			// decides what these arguments mean.
			if ("Othr".equals(localName) && parser.allowChild(-1, 1)) {
				GenericOrganisationIdentification1 toReturn = new GenericOrganisationIdentification1();
				othr = toReturn;
				return toReturn;
			}
		}
		return null;
	}

	/**
	 * The output order BICOrBEI then Othr matches the order the children are parsed in. Reordering
	 * these calls changes the XML that is written.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BICOrBEI", bICOrBEI);
		ps.printElement(null, "Othr", othr);
	}

}
