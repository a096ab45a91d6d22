/*
 * Stand-in for an EBICS bank server, used for local runs and tests only (see README): not part of
 * the product.
 */
package stubs.ebics;

import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.EbicsSignatureContentHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.ebics.schema.SignatureContentHandler;
import de.garvovio.ebics.schema.SignedInfoSignatureContentHandler;
import de.garvovio.ebics.schema.h000.EbicsHEVRequest;
import de.garvovio.ebics.schema.h000.EbicsHEVResponse;
import de.garvovio.ebics.schema.h000.SystemReturnCode;
import de.garvovio.ebics.schema.keymgmtrequest.EbicsNoPubKeyDigestsRequest;
import de.garvovio.ebics.schema.keymgmtrequest.EbicsUnsecuredRequest;
import de.garvovio.ebics.schema.keymgmtresponse.EbicsKeyManagementResponse;
import de.garvovio.ebics.schema.keymgmtresponse.KeyManagementResponseDataTransfer;
import de.garvovio.ebics.schema.request.Body;
import de.garvovio.ebics.schema.request.DataTransfer;
import de.garvovio.ebics.schema.request.EbicsRequest;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.request.Static;
import de.garvovio.ebics.schema.response.AuthenticationFailedException;
import de.garvovio.ebics.schema.response.EbicsResponse;
import de.garvovio.ebics.schema.response.MinimalEbicsResponse;
import de.garvovio.ebics.schema.response.ResponseMutableHeader;
import de.garvovio.ebics.schema.signature.CanonicalizationMethod;
import de.garvovio.ebics.schema.signature.DigestMethod;
import de.garvovio.ebics.schema.signature.Reference;
import de.garvovio.ebics.schema.signature.Signature;
import de.garvovio.ebics.schema.signature.SignatureMethod;
import de.garvovio.ebics.schema.signature.SignatureValue;
import de.garvovio.ebics.schema.signature.SignedInfo;
import de.garvovio.ebics.schema.signature.Transform;
import de.garvovio.ebics.schema.signature.Transforms;
import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;
import de.garvovio.ebics.schema.types.DataEncryption;
import de.garvovio.ebics.schema.types.NumSegments;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.ReportText;
import de.garvovio.ebics.schema.types.ReturnCode;
import de.garvovio.ebics.schema.types.SegmentNumber;
import de.garvovio.ebics.schema.types.TransactionID;
import de.garvovio.ebics.schema.types.TransactionPhase;
import de.garvovio.ebics.security.EncryptionHandler;
import de.garvovio.util.Base64Util;
import de.garvovio.util.HexTool;
import de.garvovio.zkasecurity.X002PublicKey;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.DeflaterInputStream;
import java.util.zip.InflaterInputStream;

import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Stand-in for an EBICS bank server (protocol versions H004 and H005), for local runs and tests:
 * a small HTTP server on 127.0.0.1 that answers each request as the EBICS protocol says,
 * computed from the request, with real X002 signatures and E002 encryption. It holds its own
 * keys, takes INI and HIA, answers HEV, HPB and HPD, delivers the files it holds and the order
 * data it computes (HTD, HKD, HAA, the VEU orders), takes uploads and keeps their decrypted order
 * data, runs the distributed signature (HVU, HVZ, HVD, HVT, HVE, HVS) and the key management
 * orders (SPR, HCS, HCA, PUB, XKM).
 * <p>
 * Start: {@code java -cp "target/classes:target/lib/*" stubs.ebics.EbicsBankServer <port> <dataDir> [hostId]}
 * (port 0 takes a free port). The data directory holds bank.properties (host ID, institute, the
 * number of signatures an order needs, segment size, accounts), the bank keys, the subscribers,
 * the orders received (orders/) and the files to deliver (download/ORDERTYPE/).
 */
public final class EbicsBankServer {

    private static final Logger LOGGER = Logger.getLogger(EbicsBankServer.class.getName());

    static final List<ProtocolVersion> VERSIONS = List.of(ProtocolVersion.H004, ProtocolVersion.H005);

    final File dataDir;
    final File subscribersDir;
    final File ordersDir;
    final File downloadDir;
    final Properties config = new Properties();
    final String hostId;
    final BankKeys keys;
    final int signaturesRequired;
    final int segmentSize;

