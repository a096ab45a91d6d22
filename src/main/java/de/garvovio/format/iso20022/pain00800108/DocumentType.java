package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Element Document from XML schema TypeDefinition.
 */
public class DocumentType extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Simple element  cstmrDrctDbtInitn.
	 * Complex-Typ: CustomerDirectDebitInitiationV08. <br><br>
	 * Mandatory. 	 */
	private CustomerDirectDebitInitiationV08 cstmrDrctDbtInitn;

	/**
	 * Get cstmrDrctDbtInitn. First mandatory sub-element.
	 */
	public CustomerDirectDebitInitiationV08 getCstmrDrctDbtInitn() {
		return cstmrDrctDbtInitn;
	}

	/**
	 * Constructs a DocumentType object from arguments.
	 */
	public DocumentType(CustomerDirectDebitInitiationV08 cstmrDrctDbtInitn) {
		this.cstmrDrctDbtInitn = cstmrDrctDbtInitn;
	}
	/**
	 * Constructs a DocumentType object.
	 */
	public DocumentType() {
	}

	/**
	 * Search matching element in cstmrDrctDbtInitn.
	 */
	protected EbicsElement createChild(ElementParser parser,String namespaceUri, String localname, String qName)
			throws SAXException {
		// Needs the parent's namespace and the exact name CstmrDrctDbtInitn; any other child is
		// refused with null.
		if (parser.isParentUri(namespaceUri) && "CstmrDrctDbtInitn".equals(localname) && parser.allowChild(0)) {
			// Assigns the field and returns the new child in one step, so parsed content ends up
			// in the object that the getter returns.
			return cstmrDrctDbtInitn = new CustomerDirectDebitInitiationV08();
		}
		return null;
	}
	/**
	 * Check mandatory elements.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		// CstmrDrctDbtInitn is slot 0 and mandatory; a Document without it fails when the element
		// closes.
		parser.checkLastMandatory(0);
	}

	/**
	 * Prints this element to printstream
	 */
	protected void printValue(EbicsPrintStream ps) {
		// Printed under the fixed name CstmrDrctDbtInitn, with null passed where printElement
		// takes its first argument.
		ps.printElement(null,"CstmrDrctDbtInitn",cstmrDrctDbtInitn);
	}
}
