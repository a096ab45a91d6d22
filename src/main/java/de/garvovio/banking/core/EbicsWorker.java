/*
 * Acts as both the EBICS user and the EBICS partner for one bank connection, backed by persisted
 * bank settings, a bank user record and a security token. An EbicsSession is built around this
 * object and calls back into it for order IDs, signatures, decryption, and the anonymous EbicsBank
 * in the bank field, which checks and stores fetched bank keys and bank parameters. Public methods
 * run key initialisation (INI and HIA plus the printed letter), user locking, and file downloads
 * and uploads through FileTransfer or FrenchTransfer. Only the download paths retry failed network
 * steps. Several paths reload settings and the user from the database before changing them and
 * save both afterwards.
 */
package de.garvovio.banking.core;

import de.garvovio.banking.Messages;
import de.garvovio.banking.api.BankUtils;
import de.garvovio.banking.api.KeyUtil;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.bank.SecurityToken;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.bcs.appetizer.HIALetter;
import de.garvovio.bcs.core.OrderNumber;
import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.client.CertificateAsKey;
import de.garvovio.ebics.client.DifferingKeyDigestException;
import de.garvovio.ebics.client.EbicsBank;
import de.garvovio.ebics.client.EbicsPartner;
import de.garvovio.ebics.client.EbicsSession;
import de.garvovio.ebics.client.EbicsUser;
import de.garvovio.ebics.client.FileTransfer;
import de.garvovio.ebics.client.FrenchTransfer;
import de.garvovio.ebics.client.KeyManagement;
import de.garvovio.ebics.client.LocalIOException;
import de.garvovio.ebics.client.SendTransferState;
import de.garvovio.ebics.client.TransferState;
import de.garvovio.ebics.schema.h003.FDLOrderParams;
import de.garvovio.ebics.schema.h003.FULOrderParams;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.orders.GenericOrderParams;
import de.garvovio.ebics.schema.orders.HPDResponseOrderData;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.request.Product;
import de.garvovio.ebics.schema.response.EbicsException;
import de.garvovio.ebics.schema.response.InternalErrorException;
import de.garvovio.ebics.schema.response.InvalidOrderDataFormatException;
import de.garvovio.ebics.schema.types.AuthenticationPubKeyInfo;
import de.garvovio.ebics.schema.types.AuthenticationVersion;
import de.garvovio.ebics.schema.types.EncryptionPubKeyInfo;
import de.garvovio.ebics.schema.types.EncryptionVersion;
import de.garvovio.ebics.schema.types.Parameter;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.io.ContentFactory;
import de.garvovio.security.jce.Provider;
import de.garvovio.util.BLLogger;
import de.garvovio.util.HexTool;
import de.garvovio.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * Implements both EbicsPartner and EbicsUser, so getPartner returns this same object and one
 * worker covers the customer and the user side of a session.
 */
public class EbicsWorker implements EbicsPartner, EbicsUser {

    public static final String FUL = "FUL";

    public static final String FDL = "FDL";

    /**
     * Download paths reset this at their start and pass it every retryable IOException. It can be
     * swapped through setRetrys.
     */
    private Retry retry = new Retry();

    /**
     * Reassigned by refreshEntities and nextOrderID with freshly loaded copies, so it is not
     * final.
     */
    private BankUser bankUser;

    private BankSettings settings;

    private final EbicsSession session;

    /**
     * One-shot expected digest for the next sign call. It is cleared once a matching digest has
     * been signed.
     */
    private byte[] verifyDigest;

    private SecurityToken securityToken;

    /**
     * When null, no hash confirmation is possible, so a digest that needs confirmation is never
     * accepted during setBankKeys.
     */
    private final IAcceptHashes acceptHashes;

    private IBankKeysFetch bankKeysFetch;

    public void setBankKeysFetch(IBankKeysFetch bankKeysFetch) {
        this.bankKeysFetch = bankKeysFetch;
    }

    /**
     * When true, setBankKeys accepts digests without asking acceptHashes and does not report to
     * bankKeysFetch.
     */
    private boolean skipHashValuesDialog = false;

    /**
     * When set, sign returns these bytes unchanged instead of asking the security token.
     */
    private byte[] pregeneratedSignatur;

    /**
     * Optional. When it is null, key-update messages and performance timings are not written.
     */
    private BLLogger logger;

    public void setSkipHashValuesDialog(boolean skipHashValuesDialog) {
        this.skipHashValuesDialog = skipHashValuesDialog;
    }

