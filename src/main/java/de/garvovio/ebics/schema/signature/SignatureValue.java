package de.garvovio.ebics.schema.signature;

import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.EbicsPrintStream;

/**
 * ds:SignatureValue; created empty and filled once SignedInfo has been signed.
 */
public class SignatureValue extends Base64Element {

    private static final long serialVersionUID = 1L;

    public SignatureValue() {
    }

    /**
     * The array is stored as given, not copied.
     */
    public void setSignature(byte[] signature) {
        this.value = signature;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // still empty while SignedInfo is being digested for signing
        if (value != null) {
            super.printValue(ps);
        }
    }
}
