/*
 * Runs EBICS uploads and downloads over an EbicsSession, and picks between classic order types and
 * BTU/BTD service orders based on the session's protocol version. Each transfer starts with an
 * initialisation request that returns a SendTransferState or FetchTransferState holding the
 * transaction ID and segment counters. The caller then calls nextChunk until it returns false.
 * Each call moves one segment, and for downloads the last call sends the receipt. Downloaded
 * segments go into part files under the work directory, then are joined, decrypted and inflated
 * into the destination. Optional prevalidation wraps a supplier in a PreValidationStream for the
 * send state and adds data digests to the initialisation request.
 */
package de.garvovio.ebics.client;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.BooleanElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.h005.BTDOrderParams;
import de.garvovio.ebics.schema.h005.BTUOrderParams;
import de.garvovio.ebics.schema.h005.FileNameStringType;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.h005.SignatureFlagType;
import de.garvovio.ebics.schema.h005.String255Type;
import de.garvovio.ebics.schema.orders.DateRange;
import de.garvovio.ebics.schema.orders.PreValidationRequest;
import de.garvovio.ebics.schema.orders.StandardOrderParams;
import de.garvovio.ebics.schema.orders.TransferReceipt;
import de.garvovio.ebics.schema.orders.UserSignatureData;
import de.garvovio.ebics.schema.request.BankPubKeyDigests;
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
import de.garvovio.ebics.schema.response.ResponseMutableHeader;
import de.garvovio.ebics.schema.response.UnknownTransactionIdException;
import de.garvovio.ebics.schema.types.DataDigest;
import de.garvovio.ebics.schema.types.NumSegments;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.ReceiptCode;
import de.garvovio.ebics.schema.types.ReturnCode;
import de.garvovio.ebics.schema.types.SecurityMedium;
import de.garvovio.ebics.schema.types.SegmentNumber;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.ebics.schema.types.TransactionPhase;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.ebics.security.EncryptionHandler;
import de.garvovio.io.ByteArrayContentFactory;
import de.garvovio.io.ContentFactory;
import de.garvovio.io.IteratingFileInputStream;
import de.garvovio.util.HexTool;
import de.garvovio.util.LogUtils;
import de.garvovio.util.SystemUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.BitSet;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.InflaterInputStream;

import javax.crypto.spec.SecretKeySpec;

import org.xml.sax.SAXException;

/**
 * Class for file transfers.
 */
public class FileTransfer {

  private static final String CLASSNAME = FileTransfer.class.getName();
  private static final Logger LOGGER = Logger.getLogger(CLASSNAME);

  /**
   * Shared default translator between classic order types and BTF services; each instance starts
   * with it until setBTFTranslator replaces it.
   */
  private static final BTFTranslator BTF_TRANSLATOR = new BTFTranslator();

  protected final EbicsSession session;

  /**
   * Directory for the per-segment part files of downloads; defaults to java.io.tmpdir.
   */
  private File workDir;

  /**
   * An explicit supplier set here takes precedence over the SUPPLIERS registry in sendFileIntern.
   */
  private PreValidationSupplier prevalidationSupplier;
  private boolean usePrevalidation;

  /**
   * Process-wide registry keyed by the order type's string value, so a lookup must use the exact
   * order type sent (BTU after conversion).
   */
  private static final HashMap<String, Class<? extends PreValidationSupplier>> SUPPLIERS = new HashMap<>();
  /**
   * Read once from a system property when the class loads; the constructor copies it, so
   * setGlobalPrevalidation only affects instances created afterwards.
   */
  private static boolean PREVALIDATION = Boolean.getBoolean(
      "de.garvovio.ebics.client.FileTransfer.prevalidation");

  protected BTFTranslator btfTranslator = BTF_TRANSLATOR;

  public FileTransfer(EbicsSession session) {
    this.session = session;
    this.workDir = new File(System.getProperty("java.io.tmpdir"));
    // Each instance takes the global prevalidation default at construction; later changes to the
    // global flag do not reach existing instances.
    this.usePrevalidation = PREVALIDATION;
  }

  public void setWorkDir(File dir) {
    this.workDir = dir;
  }

  public void setBTFTranslator(BTFTranslator translator) {
    // Rejects null up front, because the send and fetch paths dereference btfTranslator without a
    // check.
    if (translator == null) {
      throw new NullPointerException();
    }
    this.btfTranslator = translator;
  }

  public boolean isUsePrevalidation() {
    return usePrevalidation;
  }

  public EbicsSession getSession() {
    return session;
  }

  public void setUsePrevalidation()
      throws IOException, EbicsException {
    // Takes the setting from the bank's protocol parameters, so it can fail with IOException or
    // EbicsException when those parameters must be fetched or parsed.
    this.usePrevalidation = session.getBankParameters().getProtocolParams().isPreValidation();
  }

  public void setUsePrevalidation(boolean usePrevalidation) {
    this.usePrevalidation = usePrevalidation;
  }

  public void setPrevalidationSupplier(PreValidationSupplier supplier) {
    this.prevalidationSupplier = supplier;
    // Setting a supplier switches prevalidation on, and passing null switches it off.
    this.usePrevalidation = (supplier != null);
  }

