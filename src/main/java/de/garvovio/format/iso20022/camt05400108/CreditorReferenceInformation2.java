package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Reference information, provided by the creditor, to allow identification of the underlying documents.
 */
public class CreditorReferenceInformation2 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Specifies the type of creditor reference.
     */
    private CreditorReferenceType2 tp;

    /**
     * Specifies the type of creditor reference.
     */
    public CreditorReferenceType2 getTp() {
        return tp;
    }

    /**
     * {@link #tp} @see #getTp()
     */
    public void setTp(CreditorReferenceType2 tp) {
        this.tp = tp;
    }

    /**
     * Unique reference, as assigned by the creditor, to unambiguously refer to the payment transaction.
     */
    private Max35Text ref;

    /**
     * Unique reference, as assigned by the creditor, to unambiguously refer to the payment transaction.
     */
    public Max35Text getRef() {
        return ref;
    }

    /**
     * {@link #ref} @see #getRef()
     */
    public void setRef(Max35Text ref) {
        this.ref = ref;
    }

    /**
     * Creates an empty {@link CreditorReferenceInformation2}.
     */
    public CreditorReferenceInformation2() {
    }

    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if(parser.isParentUri(uri)) {
            // Tp may only appear first, before Ref.
            if("Tp".equals(localName) && parser.allowChild(0)) {
                return tp = new CreditorReferenceType2();
            }
            // Ref may appear with or without a preceding Tp.
            if("Ref".equals(localName) && parser.allowChild(-1, 1)) {
                return ref = new Max35Text();
            }
        }
        // No endElement check follows, so both Tp and Ref are optional and an empty element is
        // accepted.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Ref", ref);
    }

}
