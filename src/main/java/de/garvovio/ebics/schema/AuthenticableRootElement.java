package de.garvovio.ebics.schema;

import de.garvovio.ebics.schema.signature.Signature;

/**
 * A document that carries the authentication signature of its sender (AuthSignature); the signature
 * is set once the document has been digested.
 */
public abstract class AuthenticableRootElement extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public abstract void setAuthSignature(Signature signature);
}