  public static void addPrevalidationSupplier(OrderType orderType, Class<? extends PreValidationSupplier> supplier) {
    // Stores the class, not an instance; sendFileIntern creates a fresh instance for each send.
    SUPPLIERS.put(orderType.getValue(), supplier);
  }

  public static void setGlobalPrevalidation(boolean prevalidation) {
    // Changes only the default used by FileTransfer instances constructed later.
    PREVALIDATION = prevalidation;
  }

  public OrderID sendFile(byte[] content, OrderType orderType, EbicsBusinessUser[] signers,
      boolean onlyTransport)
      throws IOException, EbicsException {
    // Convenience upload of an in-memory array: "memory" is used as the local file name, the order
    // ID is left null so the session picks one, and the loop drives nextChunk until every segment
    // is sent.
    SendTransferState ts = this.sendFile(new ByteArrayContentFactory(content), "memory",
        orderType, null, signers, onlyTransport);
    while (this.nextChunk(ts));
    return ts.getOrderID();
  }

  /**
   * Send prepared content together with precomputed user signatures.
   * 
   * @deprecated doesn't work for EBICS3 - use
   *             {@link #sendFileIntern(ContentFactory, String, OrderType, OrderID, EbicsBusinessUser[], boolean, EbicsElement, String)}
   */
  @Deprecated
  public SendTransferState sendFile(InputStream in,
				    long zipLength,
				    OrderType orderType,
				    OrderID orderID,
				    UserSignature[] signatures,
				    boolean onlyTransport,
				    PreValidationRequest preValidationRequest)
      throws IOException, EbicsException {
    // Passes standard order parameters with no date range, since this path has no way to supply
    // others.
    return sendFileIntern(in, zipLength, orderType, orderID, signatures, onlyTransport, preValidationRequest,
        new StandardOrderParams(null));
  }

  /**
   * @deprecated does not work for EBICS3
   */
  @Deprecated
  protected SendTransferState sendFileIntern(InputStream in,
					     long zipLength,
					     OrderType orderType,
					     OrderID orderID,
					     UserSignature[] signatures,
					     boolean onlyTransport,
					     PreValidationRequest preValidationRequest,
                       EbicsElement orderParams)
      throws IOException, EbicsException {
    // The session may replace or assign the order ID; if it comes back null, the server's ID from
    // the response is stored further down.
    orderID = session.nextOrderID(orderType, orderID);
    EncryptionHandler ehandler = session.getEncryptionHandler();
    // This older state is built from a stream and a precomputed zip length, with no prevalidation
    // pipe and no signers.
    SendTransferState state = new SendTransferState(ehandler, in, zipLength, orderID, null, null);
    boolean ok = false;
    try {
      OrderAttribute attr = onlyTransport ? OrderAttribute.DZHNN : OrderAttribute.OZHNN;
      Static sh = session.createStaticHeader(orderType,
					     orderID,
					     attr,
					     new SecurityMedium(session.businessUser.getSecurityMedium()),
                           orderParams);
      Header header = new Header(sh, new Mutable(TransactionPhase.INITIALIZATION, null));
      UserSignatureData usd = new UserSignatureData(session.getProtocolVersion());
      // The signatures are already computed, so they are only attached to the signature data
      // block; no retry on bank key updates exists on this path.
      for (UserSignature signature : signatures) {
	session.addSignatureData(usd, signature);
      }
      DataTransfer dataTransfer = new DataTransfer();
      dataTransfer.setSignatureData(usd);
      // The segment count derived by the state from the content length is announced in the
      // initialisation header.
      sh.getInitialisation().setNumSegments(new NumSegments(state.numSegments));
      session.logSignatureData(dataTransfer);
      // Encrypts the signature data with the transaction key held in the state, using the bank's
      // current encryption key and its digest.
      dataTransfer.encrypt(ehandler, session.getBankEncrKey(), session.bankEncrDigest, state.key);
      Body body = new Body(new Body.InitialisationBody(preValidationRequest, dataTransfer));
      EbicsRequest ebics = new EbicsRequest(session.getProtocolVersion(), header, body);
      EbicsResponse rebics = session.sendSigned(ebics);
      state.transactionID = rebics.getHeader().getStatic().getTransactionID();
      if (orderID == null) {
	state.setOrderID(rebics.getHeader().getMutable().getOrderID());
      }
      ok = true;
      return state;
    } finally {
      // On any failure before the state is returned, the state is closed and a failing close is
      // swallowed so the original exception propagates.
      if (!ok) {
	try {
	  state.close();
	} catch (Exception ex) {
	}
      }
    }
  }

  /**
   * Send file to the server with standard order parameters.
   * @see #setUsePrevalidation()
   */
  public SendTransferState sendFile(ContentFactory factory,
      String localFilename,
      OrderType orderType,
      OrderID orderID,
      EbicsBusinessUser[] signers,
      boolean onlyTransport)
      throws IOException, EbicsException {
    // Delegates with null order parameters, which later become standard order parameters without a
    // date range.
    return sendFile(factory, localFilename, orderType, orderID, signers, onlyTransport, null);
  }

  /**
   * Send file to the server.
   * @param orderParams null for standard order type
   * @see #sendFile(ContentFactory, String, OrderType, OrderID, EbicsBusinessUser[], boolean)
   * @see #setUsePrevalidation()
   */
  public SendTransferState sendFile(ContentFactory factory,
      String localFilename,
      OrderType orderType,
      OrderID orderID,
      EbicsBusinessUser[] signers,
      boolean onlyTransport,
      EbicsElement orderParams)
      throws IOException, EbicsException {
    return sendFile(factory, localFilename, orderType, orderID, signers, onlyTransport, orderParams, null);
    
  }

