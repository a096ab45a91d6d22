package de.garvovio.bcs.appetizer;

import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import de.garvovio.ebics.schema.types.AuthenticationVersion;
import de.garvovio.ebics.schema.types.EncryptionVersion;
import de.garvovio.ebics.security.AuthenticationHandler;
import de.garvovio.ebics.security.EncryptionHandler;
import de.garvovio.ebics.security.SignatureHandler;
import de.garvovio.io.Streams;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.HexTool;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.security.auth.x500.X500Principal;

/**
 * Class for printing ini and hia letters.
 */
public class HIALetter
{
	private static final float LEADING = 20;
	// one day before the endless certificate expiration of SignatureHandler;
	// certificates expiring later are treated as unlimited
	private static final long UNLIMITED_VALIDITY = SignatureHandler.ENDLESS_CERT_EXPIRATION - 24 * 60 * 60 * 1000;

	/** The image to print. It will be read in once on startup. */
	public static byte[] IMAGE = null;

	/** The image height, if null the image will never be resized. */
	public static Float IMAGE_FIXED_HEIGHT = null;

	/** The image width, if null the image will never be resized. */
	public static Float IMAGE_FIXED_WIDTH = null;

	static {
		// Runs once at class load. A missing resource just leaves IMAGE null, so no logo is drawn,
		// but an I/O failure aborts class initialisation.
		InputStream is;
		try {
			is = INILetter.class.getResourceAsStream ("/bllogo.png");
			if (is != null) {
				IMAGE = Streams.readAllAndClose (is);
			}
		} catch (IOException ioe) {
			throw new RuntimeException (ioe);
		}
	}

	/**
	 * This method writes the INI and HIA information for an EBICS contract.
	 *
	 * @param os			the OutputStream for the PDF data
	 * @param hostId		the hostId
	 * @param partnerId		the customer Id
	 * @param userId		the user Id
	 * @param keyVersion	the version of the signature key
	 * @param pubKey		the public key certificate
	 * @param ev		    version of the encryption key
	 * @param encrKey		the encryption key
	 * @param av		    version of the authentication key
	 * @param authKey		the authentication key
     * @param iniDate       the date of the transfer, if null the current date will be used
	 * @param locale		the Locale to use
	 */
	public static void printINIandHIA (OutputStream os, String hostId, String partnerId, String userId, String keyVersion, X509Certificate pubKey, EncryptionVersion ev, X509Certificate encrKey, AuthenticationVersion av, X509Certificate authKey, Date iniDate, Locale locale)
	{
		 // Delegates with no bank name or username, so both optional rows are left out.
		 printINIandHIA(os, null, hostId, partnerId, userId, null, keyVersion, pubKey, ev, encrKey, av, authKey, iniDate, locale);
	}