    /**
     * Bank-side view used by the session. Stored keys, host ID, URL, protocol version and bank
     * parameters are all read from and written to the current settings object.
     */
    private final EbicsBank bank = new EbicsBank() {
        @Override
        public void setBankKeys(ProtocolVersion protocolVersion, EncryptionPubKeyInfo encInfo, byte[] encrDigest,
                                AuthenticationPubKeyInfo authInfo, byte[] authDigest)
                throws DifferingKeyDigestException, InvalidOrderDataFormatException {
            // Reloads settings and user first so the digest check and the key update work on the
            // latest stored state.
            refreshEntities();
            final EncryptionVersion version = encInfo.getEncryptionVersion();
            final AuthenticationVersion version2 = authInfo.getAuthenticationVersion();
            final RSAPublicKey encrKey = encInfo.getPublicKey();
            final RSAPublicKey authKey = authInfo.getPublicKey();
            String eString = HexTool.toHex(encrDigest);
            String xString = HexTool.toHex(authDigest);
            String eExpected;
            // The expected digest is chosen by the key version the bank sent. Any version other
            // than E001 (or X001 below) uses the E002 (or X002) digest.
            if (EncryptionVersion.E001.equals(version)) {
                eExpected = StringUtils.checkNullAndTrim(settings.getExpectedDigestE001());
            } else {
                eExpected = StringUtils.checkNullAndTrim(settings.getExpectedDigestE002());
            }
            String xExpected;
            if (AuthenticationVersion.X001.equals(version2)) {
                xExpected = StringUtils.checkNullAndTrim(settings.getExpectedDigestX001());
            } else {
                xExpected = StringUtils.checkNullAndTrim(settings.getExpectedDigestX002());
            }
            boolean eWrong = false;
            boolean xWrong = false;
            // A digest is compared only when EbicsSession.verifyNewKey rejects the received key
            // against the stored one for this protocol and an expected digest is configured. The
            // comparison is a prefix match: an expected value of AB12 accepts a digest of
            // AB12CD.... If the key digest fails, the hash taken from the key's certificate is
            // tried and, if present, replaces both the displayed and the stored digest.
            if (!EbicsSession.verifyNewKey(encrKey, getEncrKey(protocolVersion)) && eExpected.length() > 0) {
                eWrong = !eString.startsWith(eExpected);
                if (eWrong) {
                    String certString = BankUtils.getHashFromCert(encInfo.getX509Data());
                    if (certString != null) {
                        eWrong = !certString.startsWith(eExpected);
                        eString = certString;
                        encrDigest = HexTool.fromHex(certString);
                    }
                }
            }
            if (!EbicsSession.verifyNewKey(authKey, getAuthKey(protocolVersion)) && xExpected.length() > 0) {
                xWrong = !xString.startsWith(xExpected);
                if (xWrong) {
                    String certString = BankUtils.getHashFromCert(authInfo.getX509Data());
                    if (certString != null) {
                        xWrong = !certString.startsWith(xExpected);
                        xString = certString;
                        authDigest = HexTool.fromHex(certString);
                    }
                }
            }
            // Captured before any update. Both being non-null later marks this fetch as an update
            // of existing keys rather than the first fetch.
            de.garvovio.banking.database.vo.RSAPublicKey oldKeyE002 = settings.getE002Key();
            de.garvovio.banking.database.vo.RSAPublicKey oldKeyX002 = settings.getX002Key();
            // Confirmation is needed when either digest mismatched or when no expected digest is
            // configured at all.
            if (eWrong || xWrong || (eExpected.length() == 0 && xExpected.length() == 0)) {
                boolean hashValuesOK = false;
                if (acceptHashes != null) {
                    if (skipHashValuesDialog) {
                        hashValuesOK = true;
                    } else {
                        // With both stored keys present, the expected values are passed as null,
                        // so the callback sees only the received digests.
                        if (oldKeyE002 != null && oldKeyX002 != null) {
                            hashValuesOK = acceptHashes.accept(version, eString, null, version2, xString, null);
                        } else {
                            hashValuesOK = acceptHashes.accept(version, eString, eExpected, version2, xString, xExpected);
                        }
                    }
                }
                // If confirmation was refused or unavailable, the mismatch goes to
                // DifferingKeyDigestException.compareDigestsString. The encryption digest is used
                // when it mismatched; otherwise the authentication digest is used, even if both
                // are merely unconfigured. If that call returns, the keys below are still stored.
                if (!hashValuesOK) {
                    if (eWrong) {
                        DifferingKeyDigestException.compareDigestsString(version.getValue(), eExpected, version.getValue(), encrDigest);
                    } else {
                        DifferingKeyDigestException.compareDigestsString(version2.getValue(), xExpected, version2.getValue(), authDigest);
                    }
                }
            }
            // keys fetched with a pre-H005 protocol do not replace the stored keys of an H005+ bank
            if (BankUtils.isProtocolH005OrNewer(protocolVersion)
                    || !BankUtils.isProtocolH005OrNewer(settings.getProtocolVersion())) {
                // They stay null when the bank sent E001 or X001 keys, so showResult then gets
                // null for that key.
                de.garvovio.banking.database.vo.RSAPublicKey newKeyE002 = null;
                de.garvovio.banking.database.vo.RSAPublicKey newKeyX002 = null;

                if (EncryptionVersion.E001.equals(version)) {
                    settings.setE001Key(getUpdatedKeyVo(settings.getE001Key(), encrKey));
                    // The accepted digest becomes the new expected value, so the next fetch of the
                    // same key passes without confirmation.
                    settings.setExpectedDigestE001(HexTool.toHex(encrDigest));
                } else {
                    newKeyE002 = getUpdatedKeyVo(oldKeyE002, encrKey);
                    settings.setE002Key(newKeyE002);
                    settings.setExpectedDigestE002(HexTool.toHex(encrDigest));
                }
                if (AuthenticationVersion.X001.equals(version2)) {
                    settings.setX001Key(getUpdatedKeyVo(settings.getX001Key(), authKey));
                    settings.setExpectedDigestX001(HexTool.toHex(authDigest));
                } else {
                    newKeyX002 = getUpdatedKeyVo(oldKeyX002, authKey);
                    settings.setX002Key(newKeyX002);
                    settings.setExpectedDigestX002(HexTool.toHex(authDigest));
                }
                // A user whose INI/HIA has been sent (state CREATED) becomes READY once bank keys
                // are stored. Other states are left as they are.
                if (BankUser.UserState.CREATED.equals(bankUser.getState())) {
                    bankUser.setState(BankUser.UserState.READY);
                }
                save();
                // Only fetches that needed confirmation because of a mismatch are logged. Fetches
                // with no configured digests are not.
                if ((eWrong || xWrong) && logger != null) {
                    final StringBuilder sb = new StringBuilder();
                    if (oldKeyE002 != null && oldKeyX002 != null) {
                        sb.append("Updated bank keys (HPB) for bank '");
                    } else {
                        sb.append("Initial bank keys (HPB) for bank '");
                    }
                    sb.append(settings.getDisplayName());
                    sb.append("' with ID = ");
                    sb.append(settings.getBankId());
                    sb.append(" have been fetched by user '");
                    sb.append(bankUser.getUser().getName());
                    if (skipHashValuesDialog) {
                        sb.append("' without HashValuesDialog.");
                    } else {
                        sb.append("' with confirmation of HashValuesDialog.");
                    }
                    logger.logInfo(sb.toString());
                }
                if (bankKeysFetch != null && !skipHashValuesDialog) {
                    IBankKeysFetch.KeyState keyState;
                    // Example: both old keys stored and neither digest mismatched gives SAME_KEYS.
                    // Old keys stored and one mismatch gives UPDATED_KEYS. A missing old key gives
                    // INITIAL_KEYS.
                    if (oldKeyE002 != null && oldKeyX002 != null) {
                        if (!eWrong && !xWrong) {
                            keyState = IBankKeysFetch.KeyState.SAME_KEYS;
                        } else {
                            keyState = IBankKeysFetch.KeyState.UPDATED_KEYS;
                        }
                    } else {
                        keyState = IBankKeysFetch.KeyState.INITIAL_KEYS;
                    }
                    bankKeysFetch.showResult(keyState, newKeyE002, eString, newKeyX002, xString);
                }
            }
        }

        // Creates the value object if none exists and saves it right away, so the caller only has
        // to attach it to settings. Exponent and modulus are stored as BigInteger.toByteArray
        // output. The certificate is kept only when the key carries one.
        private de.garvovio.banking.database.vo.RSAPublicKey getUpdatedKeyVo(
                de.garvovio.banking.database.vo.RSAPublicKey vo, RSAPublicKey key) {
            if (vo == null) {
                vo = new de.garvovio.banking.database.vo.RSAPublicKey();
            }
            vo.setExponent(key.getPublicExponent().toByteArray());
            vo.setModulo(key.getModulus().toByteArray());
            vo.setCertificate(key instanceof CertificateAsKey ? ((CertificateAsKey) key).getCertificate() : null);
            vo.save();
            return vo;
        }

        @Override
        public RSAPublicKey getEncrKey(ProtocolVersion protocolVersion) {
            de.garvovio.banking.database.vo.RSAPublicKey keyVo;
            // H002 sessions use the E001 key. Every other protocol uses the E002 key. The same
            // split applies to X001 and X002 in getAuthKey.
            if (ProtocolVersion.H002.equals(protocolVersion)) {
                keyVo = settings.getE001Key();
            } else {
                keyVo = settings.getE002Key();
            }
            // Null means no key is stored for this protocol yet.
            if (keyVo == null) {
                return null;
            }
            return BankUtils.getPublicKey(keyVo);
        }

        @Override
        public RSAPublicKey getAuthKey(ProtocolVersion protocolVersion) {
            de.garvovio.banking.database.vo.RSAPublicKey keyVo;
            if (ProtocolVersion.H002.equals(protocolVersion)) {
                keyVo = settings.getX001Key();
            } else {
                keyVo = settings.getX002Key();
            }
            if (keyVo == null) {
                return null;
            }
            return BankUtils.getPublicKey(keyVo);
        }

        @Override
        public String getHostId() {
            return settings.getHostId();
        }

        @Override
        public Date getTimestampBankParameters() {
            return settings.getBankParametersTime();
        }

        @Override
        public HPDResponseOrderData getBankParameters() {
            return getHpdResponseOrderData(settings);
        }

        @Override
        public void setBankParameters(final Date timestamp, HPDResponseOrderData bankParameters) {
            if (bankParameters == null) {
                return;
            }
            // Serialization happens before the reload and update, so an IOException here leaves
            // the stored parameters unchanged.
            try {
                final ByteArrayOutputStream bout = new ByteArrayOutputStream();
                final ObjectOutputStream oout = new ObjectOutputStream(bout);
                oout.writeObject(bankParameters);
                oout.close();
                refreshEntities();
                settings.setBankParameters(bout.toByteArray());
                settings.setBankParametersTime(new Timestamp(timestamp.getTime()));
                save();
            } catch (final IOException e) {
            }
        }

        @Override
        public URL getURL() {
            try {
                // A malformed stored URL surfaces as an unchecked RuntimeException, because the
                // interface method declares no checked exception.
                return new URI(EbicsWorker.this.settings.getUrl()).toURL();
            } catch (final MalformedURLException | URISyntaxException | IllegalArgumentException mal) {
                throw new RuntimeException("Invalid URL found", mal);
            }
        }

        @Override
        public ProtocolVersion getProtocolVersion() {
            // An unset or empty stored version falls back to H004 here. The worker's own
            // getProtocolVersion has no such default.
            if (EbicsWorker.this.settings.getProtocolVersion() == null
                    || EbicsWorker.this.settings.getProtocolVersion().length() == 0) {
                return ProtocolVersion.H004;
            }
            return ProtocolVersion.getInstance(EbicsWorker.this.settings.getProtocolVersion());
        }
    };

