/*
 * Drives one client's conversation with an EBICS bank: it picks the protocol version, fetches and
 * caches the bank's public keys and parameters, builds request headers, and sends XML requests
 * through the injected HTTP engine. Authenticable requests are signed in sendRequest before they
 * are written. Signed responses then pass through sendSignedInternal, which checks the bank's
 * authentication signature against the cached bank key. Bank keys, their digests and bank
 * parameters are cached in the session and also written back to the EbicsBank of the system user's
 * partner, which is why setProtocolVersion clears the key cache when the version changes. Optional
 * logging appends raw requests and responses to a temp file that createLog creates once per
 * session.
 */
package de.garvovio.ebics.client;

import de.garvovio.crypto.BCRSAPkcs1PaddingCipher;
import de.garvovio.ebics.schema.AuthenticableRootElement;
import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.EbicsSignatureContentHandler;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SignatureContentHandler;
import de.garvovio.ebics.schema.SignedInfoSignatureContentHandler;
import de.garvovio.ebics.schema.h000.EbicsHEVRequest;
import de.garvovio.ebics.schema.h000.EbicsHEVResponse;
import de.garvovio.ebics.schema.h000.SystemReturnCode;
import de.garvovio.ebics.schema.h005.BTUOrderParams;
import de.garvovio.ebics.schema.keymgmtrequest.EbicsNoPubKeyDigestsRequest;
import de.garvovio.ebics.schema.keymgmtrequest.NoPubKeyDigestsRequestHeader;
import de.garvovio.ebics.schema.keymgmtrequest.NoPubKeyDigestsRequestStaticHeader;
import de.garvovio.ebics.schema.keymgmtrequest.OrderDetails;
import de.garvovio.ebics.schema.keymgmtresponse.EbicsKeyManagementResponse;
import de.garvovio.ebics.schema.keymgmtresponse.KeyManagementResponseDataTransfer;
import de.garvovio.ebics.schema.orders.HPBResponseOrderData;
import de.garvovio.ebics.schema.orders.HPDResponseOrderData;
import de.garvovio.ebics.schema.orders.OrderSignature;
import de.garvovio.ebics.schema.orders.UserSignatureData;
import de.garvovio.ebics.schema.request.BankPubKeyDigests;
import de.garvovio.ebics.schema.request.Body;
import de.garvovio.ebics.schema.request.DataTransfer;
import de.garvovio.ebics.schema.request.EbicsRequest;
import de.garvovio.ebics.schema.request.OrderAttribute;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.request.Product;
import de.garvovio.ebics.schema.request.Static;
import de.garvovio.ebics.schema.response.AuthenticatedTimeStamp;
import de.garvovio.ebics.schema.response.AuthenticationFailedException;
import de.garvovio.ebics.schema.response.EbicsException;
import de.garvovio.ebics.schema.response.EbicsResponse;
import de.garvovio.ebics.schema.response.InvalidRequestContentException;
import de.garvovio.ebics.schema.response.MinimalEbicsResponse;
import de.garvovio.ebics.schema.s001.OrderSignatureDataType;
import de.garvovio.ebics.schema.sctinst.h005.EbicsInstRequest;
import de.garvovio.ebics.schema.sctinst.h005.StaticHeaderInstantRequestType;
import de.garvovio.ebics.schema.sctinst.h005.StaticHeaderOrderDetailsType;
import de.garvovio.ebics.schema.signature.CanonicalizationMethod;
import de.garvovio.ebics.schema.signature.DigestMethod;
import de.garvovio.ebics.schema.signature.Reference;
import de.garvovio.ebics.schema.signature.SignatureMethod;
import de.garvovio.ebics.schema.signature.SignatureValue;
import de.garvovio.ebics.schema.signature.SignedInfo;
import de.garvovio.ebics.schema.signature.Transform;
import de.garvovio.ebics.schema.signature.Transforms;
import de.garvovio.ebics.schema.types.AuthenticationVersion;
import de.garvovio.ebics.schema.types.DataEncryption;
import de.garvovio.ebics.schema.types.HostID;
import de.garvovio.ebics.schema.types.Nonce;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.ReturnCode;
import de.garvovio.ebics.schema.types.SecurityMedium;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.ebics.schema.types.TimeStamp;
import de.garvovio.ebics.schema.types.UserID;
import de.garvovio.ebics.security.AuthenticationHandler;
import de.garvovio.ebics.security.EncryptionHandler;
import de.garvovio.io.Streams;
import de.garvovio.io.YInputStream;
import de.garvovio.io.YOutputStream;
import de.garvovio.license.NoLicenseException;
import de.garvovio.license.UnsignedJarLicense;
import de.garvovio.security.jce.Provider;
import de.garvovio.util.LogUtils;
import de.garvovio.util.SystemUtils;
import de.garvovio.zkasecurity.X001PublicKey;
import de.garvovio.zkasecurity.X002PublicKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * This class interacts with an EBICS bank.
 *
 */
public class EbicsSession {
  private static final String CLASSNAME=EbicsSession.class.getName();
  private static final Logger LOGGER=Logger.getLogger(CLASSNAME);
  /**
   * Enable sanity checking code
   */
  static final boolean    SANITY_CHECK=Boolean.parseBoolean(System.getProperty("de.garvovio.ebics.client.EbicsSession.sanityCheck", "true"));
  /**
   * Read once at class load from a system property, default false. When true, decrypt rejects a
   * response whose encryption key digest does not match the user's key instead of only logging a
   * warning.
   */
  static final boolean PEDANTIC_DIGEST=Boolean.parseBoolean(System.getProperty("de.garvovio.ebics.client.EbicsSession.pedanticDigest", "false"));
  /**
   * If this static variable is set, all EBICS communication will be logged
   *
   * @deprecated do this on a session specific level
   */
  @Deprecated
  public static File logDir;

  /**
   * If this field is set, all EBICS communication will be logged
   *
   * @see     #getLogDirectory()
   * @see     #setLog(File, boolean)
   * @see     #isLogData()
   */
  private File logDirectory;

  /**
   * Only true when a log directory is set as well, because setLog ANDs the flag with logDirectory
   * != null; for example, setLog(null, true) leaves it false.
   */
  private boolean logData;

  static{
    // Runs once per class load. The logDir property seeds the deprecated static directory, which
    // every new session and the static getEbicsVersions overloads pick up.
    String dir=System.getProperty("de.garvovio.ebics.client.EbicsSession.logDir");
    if (dir!=null)
      logDir=new File(dir);
    
    // The license resource is looked up under a first path and, if that is absent, under a
    // fallback. With neither present, PRODUCT stays null. A NoLicenseException from setLicense
    // escapes this block and fails class initialisation, since a static block can only let
    // unchecked exceptions out.
    InputStream in=EbicsSession.class.getResourceAsStream("/de/garvovio/ebics/license");
    if (in==null)
      in=EbicsSession.class.getResourceAsStream("/de/garvovio/license/License.license");
    if (in!=null)
      setLicense(in);
  }

