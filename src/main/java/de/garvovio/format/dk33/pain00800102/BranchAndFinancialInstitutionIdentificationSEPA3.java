/*
 * Wraps one FinInstnId child, here a FinancialInstitutionIdentificationSEPA3 rather than the SEPA2
 * variant. createChild creates and stores that child when FinInstnId appears in the parent's
 * namespace and allowChild(0) permits it. endElement then checks position 0 with
 * checkLastMandatory, and printValue writes the field back as FinInstnId.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentificationSEPA3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private FinancialInstitutionIdentificationSEPA3 finInstnId;
	/**
	 * @return the finInstnId
	 */
	public FinancialInstitutionIdentificationSEPA3 getFinInstnId() {
		return finInstnId;
	}
	/**
	 * @param finInstnId the finInstnId to set
	 */
	public BranchAndFinancialInstitutionIdentificationSEPA3(
			FinancialInstitutionIdentificationSEPA3 finInstnId) {
		this.finInstnId = finInstnId;
	}
	public BranchAndFinancialInstitutionIdentificationSEPA3() {
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// allowChild is reached only when both the namespace and the FinInstnId name match,
		// because && short-circuits; every other element returns null.
		if (parser.isParentUri(uri) && "FinInstnId".equals(localName) && parser.allowChild(0)) {
			return finInstnId = new FinancialInstitutionIdentificationSEPA3();
		}
		return null;
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Checks position 0, which is the FinInstnId index given to allowChild in createChild.
		parser.checkLastMandatory(0);
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FinInstnId", finInstnId);
	}
}
