package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.response.AuthorisationFailedException;
import de.garvovio.ebics.schema.response.DuplicateSignatureException;
import de.garvovio.ebics.schema.response.EbicsException;
import de.garvovio.ebics.schema.response.InvalidOrderDataFormatException;
import de.garvovio.ebics.schema.response.InvalidSignatureFileFormatException;
import de.garvovio.ebics.schema.response.InvalidSignerStateException;
import de.garvovio.ebics.schema.response.KeymgmtDuplicateKeyException;
import de.garvovio.ebics.schema.response.KeymgmtNoX509SupportException;
import de.garvovio.ebics.schema.response.NoDownloadDataAvailableException;
import de.garvovio.ebics.schema.response.SignatureVerificationFailedException;
import de.garvovio.ebics.schema.response.SignerUnknownException;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.xml.sax.SAXException;

/**
 * Return codes sent with authenticate="true". Each constant registers itself in SYMBOLIC_NAMES on
 * construction, and that map serves both name lookup and the list of all known instances.
 */
public class AuthenticatedReturnCode extends ReturnCode {
	
	private static final long serialVersionUID = 1L;

	/**
	 * This map must be declared before the constants below. Static initializers run in textual
	 * order, so if it came later, the first constructor call would find it null.
	 */
	private static final HashMap<AuthenticatedReturnCode, String> SYMBOLIC_NAMES = new HashMap<AuthenticatedReturnCode, String>();
	
	
	/** The last EBICS request was successful, i.e. a positive response has been received. */ 
	public static final AuthenticatedReturnCode EBICS_OK = new AuthenticatedReturnCode ("000000", "EBICS_OK", null, null);
	
	
	/** According to its order type, the EBICS protocol returns an authenticated positive response without issuing an additional order. */
	public static final AuthenticatedReturnCode EBICS_NO_ONLINE_CHECKS = new AuthenticatedReturnCode ("011301", "EBICS_NO_ONLINE_CHECKS", null, null);

	
	/** In a positive response to an order for downloading data, the EBICS protocol indicates that the data is now available for initialization or data transfer and that the signatures required
		for this are missing. In order to authenticate the download, the download order must therefore be signed by submitting an upload order. The return code may not be returned for an order
		type for which the required signatures are submitted in the download order. */
	public static final AuthenticatedReturnCode EBICS_DOWNLOAD_SIGNED_ONLY = new AuthenticatedReturnCode ("091001", "EBICS_DOWNLOAD_SIGNED_ONLY", null, null);

	
	/** In a positive response to an order for downloading data, the EBICS protocol indicates that the data is now available for initialization or data transfer and that there are no signatures for
		this. This message is used as a warning. Download transactions which fail to submit the required signatures can no longer be processed. This return code is only used if the download order
		has already been authenticated. */
	public static final AuthenticatedReturnCode EBICS_DOWNLOAD_UNSIGNED_ONLY = new AuthenticatedReturnCode ("091002", "EBICS_DOWNLOAD_UNSIGNED_ONLY", null, null);
	
	
	/** A distributed signature is not supported. If an attempt is made to upload authorization with an additional signature, the EBICS protocol rejects the order as early as possible.
		On download, the EBICS host returns a warning indicating that authorization with an additional signature attempted previously has not been carried out. */
	public static final AuthenticatedReturnCode EBICS_DISTRIBUTED_SIGNATURE_AUTHORISATION_FAILED_AUTHENTICATED = new AuthenticatedReturnCode ("091007", "EBICS_DISTRIBUTED_SIGNATURE_AUTHORISATION_FAILED", null, null);
	
	
	/** The subscriber is not authorized to issue an order of this type. */
	public static final AuthenticatedReturnCode EBICS_AUTHORISATION_FAILED = new AuthenticatedReturnCode ("090003", "EBICS_AUTHORISATION_FAILED", null, ProtocolVersion.H002);
	
	
	/** The subscriber has insufficient signatory authorization for this order type. */
	public static final AuthenticatedReturnCode EBICS_AUTHORISATION_ORDER_TYPE_FAILED = new AuthenticatedReturnCode ("090003", "EBICS_AUTHORISATION_ORDER_TYPE_FAILED",
			ProtocolVersion.H003, ProtocolVersion.H004);
	
	
	/** The subscriber has insufficient signatory authorization for this order identifier. */
	public static final AuthenticatedReturnCode EBICS_AUTHORISATION_ORDER_IDENTIFIER_FAILED = new AuthenticatedReturnCode ("090003", "EBICS_AUTHORISATION_ORDER_IDENTIFIER_FAILED",
			ProtocolVersion.H005, null);
	