  // no initializer here, it would overwrite the value set by the static block above
  private static Product PRODUCT;

  /**
   * Holds a value once the constructor's setProtocolVersion call has run; getProtocolVersion only
   * detects a version while it is still null. getHPB, getBankKeys, sendRequest, createStaticHeader
   * and decrypt read this field directly rather than calling getProtocolVersion.
   */
  private ProtocolVersion protocolVersion;

  /**
   * Cached bank encryption key together with the digest sent to the bank. setProtocolVersion
   * clears both, and getBankKeys refills them together.
   */
  private RSAPublicKey bankEncrKey=null;
  protected byte[] bankEncrDigest;

  /**
   * Cached bank authentication key, used in sendSignedInternal to open the signature of each
   * signed response.
   */
  private RSAPublicKey bankAuthKey;
  /**
   * pkey digest. For H005 this is the cert digest. Else this is
   * calculated from the public key itself.
   */
  protected byte[] bankAuthDigest;

  /**
   * Built once from the bank's host id in the constructor and reused in every static header.
   */
  HostID bankID;

  /**
   * Per-session log file, created lazily by createLog and appended to by every later request and
   * response; null means nothing is logged.
   */
  private File logFile;
  /**
   * Cached bank parameters
   */
  HPDResponseOrderData bankParameters;
  /*
   * Timestamp of the cached bank parameters, kept in sync with
   * bank.getTimestampBankParameters()
   */
  Date timestampBankParameters;

  /**
   * Copied from the static PRODUCT when the session is created, so a later setLicense does not
   * affect sessions that already exist; setProduct overrides it for this session.
   */
  Product product=PRODUCT;

  /**
   * HTTP transport. openURL writes each request to its output stream and readResponse then reads
   * the reply from its input stream, so every exchange writes fully before it reads.
   */
  protected final EbicsHttpEngine engine;

  /**
   * Last order id used or assigned. nextOrderID sets it for protocol versions below 4; for version
   * 4 and up it is taken from the response header in sendSignedInternal.
   */
  OrderID lastOrderID;
  /**
   * Fixed system user. Its partner and bank supply the host id, URL, stored keys and order ids,
   * and its keys authenticate requests and decrypt transaction keys.
   */
  protected final EbicsUser systemUser;
  protected EbicsBusinessUser businessUser;
  /**
   * One generator shared by all nonce-producing methods; each use locks on it.
   */
  private final SecureRandom random = new SecureRandom();

  /**
   * Reads the license from the stream and rebuilds the static PRODUCT from the license's recipient
   * property and the default locale. Only sessions created afterwards see the new product.
   */
  public static void setLicense(InputStream in) throws NoLicenseException{
    UnsignedJarLicense lic=new UnsignedJarLicense(in);
    PRODUCT=
      new Product("bl-ebics", Locale.getDefault(), lic.getProperty("recipient"));
  }

  /**
   * Create a new <code>EbicsSession</code> instance for a given system user
   *
   * @param   user
   *          a {@link EbicsUser} instance that represents the EBICS system user.
   */
  public EbicsSession(EbicsUser user){
    this(user, new EbicsHttpEngineImpl());
  }

  /**
   * Create a new <code>EbicsSession</code> instance for a given system user
   *
   * @param   user
   *          a {@link EbicsUser} instance that represents the EBICS system user.
   * @param   engine
   *          a class responsible for HTTP communication.
   */
  public EbicsSession(EbicsUser user, EbicsHttpEngine engine){
    // Seeds the per-session log from the deprecated static logDir, with bank data logging on;
    // callers can override this through setLog afterwards.
    setLog(logDir, true);

    // Starts from the bank's cached parameters and their timestamp. This lets getBankParameters
    // skip the HPD download and lets sendRequest compare against newer timestamps reported by the
    // bank.
    EbicsBank eBank=user.getPartner().getBank();
    timestampBankParameters=eBank.getTimestampBankParameters();
    bankParameters=eBank.getBankParameters();

    String hostId=user.getPartner().getBank().getHostId();
    this.bankID=new HostID(hostId);
    systemUser=user;
    // The business user defaults to the system user. createStaticHeader adds a systemID only after
    // setBusinessUser installs a different object.
    this.businessUser=user;
    this.engine=engine;
    // Runs last. The bank's protocol version must be non-null, because setProtocolVersion calls
    // equals on its argument.
    setProtocolVersion(user.getPartner().getBank().getProtocolVersion());
  }

  /**
   * @return the logDirectory or null if this session is not logged
   */
  public File getLogDirectory(){
    return logDirectory;
  }

  /**
   * @return true if log comprises bank data.
   */
  public boolean isLogData(){
    return logData;
  }

  /**
   * Please note that communication will only be logged, when logDirectory is not null
   *
   * @param   logDirectory
   *          the logstore or null if no log is required
   * @param   logData
   *          true if the log is to comprise bank data (which might be called private data or production (!) data)
   */
  public void setLog(File logDirectory, boolean logData){
    this.logDirectory=logDirectory;
    this.logData=logDirectory!=null && logData;
  }

  public ProtocolVersion getProtocolVersion(){
    // Lazy detection. H002 is possible only when the user, business user, partner and host ids all
    // fit in 8 characters and the business user signs with A004; any longer id, such as a
    // 9-character user id, forces H003 without asking the bank.
    if (protocolVersion==null){
      if (systemUser.getUserID().length()<=8 &&
          businessUser.getUserID().length()<=8 &&
          systemUser.getPartnerID().length()<=8 &&
          systemUser.getPartner().getBank().getHostId().length()<=8 &&
          businessUser.getSignatureVersion().equals(SignatureVersion.A004)){
        // Cached bank parameters decide first: H003 if X002 is among the offered authentication
        // versions, otherwise H002. The bank is asked through HEV only when no parameters are
        // cached.
        if (bankParameters!=null){
          setProtocolVersion(bankParameters.getProtocolParams().getVersion().getAuthentication().contains(AuthenticationVersion.X002)?
                             ProtocolVersion.H003:ProtocolVersion.H002);
        }
        else{
          try{
            setProtocolVersion(getEbicsVersions().canH003()?ProtocolVersion.H003:ProtocolVersion.H002);
          }
          catch(Throwable t){
            // Any failure of the HEV request, runtime errors included, is logged at INFO and falls
            // back to H002 instead of failing the caller.
            LogUtils.logp(LOGGER, Level.INFO, LOGGER.getName(), "getProtocolVersion", "Could not fetch ebics versions", t);
            setProtocolVersion(ProtocolVersion.H002);
          }
        }
      }
      else
        setProtocolVersion(ProtocolVersion.H003);
    }
    return protocolVersion;
  }

