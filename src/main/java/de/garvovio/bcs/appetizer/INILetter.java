/*
 * Builds a PDF letter that lists the host, user and customer ids with the date and time. When a
 * key version is given, it also prints the RSA public exponent, modulus and hash as hex tables,
 * and the letter ends in signature fields. The three public printINI overloads take no key, a raw
 * key record or an RSAPublicKey and turn each into one argument set for the private printINI. That
 * method opens the document on the stream, adds the logo and hands over to write, which calls
 * addBytes and addHash for the key data. The logo bytes in IMAGE are loaded once, when the class
 * is initialised.
 */
package de.garvovio.bcs.appetizer;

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
import de.garvovio.util.LogUtils;
import de.garvovio.util.StringUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;

/**
 * Library to create INI/HIA letters in PDF format
 */

public class INILetter  {
	
	/**
	 * Leading used for every text line that write adds.
	 */
	private static final float LEADING = 20.0f;
	
	/**
	 * Logo bytes; they stay null when neither the file named by the system property nor the
	 * classpath resource can be read, and then no logo is added. The field is public and not
	 * final, so it can be replaced before a letter is printed.
	 */
	public static byte[] IMAGE = null;
	
	static {
		String imgName = System.getProperty("de.garvovio.bcs.appetizer.INILetter.logo");
		if(imgName != null) {
			try(InputStream is = new FileInputStream(imgName)) {
				if(is != null)
					IMAGE = Streams.readAllAndClose(is);			
			} catch(IOException ioe) {
				// A failed file read is only logged, and the classpath resource below is then
				// tried instead.
				LogUtils.logp(INILetter.class, Level.WARNING, "static", "Couldn't load logo from "+imgName+".", ioe);
				IMAGE = null;
			}
		}
		if(IMAGE == null) {
			try(InputStream is = INILetter.class.getResourceAsStream("/bllogo.png")) {
				if(is != null)
					IMAGE = Streams.readAllAndClose(is);
			} catch(IOException ioe) {
				// An I/O error on the bundled resource fails class initialisation, while a missing
				// resource just leaves IMAGE null.
				throw new RuntimeException(ioe);
			}
		}
	}

	/**
	 * Passes no key version and no key data, so write prints only the id table and the confirmPUB
	 * text.
	 */
	public static void printINI(OutputStream os, String hostId, String customerId, String userId, Date date, Locale locale) {
		printINI(os, hostId, customerId, userId, null, null, null, null, date, locale);
	}

	public static void printINI(OutputStream os, String hostId, String customerId, byte[] ini, byte[] hash, Date iniDate, Locale locale) {

		// INI record: version at offset 0 (4 bytes), user id at offset 4 (8 bytes),
		// exponent at offset 16 (128 bytes), modulus at offset 148 (128 bytes)

		byte[] exponent = new byte[128];
		byte[] modulus = new byte[128];

		System.arraycopy(ini, 16, exponent, 0, 128);
		System.arraycopy(ini, 148, modulus, 0, 128);

		// The record must hold at least 276 bytes or the copies above throw; bytes 0-3 become the
		// key version and bytes 4-11 the user id, both decoded with the platform default charset.
		printINI(os, hostId, customerId, new String(ini, 4, 8), new String(ini, 0, 4), exponent, modulus, hash, iniDate, locale);
	}

	public static void printINI(OutputStream os, String hostId, String customerId, String userId, String keyVersion, RSAPublicKey pubKey, Date iniDate, Locale locale) {

		byte[] exponent = pubKey.getPublicExponent().toByteArray();
		byte[] modulus = pubKey.getModulus().toByteArray();
		// The key version needs at least two characters, all after the first being digits: "X5"
		// gives 5, anything else makes parseInt throw NumberFormatException.
		SignatureHandler sh = SignatureHandler.getInstance(Integer.parseInt(keyVersion.substring(1)));
		byte[] hash = sh.getHash(pubKey);

		printINI(os, hostId, customerId, userId, keyVersion, exponent, modulus, hash, iniDate, locale);
	}

	private static void printINI(OutputStream os, String hostId, String customerId, String userId, String keyVersion, byte[] exponent, byte[] modulus, byte[] hash, Date iniDate, Locale locale) {

		ResourceBundle bundle = Messages.getBundle(locale);

		BLDocument document;
		try {
			document = PDFCreator.getInstance().createDocument(BLDocument.PageLayout.A4, locale, 70.0f, 30.0f, 70.0f, 30.0f);
			document.addMetaInformation(bundle.getString("INILetter.title"), "Example Vendor", "EV-Demo", true,  true);
			document.open(os);

			if (IMAGE != null)
				document.addLogo(IMAGE, 20.0f);

			write(document, hostId, customerId, userId, keyVersion, exponent, modulus, hash, iniDate, bundle);

			document.close();
		} catch(PDFException pdfe) {
			// PDF errors reach callers as unchecked RuntimeException.
			throw new RuntimeException(pdfe);
		}
	}

