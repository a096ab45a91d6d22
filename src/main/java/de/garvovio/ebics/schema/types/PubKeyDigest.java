package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import org.xml.sax.SAXException;

/**
 * Hash value of a public key with the key's version (E002, X002, ...) and the hash algorithm; the
 * form of BankPubKeyDigests' children and of EncryptionPubKeyDigest.
 */
public class PubKeyDigest extends Base64Element {

    private static final long serialVersionUID = 1L;

    private String version;
    private String algorithm;

    public PubKeyDigest() {
    }

    public PubKeyDigest(byte[] digest, String version, String algorithm) {
        super(digest);
        this.version = version;
        this.algorithm = algorithm;
    }

    public String getVersion() {
        return version;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        // Written in the order Algorithm, then Version.
        ps.addAttribute("Algorithm", algorithm);
        ps.addAttribute("Version", version);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // Both attributes are required when reading, and a missing one fails the parse.
        algorithm = attributes.getMandatoryValue("Algorithm");
        version = attributes.getMandatoryValue("Version");
    }
}