  public EncryptionHandler getEncryptionHandler(){
    // Resolved on each call from the current protocol version, so a version change takes effect
    // without resetting any handler.
    return EncryptionHandler.getInstance(getProtocolVersion());
  }

  public AuthenticationHandler getAuthenticationHandler(){
    return AuthenticationHandler.getInstance(getProtocolVersion());
  }

  /**
   * Sets the protocol version to use on this session. If the version changes, this method also resets
   * the cached bank keys and their digests.
   *
   * @param   protocolVersion
   *          the protocol to use
   *
   * @see     #getProtocolVersion()
   */
  public void setProtocolVersion(ProtocolVersion protocolVersion){
    // Keys and digests depend on the version (H005 and up use certificate digests), so they are
    // dropped only on a real change; setting the same version again keeps the cache.
    if (!protocolVersion.equals(this.protocolVersion)){
      this.protocolVersion=protocolVersion;
      bankEncrKey=null;
      bankAuthKey=null;
      bankAuthDigest=null;
      bankEncrDigest=null;
    }
  }

  /**
   * @return  the encryption key of the bank
   */
  public RSAPublicKey getBankEncrKey() throws IOException, EbicsException{
    // getBankKeys(true) fills both keys and both digests, so one call also primes getBankAuthKey
    // and the digests used by encrypt.
    if (bankEncrKey==null) getBankKeys(true);
    return bankEncrKey;
  }

  /**
   * @return  the authentication key of the bank
   */
  public RSAPublicKey getBankAuthKey() throws IOException, EbicsException{
    // Same lazy fetch as getBankEncrKey.
    if (bankAuthKey==null) getBankKeys(true);
    return bankAuthKey;
  }

  /**
   *
   * @return  the host id of the bank
   */
  public HostID getBankID(){
    return bankID;
  }

  /**
   * Get the available bank parameters.
   */
  public HPDResponseOrderData getBankParameters()
  throws IOException, EbicsException{
    // Returns the cache, which sendRequest empties when the bank announces a newer parameter
    // timestamp.
    if (bankParameters!=null)
      return bankParameters;

    // Downloads the HPD order data fully into memory before parsing it.
    FileTransfer transfer=new FileTransfer(this);
    ByteArrayOutputStream bos=new ByteArrayOutputStream();
    transfer.fetchFile(OrderType.HPD, null, null, bos);

    ByteArrayInputStream bis=new ByteArrayInputStream(bos.toByteArray());
    try{
      ProtocolVersion pv=getProtocolVersion();
      // Parsed with the current protocol version's namespace and schema location.
      bankParameters=new HPDResponseOrderData(pv);
      EbicsRootParser p=new EbicsRootParser(pv.getNamespace(), bankParameters);
      EbicsHandler.parse(bis, p, pv.getNamespaceSchemaLocation());
    }
    catch(SAXException se){
      // A parser error is rethrown as an IOException with the SAXException as its cause, the same
      // shape used by every parse in this class.
      IOException toThrow=new IOException("Invalid server XML");
      toThrow.initCause(se);
      throw toThrow;
    }

    // The bank's stored copy is updated only when a timestamp is known, so the bank always holds a
    // matching timestamp and parameters pair.
    if (timestampBankParameters!=null)
      systemUser.getPartner().getBank().setBankParameters(timestampBankParameters, bankParameters);
    return bankParameters;
  }

  /**
   * This method gets the EBICS versions as reported by the EBICS bank.
   */
  public EbicsHEVResponse getEbicsVersions()
  throws IOException, EbicsException{
    return getEbicsVersions(systemUser.getPartner().getBank(), engine);
  }

  /**
   * This method gets the EBICS versions as reported by the EBICS bank.
   */
  public static EbicsHEVResponse getEbicsVersions(EbicsBank bank, EbicsHttpEngine engine)
  throws IOException, EbicsException{
    // Uses the deprecated static logDir, not a session's log directory.
    return getEbicsVersions(bank.getURL(), bank.getHostId(), engine, logDir);
  }

  /**
   * This method gets the EBICS versions as reported by the EBICS bank.
   */
  public static EbicsHEVResponse getEbicsVersions(EbicsBank bank, EbicsHttpEngine engine, File logDir)
  throws IOException, EbicsException{
    return getEbicsVersions(bank.getURL(), bank.getHostId(), engine, logDir);
  }

  /**
   * This method gets the EBICS versions as reported by the EBICS bank.
   */
  public static EbicsHEVResponse getEbicsVersions(URL url, String hostId, EbicsHttpEngine engine)
  throws IOException, EbicsException{
    return getEbicsVersions(url, hostId, engine, logDir);
  }

  /**
   * This method gets the EBICS versions as reported by the EBICS bank.
   */
  public static EbicsHEVResponse getEbicsVersions(URL url, String hostId, EbicsHttpEngine engine, File logDir)
  throws IOException, EbicsException{
    // The HEV request carries only the host id and needs no session. Each call creates its own log
    // file when logDir is set.
    EbicsHEVRequest request=new EbicsHEVRequest(new HostID(hostId));
    File logFile=createLogFile(logDir);
    // try-with-resources closes the request stream before readResponse reads the reply.
    try(OutputStream os=openURL(engine, url, logFile);){
      EbicsPrintStream eps=new EbicsPrintStream(os);
      eps.printOut(request);
    }

    try(InputStream is=readResponse(engine, logFile);){
      // HEV is always parsed against the fixed H000 namespace, whatever any session's protocol
      // version is.
      final EbicsRootParser p=new EbicsRootParser("http://www.ebics.org/H000", new EbicsHEVResponse());
      EbicsHEVResponse toReturn=(EbicsHEVResponse)EbicsHandler.parse(is, p, "http://www.ebics.org/H000 http://www.ebics.org/H000/ebics_hev.xsd");
      SystemReturnCode systemReturnCode=toReturn.getSystemReturnCode();
      ReturnCode returnCode=systemReturnCode.getReturnCode();
      // The report text is handed to the return code's throwException before the response is
      // returned.
      returnCode.throwException(systemReturnCode.getReportText());
      return toReturn;
    }
    catch(SAXException se){
      IOException ioe=new IOException("Invalid server XML");
      ioe.initCause(se);
      throw ioe;
    }
  }

  /**
   * Set the product to use in EBICS communication
   */
  public void setProduct(Product product){
    this.product=product;
  }

  /**
   * Set a separate business user to use in communication with the bank.
   * If it differs from the system user, the system user is sent separately in the so
   * called systemID tag of the EBICS message header.
   */
  public void setBusinessUser(EbicsBusinessUser user){
    // Takes effect on the next header built. It does not reset protocolVersion, even though the
    // lazy detection in getProtocolVersion looks at the business user.
    this.businessUser=user;
  }

  public EbicsBusinessUser getBusinessUser(){
    return businessUser;
  }

