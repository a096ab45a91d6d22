package de.garvovio.format.iso20022.camt05500105;

/** Root element of a camt.055.001.05 customer payment cancellation request document. */
public class Document extends DocumentType {
	private static final long serialVersionUID = 1L;

	/**
	 * Namespace of the document; it must stay equal to the literal returned by namespace().
	 */
	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:camt.055.001.05";
	public static final String NAME = "Document";
	
	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#name()
	 */
	@Override
	public String name() {
		// Root element name, kept equal to NAME.
		return "Document";
	}
	
	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#namespace()
	 */
	@Override
	public String namespace() {
		return "urn:iso:std:iso:20022:tech:xsd:camt.055.001.05";
	}


	/**
	 * Constructor using fields.
	 * 
	 * @param cstmrPmtCxlReq	<p>Customer payment cancellation request.</p>
	 */
	public Document(CustomerPaymentCancellationRequestV05 cstmrPmtCxlReq) {
		super(cstmrPmtCxlReq);
	}


	/**
	 * Empty constructor.<br/>
	 * <b>Attention:</b> Mandatory fields have to be filled to generate valid XML according to schema.
	 */
	public Document() {}
}