	/**
	 * This method writes the INI and HIA information for an EBICS contract.
	 *
	 * @param os			the OutputStream for the PDF data
	 * @param bankName		the recipient bank name
	 * @param hostId		the hostId
	 * @param partnerId		the customer Id
	 * @param userId		the user Id
	 * @param username		the name of the client user (e.g. real name of the client)
	 * @param keyVersion	the version of the signature key
	 * @param pubKey		the public key certificate
	 * @param ev		    version of the encryption key
	 * @param encrKey		the encryption key
	 * @param av		    version of the authentication key
	 * @param authKey		the authentication key
     * @param iniDate       the date of the transfer, if null the current date will be used
	 * @param locale		the Locale to use
	 */
	public static void printINIandHIA (OutputStream os, String bankName, String hostId, String partnerId, String userId, String username, String keyVersion, X509Certificate pubKey, EncryptionVersion ev, X509Certificate encrKey, AuthenticationVersion av, X509Certificate authKey, Date iniDate, Locale locale)
	{
		ResourceBundle bundle = Messages.getBundle (locale);
		try {
			BLDocument document = PDFCreator.getInstance ().createDocument (BLDocument.PageLayout.A4, locale, 70, 30, 70, 30);
			document.addMetaInformation (bundle.getString ("HIALetter.titleINIHIA"), "Example Vendor", "HIALetter", true, true);
			document.open (os);
			if (IMAGE != null) {
				// Both fixed dimensions must be set to use the sized logo; if either is null the
				// image keeps its natural size.
				if (IMAGE_FIXED_HEIGHT != null && IMAGE_FIXED_WIDTH != null) {
					document.addLogo (IMAGE, IMAGE_FIXED_WIDTH, IMAGE_FIXED_HEIGHT, LEADING);
				} else {
					document.addLogo (IMAGE, LEADING);
				}
			}

			//Titel
			document.addHeadline (bundle.getString ("HIALetter.titleINIHIA"), BLFont.H1_INI_HIA, 0.0f);

			// Must run before the date is formatted below; a null date means "now".
			if(iniDate == null) {
				iniDate = new Date();
			}

			// 1st table: write dates
			BLTable t = PDFCreator.getInstance().createTable(2, Alignment.ALIGN_LEFT);
			t.setBorder(BLBorder.NO_BORDER);
			t.setWidths(new int[]{20, 80});

            // The username row is shown only for a non-empty name, and it is placed before the
            // date.
            if(username!=null && username.length()>0) {
                t.addCell (bundle.getString ("HIALetter.username"));
                t.addCell (username);
            }

			t.addCell (bundle.getString ("INILetter.date"));
			SimpleDateFormat SDF = new SimpleDateFormat(bundle.getString ("HIALetter.format"));
			t.addCell(SDF.format(iniDate));

            // The recipient row is omitted for a null or empty bank name.
            if(bankName!=null && bankName.length()!=0) {
                t.addCell (bundle.getString ("INILetter.recipient"));
                t.addCell (bankName);
            }

			t.addCell (bundle.getString ("HIALetter.hostId"));
			t.addCell (hostId);

			t.addCell (bundle.getString ("INILetter.customerId"));
			t.addCell (partnerId);

			t.addCell (bundle.getString ("INILetter.userId"));
			t.addCell (userId);

			document.addTable (t);

			// 2nd table: write certificates
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// MessageDigest.digest resets the instance after each call, so one digest can hash all
			// three certificates independently.
			write (document, "INILetter.certificate", keyVersion, pubKey, digest.digest(pubKey.getEncoded()), bundle, locale);
			write (document, "HIALetter.encrCert", ev.getValue(), encrKey, digest.digest(encrKey.getEncoded()), bundle, locale);
			write (document, "HIALetter.authCert", av.getValue(), authKey, digest.digest(authKey.getEncoded()), bundle, locale);

			document.addTextln (bundle.getString ("HIALetter.confirm"), LEADING);
			document.addSignatureFields (bundle.getString ("HIALetter.placeDate"), bundle.getString ("HIALetter.companyName"), bundle.getString ("HIALetter.signature"));

			document.close ();
		} catch (PDFException | GeneralSecurityException pdfe) {
			// Checked PDF and algorithm failures are rethrown unchecked, so callers see no checked
			// exceptions. The output stream may then hold a partial document.
			throw new RuntimeException (pdfe);
		}
	}

	/**
	 * This method writes the INI and HIA information for an EBICS contract.
	 *
	 * @param os			the OutputStream for the PDF data
     * @param bankName		the recipient bank name
	 * @param hostId		the hostId
     * @param partnerId		the customer Id
     * @param userId		the user Id
	 * @param keyVersion	the version of the signature key
	 * @param pubKey		the public signature key
	 * @param ev		    version of the encryption key
	 * @param encrKey		the encryption key
	 * @param av		    version of the authentication key
	 * @param authKey		the authentication key
     * @param iniDate       the date of the transfer
	 * @param locale		the Locale to use
	 */
	public static void printINIandHIA (OutputStream os, String bankName, String hostId, String partnerId, String userId, String keyVersion, RSAPublicKey pubKey, EncryptionVersion ev, RSAPublicKey encrKey, AuthenticationVersion av, RSAPublicKey authKey, Date iniDate, Locale locale)
	{
		// Delegates with no username, which selects the 15/85 column layout.
		printINIandHIA(os, bankName, hostId, partnerId, userId, null, keyVersion, pubKey, ev, encrKey, av, authKey, iniDate, locale);
	}