  public HPBResponseOrderData getHPB()
  throws IOException, EbicsException{
    // Sends order attribute DZHNN for H004 and lower and none for H005 and up. This reads the
    // protocolVersion field directly, so it must already be set.
    OrderDetails orderDetails=
    new OrderDetails(OrderType.HPB, null, protocolVersion.compareTo(ProtocolVersion.H004)<=0?OrderAttribute.DZHNN:null);
    EbicsPartner partner=systemUser.getPartner();
    // Sixteen fresh random bytes form the nonce; the shared generator is locked while they are
    // filled.
    byte[] nonceBytes = new byte[16];
    synchronized(random){
      random.nextBytes(nonceBytes);
    }
    NoPubKeyDigestsRequestStaticHeader staticHeader=
      new NoPubKeyDigestsRequestStaticHeader(
        new HostID(partner.getBank().getHostId()),
        new Nonce(nonceBytes),
        new TimeStamp(),
        new PartnerID(partner.getPartnerID()),
        new UserID(businessUser.getUserID()),
        orderDetails,
        new SecurityMedium("0000"));
    staticHeader.setProduct(product);
    // Reference comparison: the systemID is added only when setBusinessUser installed a different
    // object, even if the ids are equal.
    if (businessUser!=systemUser)
      staticHeader.setSystemID(new UserID(systemUser.getUserID()));

    NoPubKeyDigestsRequestHeader header=
      new NoPubKeyDigestsRequestHeader(staticHeader);
    // The request uses the protocolVersion field, and the response parser is chosen from the
    // request's own version.
    EbicsNoPubKeyDigestsRequest ebics=
      new EbicsNoPubKeyDigestsRequest(protocolVersion, header);

    // Sent with no signature handler, so the response signature is not verified here; getBankKeys
    // relies on this call to obtain the bank keys in the first place.
    EbicsKeyManagementResponse rebics=
    (EbicsKeyManagementResponse)sendRequest(null, ebics, EbicsKeyManagementResponse.createParser(ebics.getVersion()));

    rebics.checkOK();

    try{
      KeyManagementResponseDataTransfer dt=rebics.getBody().getDataTransfer();
      // The transaction key is decrypted with the system user's key (see decrypt) and then used to
      // decrypt the order data in place.
      SecretKeySpec secretKey=decrypt(dt.getDataEncryption());
      dt.decrypt(getEncryptionHandler(), secretKey);
      InputStream is=dt.getOrderData();
      HPBResponseOrderData hpb;

      try{
        // With logging on, a marker is written and the order data stream is wrapped together with
        // an appending file stream; EbicsLog then wraps the result as well.
        if (logFile!=null){
          FileOutputStream fos=new FileOutputStream(logFile, true);
          is=new YInputStream(is, fos);
          fos.write("\n***** HPB \n".getBytes());
        }

        is=EbicsLog.wrapDataInput(is);
        // The response's own version selects the namespace and schema used for the order data.
        ProtocolVersion pv=rebics.getVersion();
        hpb=new HPBResponseOrderData(pv);
        EbicsRootParser p=new EbicsRootParser(rebics.getVersion().getNamespace(), hpb);
        EbicsHandler.parse(is, p, pv.getNamespaceSchemaLocation());
        // Set to null once parsing succeeds, so the finally block's close call gets the stream
        // only when parsing threw.
        is=null;
      }
      finally{
        SystemUtils.close(is);
      }
      return hpb;
    }
    catch(SAXException se){
      IOException toThrow=new IOException("Invalid server XML");
      toThrow.initCause(se);
      throw toThrow;
    }
  }

  /**
   * get bank keys from hpb if necessary
   * @param keepExisting Should the method return immediately if keys are already available
   */
  synchronized void getBankKeys(boolean keepExisting)
    throws IOException, EbicsException{
    EncryptionHandler eh=getEncryptionHandler();
    AuthenticationHandler ah=getAuthenticationHandler();

    // With keepExisting, keys already held by the session return at once; otherwise the bank's
    // stored keys for this version are tried before any network call. With keepExisting false, HPB
    // is always fetched.
    if (keepExisting){
      if (bankEncrKey!=null && bankAuthKey!=null)
        return;

      // we have to check, if we can reuse our old keys
      EbicsBank bank=systemUser.getPartner().getBank();
      bankEncrKey=bank.getEncrKey(protocolVersion);
      bankAuthKey=bank.getAuthKey(protocolVersion);

      if (bankEncrKey!=null && bankAuthKey!=null){
        try{
          // H005 and up digest the certificate, so stored keys must be CertificateAsKey. A plain
          // key throws ClassCastException, which is swallowed and leads to a fresh HPB download
          // below.
          if (protocolVersion.compareTo(ProtocolVersion.H005)>=0){
            bankEncrDigest=eh.getCertDigest(((CertificateAsKey)bankEncrKey).getCertificate());
            bankAuthDigest=eh.getCertDigest(((CertificateAsKey)bankAuthKey).getCertificate());
          }
          else{
            bankEncrDigest=eh.getHash(bankEncrKey);
            bankAuthDigest=ah.getHash(bankAuthKey);
          }
          return;
        }
        catch(ClassCastException cce){
          // We cannot reuse the old keys
        }
      }
    }

    // get the keys from the server
    HPBResponseOrderData hpb=getHPB();
    // Fresh keys from HPB are held in locals, and the fields are written only after every check
    // below passes.
    RSAPublicKey bkEncrKey=hpb.getEncryptionPubKeyInfo().getPublicKey();
    RSAPublicKey bkAuthKey=hpb.getAuthenticationPubKeyInfo().getPublicKey();

    // calculated Digests
    byte[] bkEncrDigest;
    byte[] bkAuthDigest;

    // H005 and up: the digests are taken over the X509 certificate data.
    if (protocolVersion.compareTo(ProtocolVersion.H005)>=0){
      bkEncrDigest=eh.getCertDigest(hpb.getEncryptionPubKeyInfo().getX509Data());
      bkAuthDigest=eh.getCertDigest(hpb.getAuthenticationPubKeyInfo().getX509Data());
    }
    else{
      // Below H005 a certificate is optional. When one is present, its RSA modulus and exponent
      // must equal the key sent alongside it; otherwise a RuntimeException stops the update before
      // anything is stored.
      if (hpb.getEncryptionPubKeyInfo().getX509Data()!=null){
        X509Certificate x509=
          (X509Certificate)hpb.getEncryptionPubKeyInfo().getX509Data().getMainKey()[0];
        RSAPublicKey rsa=(RSAPublicKey)x509.getPublicKey();
        if (!rsa.getModulus().equals(bkEncrKey.getModulus()) ||
            !rsa.getPublicExponent().equals(bkEncrKey.getPublicExponent()))
          throw new RuntimeException("Encryption key does not match certificate");
      }

      if (hpb.getAuthenticationPubKeyInfo().getX509Data()!=null){
        X509Certificate x509=
          (X509Certificate)hpb.getAuthenticationPubKeyInfo().getX509Data().getMainKey()[0];
        RSAPublicKey rsa=(RSAPublicKey)x509.getPublicKey();
        if (!rsa.getModulus().equals(bkAuthKey.getModulus()) ||
            !rsa.getPublicExponent().equals(bkAuthKey.getPublicExponent()))
          throw new RuntimeException("Authentication key does not match certificate");
      }
      // Without certificate digests, the digests are hashed from the public keys: the encryption
      // key through the encryption handler and the authentication key through the authentication
      // handler.
      bkEncrDigest=eh.getHash(bkEncrKey);
      bkAuthDigest=ah.getHash(bkAuthKey);
    }

    // Stored in the bank first, so later sessions for the same bank and version can reuse the keys
    // through the keepExisting path.
    systemUser.getPartner().getBank().setBankKeys(protocolVersion,
                                  hpb.getEncryptionPubKeyInfo(), bkEncrDigest,
                                  hpb.getAuthenticationPubKeyInfo(), bkAuthDigest);
    bankEncrKey=bkEncrKey;
    bankEncrDigest=bkEncrDigest;
    bankAuthKey=bkAuthKey;
    bankAuthDigest=bkAuthDigest;
  }