  /**
   * Send file to the server. As a special feature, automatically convert ordertype to
   * BTU order if protocol version is at least EBICS3 and the ordertype is not an
   * administrative one.
   * To avoid this, use {@link #sendFileIntern(ContentFactory, String, OrderType, OrderID, EbicsBusinessUser[], boolean, EbicsElement, String)}.
   * @param orderParams null for standard order type
   * @param additionalInfo additional order info, used for EBICS3 only
   */
  public SendTransferState sendFile(ContentFactory factory,
      String localFilename,
      OrderType orderType,
      OrderID orderID,
      EbicsBusinessUser[] signers,
      boolean onlyTransport,
      EbicsElement orderParams,
      String additionalInfo)
      throws IOException, EbicsException {
    // For H005 and later, a non-administrative order type is turned into a BTU upload;
    // administrative types keep their own order type.
    if (session.getProtocolVersion().compareTo(ProtocolVersion.H005) >= 0 &&
        !OrderType.ADMIN30_SEND_ORDER_TYPES.contains(orderType)) {
      // A null result means the translator knows no service for this order type.
      RestrictedServiceType service = btfTranslator.convertSend(orderType);
      if (service != null) {
        BTUOrderParams params = new BTUOrderParams(service);
        if (localFilename != null) {
          // Only the last path element goes into the BTU file name, so "/data/out/pay.xml" becomes
          // "pay.xml".
          String filename = new File(localFilename).getName(); // strip path
          params.setFileName(new FileNameStringType(filename));
        }
        // A signed upload asks the bank for an electronic signature via the signature flag, while
        // transport-only uploads leave it unset.
        if (!onlyTransport) {
          SignatureFlagType sf = new SignatureFlagType();
          sf.setRequestEDS(BooleanElement.TRUE);
          params.setSignatureFlag(sf);
        }
        // On this path the caller's orderID and orderParams are not used: the order ID is left to
        // the session and the BTU parameters replace the given ones.
        return this.sendFileIntern(factory, localFilename, new OrderType("BTU"), null, signers,
            onlyTransport, params, additionalInfo);
      } else if (EbicsSession.SANITY_CHECK) {
        // Without a mapping, sanity checking aborts here; when it is off, the original order type
        // is sent unchanged below.
        throw new IllegalArgumentException("Unknown mapping for order type " + orderType);
      }
    }
    if (orderParams == null) {
      orderParams = new StandardOrderParams(null);
    }
    return this.sendFileIntern(factory, localFilename, orderType, orderID, signers, onlyTransport, orderParams,
        additionalInfo);
  }

  /**
   * Upload addressed by BTF service: before H005 the service is translated back to a classic order
   * type, from H005 on it is sent as BTU.
   */
  public SendTransferState sendFile30(ContentFactory factory,
      String localFilename,
      RestrictedServiceType service,
      EbicsBusinessUser[] signers,
      boolean onlyTransport,
      String additionalInfo)
      throws IOException, EbicsException {
    if (session.getProtocolVersion().compareTo(ProtocolVersion.H005) < 0) {
      OrderType ot = btfTranslator.convertSend(service);
      if (ot == null) {
        // The service is printed as XML so the message shows which service had no classic
        // equivalent.
        throw new IllegalArgumentException("Unknonw mapping for " +
            new String(EbicsPrintStream.toByteArray("RestrictedServiceType", service)));
      }
      return this.sendFileIntern(factory, localFilename, ot, null, signers,
          onlyTransport, new StandardOrderParams(null), additionalInfo);  
    }
    BTUOrderParams params = new BTUOrderParams(service);
    if (localFilename != null) {
      // Unlike the order-type path of sendFile, the name goes in unchanged here, directory part
      // included.
      params.setFileName(new FileNameStringType(localFilename));
    }
    if (!onlyTransport) {
      SignatureFlagType sf = new SignatureFlagType();
      sf.setRequestEDS(BooleanElement.TRUE);
      params.setSignatureFlag(sf);
    }
    return this.sendFile30(factory, params, signers, additionalInfo);
  }

  public SendTransferState sendFile30(
      ContentFactory factory,
      BTUOrderParams btu,
      EbicsBusinessUser[] signers,
      String additionalInfo)
      throws IOException, EbicsException {
    if (EbicsSession.SANITY_CHECK && session.getProtocolVersion().compareTo(ProtocolVersion.H005) < 0) {
      throw new IllegalStateException("BTF not available in " + session.getProtocolVersion());
    }
    // Transport-only is derived from the parameters: no signature flag means transport-only. A
    // missing file name becomes the empty string for the signature data.
    return this.sendFileIntern(factory, 
        btu.getFileName() != null ? btu.getFileName().getValue() : "",
        OrderType.BTU, null, signers, btu.getSignatureFlag() == null, btu, additionalInfo);
  }

