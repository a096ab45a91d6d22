/*
 * Models the bank's key management response root. createParser returns a root parser for one
 * protocol version, built around a fresh instance of that version. During parsing, Header yields
 * the mutable header, which endChild copies, while Body is stored directly in createChild. checkOK
 * calls throwException on the mutable header first and then on the body's return code. printValue
 * writes an empty static element, then the mutable header, then the body. Both the mutable header
 * and the body must be set before checkOK, getTimestampBankParameters or printing is used.
 */
package de.garvovio.ebics.schema.keymgmtresponse;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.response.AuthenticatedTimeStamp;
import de.garvovio.ebics.schema.response.EbicsException;
import de.garvovio.ebics.schema.response.MinimalEbicsResponse;
import de.garvovio.ebics.schema.response.ResponseMutableHeader;
import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import org.xml.sax.SAXException;

/**
 * ebicsKeyManagementResponse (INI, HIA, HPB, ...): header (authenticate="true") with an empty
 * static part and the return code, and a body with the order data of HPB, the order related
 * ReturnCode and TimestampBankParameter?. It carries no signature of the bank.
 */
public class EbicsKeyManagementResponse extends MinimalEbicsResponse {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "ebicsKeyManagementResponse";

    /**
     * Filled from the parsed Header in endChild, or given to the constructor when building a
     * response.
     */
    private ResponseMutableHeader mutable;
    private Body body;

    public EbicsKeyManagementResponse(ProtocolVersion version) {
        super(version);
    }

    public EbicsKeyManagementResponse(ProtocolVersion version, ResponseMutableHeader mutable, Body body) {
        super(version);
        this.mutable = mutable;
        this.body = body;
    }

    /**
     * A parser for a key management response of the given protocol version.
     */
    public static ElementParser createParser(ProtocolVersion version) {
        // The parser namespace and the root instance both come from the same version, so they
        // always agree.
        return new EbicsRootParser(version.getNamespace(), new EbicsKeyManagementResponse(version));
    }

    public ResponseMutableHeader getMutable() {
        return mutable;
    }

    public Body getBody() {
        return body;
    }

    @Override
    public AuthenticatedTimeStamp getTimestampBankParameters() {
        // Dereferences body without a check; the result may be null, because
        // TimestampBankParameter is optional in the body.
        return body.timestampBankParameter;
    }

    @Override
    public void checkOK() throws EbicsException {
        // If the mutable header's throwException throws, the order-related return code in the body
        // is never examined.
        mutable.throwException();
        body.returnCode.throwException();
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("header".equals(localName) && parser.allowChild(0)) {
                return new Header();
            }
            if ("body".equals(localName) && parser.allowChild(1)) {
                // The body is kept at once, whereas the header contributes only its mutable part,
                // through endChild.
                return body = new Body();
            }
        }
        return null;
    }

    @Override
    protected void endChild(ElementParser parser, EbicsElement child) {
        if (child instanceof Header) {
            // Only Header needs copying here, since Body was already assigned in createChild.
            mutable = ((Header) child).mutable;
        }
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 1 is body, the last child in the order header 0, body 1.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // A new Header is built on each print; the body is printed as stored.
        Header header = new Header();
        header.mutable = mutable;
        header.printOut("header", ps);
        body.printOut("body", ps);
    }

    /**
     * Header (authenticate="true") with an empty static part and the mutable part.
     */
    private static class Header extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private ResponseMutableHeader mutable;

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            ps.addAttribute("authenticate", "true");
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            attributes.checkFixed("authenticate", "true");
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("static".equals(localName) && parser.allowChild(0)) {
                    // the static header of a key management response holds extensions at most
                    return AnyElement.INSTANCE;
                }
                if ("mutable".equals(localName) && parser.allowChild(1)) {
                    return mutable = new ResponseMutableHeader();
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(1);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            // The static element is always written empty; any extension content read during
            // parsing is not kept.
            ps.openElement("static");
            ps.closeElement();
            mutable.printOut("mutable", ps);
        }
    }

    /**
     * Body: DataTransfer? (HPB), ReturnCode and TimestampBankParameter?, both authenticate="true".
     */
    public static class Body extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private KeyManagementResponseDataTransfer dataTransfer;
        private AuthenticatedReturnCode returnCode;
        private AuthenticatedTimeStamp timestampBankParameter;

        /**
         * Used for parsing; the fields are filled through createChild.
         */
        Body() {
        }

        public Body(KeyManagementResponseDataTransfer dataTransfer, AuthenticatedReturnCode returnCode,
                AuthenticatedTimeStamp timestampBankParameter) {
            this.dataTransfer = dataTransfer;
            this.returnCode = returnCode;
            this.timestampBankParameter = timestampBankParameter;
        }

        public KeyManagementResponseDataTransfer getDataTransfer() {
            return dataTransfer;
        }

        public AuthenticatedReturnCode getReturnCode() {
            return returnCode;
        }

        @Override
        @SuppressWarnings("deprecation")
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("DataTransfer".equals(localName) && parser.allowChild(0)) {
                    return dataTransfer = new KeyManagementResponseDataTransfer();
                }
                // ReturnCode passes -1 and its own position 1 to allowChild, while DataTransfer
                // uses 0 and TimestampBankParameter uses 2.
                if ("ReturnCode".equals(localName) && parser.allowChild(-1, 1)) {
                    // The return code takes its version from the namespace of its own element.
                    return returnCode = new AuthenticatedReturnCode(ProtocolVersion.fromNameSpace(uri));
                }
                if ("TimestampBankParameter".equals(localName) && parser.allowChild(2)) {
                    return timestampBankParameter = new AuthenticatedTimeStamp();
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Position 1 is ReturnCode, the only mandatory child of the body.
            parser.checkLastMandatory(1);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            // DataTransfer and TimestampBankParameter may be null here, but returnCode is
            // dereferenced and must be set.
            ps.printOut("DataTransfer", dataTransfer);
            returnCode.printOut("ReturnCode", ps);
            ps.printOut("TimestampBankParameter", timestampBankParameter);
        }
    }
}
