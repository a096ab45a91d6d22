/*
 * Content of the root element: a single AcctReqRjctn child of type AccountRequestRejectionV02.
 * createChild builds and stores that child when the name matches under the parent's URI.
 * endElement passes 0, the child's own index, to checkLastMandatory, and printValue writes the
 * child back. There is no setter, so the field is set only by the constructor or by parsing.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private AccountRequestRejectionV02 acctReqRjctn;
	public AccountRequestRejectionV02 getAcctReqRjctn() {
		return acctReqRjctn;
	}

	public DocumentType(AccountRequestRejectionV02 acctReqRjctn) {
		this.acctReqRjctn = acctReqRjctn;
	}

	public DocumentType() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("AcctReqRjctn".equals(localName) && parser.allowChild(0))
                return acctReqRjctn = new AccountRequestRejectionV02();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "AcctReqRjctn", acctReqRjctn);
	}
}