  protected SendTransferState sendFileIntern(ContentFactory factory,
      String localFilename,
      OrderType orderType,
      OrderID orderID,
      EbicsBusinessUser[] signers,
      boolean onlyTransport,
      EbicsElement orderParams,
      String additionalInfo)
      throws IOException, EbicsException {
    // The session may keep, replace or leave null the order ID; null is later filled from the
    // server's response.
    orderID = session.nextOrderID(orderType, orderID);
    if (signers == null) {
      // With no signers given, the session's own business user signs alone.
      signers = new EbicsBusinessUser[1];
      signers[0] = session.businessUser;
    }
    PreValidationStream pipe = null;
    // Supplier selection: an explicitly set supplier wins; otherwise the registry is searched by
    // order type; if neither applies, the pipe stays null and only an empty prevalidation request
    // is built below.
    if (usePrevalidation) {
      if (prevalidationSupplier != null) {
        pipe = new PreValidationStream(prevalidationSupplier);
      } else {
        Class<? extends PreValidationSupplier> supplier = SUPPLIERS.get(orderType.getValue());
        if (supplier != null) {
          LOGGER.fine("Using supplier " + supplier.getName());
          try {
            // Any failure to instantiate the registered class is rethrown unchecked, aborting the
            // send before any request is made.
            pipe = new PreValidationStream(supplier.newInstance());
          } catch (Exception ex) {
            throw new RuntimeException(ex);
          }
        } else {
          LOGGER.fine("No supplier for order type '" + orderType + "'");
        }
      }
    }
    EncryptionHandler ehandler = session.getEncryptionHandler();
    // The state computes the digests, the segment count and the transaction key from the content,
    // and receives the prevalidation pipe and the signers.
    SendTransferState state = new SendTransferState(ehandler, factory, orderID, pipe, signers);
    // One timestamp is shared by all signers so every signature entry carries the same time.
    Date now = new Date();
    UserSignatureData usd = new UserSignatureData(session.getProtocolVersion());
    for (EbicsBusinessUser signer : signers) {
      // A004 signers sign the digest field, and every other signature version signs digest5.
      byte[] digest = signer.getSignatureVersion().equals(SignatureVersion.A004) 
          ? state.digest : state.digest5;
      session.addSignatureData(
          usd, signer, digest, localFilename, now, orderType.getValue());
    }
    PreValidationRequest preValidationRequest = null;
    if (usePrevalidation) {
      if (pipe != null) {
        preValidationRequest = pipe.supplier.getPrevalidationRequest();
      }
      if (preValidationRequest == null) {
        preValidationRequest = new PreValidationRequest();
      }
      // Tracks which signature versions already have a data digest, so each version is added once.
      // Signers with versions 5, 5 and 4 yield two digests, first version 5 then version 4.
      BitSet svs = new BitSet();
      for (EbicsBusinessUser signer: signers) {
        SignatureVersion sv = signer.getSignatureVersion();
        if (!svs.get(sv.getVersion())) {
          DataDigest dd;
          switch (sv.getVersion()) {
            // Version 4 uses the digest field, matching the A004 choice for the signatures above;
            // all others use digest5.
            case 4:
              dd = new DataDigest(state.digest, sv);
              break;
            default:
              dd = new DataDigest(state.digest5, sv);
          }
          preValidationRequest.getDataDigests().add(dd);
          svs.set(sv.getVersion());
        }
      }
    }
    boolean ok = false;
    boolean retry = false;
    try {
      // The request is rebuilt on each pass so that a retry after refreshing the bank keys
      // encrypts with the newly loaded bank key.
      for (;;) {
        OrderAttribute attr = onlyTransport ? OrderAttribute.DZHNN : OrderAttribute.OZHNN;
        Static sh = session.createStaticHeader(orderType,
            orderID,
            attr,
            new SecurityMedium(session.businessUser.getSecurityMedium()),
            orderParams);
        Header header = new Header(sh, new Mutable(TransactionPhase.INITIALIZATION, null));
        DataTransfer dataTransfer = new DataTransfer();
        if (session.getProtocolVersion().compareTo(ProtocolVersion.H005) >= 0) {
          // From H005 on, the data digest goes into the transfer itself, computed from digest5 and
          // tagged with the first signer's signature version only.
          dataTransfer.setDataDigest(new DataDigest(state.digest5, signers[0].getSignatureVersion()));
          if (additionalInfo != null) {
            // Truncation to 255 characters happens only when sanity checking is on; otherwise a
            // longer text is passed on unchanged.
            if (additionalInfo.length() > 255 && EbicsSession.SANITY_CHECK) {
              additionalInfo = additionalInfo.substring(0, 255);
            }
            dataTransfer.setAdditionalOrderInfo(new String255Type(additionalInfo));
          }
        }
        dataTransfer.setSignatureData(usd);
        sh.getInitialisation().setNumSegments(new NumSegments(state.numSegments));
        session.logSignatureData(dataTransfer);
        dataTransfer.encrypt(ehandler, session.getBankEncrKey(), session.bankEncrDigest, state.key);
        Body body = new Body(new Body.InitialisationBody(preValidationRequest, dataTransfer));
        EbicsRequest ebics = new EbicsRequest(session.getProtocolVersion(), header, body);
        EbicsResponse rebics;
        try {
        rebics = session.sendSigned(ebics);
        } catch (BankPubKeyUpdateRequiredException bpue) {
          // Only one key refresh is tried per send; a second update request from the server is
          // rethrown.
          if (retry) {
            throw bpue;
          }
          retry = true;
          LOGGER.info("Got " + BankPubKeyUpdateRequiredException.class.getSimpleName());
          try {
            // Reloads the bank keys, then the loop repeats the whole initialisation with them.
            session.getBankKeys(false);
          } catch (IOException | EbicsException ex) {
            // Before H005, a failed reload is logged and the server's original update exception is
            // rethrown; from H005 on, the reload failure itself propagates.
            if (session.getProtocolVersion().compareTo(ProtocolVersion.H005) < 0) {
              LogUtils.logp(LOGGER, Level.FINEST, CLASSNAME, "sendFileIntern",
                  "automatic HPB for EBICS-2.x failed", ex);
              throw bpue;
            }
            throw ex;
          }
          continue;
        }
        // The transaction ID ties every later nextChunk call to this upload.
        state.transactionID = rebics.getHeader().getStatic().getTransactionID();
        if (orderID == null) {
          state.setOrderID(rebics.getHeader().getMutable().getOrderID());
        }
        ok = true;
        return state;
      }
    } finally {
      // Closes the state on every failure path and swallows errors from close, so the cause of the
      // failure is what the caller sees.
      if (!ok) {
        try {
          state.close();
        } catch (Exception ex) {
        }
      }
    }
  }