	/** File format is not consistent with the properties defined for this order type. */
	public static final AuthenticatedReturnCode EBICS_INVALID_ORDER_DATA_FORMAT = new AuthenticatedReturnCode ("090004", "EBICS_INVALID_ORDER_DATA_FORMAT", null, null);
	
	
	/** Following a request by a subscriber for downloading data, the EBICS protocol indicates that no data is currently available. */
	public static final AuthenticatedReturnCode EBICS_NO_DOWNLOAD_DATA_AVAILABLE = new AuthenticatedReturnCode ("090005", "EBICS_NO_DOWNLOAD_DATA_AVAILABLE", null, null);

	
	/** According to its order type, the EBICS protocol cannot perform this action for the specified order or transaction ID. */
	public static final AuthenticatedReturnCode EBICS_UNSUPPORTED_REQUEST_FOR_ORDER_INSTANCE = new AuthenticatedReturnCode ("090006", "EBICS_UNSUPPORTED_REQUEST_FOR_ORDER_INSTANCE", null, null);
	
	
	/** The EBICS client has attempted to receive an EBICS response even though transaction recovery is not supported. */
	public static final AuthenticatedReturnCode EBICS_RECOVERY_NOT_SUPPORTED = new AuthenticatedReturnCode ("091105", "EBICS_RECOVERY_NOT_SUPPORTED", null, null);
	
	
	/** File format is not consistent with the properties defined in the signature file. */
	public static final AuthenticatedReturnCode EBICS_INVALID_SIGNATURE_FILE_FORMAT = new AuthenticatedReturnCode ("091111", "EBICS_INVALID_SIGNATURE_FILE_FORMAT", null, null);

	
	/** The specified order ID is unknown. */
	public static final AuthenticatedReturnCode EBICS_ORDERID_UNKNOWN = new AuthenticatedReturnCode ("091114", "EBICS_ORDERID_UNKNOWN", null, null);
	
	
	/** The specified order ID already exists. Generating order IDs is the client's responsibility. */
	public static final AuthenticatedReturnCode EBICS_ORDERID_ALREADY_EXISTS = new AuthenticatedReturnCode ("091115", "EBICS_ORDERID_ALREADY_EXISTS", null, ProtocolVersion.H004);
	
	
	/** The order with the specified order ID is already final. */
	public static final AuthenticatedReturnCode EBICS_ORDERID_ALREADY_FINAL = new AuthenticatedReturnCode ("091115", "EBICS_ORDERID_ALREADY_FINAL", 
			ProtocolVersion.H005, null);
	