	/**
	 * This method writes the INI and HIA information for an EBICS contract.
	 *
	 * @param os			the OutputStream for the PDF data
	 * @param bankName		the recipient bank name
     * @param hostId		the hostId
	 * @param partnerId		the customer Id
	 * @param userId		the user Id
	 * @param username		the name of the client user (e.g. real name of the client)
	 * @param keyVersion	the version of the signature key
	 * @param pubKey		the public signature key
	 * @param ev		    version of the encryption key
	 * @param encrKey		the encryption key
	 * @param av		    version of the authentication key
	 * @param authKey		the authentication key
     * @param iniDate       the date of the transfer
	 * @param locale		the Locale to use
	 */
	public static void printINIandHIA (OutputStream os, String bankName, String hostId, String partnerId, String userId, String username, String keyVersion, RSAPublicKey pubKey, EncryptionVersion ev, RSAPublicKey encrKey, AuthenticationVersion av, RSAPublicKey authKey, Date iniDate, Locale locale)
	{
		ResourceBundle bundle = Messages.getBundle (locale);
		try {
			BLDocument document = PDFCreator.getInstance ().createDocument (BLDocument.PageLayout.A4, 70, 30, 70, 30);
			document.addMetaInformation (bundle.getString ("HIALetter.titleINIHIA"), "Example Vendor", "HIALetter", true, true);
			document.open (os);
			if (IMAGE != null) {
				if (IMAGE_FIXED_HEIGHT != null && IMAGE_FIXED_WIDTH != null) {
					document.addLogo (IMAGE, IMAGE_FIXED_WIDTH, IMAGE_FIXED_HEIGHT, LEADING);
				} else {
					document.addLogo (IMAGE, LEADING);
				}
			}

			//Titel
			document.addHeadline (bundle.getString ("HIALetter.titleINIHIA"), BLFont.H1_INI_HIA, 0.0f);

			// 1st table: write dates
			BLTable t = PDFCreator.getInstance().createTable(2, Alignment.ALIGN_LEFT);
			t.setBorder(BLBorder.NO_BORDER);

            // The label column is widened when the longer username label is present.
            if(username!=null && username.length()>0) {
                t.setWidths(new int[]{20, 80});

                t.addCell (bundle.getString ("HIALetter.username"));
                t.addCell (username);
            }
            else {
                t.setWidths(new int[]{15, 85});
            }

            t.addCell (bundle.getString ("INILetter.date"));
			SimpleDateFormat SDF = new SimpleDateFormat(bundle.getString ("HIALetter.format"));
			// iniDate is not defaulted in this variant, so a null date fails here, unlike the
			// certificate variant.
			t.addCell(SDF.format(iniDate));

            if(bankName!=null && bankName.length()!=0) {
                t.addCell (bundle.getString ("INILetter.recipient"));
                t.addCell (bankName);
            }

			t.addCell (bundle.getString ("HIALetter.hostId"));
			t.addCell (hostId);

			t.addCell (bundle.getString ("INILetter.customerId"));
			t.addCell (partnerId);

			t.addCell (bundle.getString ("INILetter.userId"));
			t.addCell (userId);

			document.addTable (t);

			// The largest of the three moduli picks one font for all of them, so the rows stay in
			// the same style.
			int maxKeyLength = Math.max (pubKey.getModulus().bitLength(), Math.max(authKey.getModulus().bitLength(), encrKey.getModulus().bitLength()));
			BLFont font = maxKeyLength <= 2048 ? BLFont.COURIER_SMALL : BLFont.COURIER_VERY_SMALL;

			// 2nd table: write public key hash
			SignatureHandler sh = SignatureHandler.getInstance(Integer.parseInt(keyVersion.substring(1)));
			byte[] hash = sh.getHash(pubKey);
			document.addTextln (bundle.getString ("INILetter.publicKey")+" ("+keyVersion+")", LEADING);
			document.addTextln (toText(hash, false));
			document.addTextln (bundle.getString ("HIALetter.exponent")+": "+toText(pubKey.getPublicExponent().toByteArray(), true), font);
			document.addTextln (bundle.getString ("HIALetter.modulus")+" ("+pubKey.getModulus().bitLength()+"): "+toText(pubKey.getModulus().toByteArray(), true), font);

			document.addTextln (bundle.getString ("HIALetter.authKey")+" ("+av.getValue()+")", LEADING);

			AuthenticationHandler ah = AuthenticationHandler.getInstance(av);
			hash = ah.getHash(authKey);
			document.addTextln (toText(hash, false));
			document.addTextln (bundle.getString ("HIALetter.exponent")+": "+toText(authKey.getPublicExponent().toByteArray(), true), font);
			document.addTextln (bundle.getString ("HIALetter.modulus")+" ("+authKey.getModulus().bitLength()+"): "+toText(authKey.getModulus().toByteArray(), true), font);

			document.addTextln (bundle.getString ("HIALetter.encrKey")+" ("+ev.getValue()+")", LEADING);

			EncryptionHandler eh = EncryptionHandler.getInstance(ev);
			hash = eh.getHash(encrKey);
			document.addTextln (toText(hash, false));
			document.addTextln (bundle.getString ("HIALetter.exponent")+": "+toText(encrKey.getPublicExponent().toByteArray(), true), font);
			document.addTextln (bundle.getString ("HIALetter.modulus")+" ("+encrKey.getModulus().bitLength()+"): "+toText(encrKey.getModulus().toByteArray(), true), font);

			document.addTextln (bundle.getString ("HIALetter.confirm"), LEADING*1.5f);
			document.addSignatureFields (bundle.getString ("HIALetter.placeDate"), bundle.getString ("HIALetter.companyName"), bundle.getString ("HIALetter.signature"));

			document.close ();
		} catch (PDFException pdfe) {
			// Any PDF failure is rethrown unchecked, so callers see no checked exceptions. The
			// output stream may then hold a partial document.
			throw new RuntimeException (pdfe);
		}
	}

