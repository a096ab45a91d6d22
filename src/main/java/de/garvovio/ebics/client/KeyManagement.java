package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.keymgmtrequest.EbicsUnsecuredRequest;
import de.garvovio.ebics.schema.keymgmtresponse.EbicsKeyManagementResponse;
import de.garvovio.ebics.schema.orders.HCARequestOrderData;
import de.garvovio.ebics.schema.orders.HCSRequestOrderData;
import de.garvovio.ebics.schema.orders.HIARequestOrderData;
import de.garvovio.ebics.schema.orders.StandardOrderParams;
import de.garvovio.ebics.schema.orders.UserSignatureData;
import de.garvovio.ebics.schema.request.Body;
import de.garvovio.ebics.schema.request.DataTransfer;
import de.garvovio.ebics.schema.request.EbicsRequest;
import de.garvovio.ebics.schema.request.Header;
import de.garvovio.ebics.schema.request.Mutable;
import de.garvovio.ebics.schema.request.OrderAttribute;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.request.Static;
import de.garvovio.ebics.schema.response.BankPubKeyUpdateRequiredException;
import de.garvovio.ebics.schema.response.EbicsException;
import de.garvovio.ebics.schema.response.EbicsResponse;
import de.garvovio.ebics.schema.s001.SignaturePubKeyInfo;
import de.garvovio.ebics.schema.s001.SignaturePubKeyOrderData;
import de.garvovio.ebics.schema.signature.X509Data;
import de.garvovio.ebics.schema.types.AuthenticationPubKeyInfo;
import de.garvovio.ebics.schema.types.DataDigest;
import de.garvovio.ebics.schema.types.EncryptionPubKeyInfo;
import de.garvovio.ebics.schema.types.NumSegments;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.PubKeyInfo;
import de.garvovio.ebics.schema.types.PubKeyValue;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.ebics.schema.types.TransactionPhase;
import de.garvovio.ebics.schema.types.UserID;
import de.garvovio.ebics.security.AuthenticationHandler;
import de.garvovio.ebics.security.EncryptionHandler;
import de.garvovio.ebics.security.SignatureHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Date;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/**
 * The key management orders of a user: initialisation (INI, HIA), locking (SPR) and key changes
 * (HCS, or HCA and PUB).
 */
public class KeyManagement {

  /**
   * Order types used only by this class; INI and HIA come from OrderType itself.
   */
  public static final OrderType SPR=new OrderType("SPR");
  public static final OrderType HCS=new OrderType("HCS");
  public static final OrderType HCA=new OrderType("HCA");
  public static final OrderType PUB=new OrderType("PUB");

  /**
   * The order data signed to lock a user (SPR): one blank. It is not sent, the signature is.
   */
  public static final byte[] SPR_ORDER_DATA={' '};

  /**
   * Source of the protocol version, partner, user, handlers and bank keys for every order.
   */
  private final EbicsSession session;

  public KeyManagement(EbicsSession session){
    this.session=session;
  }

  /**
   * Sends the public signature key of the business user (INI).
   *
   * @param   certs
   *          the certificates of the key, the key's own first; may be null before H005
   */
  public void sendINI(SignatureVersion signatureVersion, RSAPublicKey sigPubKey, List<X509Certificate> certs)
  throws IOException, EbicsException{
    ProtocolVersion pv=session.getProtocolVersion();
    sendUnsecured(OrderType.INI,
                  EbicsPrintStream.toByteArray(new SignaturePubKeyOrderData(pv,
                                                                            signaturePubKeyInfo(pv, signatureVersion, sigPubKey, certs),
                                                                            session.getPartnerID(),
                                                                            session.getBusinessUserID())));
  }

  /**
   * Sends the public encryption and authentication keys of the business user (HIA).
   */
  public void sendHIA(RSAPublicKey encrKey, List<X509Certificate> encrCerts, RSAPublicKey authKey, List<X509Certificate> authCerts)
  throws IOException, EbicsException{
    ProtocolVersion pv=session.getProtocolVersion();
    // The authentication key comes before the encryption key here, the reverse of this method's
    // parameters.
    sendUnsecured(OrderType.HIA,
                  EbicsPrintStream.toByteArray(new HIARequestOrderData(pv,
                                                                       authenticationPubKeyInfo(pv, authKey, authCerts),
                                                                       encryptionPubKeyInfo(pv, encrKey, encrCerts),
                                                                       session.getPartnerID(),
                                                                       session.getBusinessUserID())));
  }

