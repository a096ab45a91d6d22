/*
 * Holds a financial institution identification that has two child slots, a BIC and an Othr entry,
 * and moves them between XML and objects. While parsing, createChild matches the child's local
 * name within the parent's namespace and asks the parser's allowChild whether the child may appear
 * there. If so, it builds an empty child object, stores it in the field and returns it. printValue
 * writes both fields back under the same tag names.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification7 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private BICIdentifier bIC;
	private GenericFinancialIdentification1 othr;

	public BICIdentifier getBIC() {
		return bIC;
	}
	public void setBIC(BICIdentifier bIC) {
		this.bIC = bIC;
	}
	public GenericFinancialIdentification1 getOthr() {
		return othr;
	}
	public void setOthr(GenericFinancialIdentification1 othr) {
		this.othr = othr;
	}


	@Override
	protected EbicsElement createChild (ElementParser parser,	String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Assigning and returning in one step keeps the field and the object handed back to
			// the parser the same instance.
			if ("BIC".equals(localName) && parser.allowChild (0)) {
				return bIC = new BICIdentifier ();
			}
			// Othr passes two positions, -1 and 1, to allowChild, while BIC passes only 0. Any
			// other name or namespace falls through to null.
			if ("Othr".equals(localName) &&	parser.allowChild (-1, 1)) {
				return othr = new GenericFinancialIdentification1 ();
			}
		}
		return null;
	}


	@Override
	protected void printValue (EbicsPrintStream ps) {
		// The call order fixes the output order: BIC is written before Othr.
		ps.printElement (null, "BIC", bIC);
		ps.printElement (null, "Othr", othr);
	}
}