    /**
     * Set by the static block below. They stay null if building them fails, and initialize checks
     * for null before using them.
     */
    private static RSAPublicKey AUTHSERV_ENCKEY = null;

    private static RSAPublicKey AUTHSERV_AUTHKEY = null;

    // Keys printed on the INI letter for the authentication server when the user has no certificates
    static {
        // Built from a fixed hexadecimal modulus and exponent. Any exception is caught, so class
        // loading goes on without these keys.
        try {
            AUTHSERV_ENCKEY = Provider.buildKey(
                    new java.math.BigInteger(
                            "E47B04C5F95D431B9C66A29E6274A199A15DB6D794DD709AF26182370B1EA69F9D9E32E6D49008076722E13276FCD2B35EE41F66236AB7A93761841F4619EC19BDBA3A12DCA5FD4D83B5F10B46695059619D8BAE9FFC974210AA459AB9B2BDF3416B920BA0EA558DACCD4099348ABE163CEB39C588429633F387DBBCA23F7BC039F41BF230857358CA7D6E7D3D26003889DF22373E2B0660E222C1D42850CE8E7D83EC767A1E8F560D3B2B49A45DFF700FF2F084EF7711B9F9AB72F5F9EC87F5B2DEF0C114E6C2F27F89EA1478D7EA97DF207C9793426BD257999E26B3613062401A1AE84453F26E91B274F5AB8C285456EF20EA81AEDB75E78D7F2D30D4DA49",
                            16), new java.math.BigInteger("010001", 16));
            AUTHSERV_AUTHKEY = Provider.buildKey(
                    new java.math.BigInteger(
                            "8B8B8263BBB708B72ED128F2B6F1066C5CD7A4EB1678F4987654BBAA362AB7DEEEC2BEF3E2BBB8CDDC283101B5BE159B169B5A107A5C76E04BE57DDC948ABBC7CDDCBAC6EDD0A43D265B6A22DE59C2818FEA24FC14FE313F90A02A90D340AAB4D092DB38D57B331C037DD080EAECFDC3896D3D621EF65387630A7791AF8C5836852F2169658F3B925926B0391F8B4D35514A1971E543DF6650E7C3E69AB8B040B2DA3F9E1F6CBA706249342F233E3A7590C2128D2A1D2A4649AB0A3D809E0F4993854F85223F165F597AD9A96F6075B957F941031DA60839084760F2958993242BD23AE693204B27D968210E06B7CFAF34563609F6A2B55C21FBC298C9A1E931",
                            16), new java.math.BigInteger("010001", 16));
        } catch (Exception e) {
        }
    }