    private final Map<TransactionID, Transaction> transactions = new HashMap<TransactionID, Transaction>();
    private final Set<String> nonces = new HashSet<String>();
    private final Downloads downloads = new Downloads(this);
    private final Uploads uploads = new Uploads(this);
    private HttpServer http;
    private int orderCounter;

    /**
     * @param hostId the host ID; null takes that of bank.properties (default STANDIN)
     */
    public EbicsBankServer(File dataDir, String hostId) throws IOException, GeneralSecurityException {
        this.dataDir = dataDir;
        dataDir.mkdirs();
        File configFile = new File(dataDir, "bank.properties");
        if (configFile.exists()) {
            try (InputStream in = new FileInputStream(configFile)) {
                config.load(in);
            }
        }
        if (hostId != null) {
            config.setProperty("hostId", hostId);
        }
        config.putIfAbsent("hostId", "STANDIN");
        config.putIfAbsent("institute", "EBICS bank stand-in");
        config.putIfAbsent("signaturesRequired", "2");
        config.putIfAbsent("segmentSize", "1048576");
        try (OutputStream out = new FileOutputStream(configFile)) {
            config.store(out, "EBICS bank stand-in; account.N=IBAN;BIC;currency;holder");
        }
        this.hostId = config.getProperty("hostId");
        this.signaturesRequired = Integer.parseInt(config.getProperty("signaturesRequired"));
        this.segmentSize = Integer.parseInt(config.getProperty("segmentSize"));
        this.subscribersDir = new File(dataDir, "subscribers");
        this.ordersDir = new File(dataDir, "orders");
        this.downloadDir = new File(dataDir, "download");
        ordersDir.mkdirs();
        downloadDir.mkdirs();
        // go on after the highest order ID given so far
        for (String id : ordersDir.list()) {
            orderCounter = Math.max(orderCounter, (id.charAt(0) - 'A') * 46656 + Integer.parseInt(id.substring(1), 36));
        }
        keys = BankKeys.load(new File(dataDir, "bank-keys.p12"), this.hostId);
    }

