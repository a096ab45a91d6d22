package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import org.xml.sax.SAXException;

/**
 * What every EBICS response (ebicsResponse, ebicsKeyManagementResponse) offers: its protocol
 * version, its return codes and the time stamp of the bank parameters.
 */
public abstract class MinimalEbicsResponse extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    protected final ProtocolVersion version;
    /**
     * Default for responses built in code; a parsed response takes the Revision attribute instead.
     */
    private String revision = "1";

    protected MinimalEbicsResponse(ProtocolVersion version) {
        // The version is fixed at construction and decides the namespace and the Version
        // attribute.
        this.version = version;
    }

    public ProtocolVersion getVersion() {
        return version;
    }

    /**
     * @return the time the bank parameters were last changed, null if not sent
     */
    public abstract AuthenticatedTimeStamp getTimestampBankParameters();

    /**
     * Throws the exception of the first return code that reports an error.
     */
    public abstract void checkOK() throws EbicsException;

    @Override
    public String namespace() {
        return version.getNamespace();
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        ps.addNamespaceDecl("", version.getNamespace());
        // The ds prefix serves the XML signature elements, such as AuthSignature and ds:X509Data.
        ps.addNamespaceDecl("ds", "http://www.w3.org/2000/09/xmldsig#");
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        ps.addAttribute("Version", version.toString());
        ps.addAttribute("Revision", revision);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // Version must be present, but its value is not stored; the constructor's version stays in
        // effect.
        attributes.getMandatoryValue("Version");
        revision = attributes.getValue("Revision");
    }
}