    /**
     * Returns true to accept the shown digests. The expected arguments are null when both E002 and
     * X002 keys are already stored.
     */
    public interface IAcceptHashes {
        boolean accept(EncryptionVersion encVersion, String encDigest, String encExpected,
                       AuthenticationVersion authVersion, String authDigest, String authExpected);
    }

    /**
     * Told the outcome of a confirmed bank key fetch, unless skipHashValuesDialog is set.
     */
    public interface IBankKeysFetch {
        enum KeyState {
            INITIAL_KEYS,
            UPDATED_KEYS,
            SAME_KEYS
        }

        void showResult(final KeyState keyState, final de.garvovio.banking.database.vo.RSAPublicKey e002Key,
                final String eDigest,
                final de.garvovio.banking.database.vo.RSAPublicKey x002Key,
                final String xDigest);
    }

    /**
     * Same as the full constructor without a logger.
     */
    public EbicsWorker(BankSettings settings, BankUser bankUser, SecurityToken sm, Product product,
            IAcceptHashes acceptHashes, final File logDir) throws IOException {
        this(settings, bankUser, sm, product, acceptHashes, logDir, null);
    }

    public EbicsWorker(BankSettings settings, BankUser bankUser, SecurityToken sm, Product product,
            IAcceptHashes acceptHashes, final File logDir, BLLogger logger) throws IOException {
        this.settings = settings;
        this.bankUser = bankUser;
        this.acceptHashes = acceptHashes;
        this.securityToken = sm;
        this.logger = logger;
        // The session is created with this worker as its user, so it can call back for keys,
        // signatures and order IDs.
        session = new EbicsSession(this);
        final String protocolVersion = settings.getProtocolVersion();
        // Refuses to build a worker when the token already holds transport keys but
        // KeyUtil.newKeysRequired reports that the stored protocol version needs new ones.
        if (sm.hasTransportKeys() && KeyUtil.newKeysRequired(bankUser, protocolVersion)) {
            final String message = "You have to create new keys for the bank " + settings.getDisplayName() + " (ID = " + settings.getBankId()
                    + ") since the protocol version has been changed to " + settings.getProtocolVersion() + ".";
            throw new IOException(message);
        }
        // ProtocolVersion.getInstance gets the raw stored string, which may be empty, unlike the
        // H004 default of the bank object.
        session.setProtocolVersion(ProtocolVersion.getInstance(protocolVersion));
        if (logDir != null) {
            session.setLog(logDir, true);
        }
        // Without a product, the session keeps whatever product it had by default.
        if (product != null) {
            session.setProduct(product);
        }
    }