  /**
   * Download a file.
   * This method is compatible with {@link #fetchFile(OrderType, YYMMDD, YYMMDD, File)},
   * and the behaviour composed of {@link #fetchFile(OrderType, YYMMDD, YYMMDD, File)}
   * and {@link #nextChunk(TransferState)} is the same.
   * Use {@link #fetchIterating(OrderType, YYMMDD, YYMMDD, OutputStream)} for a
   * step-by-step download.
   * @see #fetchFile(OrderType, YYMMDD, YYMMDD, File)
   * @see #fetchIterating(OrderType, YYMMDD, YYMMDD, OutputStream)
   */
  public void fetchFile(OrderType orderType, YYMMDD start, YYMMDD end, OutputStream dest)
      throws IOException, EbicsException {
    // Runs the whole download: initialisation, then nextChunk until it returns false, which
    // includes sending the receipt.
    TransferState ts = fetchFile25(orderType, start, end, dest);
    while (this.nextChunk(ts));
  }

  /**
   * Shared by the OrderType download methods; dest is either an OutputStream or a File and is
   * passed through untouched to the fetch state.
   */
  private FetchTransferState fetchFile25(
      OrderType orderType, YYMMDD start, YYMMDD end, Object dest)
      throws IOException, EbicsException {
    DateRange dr;
    // A date range is sent only when both bounds are given; if either is null, no range is sent at
    // all.
    if ((start != null) && (end != null)) {
      XMLDate sd = new XMLDate(start);
      XMLDate ed = new XMLDate(end);
      dr = new DateRange(sd, ed);
    } else {
      dr = null;
    }
    EbicsElement params = null;
    // For H005 and later, a non-administrative order type is turned into a BTD download that
    // carries the date range.
    if (session.getProtocolVersion().compareTo(ProtocolVersion.H005) >= 0 && 
        !OrderType.ADMIN30_FETCH_ORDER_TYPES.contains(orderType)) {
      RestrictedServiceType rst = btfTranslator.convertFetch(orderType);
      if (rst != null) {
        orderType = OrderType.BTD;
        BTDOrderParams btdParams = new BTDOrderParams(rst);
        btdParams.setDateRange(dr);
        params = btdParams;
      } else if (EbicsSession.SANITY_CHECK) {
        // Without a mapping, sanity checking aborts; otherwise the original order type is fetched
        // with standard parameters.
        throw new IllegalArgumentException("No mapping for " + orderType);
      }
    }
    if (params == null) {
      params = new StandardOrderParams(dr);
    }
    return fetchFileIntern(orderType, params, dest);
  }
  
  /**
   * Download a file.
   * This method returns after the first segment has been received and must be followed by
   * {@link #nextChunk(TransferState)}.
   * Use {@link #fetchFile(OrderType, YYMMDD, YYMMDD, OutputStream)} for a direct download.
   * @see #nextChunk(TransferState)
   * @see #fetchFile(OrderType, YYMMDD, YYMMDD, OutputStream)
   * @see #fetchFile(OrderType, YYMMDD, YYMMDD, File)
   */
  public FetchTransferState fetchIterating(OrderType orderType, YYMMDD start, YYMMDD end, OutputStream dest)
      throws IOException, EbicsException {
    // Returns right after the initialisation step, leaving the remaining segments and the receipt
    // to nextChunk.
    return fetchFile25(orderType, start, end, dest);
  }

  /**
   * Download a file.
   * This method returns after the first segment has been received and must be followed by
   * {@link #nextChunk(TransferState)}.
   * Use {@link #fetchFile(OrderType, YYMMDD, YYMMDD, OutputStream)} for a direct download.
   * @see #nextChunk(TransferState)
   * @see #fetchFile(OrderType, YYMMDD, YYMMDD, OutputStream)
   * @see #fetchIterating(OrderType, YYMMDD, YYMMDD, OutputStream)
   */
  public FetchTransferState fetchFile(OrderType orderType, YYMMDD start, YYMMDD end, File dest)
      throws IOException, EbicsException {
    return fetchFile25(orderType, start, end, dest);
  }

