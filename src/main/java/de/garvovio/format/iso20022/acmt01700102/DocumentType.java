/*
 * Wraps the single AcctMndtMntncReq child. createChild creates the request object when that name
 * arrives in the parent's namespace and the parser allows index 0. endElement has the parser check
 * index 0, and printValue writes the request back under the same name.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private AccountMandateMaintenanceRequestV02 acctMndtMntncReq;

	public AccountMandateMaintenanceRequestV02 getAcctMndtMntncReq() {
		return acctMndtMntncReq;
	}

	public DocumentType(AccountMandateMaintenanceRequestV02 acctMndtMntncReq) {
		this.acctMndtMntncReq = acctMndtMntncReq;
	}

	public DocumentType() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("AcctMndtMntncReq".equals(localName) && parser.allowChild(0)) {
				return acctMndtMntncReq = new AccountMandateMaintenanceRequestV02();
			}
		}
		// Any other name or namespace, or a refused index, gives null.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "AcctMndtMntncReq", acctMndtMntncReq);
	}

}