    /**
     * Downloads by BTF service type (the variant with service parameters) into dest, for the given
     * date range.
     */
    public void fetchFile30(OutputStream dest, RestrictedServiceType serviceType, YYMMDD from, YYMMDD to)
            throws EbicsException, IOException {
        fetchFile(dest, serviceType, null, from, to);
    }

    /**
     * Downloads by classic order type into dest, for the given date range.
     */
    public void fetchFile(OutputStream dest, String orderType, YYMMDD from, YYMMDD to)
            throws EbicsException, IOException {
        fetchFile(dest, null, orderType, from, to);
    }

    /**
     * Exactly one of serviceType and orderType is expected to be non-null, and serviceType wins if
     * both are set. The first request is repeated until it yields a transfer state. Then chunks
     * are pulled until nextChunk returns false. LocalIOException and DifferingKeyDigestException
     * are rethrown at once. Every other IOException goes to retry.retry and the step is tried
     * again.
     */
    private void fetchFile(OutputStream dest, RestrictedServiceType serviceType, String orderType, YYMMDD from,
            YYMMDD to) throws EbicsException, IOException {
        final FileTransfer ft = new FileTransfer(session);
        // Reset once before both loops, so whatever state Retry keeps carries from the first
        // request into the chunk loop.
        retry.reset();
        TransferState ts = null;
        long startTime = System.currentTimeMillis();
        do {
            try {
                if (serviceType != null) {
                    ts = ft.fetchFile30(serviceType, from, to, dest);
                } else {
                    ts = ft.fetchIterating(new OrderType(orderType), from, to, dest);
                }
            } catch (LocalIOException | DifferingKeyDigestException lioe) {
                throw lioe;
            } catch (IOException ioe) {
                retry.retry(ioe);
            }
        } while (ts == null);
        // The measured time runs from before the first request until the initial state exists. The
        // chunk loop is not timed.
        if (this.logger != null) {
            if (orderType != null) {
                Util.writePerformanceLogStartTime(this.logger, getClass(),
                        "writing fetched file of order type " + orderType, startTime);
            } else if (serviceType != null) {
                Util.writePerformanceLogStartTime(this.logger, getClass(),
                        "writing fetched file of BTF " + serviceType.toString(), startTime);
            }
        }
        // A failed chunk leaves again at true, so the same state is asked for its next chunk
        // again.
        boolean again = true;
        do {
            try {
                again = ft.nextChunk(ts);
            } catch (LocalIOException | DifferingKeyDigestException lioe) {
                throw lioe;
            } catch (IOException ioe) {
                retry.retry(ioe);
            }
        } while (again);
    }