  public FetchTransferState fetchFile30(
      RestrictedServiceType service,
      YYMMDD start,
      YYMMDD end,
      OutputStream dest)
  throws IOException, EbicsException {
    DateRange dr;
    if ((start != null) && (end != null)) {
      XMLDate sd = new XMLDate(start);
      XMLDate ed = new XMLDate(end);
      dr = new DateRange(sd, ed);
    } else {
      dr = null;
    }
    // Before H005 the service must map back to a classic order type, or the call fails.
    if (session.getProtocolVersion().compareTo(ProtocolVersion.H005) < 0) {
      OrderType ot = btfTranslator.convertFetch(service);
      if (ot == null) {
        throw new IllegalArgumentException("Unknown mapping for " +
            new String(EbicsPrintStream.toByteArray("Service", service)));
      }
      return fetchFileIntern(ot, new StandardOrderParams(dr), dest);
    } else {
      // From H005 on the service is fetched directly as BTD, with the optional date range.
      BTDOrderParams params = new BTDOrderParams(service);
      params.setDateRange(dr);
      return fetchFileIntern(OrderType.BTD, params, dest);
    }
  }

  public FetchTransferState fetchFile30(
      RestrictedServiceType service,
      YYMMDD start,
      YYMMDD end,
      File dest)
  throws IOException, EbicsException {
    DateRange dr;
    if ((start != null) && (end != null)) {
      XMLDate sd = new XMLDate(start);
      XMLDate ed = new XMLDate(end);
      dr = new DateRange(sd, ed);
    } else {
      dr = null;
    }
    if (session.getProtocolVersion().compareTo(ProtocolVersion.H005) < 0) {
      OrderType ot = btfTranslator.convertFetch(service);
      if (ot == null) {
        // This error message serialises the service with the one-argument toByteArray, unlike the
        // OutputStream variant, which passes an element name.
        throw new IllegalArgumentException("Unknown mapping for " +
            new String(EbicsPrintStream.toByteArray(service)));
      }
      return fetchFileIntern(ot, new StandardOrderParams(dr), dest);
    } else {
      BTDOrderParams params = new BTDOrderParams(service);
      params.setDateRange(dr);
      return fetchFileIntern(OrderType.BTD, params, dest);
    }
  }

  public FetchTransferState fetch30(BTDOrderParams params, OutputStream dest)
      throws IOException, EbicsException {
    return this.fetch30Intern(params, dest);
  }

  public FetchTransferState fetch30(BTDOrderParams params, File dest)
      throws IOException, EbicsException {
    return this.fetch30Intern(params, dest);    
  }

  private FetchTransferState fetch30Intern(BTDOrderParams params, Object dest)
      throws IOException, EbicsException {
    // With sanity checking on, BTD parameters are refused for protocol versions before H005.
    if (EbicsSession.SANITY_CHECK && session.getProtocolVersion().compareTo(ProtocolVersion.H005) < 0) {
      throw new IllegalStateException("BTF not available in " + session.getProtocolVersion());
    }
    return fetchFileIntern(OrderType.BTD, params, dest);
  }

  protected FetchTransferState fetchFileIntern(
      OrderType orderType,
      EbicsElement orderParams,
      Object dest)
      throws IOException, EbicsException {
    // The result is discarded; the call is made before any download request is built.
    session.getBankEncrKey();
    boolean retry = false;
    // Loops only to repeat the initialisation once after reloading the bank keys; every other path
    // returns or throws on the first pass.
    for (;;) {
      Static sh = session.createStaticHeader(orderType,
        null,
        OrderAttribute.DZHNN,
        new SecurityMedium(session.businessUser.getSecurityMedium()),
        orderParams);
      Static.Initialisation ini = sh.getInitialisation();
      // Sends digests of the bank's authentication and encryption keys, so the server can detect
      // that the client holds outdated bank keys.
      BankPubKeyDigests bd = new BankPubKeyDigests(
          session.getAuthenticationHandler().createPubKeyDigest(session.bankAuthDigest),
          session.getEncryptionHandler().createPubKeyDigest(session.bankEncrDigest));
      ini.setBankPubKeyDigests(bd);
      Header header = new Header(sh, new Mutable(TransactionPhase.INITIALIZATION, null));
      Body body = new Body();
      EbicsRequest ebics = new EbicsRequest(session.getProtocolVersion(), header, body);
      EbicsResponse rebics;
      try {
        // Uses sendSignedRequest here instead of the sendSigned used by the upload paths.
        rebics = session.sendSignedRequest(ebics);
      } catch (BankPubKeyUpdateRequiredException bpue) {
        // Same single-retry rule as on upload: a second update request from the server is
        // rethrown.
        if (retry) {
          throw bpue;
        }
        retry = true;
        LOGGER.info("Got " + BankPubKeyUpdateRequiredException.class.getSimpleName());
        try {
          session.getBankKeys(false);
        } catch (IOException | EbicsException ex) {
          if (session.getProtocolVersion().compareTo(ProtocolVersion.H005) < 0) {
            LogUtils.logp(LOGGER, Level.FINEST, CLASSNAME, "sendFileIntern",
                "automatic HPB for EBICS-2.x failed", ex);
            throw bpue;
          }
          throw ex;
        }
        continue;
      }
      DataTransfer dt = rebics.getBody().getDataTransfer();
      // The raw order data is taken out and cleared in the response object; this buffer is now the
      // only reference used below.
      byte[] content = dt.getRawOrderData();
      dt.setRawOrderData(null);
      SecretKeySpec secret;
      try {
        // Recovers the transaction key from the response; a parse error is reported as an
        // IOException about a malformed response.
        secret = session.decrypt(dt.getDataEncryption());
      } catch (SAXException se) {
        IOException toThrow = new IOException("Malformed server response");
        toThrow.initCause(se);
        throw toThrow;
      }
      FetchTransferState state = new FetchTransferState(
          rebics.getHeader().getStatic().getTransactionID(),
          rebics.getHeader().getStatic().getNumSegments().intValue(),
          dest, secret);
      // A single-segment download is decrypted and inflated straight from memory without touching
      // the work directory.
      if (rebics.getHeader().getMutable().getSegmentNumber().isLastSegment()) {
        state.numSegments = 1;
        InputStream is = new ByteArrayInputStream(content);
        EncryptionHandler eh = session.getEncryptionHandler();
        is = eh.decryptContent(secret, is);
        is = new InflaterInputStream(is);
        state.copy(session, is);
      } else {
        // A multi-segment download keeps segment 1 as a part file until the last segment arrives
        // and all parts can be joined.
        try (FileOutputStream fos = new FileOutputStream(createTempFile(state, 1))) {
          fos.write(content);
        }
        // Some servers announce one segment yet do not flag it as the last; raising the count to 2
        // keeps nextChunk fetching.
        if (state.numSegments == 1) {
          // not the last segment, so at least one more segment must be fetched
          state.numSegments = 2;
        }
      }
      return state;    
    }
  }

