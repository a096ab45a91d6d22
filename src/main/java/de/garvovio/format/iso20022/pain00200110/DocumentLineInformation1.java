package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the identification of the document to which the details refer to and the amount of money to be applied to the referenced document line information.
 */
public class DocumentLineInformation1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * The list starts empty and is never replaced. Callers add entries through getIds(), as there
	 * is no setter.
	 */
	private List<DocumentLineIdentification1> ids = new ArrayList<DocumentLineIdentification1>(1);

	/**
	 * Provides one or more identification details of the document line information.
	 */
	public List<DocumentLineIdentification1> getIds() {
		return ids;
	}

	/**
	 * Provides the description of the document line information.
	 */
	private Max2048Text desc;

	public Max2048Text getDesc() {
		return desc;
	}

	public void setDesc(Max2048Text desc) {
		this.desc = desc;
	}

	private RemittanceAmount3 amt;

	public RemittanceAmount3 getAmt() {
		return amt;
	}

	public void setAmt(RemittanceAmount3 amt) {
		this.amt = amt;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		if (parser.isParentUri(uri)) {
			// Id uses allowOrIsChild, so the same position may be repeated. Each occurrence
			// appends a new entry in document order.
			if ("Id".equals(localName) && parser.allowOrIsChild(0)) {
				DocumentLineIdentification1 toReturn = new DocumentLineIdentification1();
				ids.add(toReturn);
				return toReturn;
			} else if ("Desc".equals(localName) && parser.allowChild(1)) {
				return desc = new Max2048Text();
			} else if ("Amt".equals(localName) && parser.allowChild(0, 2)) {
				return amt = new RemittanceAmount3();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		// Closing the element checks position 0, which is the Id list.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// All collected Ids are printed before Desc and Amt, matching the parse positions.
		ps.printElements(null, "Id", ids);
		ps.printElement(null, "Desc", desc);
		ps.printElement(null, "Amt", amt);
	}
}