    /**
     * Same two-phase retry scheme as fetchFile, using FrenchTransfer for an FDL download and
     * without timing.
     */
    public void fetchFDL(OutputStream dest, FDLOrderParams orderParams)
            throws EbicsException, IOException {
        final FrenchTransfer ft = new FrenchTransfer(session);
        retry.reset();
        TransferState ts = null;
        do {
            try {
                ts = ft.fetchFDL(orderParams, dest);
            } catch (LocalIOException | DifferingKeyDigestException lioe) {
                throw lioe;
            } catch (IOException ioe) {
                retry.retry(ioe);
            }
        } while (ts == null);
        boolean again = true;
        do {
            try {
                again = ft.nextChunk(ts);
            } catch (LocalIOException | DifferingKeyDigestException lioe) {
                throw lioe;
            } catch (IOException ioe) {
                retry.retry(ioe);
            }
        } while (again);
    }

    public void setSecurityToken(SecurityToken sm) {
        this.securityToken = sm;
    }

    /**
     * Loads the user's stored lock signature so that sign returns it during the lock request. The
     * field stays set afterwards for later sign calls on this worker.
     */
    public String lockUserWithExistingSignature() throws IOException, EbicsException {
        pregeneratedSignatur = bankUser.getLockUserSignature();
        if (pregeneratedSignatur == null) {
            throw new IOException("No locking signature for this user.");
        }
        return lockUser();
    }

    public void setPregeneratedSignatur(byte[] signature) {
        this.pregeneratedSignatur = signature;
    }

    /**
     * The user is marked LOCKED only if lockAccess returns normally. The finally block still saves
     * settings and user when it throws. A missing order ID comes back as an empty string.
     */
    public String lockUser() throws IOException, EbicsException {
        KeyManagement km = new KeyManagement(session);
        try {
            OrderID id = km.lockAccess();
            bankUser.setState(BankUser.UserState.LOCKED);
            return id == null ? "" : id.getValue();
        } finally {
            save();
        }
    }

    public String sendFile30(ContentFactory in, String localFilename, RestrictedServiceType serviceType,
            EbicsWorker[] signer, boolean transportOnly, String additionalInfo) throws IOException, EbicsException {
        return sendFile(in, localFilename, serviceType, null, signer, transportOnly, false, additionalInfo);
    }

    public String sendFile(ContentFactory in, String localFilename, String orderType, EbicsWorker[] signer,
            boolean transportOnly, String additionalInfo) throws IOException, EbicsException {
        return sendFile(in, localFilename, null, orderType, signer, transportOnly, false, additionalInfo);
    }

    /**
     * Uploads without retry. A failure in the first send propagates unchanged. A failure while
     * sending later chunks is wrapped in TransmittedException with the order type and the state
     * reached; on the service-type path that order type is null. The order ID comes from the final
     * state.
     */
    public String sendFile(ContentFactory in, String localFilename, RestrictedServiceType serviceType,
            String orderType, EbicsWorker[] signer, boolean transportOnly, boolean uploadFilename, String additionalInfo)
            throws IOException, EbicsException {
        FileTransfer ft = new FileTransfer(session);
        // The signers are copied element by element into a new EbicsUser array of the same length.
        EbicsUser[] ebicsSigner = new EbicsUser[signer.length];
        System.arraycopy(signer, 0, ebicsSigner, 0, signer.length);
        SendTransferState state;
        if (serviceType != null) {
            state = ft.sendFile30(in, localFilename, serviceType, ebicsSigner, transportOnly, additionalInfo);
        } else {
            GenericOrderParams orderParams = null;
            // Only the order-type path can carry the local file name, as the generic FILENAME
            // parameter. The service-type path ignores uploadFilename.
            if (uploadFilename) {
                orderParams = new GenericOrderParams();
                orderParams.getParameters().add(
                        new Parameter(GenericOrderParams.FILENAME, new de.garvovio.ebics.schema.types.Parameter.Value(localFilename)));
            }
            state = ft.sendFile(in, localFilename, new OrderType(orderType), null, ebicsSigner, transportOnly, orderParams, additionalInfo);
        }
        try {
            // Runs until nextChunk reports that nothing is left to send.
            while (ft.nextChunk(state)) {
            }
        } catch (IOException io) {
            throw new TransmittedException(orderType, state, io);
        } catch (InternalErrorException ebicsInternalError) {
            throw new TransmittedException(orderType, state, ebicsInternalError);
        }
        return state.getOrderID().getValue();
    }

    /**
     * FUL upload through FrenchTransfer. fileType is used only to label a TransmittedException. An
     * InternalErrorException during chunks is not wrapped here, unlike in sendFile.
     */
    public String sendFUL(ContentFactory in, String localFilename, String fileType, FULOrderParams orderParams,
            EbicsWorker[] signer, boolean transportOnly) throws IOException, EbicsException {
        FrenchTransfer ft = new FrenchTransfer(session);
        EbicsUser[] ebicsSigner = new EbicsUser[signer.length];
        System.arraycopy(signer, 0, ebicsSigner, 0, signer.length);
        SendTransferState state = ft.sendFUL(in, localFilename, orderParams, null, ebicsSigner, transportOnly);
        try {
            while (ft.nextChunk(state)) {
            }
        } catch (IOException io) {
            throw new TransmittedException(fileType, state, io);
        }
        return state.getOrderID().getValue();
    }

