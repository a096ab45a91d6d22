/*
 * Models one order of the distributed signature in both schema forms and converts it between XML
 * and objects. createChild matches each child name to a field and passes the parser positions from
 * the sequence in the class comment: OrderType or Service 0, FileFormat 1, OrderID 2,
 * OrderDataSize 3, SigningInfo 4, SignerInfo 5, OriginatorInfo 6, AdditionalOrderInfo 7, and
 * foreign elements 8. endElement checks the mandatory positions when the element closes. Writing
 * is split between the protected printOrder and printSigning, and printValue places OrderDataSize
 * between them.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.EmptyElement;
import de.garvovio.ebics.schema.IntegerElement;
import de.garvovio.ebics.schema.h003.FileFormat;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.h005.String255Type;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.request.OrderType;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * An order waiting in the distributed signature (HVU). Up to H004 identified by OrderType and
 * FileFormat?, from H005 on by Service; then OrderID, OrderDataSize, SigningInfo, SignerInfo*,
 * OriginatorInfo and (H005) AdditionalOrderInfo?.
 */
public class OrderDetails extends EbicsElement {

    private static final long serialVersionUID = 1L;

    protected OrderType orderType;
    protected FileFormat fileFormat;
    protected RestrictedServiceType service;
    protected OrderID orderID;
    protected IntegerElement orderDataSize;
    protected SigningInfo signingInfo;
    /**
     * Grows through addSigner during parsing and may stay empty; getSigners returns the live list.
     */
    protected final List<SignerInfo> signers = new ArrayList<SignerInfo>(1);
    protected HVUOriginatorInfo originatorInfo;
    protected String255Type additionalOrderInfo;

    public OrderDetails() {
    }

    /**
     * Builds the H004 form: orderType is set and service stays null, so isH004AndBelow returns
     * true and printOrder writes OrderType. fileFormat and additionalOrderInfo are not set here.
     */
    public OrderDetails(OrderType orderType, OrderID orderID, IntegerElement orderDataSize, SigningInfo signingInfo,
            HVUOriginatorInfo originatorInfo) {
        this.orderType = orderType;
        this.orderID = orderID;
        this.orderDataSize = orderDataSize;
        this.signingInfo = signingInfo;
        this.originatorInfo = originatorInfo;
    }

    /**
     * Builds the H005 form with service set and orderType null, so getOrderTypeOrServiceAsString
     * and printOrder take the service branch.
     */
    public OrderDetails(RestrictedServiceType service, OrderID orderID, IntegerElement orderDataSize,
            SigningInfo signingInfo, HVUOriginatorInfo originatorInfo) {
        this.service = service;
        this.orderID = orderID;
        this.orderDataSize = orderDataSize;
        this.signingInfo = signingInfo;
        this.originatorInfo = originatorInfo;
    }

    /**
     * @return true for the form of H004 and before (order type instead of service)
     */
    public boolean isH004AndBelow() {
        return orderType != null;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public FileFormat getFileFormat() {
        return fileFormat;
    }

    public RestrictedServiceType getService() {
        return service;
    }

    /**
     * The order type, or the service as ServiceName[:Scope][:ServiceOption]_MsgName[_Container].
     */
    public String getOrderTypeOrServiceAsString() {
        // Needs either orderType or service to be non-null, because the service branch
        // dereferences service without a check.
        if (orderType != null) {
            return orderType.getValue();
        }
        // Scope and option each get a leading colon, and the message name and container type each
        // get a leading underscore. Example: name SCT, scope DE, no option, message pain.001 and
        // container ZIP give SCT:DE_pain.001_ZIP; without scope and container the result is
        // SCT_pain.001.
        StringBuilder sb = new StringBuilder(service.getServiceName().getValue());
        if (service.getScope() != null) {
            sb.append(':').append(service.getScope().getValue());
        }
        if (service.getServiceOption() != null) {
            sb.append(':').append(service.getServiceOption().getValue());
        }
        sb.append('_').append(service.getMsgName().getValue());
        if (service.getContainer() != null) {
            sb.append('_').append(service.getContainer().getContainerType().getValue());
        }
        return sb.toString();
    }

    public OrderID getOrderID() {
        return orderID;
    }

    public IntegerElement getOrderDataSize() {
        return orderDataSize;
    }

    public SigningInfo getSigningInfo() {
        return signingInfo;
    }

    public List<SignerInfo> getSigners() {
        return signers;
    }

    public HVUOriginatorInfo getOriginatorInfo() {
        return originatorInfo;
    }

    public String255Type getAdditionalOrderInfo() {
        return additionalOrderInfo;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            switch (localName) {
            case "OrderType":
                // OrderType and Service share position 0, one for each schema form; the one that
                // is read decides which branch the getters and printOrder take.
                return parser.allowChild(0) ? orderType = new OrderType() : null;
            case "Service":
                return parser.allowChild(0) ? service = new RestrictedServiceType() : null;
            case "FileFormat":
                // FileFormat is only taken after an OrderType, so an order that carries Service
                // gets null for it.
                return orderType != null && parser.allowChild(1) ? fileFormat = new FileFormat() : null;
            case "OrderID":
                // With two arguments, the first is the lowest position the preceding child may
                // hold and the second is this child's position. OrderID at 2 may follow position 0
                // directly because FileFormat at 1 is optional.
                return parser.allowChild(0, 2) ? orderID = new OrderID() : null;
            case "OrderDataSize":
                return parser.allowChild(3) ? orderDataSize = new IntegerElement() : null;
            case "SigningInfo":
                return parser.allowChild(4) ? signingInfo = new SigningInfo() : null;
            case "SignerInfo":
                // The OrIs form serves a repeating position: SignerInfo at 5 may follow
                // SigningInfo at 4 or another SignerInfo, and each one is appended through
                // addSigner.
                return parser.allowOrIsChild(4, 5) ? addSigner() : null;
            case "OriginatorInfo":
                // OriginatorInfo at 6 may follow SigningInfo directly when no SignerInfo was
                // present.
                return parser.allowChild(4, 6) ? originatorInfo = new HVUOriginatorInfo() : null;
            case "AdditionalOrderInfo":
                return parser.allowChild(7) ? additionalOrderInfo = new String255Type() : null;
            default:
                return null;
            }
        }
        // Foreign-namespace elements are taken between OriginatorInfo and the extension position 8
        // and are not stored.
        return parser.allowOrIsChild(6, 8) ? AnyElement.INSTANCE : null;
    }