	/**
	 * Renders bytes as space-separated hex pairs, with a trailing space after the last pair.
	 */
	private static String toText (byte[] in, boolean removeZeros) {
		StringBuilder b = new StringBuilder ();
		byte tmp[] = new byte[1];
		for (byte value : in) {
			// Only leading zero bytes are dropped. After the first kept byte the flag is cleared,
			// so zeros inside the value are printed.
			if (!(value == 0 && removeZeros)) {
				removeZeros = false;
				tmp[0] = value;
				b.append (HexTool.toHex (tmp));
				b.append (" ");
			}
		}
		return b.toString();
	}

	/**
	 * This method writes the HIA information for an EBICS contract.
	 *
	 * @param os			the OutputStream for the PDF data
	 * @param bankName		the recipient bank name
	 * @param partnerId		the customer Id
	 * @param userId		the	user Id
	 * @param ev		    version of the encryption key
	 * @param encrKey		the encryption key
	 * @param av		    version of the authentication key
	 * @param authKey		the authentication key
     * @param iniDate       the date of the transfer
	 * @param locale		the Locale to use
	 */
	public static void printHIA (OutputStream os, String bankName, String partnerId, String userId, EncryptionVersion ev, RSAPublicKey encrKey, AuthenticationVersion av, RSAPublicKey authKey, Date iniDate, Locale locale)
	{
		ResourceBundle bundle = Messages.getBundle (locale);
		try {
			BLDocument document = PDFCreator.getInstance ().createDocument (BLDocument.PageLayout.A4, 70, 30, 70, 30);
			document.addMetaInformation (bundle.getString ("HIALetter.titleINIHIA"), "Example Vendor", "HIALetter", true, true);
			document.open (os);
			if (IMAGE != null) {
				if (IMAGE_FIXED_HEIGHT != null && IMAGE_FIXED_WIDTH != null) {
					document.addLogo (IMAGE, IMAGE_FIXED_WIDTH, IMAGE_FIXED_HEIGHT, LEADING);
				} else {
					document.addLogo (IMAGE, LEADING);
				}
			}

			write (document, bankName, partnerId, userId, ev, encrKey, av, authKey, iniDate, bundle);

			document.close ();
		} catch (PDFException pdfe) {
			throw new RuntimeException (pdfe);
		}
	}

	private static void write (BLDocument document, String bundleName, String version, X509Certificate certificate, byte[] hash, ResourceBundle bundle, Locale locale) throws PDFException
	{
		// Resource keys are derived from bundleName: bundleName+"_hash" receives the algorithm
		// name as {0}, and bundleName+"_version" receives the version.
		MessageFormat mf = new MessageFormat (bundle.getString (bundleName+"_hash"), bundle.getLocale ());
		String nameHash = mf.format (new Object[]{"SHA-256"}, new StringBuffer(), null).toString();

		String nameCert = bundle.getString (bundleName);
		// An empty or null version leaves the certificate title without the version suffix.
		if (!StringUtils.isEmpty (version)) {
			mf = new MessageFormat (bundle.getString (bundleName+"_version"), bundle.getLocale ());
			nameCert += " "+mf.format (new Object[]{version}, new StringBuffer(), null).toString();
		}

		BLTable t = PDFCreator.getInstance ().createTable (2);
		t.setWidth (100f);
		t.setCellspacing (5);
		t.setBorder (BLBorder.NO_BORDER);

		addHashAndCertInfo (t, nameHash, hash, certificate, bundle, locale);
		addCertificate (t, nameCert, certificate);
		document.addTable (t, LEADING);
	}