  /**
   * Get next chunk.
   * @param ts
   * @return true, if the next chunk was successfully loaded, false if no further content.
   * @throws IOException
   * @throws EbicsException
   */
  public boolean nextChunk(TransferState ts)
      throws IOException, EbicsException {
    // A null transaction ID means the transfer has finished (set after the receipt) or never
    // started, so there is nothing to do.
    if (ts.transactionID == null) {
      return false;
    } else  if (ts instanceof SendTransferState) {
      return nextSendChunk((SendTransferState)ts);
    } else {
      // Any state that is not a SendTransferState is treated as a download state.
      return nextFetchChunk((FetchTransferState)ts);
    }
  }

  // only called from nextChunk
  private boolean nextSendChunk(SendTransferState ts)
      throws IOException, EbicsException {
    // Bytes still to send for the current segment. With totalLength 2,000,000 and segmentNumber 3
    // this is 2,000,000 − 2 × 786,432 = 427,136.
    long remaining = ts.totalLength - (786432L * (ts.segmentNumber-1));
    if (remaining <= 0L) {
      return false;
    }
    // Each request carries at most 786,432 bytes; in the example above 427,136 is sent whole.
    if (786432L < remaining) {
      remaining = 786432L;
    }
    byte[] buffer = new byte[(int) remaining];
    try {
      // A local read failure closes the state and is rethrown unchecked after logging, so it
      // cannot be mistaken for a network IOException.
      ts.fillBuffer(session.getEncryptionHandler(), buffer);
    } catch (IOException ioe) {
      LOGGER.log(Level.SEVERE, "Local read error", ioe);
      ts.close();
      throw new RuntimeException(ioe);
    }
    Static sh = new Static(session.getBankID(), ts.transactionID);
    Header header = new Header(sh, new Mutable(TransactionPhase.TRANSFER, ts.getSegmentNumber()));
    DataTransfer dataTransfer = new DataTransfer();
    dataTransfer.setRawOrderData(buffer);
    Body body = new Body(new Body.InitialisationBody(null, dataTransfer));
    EbicsRequest ebics = new EbicsRequest(session.getProtocolVersion(), header, body);
    EbicsResponse rebics;
    try {
      rebics = session.sendSigned(ebics);
    } catch (IOException ioe) {
      // Records whether the network failed while sending the final segment, where the server may
      // already have completed the transaction.
      ts.ioExceptionOnAcknowledge = (ts.segmentNumber == ts.numSegments);
      ts.close();
      throw ioe;
    } catch (EbicsException ee) {
      ts.close();
      // If the final segment's send failed and the transaction is now unknown to the server, the
      // error is raised as an AcknowledgeFailedException, since the upload may have completed.
      if (ts.ioExceptionOnAcknowledge && (ee instanceof UnknownTransactionIdException)) {
        throw new AcknowledgeFailedException((UnknownTransactionIdException) ee);
      } else {
        throw ee;
      }
    }
    ResponseMutableHeader rmh = rebics.getHeader().getMutable();
    // On recovery sync the server reports the last segment it holds. Sending resumes at the next
    // one, or at 1 if none was reported, and the open streams are closed so the content can be
    // read again from that point.
    if (rmh.getReturnCode().equals(ReturnCode.EBICS_TX_RECOVERY_SYNC)) {
      SegmentNumber sn = rmh.getSegmentNumber();
      if (sn == null) {
        ts.segmentNumber = 1;
      } else {
        ts.segmentNumber = sn.intValue() + 1;
      }
      ts.close(); // close current streams
      return true;
    } else {
      // Normal progress. With numSegments 3, sending segment 3 moves segmentNumber to 4, which is
      // past the count, so the state is closed and false ends the loop.
      ts.segmentNumber++;
      if (ts.segmentNumber <= ts.numSegments) {
        return true;
      }
      ts.close();
      return false;
    }
  }