  /**
   * Locks the business user at the bank (SPR): only his signature of {@link #SPR_ORDER_DATA} is
   * sent.
   *
   * @return  the order id, null when the bank gives none
   */
  public OrderID lockAccess() throws IOException, EbicsException{
    ProtocolVersion pv=session.getProtocolVersion();
    EbicsBusinessUser user=session.getBusinessUser();
    // The hash follows the signature version of the business user; the same digest is signed and,
    // from H005 on, also sent as DataDigest.
    SignatureHandler sh=SignatureHandler.getInstance(user.getSignatureVersion());
    byte[] digest=sh.getMessageDigest().digest(SPR_ORDER_DATA);
    UserSignatureData usd=new UserSignatureData(pv);
    // Signed once, outside the loop: a retry reuses this signature and only encrypts again.
    session.addSignatureData(usd, user, digest, "SPR", new Date(), SPR.getValue());
    // May give null; the order id then comes from the bank's response.
    OrderID orderID=session.nextOrderID(SPR, null);
    // Before H005 the header carries an empty StandardOrderParams; from H005 on it carries none.
    Static sh1=session.createStaticHeader(SPR, orderID, OrderAttribute.UZHNN, null,
                                          pv.compareTo(ProtocolVersion.H005)<0?new StandardOrderParams(null):null);
    // no order data, the transaction ends with the initialisation
    sh1.getInitialisation().setNumSegments(new NumSegments(0));
    boolean retry=false;
    for (;;){
      // Built afresh on every pass because it is encrypted with the current bank key, which the
      // retry may have replaced.
      DataTransfer dataTransfer=new DataTransfer();
      dataTransfer.setSignatureData(usd);
      if (pv.compareTo(ProtocolVersion.H005)>=0)
        dataTransfer.setDataDigest(new DataDigest(digest, user.getSignatureVersion()));
      dataTransfer.encrypt(session.getEncryptionHandler(), session.getBankEncrKey(), session.bankEncrDigest, null);
      EbicsRequest ebics=new EbicsRequest(pv,
                                          new Header(sh1, new Mutable(TransactionPhase.INITIALIZATION, null)),
                                          new Body(new Body.InitialisationBody(null, dataTransfer)));
      EbicsResponse rebics;
      try{
        rebics=session.sendSignedRequest(ebics);
      }
      catch(BankPubKeyUpdateRequiredException bpue){
        // fetch the bank keys once and encrypt again
        if (retry)
          throw bpue;
        retry=true;
        session.getBankKeys(false);
        continue;
      }
      // The locally assigned id wins; only when there is none is the bank's taken from the
      // response header.
      return orderID!=null?orderID:rebics.getHeader().getMutable().getOrderID();
    }
  }

  /**
   * Sends all three new public keys of the business user (HCS), signed with his current key.
   *
   * @return  the order id
   */
  public OrderID sendHCS(SignatureVersion signatureVersion,
                         RSAPublicKey sigPubKey, List<X509Certificate> sigCerts,
                         RSAPublicKey authKey, List<X509Certificate> authCerts,
                         RSAPublicKey encrKey, List<X509Certificate> encrCerts)
  throws IOException, EbicsException{
    // Unlike INI and HIA, the key changes go through send() and are signed with the user's current
    // key.
    return send(HCS, buildHCS(session.getProtocolVersion(), session.getPartnerID(), session.getBusinessUserID(),
                              signatureVersion, sigPubKey, sigCerts, authKey, authCerts, encrKey, encrCerts));
  }

  /**
   * Sends the new public authentication and encryption keys of the business user (HCA).
   *
   * @return  the order id
   */
  public OrderID sendHCA(RSAPublicKey authKey, List<X509Certificate> authCerts, RSAPublicKey encrKey, List<X509Certificate> encrCerts)
  throws IOException, EbicsException{
    return send(HCA, buildHCA(session.getProtocolVersion(), session.getPartnerID(), session.getBusinessUserID(),
                              authKey, authCerts, encrKey, encrCerts));
  }

  /**
   * Sends the new public signature key of the business user (PUB).
   *
   * @return  the order id
   */
  public OrderID sendPUB(SignatureVersion signatureVersion, RSAPublicKey sigPubKey, List<X509Certificate> sigCerts)
  throws IOException, EbicsException{
    return send(PUB, buildPUB(session.getProtocolVersion(), session.getPartnerID(), session.getBusinessUserID(),
                              signatureVersion, sigPubKey, sigCerts));
  }

  /**
   * @return  the order data of HCS; the same keys always give the same bytes, so that they can be
   *          signed before they are sent
   */
  public static byte[] buildHCS(ProtocolVersion pv, PartnerID partnerID, UserID userID,
                                SignatureVersion signatureVersion,
                                RSAPublicKey sigPubKey, List<X509Certificate> sigCerts,
                                RSAPublicKey authKey, List<X509Certificate> authCerts,
                                RSAPublicKey encrKey, List<X509Certificate> encrCerts){
    return EbicsPrintStream.toByteArray(new HCSRequestOrderData(pv,
                                                                authenticationPubKeyInfo(pv, authKey, authCerts),
                                                                encryptionPubKeyInfo(pv, encrKey, encrCerts),
                                                                signaturePubKeyInfo(pv, signatureVersion, sigPubKey, sigCerts),
                                                                partnerID,
                                                                userID));
  }