  /**
   * Compares the new hpb key and the old one and checks format and validity
   */
  public static boolean verifyNewKey(RSAPublicKey newKey, RSAPublicKey oldKey){
    // No old key - nothing to verify against
    if (oldKey==null)
      return false;

    // 1st check - compare modulus and exponent
    if (oldKey.getModulus().equals(newKey.getModulus()) &&
        oldKey.getPublicExponent().equals(newKey.getPublicExponent()))
      return true;

    // Not the same, we can only verify a H005 key
    if (!(newKey instanceof CertificateAsKey))
      return false;

    // Reaching this line means newKey is non-null, because its modulus was already read. The new
    // key's certificate must be signed by the old key: its TBS bytes are verified with
    // SHA256withRSA against its signature. Any failure, such as a non-RSA key or a malformed
    // certificate, is logged at INFO and yields false.
    CertificateAsKey cKey=(CertificateAsKey)newKey;
    // Only the first certificate of the converted data is checked.
    X509Certificate x509=(X509Certificate)Provider.convertX509Data(cKey.getCertificate()).get(0);
    try{
      Signature verifier=Signature.getInstance("SHA256withRSA");
      verifier.initVerify(oldKey);
      verifier.update(x509.getTBSCertificate());
      return verifier.verify(x509.getSignature());
    }
    catch(Exception e){
      LogUtils.logp(LOGGER, Level.INFO, CLASSNAME, "verifyNewKey", e);
      return false;
    }
  }

  /**
   * Send an ebics request and return response. If initialisation segment
   * is contained, encrypt prior to send.
   *
   * @param   ebics
   *          the {@link EbicsRequest} instance
   */
  public EbicsResponse sendSignedRequest(EbicsRequest ebics)
  throws IOException, EbicsException{
    EbicsResponse toReturn=sendSigned(ebics);
    // EBICS_TX_RECOVERY_SYNC becomes an EbicsException here, while sendSigned itself returns such
    // a response to its caller.
    if (toReturn.getHeader().getMutable().getReturnCode().equals(ReturnCode.EBICS_TX_RECOVERY_SYNC))
      throw new EbicsException(ReturnCode.EBICS_TX_RECOVERY_SYNC);
    return toReturn;
  }

  EbicsResponse sendSigned(EbicsRequest ebics)
  throws IOException, EbicsException{
    // Encryption and signature logging happen only when the header's initialisation element is
    // present and the body has an initialisation part with a data transfer.
    if (ebics.getHeader().getStatic().getC1().getInitialisation()!=null){
      Body.InitialisationBody initialisationBody=ebics.getBody().getInitialisationBody();
      DataTransfer dt;
      if (initialisationBody!=null)
        dt=initialisationBody.getDataTransfer();
      else
        dt=null;
      // Logged before encrypt, because logSignatureData skips data that is already encrypted.
      logSignatureData(dt);
      if (dt!=null)
        encrypt(ebics.getHeader().getStatic(), dt);
    }
    // The response parser is chosen from the request's version.
    return sendSignedInternal(ebics, ebics.getVersion());
  }

  EbicsResponse sendSigned(EbicsInstRequest ebics)
  throws IOException, EbicsException{
    // Encrypts unconditionally and, unlike the other overload, without the signature-data logging.
    encrypt(ebics.getHeader(), ebics.getBody().getDataTransfer());
    return sendSignedInternal(ebics, ebics.getVersion());
  }

  private EbicsResponse sendSignedInternal(EbicsRootElement ebics, ProtocolVersion pv)
  throws IOException, EbicsException{
    // sch2 forwards to sch1, so a single pass over the response gives both the SignedInfo digest
    // (sch2) and the digest of the authenticated elements (sch1), mirroring the two print passes
    // in sendRequest.
    SignatureContentHandler sch1=new EbicsSignatureContentHandler();
    SignatureContentHandler sch2=new SignedInfoSignatureContentHandler();
    sch2.setNextHandler(sch1);

    EbicsResponse rebics=
      (EbicsResponse)sendRequest(sch2, ebics, EbicsResponse.createParser(pv));

    // For version 4 and up nextOrderID returns null, so a non-null id reported in the response
    // becomes lastOrderID.
    if (rebics.getVersion().getVersion()>=4){
      OrderID tmp=rebics.getHeader().getMutable().getOrderID();
      if (tmp!=null)
        lastOrderID=tmp;
    }
    // Error codes in the mutable header are raised before any signature check.
    rebics.getHeader().getMutable().throwException();
    de.garvovio.ebics.schema.signature.Signature signature=rebics.getAuthSignature();

    SignedInfo sInfo=signature.getSignedInfo();
    try{
      // First check: the reference digest in SignedInfo must match what sch1 computed over the
      // received authenticated elements. A mismatch becomes BankAuthenticationFailedException.
      sInfo.checkAuthentication(pv, sch1.digest().digest());
    }
    catch(AuthenticationFailedException afe){
      throw new BankAuthenticationFailedException(afe);
    }
    byte[] signedDigest;
    try{
      // Second check: the signature value is opened with the bank's public authentication key
      // using PKCS#1 padding. getBankAuthKey may itself send an HPB request if no key is cached
      // yet.
      BCRSAPkcs1PaddingCipher rsa=new BCRSAPkcs1PaddingCipher();
      rsa.init(Cipher.DECRYPT_MODE, getBankAuthKey());
      signedDigest=rsa.doFinal(signature.getSignatureValue().getValue());
    }
    catch(GeneralSecurityException gse){
      IOException ioe=new IOException("Malformed signature or strange security setup");
      ioe.initCause(gse);
      throw ioe;
    }

    final byte[] expected;
    // The opened value must equal the SignedInfo digest in X001 form for H002 and in X002 form
    // otherwise, matching how requests are signed in sendRequest; any difference throws
    // IOException.
    if (pv.equals(ProtocolVersion.H002))
      expected=X001PublicKey.digest(sch2.digest());
    else
      expected=X002PublicKey.digest(sch2.digest());
    if (!Arrays.equals(signedDigest, expected))
      throw new IOException("Wrong signature");

    // Returned only after both signature checks pass and checkOK accepts the response.
    rebics.checkOK();
    return rebics;
  }