    /**
     * Starts the server on 127.0.0.1.
     *
     * @param port 0 for a free port
     * @return the port
     */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public String getURL() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/ebics";
    }

    public String getHostId() {
        return hostId;
    }

    /**
     * @return the digest of the bank's X002 key as the client shows it (hex)
     */
    public String getAuthDigest(ProtocolVersion pv) throws GeneralSecurityException {
        return HexTool.toHex(keys.authDigest(pv));
    }

    /**
     * @return the digest of the bank's E002 key as the client shows it (hex)
     */
    public String getEncrDigest(ProtocolVersion pv) throws GeneralSecurityException {
        return HexTool.toHex(keys.encrDigest(pv));
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: EbicsBankServer <port> <dataDir> [hostId]");
            System.exit(2);
        }
        EbicsBankServer server = new EbicsBankServer(new File(args[1]), args.length > 2 ? args[2] : null);
        server.start(Integer.parseInt(args[0]));
        System.out.println("EBICS bank stand-in at " + server.getURL() + ", host ID " + server.getHostId());
        for (ProtocolVersion pv : VERSIONS) {
            System.out.println(pv + ": X002 " + server.getAuthDigest(pv) + "  E002 " + server.getEncrDigest(pv));
        }
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            byte[] response;
            int status = 200;
            try {
                response = handle(exchange.getRequestBody().readAllBytes());
            }
            catch (Exception e) {
                LOGGER.log(Level.WARNING, "Request failed", e);
                response = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                status = 400;
            }
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            exchange.sendResponseHeaders(status, response.length);
            exchange.getResponseBody().write(response);
        }
    }

    /**
     * A parsed request with what its authentication needs.
     */
    static final class Request {
        final Document dom;
        final SignatureContentHandler authenticated = new EbicsSignatureContentHandler();
        final SignatureContentHandler signedInfo = new SignedInfoSignatureContentHandler();
        EbicsElement root;

        Request(Document dom) {
            this.dom = dom;
            signedInfo.setNextHandler(authenticated);
        }

        /**
         * @return the text of the first element of that name, null if there is none
         */
        String text(String localName) {
            NodeList nodes = dom.getElementsByTagNameNS("*", localName);
            return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
        }
    }

    /**
     * An EBICS error: an AuthenticatedReturnCode goes into the body (order related), any other
     * return code into the mutable header (technical).
     */
    static final class EbicsError extends Exception {

        private static final long serialVersionUID = 1L;

        final ReturnCode code;

        EbicsError(ReturnCode code, String text) {
            super(text);
            this.code = code;
        }

        EbicsError(ReturnCode code) {
            this(code, null);
        }
    }

    synchronized byte[] handle(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Request request = new Request(factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml)));
        Element rootElement = request.dom.getDocumentElement();
        String namespace = rootElement.getNamespaceURI();
        ProtocolVersion pv = EbicsHEVRequest.URI.equals(namespace) ? null : ProtocolVersion.fromNameSpace(namespace);

        RootChoiceParser roots = new RootChoiceParser();
        roots.addPossibleRoot(EbicsHEVRequest.class);
        for (ProtocolVersion version : VERSIONS) {
            roots.addPossibleRoot(version.getNamespace(), EbicsUnsecuredRequest.NAME, EbicsUnsecuredRequest.class);
            roots.addPossibleRoot(version.getNamespace(), EbicsNoPubKeyDigestsRequest.NAME, EbicsNoPubKeyDigestsRequest.class);
            roots.addPossibleRoot(version.getNamespace(), EbicsRequest.NAME, EbicsRequest.class);
        }
        EbicsHandler handler = new EbicsHandler(roots);
        handler.setSignatureHandler(request.signedInfo);
        boolean keyManagement = !EbicsRequest.NAME.equals(rootElement.getLocalName());
        try {
            if (pv != null && !VERSIONS.contains(pv)) {
                throw new EbicsError(ReturnCode.EBICS_INVALID_REQUEST, pv + " is not supported");
            }
            try {
                handler.parse(new ByteArrayInputStream(xml), (String) null);
            }
            catch (SAXException se) {
                throw new EbicsError(ReturnCode.EBICS_INVALID_XML, se.getMessage());
            }
            request.root = handler.getRoot();
            LOGGER.fine(() -> "request " + rootElement.getLocalName() + " " + request.text("OrderType")
                    + request.text("AdminOrderType") + " " + request.text("TransactionPhase"));
            if (request.root instanceof EbicsHEVRequest) {
                return hev();
            }
            if (request.root instanceof EbicsUnsecuredRequest) {
                return bytes(KeyOrders.unsecured(this, (EbicsUnsecuredRequest) request.root));
            }
            if (request.root instanceof EbicsNoPubKeyDigestsRequest) {
                return bytes(KeyOrders.hpb(this, (EbicsNoPubKeyDigestsRequest) request.root, request));
            }
            return bytes(sign(ebicsRequest((EbicsRequest) request.root, request)));
        }
        catch (EbicsError e) {
            LOGGER.fine(() -> "answer " + e.code.getValue() + " " + e.getMessage());
            if (pv == null) {
                throw e;
            }
            if (keyManagement) {
                return bytes(keyManagementResponse(pv, e.code, e.getMessage()));
            }
            return bytes(sign(errorResponse(pv, null, null, e)));
        }
    }

    /**
     * HEV: the protocol versions the bank offers.
     */
    private byte[] hev() {
        return new XmlDoc(EbicsHEVRequest.URI, EbicsHEVResponse.NAME, ps -> {
            new SystemReturnCode(ReturnCode.EBICS_OK, reportText(ReturnCode.EBICS_OK, null)).printOut("SystemReturnCode", ps);
            new EbicsHEVResponse.VersionNumber("02.50", "H004").printOut("VersionNumber", ps);
            new EbicsHEVResponse.VersionNumber("03.00", "H005").printOut("VersionNumber", ps);
        }).toBytes();
    }

    private EbicsResponse ebicsRequest(EbicsRequest ebics, Request request) throws Exception {
        ProtocolVersion pv = ebics.getVersion();
        Static staticHeader = ebics.getHeader().getStatic();
        TransactionPhase phase = ebics.getHeader().getMutable().getTransactionPhase();
        Transaction tx = null;
        try {
            checkHostId(staticHeader.getHostID().getValue());
            Static.Initialisation ini = staticHeader.getInitialisation();
            if (ini != null) {
                String partnerId = ini.getPartnerID().getValue();
                String systemId = request.text("SystemID");
                Subscriber auth = readySubscriber(partnerId, systemId != null ? systemId : ini.getUserID().getValue());
                authenticate(request, pv, ebics.getAuthSignature(), auth);
                checkNonce(request);
                checkBankDigests(request, pv);
                Subscriber user = systemId != null ? readySubscriber(partnerId, ini.getUserID().getValue()) : auth;
                Body.InitialisationBody body = ebics.getBody().getInitialisationBody();
                DataTransfer dataTransfer = body == null ? null : body.getDataTransfer();
                if (dataTransfer != null) {
                    tx = new Transaction(pv, auth, user, ini.getOrderDetails());
                    tx.numSegments = ini.getNumSegments() == null ? 0 : ini.getNumSegments().intValue();
                    String digest = request.text("DataDigest");
                    tx.dataDigest = digest == null ? null : Base64Util.decode(digest);
                    tx.additionalInfo = request.text("AdditionalOrderInfo");
                    return uploads.initialisation(tx, dataTransfer);
                }
                tx = new Transaction(pv, auth, user, ini.getOrderDetails());
                return downloads.initialisation(tx);
            }
            tx = transactions.get(staticHeader.getTransactionID());
            if (tx == null) {
                throw new EbicsError(ReturnCode.EBICS_TX_UNKNOWN_TXID);
            }
            authenticate(request, pv, ebics.getAuthSignature(), tx.auth);
            if (TransactionPhase.TRANSFER.equals(phase)) {
                SegmentNumber segmentNumber = ebics.getHeader().getMutable().getSegmentNumber();
                if (segmentNumber == null) {
                    throw new EbicsError(ReturnCode.EBICS_INVALID_REQUEST, "SegmentNumber missing");
                }
                if (tx.isUpload()) {
                    Body.InitialisationBody body = ebics.getBody().getInitialisationBody();
                    if (body == null || body.getDataTransfer() == null) {
                        throw new EbicsError(ReturnCode.EBICS_INVALID_REQUEST, "OrderData missing");
                    }
                    return uploads.segment(tx, segmentNumber, body.getDataTransfer().getRawOrderData());
                }
                return downloads.segment(tx, segmentNumber);
            }
            if (TransactionPhase.RECEIPT.equals(phase) && !tx.isUpload() && ebics.getBody().getTransferReceipt() != null) {
                return downloads.receipt(tx, ebics.getBody().getTransferReceipt().getReceiptCode().isPositive());
            }
            throw new EbicsError(ReturnCode.EBICS_INVALID_REQUEST, "Unexpected " + phase);
        }
        catch (EbicsError e) {
            if (tx != null && !(e.code instanceof AuthenticatedReturnCode)) {
                transactions.remove(tx.id);
            }
            return errorResponse(pv, phase, tx, e);
        }
    }

    void checkHostId(String requested) throws EbicsError {
        if (!hostId.equals(requested)) {
            throw new EbicsError(ReturnCode.EBICS_INVALID_HOSTID, "Unknown host ID " + requested);
        }
    }

    void checkNonce(Request request) throws EbicsError {
        String nonce = request.text("Nonce");
        // Replay is checked only by the Nonce, against the nonces this process has seen since it
        // started, and the request's Timestamp is not looked at, unlike an EBICS bank, which also
        // rejects a request whose timestamp lies outside its tolerance window.
        if (nonce == null || !nonces.add(nonce)) {
            throw new EbicsError(ReturnCode.EBICS_TX_MESSAGE_REPLAY);
        }
    }

    /**
     * The digests of the bank keys the client holds must be those of the current keys.
     */
    private void checkBankDigests(Request request, ProtocolVersion pv) throws EbicsError, GeneralSecurityException {
        NodeList digests = request.dom.getElementsByTagNameNS(pv.getNamespace(), "BankPubKeyDigests");
        if (digests.getLength() == 0) {
            throw new EbicsError(ReturnCode.EBICS_INVALID_REQUEST, "BankPubKeyDigests missing");
        }
        Element element = (Element) digests.item(0);
        byte[] auth = Base64Util.decode(element.getElementsByTagNameNS(pv.getNamespace(), "Authentication").item(0).getTextContent().trim());
        byte[] encr = Base64Util.decode(element.getElementsByTagNameNS(pv.getNamespace(), "Encryption").item(0).getTextContent().trim());
        if (!Arrays.equals(auth, keys.authDigest(pv)) || !Arrays.equals(encr, keys.encrDigest(pv))) {
            throw new EbicsError(ReturnCode.EBICS_BANK_PUBKEY_UPDATE_REQUIRED);
        }
    }

    /**
     * X002: the digest of the elements marked authenticate="true" must be the one in SignedInfo,
     * whose digest the user signed with his authentication key.
     */
    void authenticate(Request request, ProtocolVersion pv, Signature signature, Subscriber user)
            throws EbicsError, GeneralSecurityException {
        if (signature == null) {
            throw new EbicsError(ReturnCode.EBICS_AUTHENTICATION_FAILED, "AuthSignature missing");
        }
        try {
            signature.getSignedInfo().checkAuthentication(pv, request.authenticated.digest().digest());
        }
        catch (AuthenticationFailedException afe) {
            throw new EbicsError(ReturnCode.EBICS_AUTHENTICATION_FAILED, "Digest of the authenticated elements differs");
        }
        if (!user.verifyAuthentication(X002PublicKey.digest(request.signedInfo.digest()),
                signature.getSignatureValue().getValue())) {
            throw new EbicsError(ReturnCode.EBICS_AUTHENTICATION_FAILED, "Wrong authentication signature");
        }
    }

    Subscriber subscriber(String partnerId, String userId) throws IOException {
        return Subscriber.get(subscribersDir, partnerId, userId);
    }

    /**
     * @throws EbicsError 091002 unless the subscriber is known and ready
     */
    Subscriber readySubscriber(String partnerId, String userId) throws EbicsError, IOException {
        Subscriber s = subscriber(partnerId, userId);
        if (!s.isReady()) {
            throw new EbicsError(ReturnCode.EBICS_INVALID_USER_OR_USER_STATE,
                    "Subscriber " + partnerId + "/" + userId + " is " + s.state());
        }
        return s;
    }

    void addTransaction(Transaction tx) {
        transactions.put(tx.id, tx);
    }

    void removeTransaction(Transaction tx) {
        transactions.remove(tx.id);
    }

    /**
     * A new order ID: a letter and three letters or digits (A001, A002, ...).
     */
    String nextOrderId() {
        int n = ++orderCounter;
        String rest = Integer.toString(n % 46656, 36).toUpperCase();
        return (char) ('A' + n / 46656 % 26) + "000".substring(rest.length()) + rest;
    }

    static byte[] inflate(byte[] data) throws IOException {
        try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(data))) {
            return in.readAllBytes();
        }
    }

    /**
     * Compresses and encrypts order data for a user (E002) with a new transaction key.
     *
     * @return the encrypted data; key[0] receives the transaction key
     */
    static byte[] encrypt(byte[] data, SecretKeySpec[] key) throws IOException {
        key[0] = EncryptionHandler.E002.createTransactionKey();
        try (InputStream in = EncryptionHandler.E002.encryptContent(key[0],
                new DeflaterInputStream(new ByteArrayInputStream(data)))) {
            return in.readAllBytes();
        }
    }

    /**
     * The transaction key encrypted to the user's encryption key, named by its digest.
     */
    static DataEncryption dataEncryption(ProtocolVersion pv, Subscriber user, SecretKeySpec key)
            throws IOException, GeneralSecurityException {
        EncryptionHandler e002 = EncryptionHandler.E002;
        return new DataEncryption(e002.createPubKeyDigest(user.encrDigest(pv)), e002.getEncoded(user.key(Subscriber.ENCR), key));
    }

    static ReportText reportText(ReturnCode code, String text) {
        String name = code.getSymbolicName();
        String s = "[" + (name != null ? name : code.getValue()) + "] " + (text != null ? text : "");
        return new ReportText(s.length() > 256 ? s.substring(0, 256) : s.trim());
    }

    EbicsResponse response(ProtocolVersion pv, Transaction tx, NumSegments numSegments, TransactionPhase phase,
            SegmentNumber segmentNumber, String orderId, ReturnCode technical, DataTransfer dataTransfer,
            AuthenticatedReturnCode business) {
        ResponseMutableHeader mutable = new ResponseMutableHeader(phase, segmentNumber,
                orderId == null ? null : new OrderID(orderId), technical, reportText(technical, null));
        return new EbicsResponse(pv, new EbicsResponse.Header(new EbicsResponse.StaticHeader(tx == null ? null : tx.id, numSegments), mutable),
                new EbicsResponse.Body(dataTransfer, business, null));
    }

    private EbicsResponse errorResponse(ProtocolVersion pv, TransactionPhase phase, Transaction tx, EbicsError e) {
        boolean business = e.code instanceof AuthenticatedReturnCode;
        ReturnCode technical = business ? ReturnCode.EBICS_OK : e.code;
        ResponseMutableHeader mutable = new ResponseMutableHeader(phase, null,
                tx == null || tx.orderId == null ? null : new OrderID(tx.orderId), technical, reportText(e.code, e.getMessage()));
        return new EbicsResponse(pv, new EbicsResponse.Header(new EbicsResponse.StaticHeader(tx == null ? null : tx.id, null), mutable),
                new EbicsResponse.Body(null, business ? (AuthenticatedReturnCode) e.code : AuthenticatedReturnCode.EBICS_OK, null));
    }

    static EbicsKeyManagementResponse keyManagementResponse(ProtocolVersion pv, ReturnCode code, String text) {
        return keyManagementResponse(pv, code, text, null);
    }

    static EbicsKeyManagementResponse keyManagementResponse(ProtocolVersion pv, ReturnCode code, String text,
            KeyManagementResponseDataTransfer dataTransfer) {
        boolean business = code instanceof AuthenticatedReturnCode;
        return new EbicsKeyManagementResponse(pv,
                new ResponseMutableHeader(null, null, null, business ? ReturnCode.EBICS_OK : code, reportText(code, text)),
                new EbicsKeyManagementResponse.Body(dataTransfer, business ? (AuthenticatedReturnCode) code : AuthenticatedReturnCode.EBICS_OK, null));
    }

    /**
     * Signs the response as the client checks it (X002): the SHA-256 digest of the canonical
     * elements marked authenticate="true" goes into SignedInfo, whose digest is signed with the
     * bank's authentication key.
     */
    private EbicsResponse sign(EbicsResponse response) throws IOException, GeneralSecurityException {
        SignatureContentHandler authenticated = new EbicsSignatureContentHandler();
        new EbicsPrintStream(authenticated).printOut(response);
        Reference reference = new Reference("#xpointer(//*[@authenticate='true'])", new Transforms(Transform.C14N),
                DigestMethod.SHA256, new Base64Element(authenticated.digest().digest()));
        SignatureValue value = new SignatureValue();
        response.setAuthSignature(new Signature(new SignedInfo(CanonicalizationMethod.C14N, SignatureMethod.RSA_SHA256, reference), value));
        SignatureContentHandler signedInfo = new SignedInfoSignatureContentHandler();
        new EbicsPrintStream(signedInfo).printOut(response);
        value.setSignature(keys.authenticate(X002PublicKey.digest(signedInfo.digest())));
        return response;
    }

    private static byte[] bytes(MinimalEbicsResponse response) {
        return EbicsPrintStream.toByteArray(response);
    }

    /**
     * Parses order data (or signature data) into the given root element.
     */
    static <T extends EbicsElement> T parse(byte[] data, String namespace, T root) throws EbicsError {
        try {
            EbicsHandler.parse(new ByteArrayInputStream(data), new EbicsRootParser(namespace, root), null);
            return root;
        }
        catch (SAXException | IOException e) {
            throw new EbicsError(AuthenticatedReturnCode.EBICS_INVALID_ORDER_DATA_FORMAT, e.getMessage());
        }
    }
}