	/** The EBICS host's internal error. */
	public static final AuthenticatedReturnCode EBICS_PROCESSING_ERROR = new AuthenticatedReturnCode ("091116", "EBICS_PROCESSING_ERROR", null, null);
	
	
	/** The version of the signature key is unsupported. */
	public static final AuthenticatedReturnCode EBICS_KEYMGMT_UNSUPPORTED_VERSION_SIGNATURE = new AuthenticatedReturnCode ("091201", "EBICS_KEYMGMT_UNSUPPORTED_VERSION_SIGNATURE", 
			null, null);

	
	/** The version of the authentication key is unsupported. */
	public static final AuthenticatedReturnCode EBICS_KEYMGMT_UNSUPPORTED_VERSION_AUTHENTICATION = new AuthenticatedReturnCode ("091202", "EBICS_KEYMGMT_UNSUPPORTED_VERSION_AUTHENTICATION", 
			null, null);
	
	
	/** The version of the encryption key is unsupported. */
	public static final AuthenticatedReturnCode EBICS_KEYMGMT_UNSUPPORTED_VERSION_ENCRYPTION = new AuthenticatedReturnCode ("091203", "EBICS_KEYMGMT_UNSUPPORTED_VERSION_ENCRYPTION", 
			null, null);
	
	
	/** The key length for the electronic signature is incorrect or unsupported. */
	public static final AuthenticatedReturnCode EBICS_KEYMGMT_KEYLENGTH_ERROR_SIGNATURE = new AuthenticatedReturnCode ("091204", "EBICS_KEYMGMT_KEYLENGTH_ERROR_SIGNATURE", 
			null, null);
	
	
	/** The key length for the identification and authentication signature is incorrect or unsupported. */
	public static final AuthenticatedReturnCode EBICS_KEYMGMT_KEYLENGTH_ERROR_AUTHENTICATION = new AuthenticatedReturnCode ("091205", "EBICS_KEYMGMT_KEYLENGTH_ERROR_AUTHENTICATION", 
			null, null);
	
	
	/** The key length for the encryption is incorrect or unsupported. */
	public static final AuthenticatedReturnCode EBICS_KEYMGMT_KEYLENGTH_ERROR_ENCRYPTION = new AuthenticatedReturnCode ("091206", "EBICS_KEYMGMT_KEYLENGTH_ERROR_ENCRYPTION", 
			null, null);
	
	
	/** The EBICS host does not support certificates. This return code is used if the customer system sends a "dsig:X509Data" element in the "AuthSignature", 
		"BankPubKeyDigest" or "OrderSignature" element even though the EBICS host does not support certificates. */
	public static final AuthenticatedReturnCode EBICS_KEYMGMT_NO_X509_SUPPORT = new AuthenticatedReturnCode ("091207", "EBICS_KEYMGMT_NO_X509_SUPPORT", null, null);
	
	
	/** The validity period of the certificate has expired on the EBICS host. This return code is used if the customer system sends a certificate whose validity 
		period has expired to the EBICS host. */
	public static final AuthenticatedReturnCode EBICS_X509_CERTIFICATE_EXPIRED = new AuthenticatedReturnCode ("091208", "EBICS_X509_CERTIFICATE_EXPIRED", null, null);
	
	
	/** The validity period of the certificate has not yet been reached on the EBICS host. This return code is issued if the customer system sends a 
		certificate whose validity period has not yet been reached on the EBICS host. */
	public static final AuthenticatedReturnCode EBICS_X509_CERTIFICATE_NOT_VALID_YET = new AuthenticatedReturnCode ("091209", "EBICS_X509_CERTIFICATE_NOT_VALID_YET", null, null);
	
	
	/** The certificate is usable for another operation. This is used if the customer system sends a certificate to the EBICS host which can only be 
		used for another operation in line with the specified key usage. */
	public static final AuthenticatedReturnCode EBICS_X509_WRONG_KEY_USAGE = new AuthenticatedReturnCode ("091210", "EBICS_X509_WRONG_KEY_USAGE", null, null);
	
	
	/** The certificate's algorithm is unsupported. */
	public static final AuthenticatedReturnCode EBICS_X509_WRONG_ALGORITHM = new AuthenticatedReturnCode ("091211", "EBICS_X509_WRONG_ALGORITHM", null, null);
	
	
	/** The "Thumbprint" element does not contain a valid value. */
	public static final AuthenticatedReturnCode EBICS_X509_INVALID_THUMBPRINT = new AuthenticatedReturnCode ("091212", "EBICS_X509_INVALID_THUMBPRINT", null, null);
	
	
	/** The customer system has submitted a certificate with an invalid certificate trust list (CTL) to the server. 
		A certificate specified in the certificate trust list has been blocked for use. */
	public static final AuthenticatedReturnCode EBICS_X509_CTL_INVALID = new AuthenticatedReturnCode ("091213", "EBICS_X509_CTL_INVALID", null, null);
	
	
	/** The certificate issued by a certificate authority could not be validated by the server, since the authority is unknown. */
	public static final AuthenticatedReturnCode EBICS_X509_UNKNOWN_CERTIFICATE_AUTHORITY = new AuthenticatedReturnCode ("091214", "EBICS_X509_UNKNOWN_CERTIFICATE_AUTHORITY", null, null);
	
	
	/** The customer system submitted a certificate which is incorrect for this policy to the server. */
	public static final AuthenticatedReturnCode EBICS_X509_INVALID_POLICY = new AuthenticatedReturnCode ("091215", "EBICS_X509_INVALID_POLICY", null, null);
	
	
	/** The certificate's basic constraints are not supported. */
	public static final AuthenticatedReturnCode EBICS_X509_INVALID_BASIC_CONSTRAINTS = new AuthenticatedReturnCode ("091216", "EBICS_X509_INVALID_BASIC_CONSTRAINTS", null, null);
	
	
	/** The EBICS host only supports certificates. This return code is issued if the customer system does not send a "dsig:X509Data" element with the "PubKeyInfo" 
		element even though the EBICS host requires certificates for this operation. */
	public static final AuthenticatedReturnCode EBICS_ONLY_X509_SUPPORT = new AuthenticatedReturnCode ("091217", "EBICS_ONLY_X509_SUPPORT", null, null);
	
	
	/** The key for the relevant key version has already been transferred. This return code is used if the customer system attempts to transfer a key which has 
		already been transferred to the EBICS host. */
	public static final AuthenticatedReturnCode EBICS_KEYMGMT_DUPLICATE_KEY = new AuthenticatedReturnCode ("091218", "EBICS_KEYMGMT_DUPLICATE_KEY", null, null);
	
	
	/** Certificate could not be validated using the additional verification form. */
	public static final AuthenticatedReturnCode EBICS_CERTIFICATES_VALIDATION_ERROR = new AuthenticatedReturnCode ("091219", "EBICS_CERTIFICATES_VALIDATION_ERROR", null, null);
	
	
	/** The signature verification failed. */
	public static final AuthenticatedReturnCode EBICS_SIGNATURE_VERIFICATION_FAILED = new AuthenticatedReturnCode ("091301", "EBICS_SIGNATURE_VERIFICATION_FAILED", null, null);
	
	
	/** Authorization failed due to insufficient account authorization of the subscriber. */
	public static final AuthenticatedReturnCode EBICS_ACCOUNT_AUTHORISATION_FAILED = new AuthenticatedReturnCode ("091302", "EBICS_ACCOUNT_AUTHORISATION_FAILED", null, null);
	
	
	/** Amount validation has not been carried out yet or has been incorrectly carried out. */
	public static final AuthenticatedReturnCode EBICS_AMOUNT_CHECK_FAILED = new AuthenticatedReturnCode ("091303", "EBICS_AMOUNT_CHECK_FAILED", null, null);
	