	private static void write (BLDocument document, String bankName, String partnerId, String userId, EncryptionVersion ev, RSAPublicKey encrKey, AuthenticationVersion av, RSAPublicKey authKey, Date iniDate, ResourceBundle bundle) throws PDFException
	{
		document.addHeadline (bundle.getString ("HIALetter.titleHIA"), BLFont.H1_INI_HIA, 0.0f);

		BLTable t = PDFCreator.getInstance ().createTable (2, Alignment.ALIGN_LEFT);
		t.setBorder (BLBorder.NO_BORDER);
		t.setWidth (50);
		t.setWidths(new int[]{40,60});

		t.addCell (bundle.getString ("HIALetter.dateTime"));
		SimpleDateFormat SDF = new SimpleDateFormat(bundle.getString ("HIALetter.format"));
		t.addCell(SDF.format(iniDate));

		t.addCell (bundle.getString ("HIALetter.recipient"));
		t.addCell (bankName);

		t.addCell (bundle.getString ("HIALetter.userId"));
		t.addCell (userId);

		t.addCell (bundle.getString ("HIALetter.customerId"));
		t.addCell (partnerId);

		document.addTable (t);

		// The hash for each key comes from the handler that matches its version, so the printed
		// digest follows that version's rules.
		addKey (document, bundle.getString ("HIALetter.authKey")+" ("+av.getValue()+")", authKey, AuthenticationHandler.getInstance(av).getHash(authKey), bundle);
		addKey (document, bundle.getString ("HIALetter.encrKey")+" ("+ev.getValue()+")", encrKey, EncryptionHandler.getInstance(ev).getHash(encrKey), bundle);

		document.addTextln (bundle.getString ("HIALetter.confirm"), LEADING);
		document.addSignatureFields (bundle.getString ("HIALetter.placeDate"), bundle.getString ("HIALetter.companyName"), bundle.getString ("HIALetter.signature"));
	}

	private static void addKey (BLDocument document, String name, RSAPublicKey key, byte[] hash, ResourceBundle bundle) throws PDFException
	{
		document.addTextln (name, LEADING);
		addBytes (document, bundle.getString ("HIALetter.exponent"), key.getPublicExponent ());
		addBytes (document, bundle.getString ("HIALetter.modulus"), key.getModulus ());
		addHash (document, bundle.getString ("HIALetter.digest"), hash);
	}

	private static void addCertificate (BLTable table, String name, X509Certificate cert) throws PDFException
	{
		BLTable t = PDFCreator.getInstance ().createTable (1);
		t.setWidth (100f);
		t.setBorder (BLBorder.NO_BORDER);

		t.addCell (name);
		t.addCell (getPrintableCert(cert), BLFont.COURIER_VERY_SMALL);

		table.addCell (t);
	}

	private static void addHashAndCertInfo (BLTable table, String nameHash, byte[] hash, X509Certificate cert, ResourceBundle bundle, Locale locale) throws PDFException
	{
		BLTable t = PDFCreator.getInstance ().createTable (1);
		t.setWidth (100f);
		t.setBorder (BLBorder.NO_BORDER);

		t.addCell (nameHash);
		t.addEmptyCell (5);


		// 8 columns if the hash length is divisible by 8, else 10
		BLTable t2 = getHash (hash, (hash.length%8) == 0 ? 8 : 10);
		t.addCell (t2);
		table.addCell (t);

		t.addEmptyCell (5);

		String subject = getNameFromX500Principal(cert.getSubjectX500Principal());
		String issuer = getNameFromX500Principal(cert.getIssuerX500Principal());

		// Self-signed is decided only by equal name strings. A null principal on both sides yields
		// "" for each and also counts as self-signed.
		if(subject.equals(issuer))
		{
			t.addCell (bundle.getString ("HIALetter.selfSignedCertificate"));
		}
		else
		{
			t.addCell (MessageFormat.format (bundle.getString ("HIALetter.issuedTo"), subject), BLFont.FONT_SMALL);
			t.addCell (MessageFormat.format (bundle.getString ("HIALetter.issuedBy"), issuer), BLFont.FONT_SMALL);
		}

		Date fromDate = cert.getNotBefore();
		String from = fromDate!=null ? DateFormat.getDateInstance ().format (fromDate) : "";
		Date toDate =  cert.getNotAfter();
		// A missing end date, or one at or past UNLIMITED_VALIDITY, prints only the start date.
		if(toDate!=null && toDate.getTime()<UNLIMITED_VALIDITY)
		{

			t.addCell (MessageFormat.format (bundle.getString ("HIALetter.validFromTo"),
					from, DateFormat.getDateInstance ().format (toDate)), BLFont.FONT_SMALL);
		}
		else
		{
			t.addCell (MessageFormat.format (bundle.getString ("HIALetter.validFrom"), from), BLFont.FONT_SMALL);
		}
	}