  MinimalEbicsResponse sendRequest(EbicsRootElement ebics, ElementParser ebicsParser)
  throws IOException, EbicsException{
    // Unsigned variant, for responses that need no signature check.
    return sendRequest(null, ebics, ebicsParser);
  }

  private MinimalEbicsResponse sendRequest(SignatureContentHandler signatureHandler, EbicsRootElement ebics, ElementParser ebicsParser)
  throws IOException, EbicsException{
    // Makes sure the session log file exists before anything is written.
    createLog();
    // Authentication takes two print passes. The first digests the authenticated parts into the
    // Reference. The signature is then attached with an empty value, and the second pass digests
    // SignedInfo, which is signed and stored in that value object already in the tree. Attaching
    // before the second pass is what puts SignedInfo into that output.
    if (ebics instanceof AuthenticableRootElement){
      SignatureContentHandler sch=new EbicsSignatureContentHandler();
      EbicsPrintStream eps=new EbicsPrintStream(sch);
      eps.printOut(ebics);

      final DigestMethod digestMethod;
      final SignatureMethod signatureMethod;
      // Identity comparison picks SHA-1 only for H002; every other version uses SHA-256.
      if (protocolVersion==ProtocolVersion.H002){
        digestMethod=DigestMethod.SHA1;
        signatureMethod=SignatureMethod.RSA_SHA1;
      }
      else{
        digestMethod=DigestMethod.SHA256;
        signatureMethod=SignatureMethod.RSA_SHA256;
      }

      Reference reference=
        new Reference("#xpointer(//*[@authenticate='true'])",
                      new Transforms(Transform.C14N),
                      digestMethod,
                      new Base64Element(sch.digest().digest()));
      SignedInfo sInfo=
        new SignedInfo(CanonicalizationMethod.C14N,
                       signatureMethod,
                       reference);
      SignatureValue sValue=new SignatureValue();
      de.garvovio.ebics.schema.signature.Signature signature=
        new de.garvovio.ebics.schema.signature.Signature(sInfo, sValue);
      ((AuthenticableRootElement)ebics).setAuthSignature(signature);

      sch=new SignedInfoSignatureContentHandler();
      eps=new EbicsPrintStream(sch);
      eps.printOut(ebics);

      // The system user's authentication key signs the SignedInfo digest, formatted as X001 for
      // H002 and as X002 otherwise.
      if (protocolVersion==ProtocolVersion.H002)
        sValue.setSignature(systemUser.authenticate(X001PublicKey.digest(sch.digest())));
      else
        sValue.setSignature(systemUser.authenticate(X002PublicKey.digest(sch.digest())));
    }

    // A new factory and parser are built for each request, and validation follows
    // EbicsHandler.VALIDATE.
    SAXParserFactory factory=SAXParserFactory.newInstance();
    factory.setValidating(EbicsHandler.VALIDATE);
    factory.setNamespaceAware(true);
    // Prevent XXE attacks
    try{
      // If the DOCTYPE ban cannot be set, this is only logged at FINE and parsing goes ahead with
      // the factory's defaults.
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    }
    catch(Exception e){
      LogUtils.logp(LOGGER, Level.FINE, LOGGER.getName(), "sendRequest", "Failed to disallow DOCTYPE declaration!", e);
    }
    SAXParser parser;

    try{
      parser=factory.newSAXParser();
      // When validating, schema validation uses the current protocol version's schema location,
      // and the reader must support use-attributes2 or setup fails.
      if (factory.isValidating()){
        XMLReader xmlReader=parser.getXMLReader();
        xmlReader.setFeature("http://apache.org/xml/features/validation/schema/normalized-value", false);
        xmlReader.setFeature("http://xml.org/sax/features/validation", true);
        xmlReader.setFeature("http://apache.org/xml/features/validation/schema", true);

        xmlReader.setProperty("http://apache.org/xml/properties/schema/external-schemaLocation",
                              protocolVersion.getNamespaceSchemaLocation());

        if (!xmlReader.getFeature("http://xml.org/sax/features/use-attributes2"))
          throw new RuntimeException("http://xml.org/sax/features/use-attributes2");
      }
    }
    catch(Exception e){
      // Any setup failure is raised as a RuntimeException before anything is sent to the bank.
      throw new RuntimeException("No parser available", e);
    }

    // The request is written completely and its stream closed before the response is read.
    URL url=systemUser.getPartner().getBank().getURL();
    try(OutputStream os=openURL(engine, url, logFile);){
      EbicsPrintStream eps=new EbicsPrintStream(os);
      eps.printOut(ebics);
    }
    EbicsHandler handler;
    try(InputStream iStream=readResponse(engine, logFile);){
      InputSource is=new InputSource(iStream);
      // The optional signature handler is attached to the parse, so a signed response is digested
      // while it is parsed.
      handler=new EbicsHandler(ebicsParser);
      handler.setSignatureHandler(signatureHandler);
      parser.parse(is, handler);
    }
    catch(SAXException se){
      IOException ioe=new IOException("Invalid server XML");
      ioe.initCause(se);
      throw ioe;
    }

    // The root is cast to MinimalEbicsResponse, and callers cast it further to the type their
    // parser produced.
    MinimalEbicsResponse toReturn=(MinimalEbicsResponse)handler.getRoot();

    // A bank timestamp newer than the cached one, or any timestamp when none is cached, empties
    // the parameter cache both here and in the bank. An equal timestamp keeps the cache, because
    // before() is false.
    AuthenticatedTimeStamp ats=toReturn.getTimestampBankParameters();
    if (ats!=null){
      Date d=ats.getDate();
      if (timestampBankParameters==null || timestampBankParameters.before(d)){
        timestampBankParameters=d;

        // The bank reports newer parameters, so drop the cached ones
        bankParameters=null;
        systemUser.getPartner().getBank().setBankParameters(timestampBankParameters, null);
      }
    }
    return toReturn;
  }

  OrderID nextOrderID(OrderType orderType, OrderID proposed){
    // Version 4 and up: no client order id is sent, and lastOrderID stays cleared until a response
    // provides one.
    if (getProtocolVersion().getVersion()>=4){
      lastOrderID=null;
      return null;
    }
    if (proposed!=null){
      lastOrderID=proposed;
      return proposed;
    }
    // Otherwise the partner generates the next id from the order type's value, and the result is
    // remembered as lastOrderID.
    return lastOrderID=new OrderID(systemUser.getPartner().nextOrderID(orderType.getValue()));
  }