  // only called from nextChunk
  private boolean nextFetchChunk(FetchTransferState ts)
      throws IOException, EbicsException {
    Static sh = new Static(session.getBankID(), ts.transactionID);
    // Once every segment has arrived, the next call sends the receipt instead of fetching. The
    // receipt reports success only if no local error was recorded.
    if (ts.segmentNumber > ts.numSegments) {
      Header header = new Header(sh, new Mutable(TransactionPhase.RECEIPT, null));
      TransferReceipt tr = new TransferReceipt(new ReceiptCode(!ts.isError()));
      Body body = new Body(tr);
      EbicsRequest ebics = new EbicsRequest(session.getProtocolVersion(), header, body);
      try {
        session.sendSignedRequest(ebics);
      } catch (IOException ioe) {
        // A network failure while sending the receipt is remembered, so a later
        // unknown-transaction response to a repeated receipt counts as already acknowledged.
        ts.ioExceptionOnAcknowledge = true;
        throw ioe;
      } catch (UnknownTransactionIdException utie) {
        if (ts.ioExceptionOnAcknowledge) {
          LOGGER.fine("Ignoring unknown transaction id");
        } else {
          throw new AcknowledgeFailedException(utie);
        }
      }
      // Clearing the transaction ID makes nextChunk return false from now on. After that, any
      // error stored during local processing is thrown.
      ts.transactionID = null;
      ts.throwLocalException();
      return false;
    }
    Header header = new Header(sh, new Mutable(TransactionPhase.TRANSFER, ts.getSegmentNumber()));
    Body body = new Body();
    EbicsRequest ebics = new EbicsRequest(session.getProtocolVersion(), header, body);
    EbicsResponse rebics = session.sendSigned(ebics);
    ResponseMutableHeader rmh = rebics.getHeader().getMutable();
    SegmentNumber sn = rmh.getSegmentNumber();
    // On recovery sync the server says which segment it last delivered, and fetching continues
    // after it without writing any data for this round.
    if (rmh.getReturnCode().equals(ReturnCode.EBICS_TX_RECOVERY_SYNC)) {
      ts.segmentNumber = sn.intValue() + 1;
      return true;
    } else {
      ts.segmentNumber++;
    }
    DataTransfer dt = rebics.getBody().getDataTransfer();
    // Each segment is stored under its server-reported number, so the parts can be joined in order
    // whatever order they came in.
    try (FileOutputStream fos = new FileOutputStream(createTempFile(ts, sn.intValue()))) {
      fos.write(dt.getRawOrderData());
    }
    if (sn.isLastSegment()) {
      // The last segment arrived earlier than announced, so the count shrinks to match the files
      // that actually exist.
      if (sn.intValue() != ts.numSegments) {
        LOGGER.fine("Segment number underrun!");
        ts.numSegments = sn.intValue();
      }
      File[] files = new File[ts.numSegments];
      // Part files 1 to numSegments are read back in order as one stream, then decrypted with the
      // transaction key and inflated into the destination.
      for (int i=files.length; --i>=0; ) {
        files[i] = this.createTempFile(ts, i+1);
      }
      InputStream is = new IteratingFileInputStream(files);
      try {
        is = session.getEncryptionHandler().decryptContent(ts.secret, is);
        is = new InflaterInputStream(is);
        ts.copy(session, is);
        is = null;
      } finally {
        SystemUtils.close(is);
      }
      // Part files are removed only after a successful copy.
      for (int i=files.length; --i>=0; ) {
        files[i].delete();
      }
    } else if (sn.intValue() == ts.numSegments) {
      LOGGER.fine("Segment number overrun");
      ts.numSegments++;
    }
    // Returning true after the last segment makes the caller call again, and that call sends the
    // receipt.
    return true;
  }

  /**
   * Part files are named by the hex transaction ID plus the segment number, so parallel downloads
   * in one work directory use distinct names. Requires a non-null transaction ID.
   */
  private File createTempFile(TransferState ts, int i) {
    return new File(workDir, "ebicsTransaction"
        + HexTool.toHex(ts.transactionID.getValue()) + ".part"
        + String.valueOf(i));
  }

  /**
   * Passes every byte written to it on to the prevalidation supplier, so the supplier can build
   * its prevalidation request from the content.
   */
  private static class PreValidationStream extends OutputStream {

    final PreValidationSupplier supplier;
    /**
     * Reused one-byte buffer for single-byte writes, which makes an instance unsuitable for
     * concurrent writers.
     */
    final byte[] one_byte = new byte[1];

    PreValidationStream(PreValidationSupplier supplier) {
      this.supplier = supplier;
      // Resets the supplier so a reused instance (one set via setPrevalidationSupplier) does not
      // carry data from an earlier send.
      supplier.reset();
    }

    @Override
    public void write(byte[] b, int off, int len) {
      supplier.write(b, off, len);
    }

    @Override
    public void write(int b)
        throws IOException {
      one_byte[0] = (byte) b;
      supplier.write(one_byte, 0, 1);
    }
  }
}