    /**
     * Records the new SignerInfo in signers before the parser fills it, so the list keeps document
     * order.
     */
    protected SignerInfo addSigner() {
        SignerInfo toReturn = new SignerInfo();
        signers.add(toReturn);
        return toReturn;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 6 names OriginatorInfo as the last mandatory position, checked when the element closes.
        parser.checkLastMandatory(6);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // orderID, orderDataSize, signingInfo and originatorInfo, and orderType or service, are
        // written by calling printOut on them, so each must be non-null.
        printOrder(ps);
        orderDataSize.printOut("OrderDataSize", ps);
        printSigning(ps);
    }

    /**
     * OrderType and FileFormat, or Service, then OrderID.
     */
    protected void printOrder(EbicsPrintStream ps) {
        // orderType picks the form; FileFormat is written only with an OrderType, so a fileFormat
        // on an order that has only a service is not written.
        if (orderType != null) {
            orderType.printOut("OrderType", ps);
            ps.printOut("FileFormat", fileFormat);
        }
        else {
            service.printOut("Service", ps);
        }
        orderID.printOut("OrderID", ps);
    }

    /**
     * SigningInfo, SignerInfo*, OriginatorInfo, AdditionalOrderInfo?.
     */
    protected void printSigning(EbicsPrintStream ps) {
        // signingInfo and originatorInfo are written by calling printOut on them, while the signer
        // list and the optional additional info go through the stream's printOut.
        signingInfo.printOut("SigningInfo", ps);
        ps.printOut("SignerInfo", signers);
        originatorInfo.printOut("OriginatorInfo", ps);
        ps.printOut("AdditionalOrderInfo", additionalOrderInfo);
    }

    /**
     * Whether the order waits for the user's signature, and how many signatures it needs and has.
     */
    public static class SigningInfo extends EmptyElement {

        private static final long serialVersionUID = 1L;

        private boolean readyToBeSigned;
        private int numSigRequired;
        private int numSigDone;

        public SigningInfo() {
        }

        public SigningInfo(boolean readyToBeSigned, int numSigRequired, int numSigDone) {
            this.readyToBeSigned = readyToBeSigned;
            this.numSigRequired = numSigRequired;
            this.numSigDone = numSigDone;
        }

        public boolean isReadyToBeSigned() {
            return readyToBeSigned;
        }

        public int getNumSigRequired() {
            return numSigRequired;
        }

        public int getNumSigDone() {
            return numSigDone;
        }

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            ps.addAttribute("readyToBeSigned", Boolean.toString(readyToBeSigned));
            ps.addAttribute("NumSigRequired", Integer.toString(numSigRequired));
            ps.addAttribute("NumSigDone", Integer.toString(numSigDone));
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            // The value returned by getMandatoryValue is not used; the call runs before each typed
            // read, which then converts the text with false or 0 as its fallback.
            attributes.getMandatoryValue("readyToBeSigned");
            readyToBeSigned = attributes.getBoolean("readyToBeSigned", false);
            attributes.getMandatoryValue("NumSigRequired");
            numSigRequired = attributes.getInt("NumSigRequired", 0);
            attributes.getMandatoryValue("NumSigDone");
            numSigDone = attributes.getInt("NumSigDone", 0);
        }
    }
}
