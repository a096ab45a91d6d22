/*
 * Reads and writes a download receipt whose authenticate attribute is fixed to true and whose only
 * stored child is the mandatory ReceiptCode at position 0; foreign elements after it are read
 * over.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.ReceiptCode;

import org.xml.sax.SAXException;

/**
 * Receipt of a download (authenticate="true").
 */
public class TransferReceipt extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ReceiptCode receiptCode;

    public TransferReceipt() {
    }

    public TransferReceipt(ReceiptCode receiptCode) {
        this.receiptCode = receiptCode;
    }

    public ReceiptCode getReceiptCode() {
        return receiptCode;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        ps.addAttribute("authenticate", "true");
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // Parsing checks the fixed value, while addAttributes always writes true.
        attributes.checkFixed("authenticate", "true");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            return "ReceiptCode".equals(localName) && parser.allowChild(0) ? receiptCode = new ReceiptCode() : null;
        }
        // Foreign elements are accepted after the ReceiptCode as placeholders and are not kept.
        return parser.allowOrIsChild(0, 1) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // receiptCode must be set, from the constructor or by parsing, because printOut is called
        // on it.
        receiptCode.printOut("ReceiptCode", ps);
    }
}