	/** The signatory is not recognized. */
	public static final AuthenticatedReturnCode EBICS_SIGNER_UNKNOWN = new AuthenticatedReturnCode ("091304", "EBICS_SIGNER_UNKNOWN", null, null);
	
	
	/** The signatory is not yet fully initialized. */
	public static final AuthenticatedReturnCode EBICS_INVALID_SIGNER_STATE = new AuthenticatedReturnCode ("091305", "EBICS_INVALID_SIGNER_STATE", null, null);
	
	
	/** The electronic signature data has already been received. */
	public static final AuthenticatedReturnCode EBICS_DUPLICATE_SIGNATURE = new AuthenticatedReturnCode ("091306", "EBICS_DUPLICATE_SIGNATURE", null, null);
	
	
	@Deprecated
	public AuthenticatedReturnCode (ProtocolVersion pv) {
		super (pv);
	}
	
	private AuthenticatedReturnCode (String value, String key, ProtocolVersion minVersion, ProtocolVersion maxVersion) {
		super (value, minVersion, maxVersion);
		// Several constants share one value, e.g. "090003" and "091115", told apart only by
		// version range. They stay separate keys here only if equals/hashCode in ReturnCode take
		// the version range into account.
		String prevKey = SYMBOLIC_NAMES.put (this, key);
		// Registering the same code twice under the same name is accepted. Registering it under a
		// different name fails during class initialization, which makes the whole class unusable.
		if (prevKey!=null && !prevKey.equals(key))
			throw new RuntimeException ("Different key='"+key+"' added for value='"+value+"'");
	}
	