    @Override
    public RSAPublicKey getEncrPubKey() {
        return securityToken.getEncrPubKey();
    }

    @Override
    public EbicsBank getBank() {
        return bank;
    }

    @Override
    public String getPartnerID() {
        return settings.getCustomerId();
    }

    /**
     * Synchronized so concurrent requests on this worker do not hand out the same number. A
     * persisted user is reloaded first, so a number saved by another worker for the same user is
     * the base. The first number is A000, and each later one is OrderNumber.next of the stored
     * one. Only a persisted user has the new number saved.
     */
    @Override
    public synchronized String nextOrderID(String orderType) {
        if (bankUser == null) {
            throw new RuntimeException("No bankUser, no ordernumber!");
        }
        if (bankUser.getId() != null) {
            bankUser = BankUser.findById(bankUser.getId());
        }
        String next = "A000";
        if (bankUser.getOrderNumber() != null) {
            next = OrderNumber.next(bankUser.getOrderNumber());
        }
        bankUser.setOrderNumber(next);
        if (bankUser.getId() != null) {
            bankUser.save();
        }
        return next;
    }

    @Override
    public byte[] authenticate(byte[] digest) {
        return securityToken.authenticate(digest);
    }

    @Override
    public byte[] decrypt(byte[] encryptedKey) throws IllegalBlockSizeException, BadPaddingException {
        return securityToken.decrypt(encryptedKey);
    }

    @Override
    public EbicsPartner getPartner() {
        return this;
    }

    @Override
    public String getSecurityMedium() {
        return securityToken.getSecurityMedium();
    }

    @Override
    public String getUserID() {
        return bankUser.getDefaultUser();
    }

    @Override
    public SignatureVersion getSignatureVersion() {
        // The version string stored on the user picks the signature version the session signs
        // with.
        return SignatureVersion.getInstance(bankUser.getSignatureVersion());
    }

    public ProtocolVersion getProtocolVersion() {
        return ProtocolVersion.getInstance(settings.getProtocolVersion());
    }

    @Override
    public byte[] sign(byte[] digest, String filename, final Date fileDate, String orderType) {
        if (pregeneratedSignatur != null) {
            return pregeneratedSignatur;
        }
        if (verifyDigest != null) {
            if (!Arrays.equals(digest, verifyDigest)) {
                throw new RuntimeException(Messages.getString("EbicsWorker.fileModification", filename));
            }
            verifyDigest = null;
        }
        return securityToken.getSignature(bankUser.getDefaultUser(), digest, filename, fileDate, orderType);
    }

    public void setVerifyDigest(byte[] digest) {
        this.verifyDigest = digest;
    }

    /**
     * Returns false, having sent nothing, when the token has no signature key. Otherwise INI is
     * sent before HIA, the user is marked CREATED and saved, and the letter is written to the path
     * from getINILetter(keyDir, settings) and attached to the user.
     */
    public boolean initialize(final File keyDir, final Locale locale) throws GeneralSecurityException, IOException, EbicsException {
        String userId = getUserID();
        final Date iniDate = new Date();
        KeyManagement km = new KeyManagement(session);
        refreshEntities();
        RSAPublicKey sigKey = securityToken.getSigPubKey();
        if (sigKey == null) {
            return false;
        }
        RSAPublicKey authKey = securityToken.getAuthPubKey();
        RSAPublicKey encrKey = securityToken.getEncrPubKey();
        List<X509Certificate> sigCerts = securityToken.getSigCerts();
        List<X509Certificate> encrCerts = securityToken.getEncrCerts();
        List<X509Certificate> authCerts = securityToken.getAuthCerts();
        SignatureVersion sigVersion = getSignatureVersion();
        km.sendINI(sigVersion, sigKey, sigCerts);
        km.sendHIA(encrKey, encrCerts, authKey, authCerts);
        bankUser.setState(BankUser.UserState.CREATED);
        save();

        File iniPdf = getINILetter(keyDir, settings);
        if (!iniPdf.getParentFile().exists()) {
            iniPdf.getParentFile().mkdirs();
        }
        FileOutputStream fout = new FileOutputStream(iniPdf);
        // Three letter forms: with signature certificates, the first certificate of each list is
        // printed. For one fixed server URL and host ID, when the static keys exist, those keys
        // replace the token's encryption and authentication keys. Otherwise the token's raw public
        // keys are printed.
        if (sigCerts != null && sigCerts.size() > 0) {
            HIALetter.printINIandHIA(fout, settings.getDisplayName(), bank.getHostId(), getPartnerID(), userId, bankUser.getUser()
                    .getName(), sigVersion.getValue(), sigCerts.get(0),
                    session.getEncryptionHandler().getVersion(), encrCerts.get(0),
                    session.getAuthenticationHandler().getVersion(), authCerts.get(0), iniDate, locale);
        } else if ("https://authsrv.conet24.com/ebics/EbicsServlet".equals(getBank().getURL().toExternalForm())
                && "AUTHOSER".equals(getBank().getHostId()) && AUTHSERV_AUTHKEY != null && AUTHSERV_ENCKEY != null) {
            HIALetter.printINIandHIA(fout, this.settings.getDisplayName(), this.bank.getHostId(), getPartnerID(), userId, this.bankUser
                    .getUser().getName(), sigVersion.getValue(), sigKey,
                    this.session.getEncryptionHandler().getVersion(), AUTHSERV_ENCKEY,
                    this.session.getAuthenticationHandler().getVersion(), AUTHSERV_AUTHKEY, iniDate, locale);
        } else {
            HIALetter.printINIandHIA(fout, this.settings.getDisplayName(), this.bank.getHostId(), getPartnerID(), userId, this.bankUser
                    .getUser().getName(), sigVersion.getValue(), sigKey,
                    this.session.getEncryptionHandler().getVersion(), encrKey,
                    this.session.getAuthenticationHandler().getVersion(), authKey, iniDate, locale);
        }
        fout.close();
        bankUser.setIniLetter(iniPdf);
        bankUser.save();
        return true;
    }