  /**
   * @return  the order data of HCA
   */
  public static byte[] buildHCA(ProtocolVersion pv, PartnerID partnerID, UserID userID,
                                RSAPublicKey authKey, List<X509Certificate> authCerts,
                                RSAPublicKey encrKey, List<X509Certificate> encrCerts){
    return EbicsPrintStream.toByteArray(new HCARequestOrderData(pv,
                                                                authenticationPubKeyInfo(pv, authKey, authCerts),
                                                                encryptionPubKeyInfo(pv, encrKey, encrCerts),
                                                                partnerID,
                                                                userID));
  }

  /**
   * @return  the order data of PUB
   */
  public static byte[] buildPUB(ProtocolVersion pv, PartnerID partnerID, UserID userID,
                                SignatureVersion signatureVersion, RSAPublicKey sigPubKey, List<X509Certificate> sigCerts){
    return EbicsPrintStream.toByteArray(new SignaturePubKeyOrderData(pv,
                                                                     signaturePubKeyInfo(pv, signatureVersion, sigPubKey, sigCerts),
                                                                     partnerID,
                                                                     userID));
  }

  /**
   * Key change orders use the normal upload of FileTransfer, not sendUnsecured.
   */
  private OrderID send(OrderType orderType, byte[] orderData) throws IOException, EbicsException{
    return new FileTransfer(session).sendFile(orderData, orderType, null, false);
  }

  /**
   * INI and HIA go unsigned and unencrypted, the order data compressed only.
   */
  private void sendUnsecured(OrderType orderType, byte[] orderData) throws IOException, EbicsException{
    ProtocolVersion pv=session.getProtocolVersion();
    ByteArrayOutputStream zipped=new ByteArrayOutputStream();
    // Closing the deflater finishes the zlib stream; zipped holds the full data only after this
    // block.
    try(DeflaterOutputStream zip=new DeflaterOutputStream(zipped)){
      zip.write(orderData);
    }
    // No order id and no order params are set for INI and HIA.
    Static staticHeader=session.createStaticHeader(orderType, null, OrderAttribute.DZNNN, null, null);
    EbicsUnsecuredRequest ebics=new EbicsUnsecuredRequest(pv, staticHeader, zipped.toByteArray());
    EbicsKeyManagementResponse rebics=
      (EbicsKeyManagementResponse)session.sendRequest(ebics, EbicsKeyManagementResponse.createParser(pv));
    // Only the result is checked; nothing of the response is returned.
    rebics.checkOK();
  }

  private static SignaturePubKeyInfo signaturePubKeyInfo(ProtocolVersion pv, SignatureVersion signatureVersion,
                                                         RSAPublicKey key, List<X509Certificate> certs){
    // The signature version comes from the caller; the authentication and encryption versions come
    // from the handlers of the protocol version.
    return fill(new SignaturePubKeyInfo(signatureVersion), pv, key, certs);
  }

  private static AuthenticationPubKeyInfo authenticationPubKeyInfo(ProtocolVersion pv, RSAPublicKey key, List<X509Certificate> certs){
    return fill(new AuthenticationPubKeyInfo(AuthenticationHandler.getInstance(pv).getVersion()), pv, key, certs);
  }

  private static EncryptionPubKeyInfo encryptionPubKeyInfo(ProtocolVersion pv, RSAPublicKey key, List<X509Certificate> certs){
    return fill(new EncryptionPubKeyInfo(EncryptionHandler.getInstance(pv).getVersion()), pv, key, certs);
  }

  /**
   * Before H005 a key goes as exponent and modulus, with its certificates when there are any; from
   * H005 on as certificate only.
   */
  private static <T extends PubKeyInfo> T fill(T info, ProtocolVersion pv, RSAPublicKey key, List<X509Certificate> certs){
    // With certificates, X509Data is always set. Without them (null or empty), H005 and later fail
    // here before anything is sent, and earlier versions send the bare key. Example: H004 with one
    // certificate gives X509Data and PubKeyValue; H005 with one certificate gives X509Data only.
    if (certs!=null && !certs.isEmpty())
      info.setX509Data(new X509Data(certs));
    else if (pv.compareTo(ProtocolVersion.H005)>=0)
      throw new IllegalArgumentException("Keys need certificates in "+pv);
    // From H005 on the key travels inside the certificate only, so no PubKeyValue is added.
    if (pv.compareTo(ProtocolVersion.H005)<0)
      info.setPubKeyValue(new PubKeyValue(key));
    return info;
  }
}