	/**
	 * Throws an exception if this return code indicates a negative response.
	 * 
	 * @throws EbicsException The technical error code thrown in the response.
	 */
	public void throwException () throws EbicsException {
		// Values starting with "00", "01" or "03" are positive or warning codes and never throw.
		// For example "011301" returns normally, while "091301" throws.
		if (!value.startsWith("00") && !value.startsWith("01") && !value.startsWith("03")) {
			if (equals(EBICS_SIGNATURE_VERIFICATION_FAILED))
				throw new SignatureVerificationFailedException ();
			// valueEquals compares only the code. So every "090003" variant maps to
			// AuthorisationFailedException, whichever version range the instance carries.
			if (EBICS_AUTHORISATION_ORDER_TYPE_FAILED.valueEquals(this))
				throw new AuthorisationFailedException ();
			if (equals(EBICS_NO_DOWNLOAD_DATA_AVAILABLE))
				throw new NoDownloadDataAvailableException ();
			if (equals(EBICS_SIGNER_UNKNOWN))
				throw new SignerUnknownException ();
			if (equals(EBICS_DUPLICATE_SIGNATURE))
				throw new DuplicateSignatureException ();
			if (equals(EBICS_INVALID_SIGNER_STATE))
				throw new InvalidSignerStateException ();
			if (equals(EBICS_INVALID_ORDER_DATA_FORMAT))
				throw new InvalidOrderDataFormatException ();
			if (equals(EBICS_KEYMGMT_DUPLICATE_KEY))
				throw new KeymgmtDuplicateKeyException ();
			if (equals(EBICS_INVALID_SIGNATURE_FILE_FORMAT))
				throw new InvalidSignatureFileFormatException ();
			if (equals(EBICS_KEYMGMT_NO_X509_SUPPORT))
				throw new KeymgmtNoX509SupportException ();
			// Any negative code without a dedicated subclass ends up here, carrying this code and
			// its symbolic name as report text.
			EbicsException toThrow = new EbicsException  (this);
			toThrow.setReportText(getSymbolicName());
			throw toThrow;
		}
	}
	
	@Override
	public String getSymbolicName () {
		// For an instance made with the deprecated constructor, this returns null, since that
		// constructor never adds anything to SYMBOLIC_NAMES.
		return SYMBOLIC_NAMES.get(this);
	}
	
	@Override
	public void addAttributes (EbicsPrintStream ps) {
		// This attribute is always written as "true", which is what separates these codes from
		// plain return codes in the XML.
		ps.addAttribute("authenticate", "true");
	}
	
	@Override
	public void setAttributes (EbicsAttributes attributes) throws SAXException {
		// When parsing, any other value of "authenticate" is rejected, so only authenticated codes
		// can be read into this type.
		attributes.checkFixed("authenticate", "true");
	}
	
	@Override
	public String getText (Locale locale) {
		// getBundle throws MissingResourceException if the bundle itself is absent. Only a missing
		// key is caught below.
		ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.ebics.schema.types.AuthenticatedReportText", locale);
		try {
			return bundle.getString(getBundleKey());
		} catch (MissingResourceException mr) {
			// When no localized text exists, the fallback looks like "[EBICS_OK] 000000".
			return "["+getSymbolicName()+"] "+getValue();
		}
	}
	
	public static Collection<AuthenticatedReturnCode> getAuthenticatedInstances () {
		// This is a read-only view over the live key set, covering every constant created so far,
		// shared codes included.
		return Collections.unmodifiableCollection(SYMBOLIC_NAMES.keySet());
	}

}