    public EbicsSession getEbicsSession() {
        return session;
    }

    /**
     * Each entity is reloaded by its ID only when it is already persisted. Unsaved objects are
     * kept as they are. Later changes go to the reloaded copies, and changes on the old objects
     * are dropped.
     */
    private void refreshEntities() {
        if (settings != null && settings.getBankId() != null) {
            settings = BankSettings.getById(settings.getBankId());
        }
        if (bankUser != null && bankUser.getId() != null) {
            bankUser = BankUser.findById(bankUser.getId());
        }
    }

    /**
     * Settings are always saved. The user is saved only when one exists.
     */
    private void save() {
        settings.save();
        if (bankUser != null) {
            bankUser.save();
        }
    }

    /**
     * With letter bytes stored on the user, they are written to a new temp file named from INI_,
     * the user ID (empty if none) and the bank's unique ID. Without them, the path built from the
     * user's key directory is returned, whether or not a file exists there.
     */
    public static File getINILetter(final BankUser forBankUser) throws IOException {
        if (forBankUser.getIniLetter() != null) {
            final String userID = forBankUser.getDefaultUser() != null ? forBankUser.getDefaultUser() : "";
            final File iniFile = Util.createTempFile("INI_" + userID + getUniqueId(forBankUser.getBank()) + "_", "pdf", true);
            try (final FileOutputStream fileOutputStream = new FileOutputStream(iniFile)) {
                fileOutputStream.write(forBankUser.getIniLetter());
            }
            return iniFile;
        } else {
            return getINILetter(Util.getKeyDirectory(forBankUser.getUser()), forBankUser.getBank());
        }
    }

    /**
     * Without a key directory a temp file is created, and a failure there becomes a
     * RuntimeException. With one, the path keyDir/<uniqueId>.pdf is returned without creating
     * anything.
     */
    public static File getINILetter(File keyDir, BankSettings settings) {
        if (keyDir == null) {
            try {
                return Util.createTempFile("INI_" + getUniqueId(settings), "pdf", true);
            } catch (IOException e) {
                throw new RuntimeException("Failed to create tmp file for INI letter: " + e.getMessage());
            }
        } else {
            return new File(keyDir, getUniqueId(settings) + ".pdf");
        }
    }

    /**
     * Example: a bank ID of 5 gives "4". Missing settings or a missing ID give the literal string
     * "null", so all such banks share one letter name.
     */
    public static String getUniqueId(final BankSettings settings) {
        if (settings != null && settings.getBankId() != null) {
            return String.valueOf(settings.getBankId().intValue() - 1);
        }
        return "null";
    }

    public Retry getRetry() {
        return retry;
    }

    /**
     * Replaces the retry policy. The fetch methods still call reset on it at their start.
     */
    public void setRetrys(Retry retry) {
        this.retry = retry;
    }

    /**
     * Reads back what setBankParameters serialized. Missing bytes, or any failure while
     * deserializing or casting, give null instead of an exception.
     */
    public static HPDResponseOrderData getHpdResponseOrderData(final BankSettings settings) {
        final byte[] bytes = settings.getBankParameters();
        if (bytes == null) {
            return null;
        }
        final ByteArrayInputStream bin = new ByteArrayInputStream(bytes);
        try {
            final ObjectInputStream oin = new ObjectInputStream(bin);
            return (HPDResponseOrderData) oin.readObject();
        } catch (final Throwable e) {
            return null;
        }
    }
}