	private static String getNameFromX500Principal(X500Principal x500Principal)
	{
		if(x500Principal!=null)
		{
			String name = x500Principal.getName ();
			return name!=null ? name : "";
		}
		else
		{
			return "";
		}
	}

	// 16 columns if the hash length is divisible by 16, else 10
	private static void addHash (BLDocument document, String name, byte[] hash) throws PDFException
	{
		BLTable t = PDFCreator.getInstance ().createTable (1);
		t.setWidth (100f);
		t.setBorder (BLBorder.NO_BORDER);
		t.addCell (name);
		document.addTable (t);

		// A 32-byte hash gives 2 rows of 16 cells.
		t = getHash (hash, (hash.length%16) == 0 ? 16 : 10);
		document.addTable (t);
	}

	private static String getPrintableCert (X509Certificate cert)
	{
		try {
			StringWriter w = new StringWriter ();
			JcaPEMWriter pem = new JcaPEMWriter (w);
			pem.writeObject (cert);
			pem.close ();
			return w.toString();
		} catch (IOException e) {
			// An encoding failure is printed into the letter as the exception text instead of
			// aborting the document.
			return e.toString();
		}
	}

	/**
	 * Lays the hash out one byte per cell, left to right, in the given number of columns.
	 */
	private static BLTable getHash (byte[] hash, int columns) throws PDFException
	{
		BLTable t = PDFCreator.getInstance().createTable(columns);
		t.setBorder(BLBorder.NO_BORDER);
		byte b[] = new byte[1];
		for (byte value : hash) {
			b[0] = value;
			t.addCell(HexTool.toHex(b));
		}
		return t;
	}

	private static void addBytes (BLDocument document, String name, BigInteger value) throws PDFException
	{
		int length = value.bitLength ();

		BLTable t = PDFCreator.getInstance ().createTable (2);
		t.setWidth (100f);
		t.setBorder (BLBorder.NO_BORDER);
		t.addCell (name);
		// The bit length is shown right-aligned beside the label, before the hex table.
		t.addCell (Integer.toString (length), Alignment.ALIGN_RIGHT, null);

		document.addTable (t);

		// Values over 1024 bits get 32 columns and a smaller font. Values over 3072 bits keep 32
		// columns but shrink the font further.
		boolean small = value.bitLength () > 1024;
		boolean verySmall = value.bitLength () > 3072;
		t = PDFCreator.getInstance ().createTable (small ? 32 : 16);
		t.setBorder (BLBorder.NO_BORDER);
        t.setWidth(95f);

		t.setUseDescender (true);
		byte b[] = new byte[1];
		byte arr[] = value.toByteArray ();
		int i = 0;
		// Stops at the first non-zero byte, which also skips the sign byte that toByteArray adds
		// when the top bit is set, so the value must be non-zero or the index runs past the array.
		while (arr[i]==0) {
			i++;
		}
		// move the start back so the leading rows are padded with "00" cells
		if (small) {
			// Moves i back so that the byte count from i to the end is a multiple of the column
			// count, making the last row full and the first row padded. For a 2048-bit modulus,
			// toByteArray gives 257 bytes with a leading zero, so i = 1, (257-1-1) % 32 = 31, and
			// i stays 1: eight full rows with no padding.
			i -= 31 - (arr.length-i-1) % 32;
		} else {
			// For exponent 65537 the bytes are 01 00 01, so i = 0, (3-0-1) % 16 = 2, and i becomes
			// -13. That gives 13 "00" cells and then the 3 bytes, filling exactly one row of 16.
			i -= 15 - (arr.length-i-1) % 16;
		}
		BLFont font = small ? BLFont.FONT_SMALL : BLFont.FONT_NORMAL;
		if (verySmall) {
			font = BLFont.FONT_VERY_SMALL;
		}
		// A negative i counts the pad cells still to emit before the real bytes start.
		while (i<0) {
			t.addCell ("00", font);
			i++;
		}
		while (i<arr.length) {
			b[0] = arr[i];
			t.addCell (HexTool.toHex (b), font);
			i++;
		}

		document.addTable (t);
	}
}
