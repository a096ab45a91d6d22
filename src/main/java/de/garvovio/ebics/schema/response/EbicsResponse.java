/*
 * Models an ebicsResponse message as a tree of elements that is either filled while parsing or
 * built with the public constructors and printed back. createParser starts an EbicsRootParser on
 * an empty EbicsResponse, and the parser calls createChild for each child element. At each level
 * the new child is stored in its field before it is returned, so header, AuthSignature, body and
 * their children fill up in document order. endElement then checks the mandatory children, and
 * printValue writes the fields in schema order. checkOK tests the header's technical return code
 * before the body's order related one.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.request.DataTransfer;
import de.garvovio.ebics.schema.signature.Signature;
import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;
import de.garvovio.ebics.schema.types.NumSegments;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.TransactionID;

import org.xml.sax.SAXException;

/**
 * ebicsResponse: header (authenticate="true") with TransactionID?, NumSegments? and the mutable
 * part, the bank's AuthSignature, and the body with DataTransfer?, the order related ReturnCode
 * and TimestampBankParameter?.
 */
public class EbicsResponse extends MinimalEbicsResponse {

    private static final long serialVersionUID = 1L;

    /**
     * Local name of the root element, returned by name().
     */
    public static final String NAME = "ebicsResponse";

    /**
     * The three parts stay null until parsing reaches them or the filling constructor sets them;
     * authSignature is set only by parsing or by setAuthSignature.
     */
    private Header header;
    private Signature authSignature;
    private Body body;

    /**
     * Empty response for parsing; the parts stay null until createChild fills them, so the getters
     * and checkOK need a completed parse.
     */
    public EbicsResponse(ProtocolVersion version) {
        super(version);
    }

    /**
     * Builds a response for sending; the AuthSignature is left null here and is given with
     * setAuthSignature.
     */
    public EbicsResponse(ProtocolVersion version, Header header, Body body) {
        super(version);
        this.header = header;
        this.body = body;
    }

    /**
     * A parser for a response of the given protocol version.
     */
    public static ElementParser createParser(ProtocolVersion version) {
        // A fresh response is the root on each call, so separate parses never share the same
        // element tree.
        return new EbicsRootParser(version.getNamespace(), new EbicsResponse(version));
    }

    public Header getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    public Signature getAuthSignature() {
        return authSignature;
    }

    public void setAuthSignature(Signature authSignature) {
        this.authSignature = authSignature;
    }

    @Override
    public AuthenticatedTimeStamp getTimestampBankParameters() {
        // Read straight from the body, so a body must be present; the result is null when the body
        // had no TimestampBankParameter.
        return body.timestampBankParameter;
    }

    @Override
    public void checkOK() throws EbicsException {
        // The header's technical code is checked first, so when both codes report errors the
        // header's exception is the one thrown; the body's code is reached only if this call
        // returns normally.
        header.mutable.throwException();
        body.returnCode.throwException();
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Only elements in the parent's namespace are accepted; any other name or namespace
        // returns null.
        if (parser.isParentUri(uri)) {
            // The allowChild indexes follow the schema sequence header (0), AuthSignature (1),
            // body (2).
            if ("header".equals(localName) && parser.allowChild(0)) {
                // Assigning and returning in one step keeps the field pointing at the element the
                // parser goes on to fill.
                return header = new Header();
            }
            if ("AuthSignature".equals(localName) && parser.allowChild(1)) {
                return authSignature = new Signature();
            }
            if ("body".equals(localName) && parser.allowChild(2)) {
                return body = new Body();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 2, the body's index in createChild, the last part of the sequence.
        parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // header and body are dereferenced directly, so printing requires both; the signature goes
        // through the stream's printOut with its name.
        header.printOut("header", ps);
        ps.printOut("AuthSignature", authSignature);
        body.printOut("body", ps);
    }

    /**
     * Response header (authenticate="true").
     */
    public static class Header extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private StaticHeader staticHeader;
        private ResponseMutableHeader mutable;

        /**
         * Left empty for createChild, which fills it while parsing.
         */
        Header() {
        }

        public Header(StaticHeader staticHeader, ResponseMutableHeader mutable) {
            this.staticHeader = staticHeader;
            this.mutable = mutable;
        }

        public StaticHeader getStatic() {
            return staticHeader;
        }

        public ResponseMutableHeader getMutable() {
            return mutable;
        }

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            // Written on every header to match the fixed value that setAttributes demands when
            // reading.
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
                    return staticHeader = new StaticHeader();
                }
                if ("mutable".equals(localName) && parser.allowChild(1)) {
                    return mutable = new ResponseMutableHeader();
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Passes 1, the index of mutable, the second child createChild accepts.
            parser.checkLastMandatory(1);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            // Both parts are dereferenced, so a header built for printing needs static and
            // mutable.
            staticHeader.printOut("static", ps);
            mutable.printOut("mutable", ps);
        }
    }