  /**
   * Create a static EBICS header
   *
   * @param   orderType
   *          the EBICS order type
   * @param   orderID
   *          an order id or null
   * @param   orderAttribute
   *          the order attribute
   * @param   securityMedium
   *          the security medium
   * @param   orderParams
   *          the order parameters (may be null)
   */
  public Static createStaticHeader(OrderType orderType,
                                   OrderID orderID,
                                   OrderAttribute orderAttribute,
                                   SecurityMedium securityMedium,
                                   EbicsElement orderParams){
    return createStaticHeader(orderType, orderID, orderAttribute, securityMedium, orderParams, null);
  }

  /**
   * Create a static EBICS header
   *
   * @param   orderType
   *          the EBICS order type
   * @param   orderID
   *          an order id or null
   * @param   orderAttribute
   *          the order attribute
   * @param   securityMedium
   *          the security medium
   * @param   orderParams
   *          the order parameters (may be null)
   * @param   nonce
   *          an optional nonce, is ignored for HIA/INI/HSA
   */
  public Static createStaticHeader(OrderType orderType,
                                   OrderID orderID,
                                   OrderAttribute orderAttribute,
                                   SecurityMedium securityMedium,
                                   EbicsElement orderParams,
                                   Nonce nonce){
    EbicsPartner partner=systemUser.getPartner();
    // Without a security medium, the business user's own medium is used.
    if (securityMedium==null)
      securityMedium=new SecurityMedium(businessUser.getSecurityMedium());
    final TimeStamp timestamp;
    // HIA, INI and HSA headers carry neither nonce nor timestamp, even when a nonce is passed in.
    if (orderType.equals(OrderType.HIA) ||
        orderType.equals(OrderType.INI) ||
        orderType.equals(OrderType.HSA)){
      nonce=null;
      timestamp=null;
    }
    else{
      if (nonce==null){
        final byte[] nonceBytes=new byte[16];
        synchronized(random){
          random.nextBytes(nonceBytes);
        }
        nonce=new Nonce(nonceBytes);
      }

      timestamp=new TimeStamp();
    }

    // The order attribute is left out for H005 and up, whatever the caller passes.
    de.garvovio.ebics.schema.request.OrderDetails orderDetails=
      new de.garvovio.ebics.schema.request.OrderDetails(orderType,
                       orderID,
                       protocolVersion.compareTo(ProtocolVersion.H005)>=0?null:orderAttribute,
                       orderParams);
    PartnerID partnerID=new PartnerID(partner.getPartnerID());


    final UserID userID=new UserID(businessUser.getUserID());

    final UserID systemID;
    // Identity check, as in getHPB.
    if (businessUser==systemUser)
      systemID=null;
    else
      systemID=new UserID(systemUser.getUserID());
    return new Static(bankID,
                      new Static.Initialisation(nonce,
                                                timestamp,
                                                partnerID,
                                                userID,
                                                systemID,
                                                product,
                                                orderDetails,
                                                securityMedium));
  }

  /**
   * The instant header always gets a nonce and a timestamp. Unlike createStaticHeader, it has no
   * systemID and no order attribute, and its order details are built from the BTU parameters
   * alone.
   */
  public StaticHeaderInstantRequestType createStaticInstHeader(SecurityMedium securityMedium,
      BTUOrderParams btu,
      Nonce nonce){
    EbicsPartner partner=systemUser.getPartner();
    if (securityMedium==null)
      securityMedium=new SecurityMedium(businessUser.getSecurityMedium());
    if (nonce==null){
      final byte[] nonceBytes=new byte[16];
      synchronized(random){
        random.nextBytes(nonceBytes);
      }
      nonce=new Nonce(nonceBytes);
    }

    TimeStamp timestamp=new TimeStamp();

    StaticHeaderOrderDetailsType orderDetails=
      new StaticHeaderOrderDetailsType(btu);
    PartnerID partnerID=new PartnerID(partner.getPartnerID());
    final UserID userID=new UserID(businessUser.getUserID());

    return new StaticHeaderInstantRequestType(bankID,
        nonce,
        timestamp,
        partnerID,
        userID,
        orderDetails,
        securityMedium);
  }

  PartnerID getPartnerID(){
    return new PartnerID(systemUser.getPartner().getPartnerID());
  }

  /**
   * This can return null
   */
  public OrderID getLastOrderID(){
    return lastOrderID;
  }

  UserID getBusinessUserID(){
    return new UserID(businessUser.getUserID());
  }

  /**
   * When logging, the HTTP stream is wrapped together with an appending file stream, and a marker
   * with the URL and time is written. If the log file cannot be opened or written, the HTTP stream
   * is closed and the IOException propagates.
   */
  private static OutputStream openURL(EbicsHttpEngine engine, URL url, File logFile) throws IOException{
    OutputStream toReturn=engine.getOutputStream(url);
    if (logFile!=null){
      try{
        FileOutputStream fos=new FileOutputStream(logFile, true);
        toReturn=new YOutputStream(fos, toReturn);
        fos.write(("\n****** request "+url+" "+new Date()+"\n").getBytes());
      }
      catch(IOException ioe){
        SystemUtils.close(toReturn);
        throw ioe;
      }
    }
    return toReturn;
  }

  /**
   * Mirrors openURL for the response side, with a time marker and the same close-and-rethrow on
   * logging failure.
   */
  private static InputStream readResponse(EbicsHttpEngine engine, File logFile) throws IOException{
    InputStream toReturn=engine.getInputStream();
    if (logFile!=null){
      try{
        FileOutputStream fos=new FileOutputStream(logFile, true);
        toReturn=new YInputStream(toReturn, fos, true, true);
        fos.write(("\n****** reading response "+new Date()+"\n").getBytes());
      }
      catch(IOException ioe){
        SystemUtils.close(toReturn);
        throw ioe;
      }
    }
    return toReturn;
  }

  /**
   * Creates the file only once, so all later exchanges of this session land in the same file.
   */
  void createLog(){
    if (logFile==null)
      logFile=createLogFile(logDirectory);
  }

  /**
   * Missing directories are created, and the file gets the ebicsClient prefix and the .http
   * suffix. An IOException is logged as SEVERE and null is returned, so communication continues
   * unlogged.
   */
  private static File createLogFile(File logDirectory){
    if (logDirectory!=null){
      try{
        if (!logDirectory.exists())
          logDirectory.mkdirs();
        return File.createTempFile("ebicsClient", ".http", logDirectory);
      }
      catch(IOException ioe){
        LOGGER.logp(Level.SEVERE, CLASSNAME, "createLogFile", "Cannot log", ioe);
      }
    }
    return null;
  }

