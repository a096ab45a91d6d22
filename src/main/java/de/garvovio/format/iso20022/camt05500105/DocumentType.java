package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** XML camt.055.001.05 DocumentType-type */
public class DocumentType extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/** <p>Customer payment cancellation request.</p> */
	private CustomerPaymentCancellationRequestV05 cstmrPmtCxlReq;

	/**
	 * @return Customer payment cancellation request.
	 */
	public CustomerPaymentCancellationRequestV05 getCstmrPmtCxlReq() {
		return cstmrPmtCxlReq;
	}

	/**
	 * Constructor using fields.
	 *
	 * @param cstmrPmtCxlReq
	 *            <p>Customer payment cancellation request.</p>
	 */
	public DocumentType(CustomerPaymentCancellationRequestV05 cstmrPmtCxlReq) {
		this.cstmrPmtCxlReq = cstmrPmtCxlReq;
	}

	/**
	 * Empty constructor.
	 * <br/>
	 * <b>Attention:</b> Mandatory fields have to be filled to generate valid XML according to schema.
	 */
	public DocumentType() {
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// CstmrPmtCxlReq is the only child and is mandatory.
			if ("CstmrPmtCxlReq".equals(localName) && parser.allowChild(0)) {
				return this.cstmrPmtCxlReq = new CustomerPaymentCancellationRequestV05();
			}
		}
		return null;
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Rejects a document that has no CstmrPmtCxlReq.
		parser.checkLastMandatory(0);
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CstmrPmtCxlReq", cstmrPmtCxlReq);
	}
}