    /**
     * Static response header: the transaction ID and, for downloads, the number of segments.
     */
    public static class StaticHeader extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private TransactionID transactionID;
        private NumSegments numSegments;

        public StaticHeader() {
        }

        public StaticHeader(TransactionID transactionID, NumSegments numSegments) {
            this.transactionID = transactionID;
            this.numSegments = numSegments;
        }

        public TransactionID getTransactionID() {
            return transactionID;
        }

        public NumSegments getNumSegments() {
            return numSegments;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("TransactionID".equals(localName) && parser.allowChild(0)) {
                    return transactionID = new TransactionID();
                }
                // numSegments stays null when the element is absent; printValue then hands null to
                // the stream's printOut.
                if ("NumSegments".equals(localName) && parser.allowChild(-1, 1)) {
                    return numSegments = new NumSegments();
                }
            }
            return null;
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            ps.printOut("TransactionID", transactionID);
            ps.printOut("NumSegments", numSegments);
        }
    }

    /**
     * Response body: DataTransfer? (downloads), ReturnCode and TimestampBankParameter?, both
     * authenticate="true".
     */
    public static class Body extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private DataTransfer dataTransfer;
        private AuthenticatedReturnCode returnCode;
        private AuthenticatedTimeStamp timestampBankParameter;

        Body() {
        }

        public Body(DataTransfer dataTransfer, AuthenticatedReturnCode returnCode,
                AuthenticatedTimeStamp timestampBankParameter) {
            this.dataTransfer = dataTransfer;
            this.returnCode = returnCode;
            this.timestampBankParameter = timestampBankParameter;
        }

        public DataTransfer getDataTransfer() {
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
                // DataTransfer is child 0 and stays null when the body has none.
                if ("DataTransfer".equals(localName) && parser.allowChild(0)) {
                    return dataTransfer = new DataTransfer();
                }
                if ("ReturnCode".equals(localName) && parser.allowChild(-1, 1)) {
                    // The ReturnCode is built for the protocol version given by the element's own
                    // namespace URI, not by the response's version field.
                    return returnCode = new AuthenticatedReturnCode(ProtocolVersion.fromNameSpace(uri));
                }
                if ("TimestampBankParameter".equals(localName) && parser.allowChild(2)) {
                    return timestampBankParameter = new AuthenticatedTimeStamp();
                }
                // Unknown names in the EBICS namespace are refused with null.
                return null;
            }
            // an X509Data of the bank is read over
            return parser.allowOrIsChild(1, 3) ? AnyElement.INSTANCE : null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Passes 1, the ReturnCode index used in createChild.
            parser.checkLastMandatory(1);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            ps.printOut("DataTransfer", dataTransfer);
            // returnCode is dereferenced directly, while DataTransfer and TimestampBankParameter
            // go through the stream's printOut.
            returnCode.printOut("ReturnCode", ps);
            ps.printOut("TimestampBankParameter", timestampBankParameter);
        }
    }
}