  /**
   * Only unencrypted data is traced, and only when a session log file exists or EbicsLog is
   * active. EbicsLog receives the file stream, possibly null, and may return null, in which case
   * nothing is copied.
   */
  void logSignatureData(DataTransfer dt){
    if (dt!=null && !dt.isEncrypted()){
      if (this.logFile!=null || EbicsLog.isActive()){
        InputStream is;
        try{
          is=dt.getSignatureStream();
          if (is!=null){
            OutputStream os=null;
            try{
              if (this.logFile!=null){
                os=new FileOutputStream(this.logFile, true);
                os.write("\n****** Signature data for next request\n".getBytes());
              }
              os=EbicsLog.wrapSignatureOutput(os);
              if (os!=null){
                Streams.copy(is, os);
                // References are cleared after the copy, so the finally block only closes streams
                // that were not handed to Streams.copy.
                os=null;
                is=null;
              }
            }
            finally{
              SystemUtils.close(os);
              SystemUtils.close(is);
            }
          }
        }
        catch(Exception e){
          // Tracing errors are logged as WARNING and never stop the request.
          LOGGER.log(Level.WARNING, "Could not trace data", e);
        }
      }
    }
  }

  /**
   * Decrypt a transaction key contained in a {@link DataEncryption}.
   *
   * @return  the decrypted transaction key
   */
  SecretKeySpec decrypt(DataEncryption dataEncryption)
  throws IOException, InvalidRequestContentException{
    // Uses the protocolVersion field directly.
    EncryptionHandler handler=EncryptionHandler.getInstance(protocolVersion);

    boolean digestMatches=false;
    // For H005 and up with a certificate-backed key, the digest may match the certificate digest.
    // Otherwise, or if that check fails, it is compared with the public key itself.
    if (protocolVersion.compareTo(ProtocolVersion.H005)>=0 &&
        systemUser.getEncrPubKey() instanceof CertificateAsKey){
      CertificateAsKey csk=(CertificateAsKey)systemUser.getEncrPubKey();
      digestMatches=handler.verifyDigest(dataEncryption.getEncryptionPubKeyDigest(),
                                         handler.getCertDigest(csk.getCertificate()));
    }
    if (!digestMatches &&
        !handler.verifyDigest(dataEncryption.getEncryptionPubKeyDigest(), systemUser.getEncrPubKey())){
      // A mismatch only warns unless the pedanticDigest property is true.
      if (PEDANTIC_DIGEST)
        throw new IOException("Server uses the wrong encryption digest");
      LOGGER.log(Level.WARNING, "Server uses the wrong encryption digest.");
    }

    try{
      // The system user decrypts the transaction key bytes, and the handler turns the result into
      // the symmetric key.
      return
          handler.getDecoded(systemUser.decrypt(dataEncryption.getTransactionKey().getValue()));
    }
    catch(Exception e){
      // Runtime exceptions pass through unchanged; checked ones become an IOException with the
      // original as cause.
      if (e instanceof RuntimeException)
        throw (RuntimeException)e;

      IOException toThrow=new IOException("Malformed server response");
      toThrow.initCause(e);
      throw toThrow;
    }
  }

  private void encrypt(Static staticHeader, DataTransfer dataTransfer)
  throws IOException, EbicsException{
    // Called for its side effect: through getBankKeys it loads the keys and both digests used
    // below.
    getBankEncrKey();
    EncryptionHandler ehandler=getEncryptionHandler();
    AuthenticationHandler ahandler=getAuthenticationHandler();

    // encrypt the data transfer with the bank's encryption key
    dataTransfer.encrypt(ehandler, getBankEncrKey(), bankEncrDigest, null);
    BankPubKeyDigests bankPubKeyDigests=
        new BankPubKeyDigests(ahandler.createPubKeyDigest(bankAuthDigest),
                              ehandler.createPubKeyDigest(bankEncrDigest));

    // The digests are placed in the header only when its element is a Static.Initialisation.
    EbicsElement element=staticHeader.getC1().getElement();
    if (element instanceof Static.Initialisation)
      ((Static.Initialisation)element).setBankPubKeyDigests(bankPubKeyDigests);
  }

  private void encrypt(StaticHeaderInstantRequestType staticHeader, DataTransfer dataTransfer)
  throws IOException, EbicsException{
    getBankEncrKey();
    EncryptionHandler ehandler=getEncryptionHandler();
    AuthenticationHandler ahandler=getAuthenticationHandler();

    // encrypt the data transfer with the bank's encryption key
    dataTransfer.encrypt(ehandler, getBankEncrKey(), bankEncrDigest, null);
    // Instant headers receive only the authentication key digest; the encryption digest is passed
    // to the data transfer's encrypt call above.
    staticHeader.setBankPubKeyDigests(ahandler.createPubKeyDigest(bankAuthDigest));
  }

  /**
   * This method signs the digest with the signature key of the given user and adds the signature
   * to the given signature data. It is mainly an internal method (or used internally)
   */
  protected void addSignatureData(UserSignatureData usd,
                                  EbicsBusinessUser user,
                                  byte[] digest,
                                  String filename,
                                  Date fileDate,
                                  String orderType){
    // The user signs the digest, with the file name, date and order type passed along. A004 below
    // H005 becomes an OrderSignature carrying only the partner id. A004 at H005 and up throws when
    // SANITY_CHECK is on; otherwise it falls through to the generic OrderSignatureDataType like
    // any other version.
    byte[] signature=user.sign(digest, filename, fileDate, orderType);
    if (user.getSignatureVersion().equals(SignatureVersion.A004)){
      if (protocolVersion.compareTo(ProtocolVersion.H005)<0){
        EbicsElement os=new OrderSignature(new PartnerID(user.getPartnerID()), signature);
        usd.getSignatures().add(os);
        return;
      }
      if (SANITY_CHECK)
        throw new IllegalArgumentException("A004 not allowed in protocol version "+protocolVersion);
    }
    EbicsElement os=new OrderSignatureDataType(user.getSignatureVersion(),
                                               new Base64Element(signature),
                                               new PartnerID(user.getPartnerID()),
                                               new UserID(user.getUserID()));
    usd.getSignatures().add(os);
  }

  /**
   * Adds an existing user signature to the given signature data.
   */
  protected void addSignatureData(UserSignatureData usd, UserSignature signature){
    // Same version rules as the other overload, applied to an already computed signature with its
    // own partner and user.
    if (signature.getVersion().equals(SignatureVersion.A004)){
      if (protocolVersion.compareTo(ProtocolVersion.H005)<0){
        EbicsElement os=new OrderSignature(signature.getPartner(), signature.getSignature());
        usd.getSignatures().add(os);
        return;
      }
      if (SANITY_CHECK)
        throw new IllegalArgumentException("A004 not allowed in protocol version "+protocolVersion);
    }
    EbicsElement os=new OrderSignatureDataType(signature.getVersion(),
                                               new Base64Element(signature.getSignature()),
                                               signature.getPartner(),
                                               signature.getUser());
    usd.getSignatures().add(os);
  }
}
