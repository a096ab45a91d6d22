/*
 * Root element of a pain.008.003.02 message. It reports the element name Document and the
 * namespace held in URI, and inherits from DocumentType the parsing and printing of its single
 * CstmrDrctDbtInitn child.
 */
package de.garvovio.format.sepa.pain00800302;

public class Document extends DocumentType
{
    private static final long serialVersionUID = 1L;

    @Override
    public String name()
    {
        return "Document";
    }

    @Override
    public String namespace()
    {
        return URI;
    }

    public static final String URI = "urn:iso:std:iso:20022:tech:xsd:pain.008.003.02";

    public static final String NAME = "Document";

    public Document(CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn)
    {
        super(cstmrDrctDbtInitn);
    }

    public Document()
    {
    }
}