	private static void write(BLDocument document, String hostId, String customerId, String userId, String keyVersion, byte[] exponent, byte[] modulus, byte[] hash, Date iniDate, ResourceBundle bundle) throws PDFException {

		String headline = bundle.getString("INILetter.header");
		// keyVersion switches every key section: when null or empty there is no version in the
		// headline, no version row and no key data.
		if(!StringUtils.isEmpty(keyVersion))
			headline += " ("+keyVersion+")";
		document.addHeadline(headline, BLFont.H1_INI_HIA, 0f);

		// With no date given the letter shows the time of printing.
		if(iniDate == null)
			iniDate = new Date();

		BLTable<?> t = PDFCreator.getInstance().createTable(2, Alignment.ALIGN_LEFT);
		t.setBorder(BLBorder.NO_BORDER);
		t.setWidth(30.0f);
		t.addCell(bundle.getString("INILetter.date"));

		SimpleDateFormat SDF;

		// Date and time patterns come from the bundle, so their layout follows the locale's
		// messages.
		SDF = new SimpleDateFormat(bundle.getString("INILetter.dateFormat"));
		t.addCell(SDF.format(iniDate));
		t.addCell(bundle.getString("INILetter.time"));
		SDF = new SimpleDateFormat(bundle.getString("INILetter.timeformat"));
		t.addCell(SDF.format(iniDate));
		t.addCell(bundle.getString("INILetter.recipient"));
		t.addCell(hostId);
		t.addCell(bundle.getString("INILetter.userId"));
		t.addCell(userId);
		t.addCell(bundle.getString("INILetter.customerId"));
		t.addCell(customerId);

		if(!StringUtils.isEmpty(keyVersion)) {
			t.addCell(bundle.getString("INILetter.version"));
			t.addCell(keyVersion);
		}

		document.addTable(t);

		if(!StringUtils.isEmpty(keyVersion)) {
			document.addTextln(bundle.getString("INILetter.publicKey"), LEADING);
			// Signum 1 reads the arrays as unsigned, so a first byte of 0x80 or higher is not
			// taken as negative.
			addBytes(document, bundle.getString("INILetter.exponent"), new BigInteger(1, exponent));
			addBytes(document, bundle.getString("INILetter.modulus"), new BigInteger(1, modulus));
			addHash(document, bundle.getString("INILetter.digest"), hash);
			document.addTextln(bundle.getString("INILetter.confirm"), LEADING);
		} else
			document.addTextln(bundle.getString("INILetter.confirmPUB"), LEADING);

		document.addSignatureFields(bundle.getString("INILetter.placeDate"), bundle.getString("INILetter.companyName"), bundle.getString("INILetter.signature"));

	}

	private static void addHash(BLDocument document, String name, byte[] hash) throws PDFException {

		BLTable<?> t = PDFCreator.getInstance().createTable(1);
		t.setWidth(100);
		t.setBorder(BLBorder.NO_BORDER);
		t.addCell(name);
		document.addTable(t);

		// Hashes whose length is a multiple of 16 use 16 columns and any other length uses 10: a
		// 32-byte hash fills two rows of 16, a 20-byte hash two rows of 10.
		int width = (hash.length % 16 == 0 ? 16 : 10);
		t = PDFCreator.getInstance().createTable(width);
		t.setBorder(BLBorder.NO_BORDER);
		byte[] b = new byte [1];
		for (byte value : hash) {
			b [0] = value;
			t.addCell(HexTool.toHex(b));
		}
		document.addTable(t);
	}

	private static void addBytes(BLDocument document, String name, BigInteger value) throws PDFException {

		int length = value.bitLength();
		BLTable<?> t = PDFCreator.getInstance().createTable(2);
		t.setWidth(100);
		t.setBorder(BLBorder.NO_BORDER);
		t.addCell(name);
		// The bit length is shown right-aligned beside the name, e.g. 2048 for a 2048-bit modulus.
		t.addCell(Integer.toString(length), Alignment.ALIGN_RIGHT, null);
		document.addTable(t);

		// More than 2048 bits switches to 32 columns and the small font; exactly 2048 bits still
		// uses 16 columns.
		boolean small = value.bitLength() > 2048; 

		t = PDFCreator.getInstance().createTable(small ? 32 : 16);
		t.setBorder(BLBorder.NO_BORDER);
		t.setWidth(80);
		byte b[] = new byte [1];
		byte arr[] = value.toByteArray();
		int i = 0;
		// toByteArray may lead with a zero sign byte, which this skips; the method expects a
		// positive value.
		while(arr[i] == 0)
			i++;

		// left-pad with "00" cells so the last row is completely filled
		if(small)
			i -= 31 - ((arr.length - i - 1) % 32);
		else
			i -= 15 - ((arr.length - i - 1) % 16);
		// Example with 16 columns and exponent 65537: arr is {1,0,1} and i is 0, (3-0-1)%16 is 2,
		// so i becomes -13 and thirteen "00" cells plus three value cells fill exactly one row.
		for(;i < 0;i++)
			t.addCell("00", small ? BLFont.FONT_SMALL : BLFont.FONT_NORMAL);
		// Value cells start at the first nonzero byte.
		for(; i < arr.length; i++) {
			b [0] = arr [i];
			t.addCell(HexTool.toHex(b), small ? BLFont.FONT_SMALL : BLFont.FONT_NORMAL);
		}
		document.addTable(t);

	}

}
