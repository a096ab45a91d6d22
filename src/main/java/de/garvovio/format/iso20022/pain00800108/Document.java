package de.garvovio.format.iso20022.pain00800108;

/**
 * Root element of a pain.008.001.08 message, identified by the namespace URI and the Document
 * name.
 */
public class Document extends DocumentType
{
	private static final long serialVersionUID = 1L;
	/**
	 * {@value #URI}
	 */
	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.008.001.08";
	/**
	 * {@value #NAME}
	 */
	public static final String NAME = "Document";
	
	/**
	 * Returns the root document name
	 */
	@Override
	public String name()
    {
		return NAME;
	}
	@Override
	public String namespace()
    {
		return URI;
	}
	/**
	 * Does not allow optional children
	 */
	public Document(CustomerDirectDebitInitiationV08 cstmrDrctDbtInitn)
    {
		super(cstmrDrctDbtInitn);
	}
	public Document()
    {
	}
}
