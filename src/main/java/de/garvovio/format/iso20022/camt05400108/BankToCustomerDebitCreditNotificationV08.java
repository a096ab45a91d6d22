/*
 * Holds one debit/credit notification message: a single group header, a list of account
 * notifications and a list of supplementary data. During parsing, createChild receives each child
 * tag, builds the matching object, stores or appends it and returns it for the parser to fill, and
 * endElement runs the closing check. printValue writes the three parts back in that same order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * The BankToCustomerDebitCreditNotification is sent by the account servicing
 * institution to the account owner to provide debit or credit entry information
 */
public class BankToCustomerDebitCreditNotificationV08 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Group Header
	 */
	private GroupHeader81 grpHdr;

	public GroupHeader81 getGrpHdr() {
		return this.grpHdr;
	}

	/**
	 * getNtfctns returns this list itself, so a caller building a message adds notifications here;
	 * createChild appends one entry per Ntfctn tag in document order.
	 */
	private List<AccountNotification17> ntfctns = new ArrayList<AccountNotification17>(1);

	public List<AccountNotification17> getNtfctns() {
		return this.ntfctns;
	}

	/**
	 * Additional information that cannot be captured in the structured
	 * elements and/or any other specific block
	 */
	private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);

	public List<SupplementaryData1> getSplmtryDatas() {
		return this.splmtryDatas;
	}

	public BankToCustomerDebitCreditNotificationV08(GroupHeader81 grpHdr) {
		this.grpHdr = grpHdr;
	}

	/** create empty for parsing */
	public BankToCustomerDebitCreditNotificationV08() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Tags outside this element's own namespace, or ones the parser refuses at this point,
		// fall through to return null.
		if (parser.isParentUri(uri)) {
			if ("GrpHdr".equals(localName) && parser.allowChild(0)) {
				return grpHdr = new GroupHeader81();
			} else if ("Ntfctn".equals(localName) && parser.allowOrIsChild(1)) {
				AccountNotification17 toReturn = new AccountNotification17();
				ntfctns.add(toReturn);
				return toReturn;
			} else if ("SplmtryData".equals(localName) && parser.allowOrIsChild(2)) {
				SupplementaryData1 toReturn = new SupplementaryData1();
				splmtryDatas.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is the one the Ntfctn branch passes to the parser.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "GrpHdr", this.grpHdr);
		ps.printElements(null, "Ntfctn", this.ntfctns);
		ps.printElements(null, "SplmtryData", this.splmtryDatas);
	}
}
