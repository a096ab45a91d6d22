/*
 * Converts payment files between the Bundesbank DTA format and DTAUS, in either direction. The
 * instance registers itself as the extractor's listener, and the callbacks group each logical file
 * and its items into a DTAUSPayment in the payments list. Once input is consumed, each payment's
 * logical file and items are converted and written through a DTAUSWriter. Each instance conversion
 * method resets payments first, and any extraction error or warning is rethrown, which aborts the
 * conversion.
 */
package de.garvovio.format.dta;

import de.garvovio.io.Streams;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class BundesbankDtaToDTAUSConverter implements DTAUSExtractor.DTAUSListener {
	
	/**
	 * Payment being filled between startLogicalFile and endLogicalFile; it stays null until the
	 * first startLogicalFile, so an item arriving earlier would throw a NullPointerException.
	 */
	private DTAUSPayment current;
	private List<DTAUSPayment> payments;
	
	public void startLogicalFile(DTAUSLogicalFile logicalFile) {
		current = new DTAUSPayment(logicalFile);
	}
	
	public void handleItem(DTAUSItem item) {
		current.addItem(item);
	}
	
	public void endLogicalFile(DTAUSLogicalFile logicalFile) {
		payments.add(current);
	}
	
	/**
	 * Rethrowing turns every reported problem, warnings included, into a failure that propagates
	 * out of Streams.copy and the calling conversion method.
	 */
	public void consumeError(InvalidFileException ife) throws InvalidFileException {
		throw ife;
	}
	
	public void handleWarning(InvalidFileException ife) throws InvalidFileException {
		throw ife;
	}
	
	public static void convertToDTAUS(boolean isBankFile, File ebcdicFile, File dtausFile) throws IOException, ParseException {			
		InputStream ebcdicStream = null;
		OutputStream dtausStream = null;
		
		// Both streams are closed in the finally block whether the conversion succeeds or throws.
		try {
			ebcdicStream = new FileInputStream(ebcdicFile);
			dtausStream = new FileOutputStream(dtausFile);
			new BundesbankDtaToDTAUSConverter().convertToDTAUS(isBankFile, ebcdicStream, dtausStream);
		}
		finally {
			SystemUtils.close(ebcdicStream);
			SystemUtils.close(dtausStream);
		}
	}
	
	public void convertToDTAUS(boolean isBankFile, InputStream ebcdicStream, OutputStream dtausStream) throws IOException, ParseException {
		payments = new ArrayList<DTAUSPayment>();
		
		BundesbankDtaExtractor extractor = new BundesbankDtaExtractor(this, SLF.SLF_4_UNCOMPRESSED);
		// The whole EBCDIC input is pushed into the extractor, whose callbacks fill payments; the
		// extractor is closed before anything is written.
		Streams.copy(ebcdicStream, extractor, false);
		extractor.close();
		
		DTAUSWriter dtaw = new DTAUSWriter(dtausStream);
		
		for (DTAUSPayment payment : payments) {
			// Each logical file's own isFromBundesbank() result is passed as the bank flag, and
			// the cast relies on the extractor producing BundesbankDtaLogicalFile objects.
			DTAUSLogicalFile lf = convertToDTAUS(((BundesbankDtaLogicalFile)payment.getLogicalFile()).isFromBundesbank(), (BundesbankDtaLogicalFile)payment.getLogicalFile());
			dtaw.startLogicalFile(lf);

			for (DTAUSItem item : payment.getItems()) {
				DTAUSItem dtausItem = convertToDTAUS(lf, (BundesbankDtaItem)item);
				dtaw.write(dtausItem);
			}
			
			dtaw.closeLogicalFile();
		}
	}
	
	public static DTAUSLogicalFile convertToDTAUS(boolean isBankFile, BundesbankDtaLogicalFile lf) throws ParseException {
		// Creation dates are carried over only for bank files; otherwise null is passed for both.
		DTAUSLogicalFile dtausLf = new DTAUSLogicalFile(isBankFile, lf.isCredit(), lf.getOrigBankcode(), lf.getOrigAccount(),
				lf.getOriginator(), isBankFile ? lf.getCreation() : null, isBankFile ? lf.getCreation() : null);
		
		// The Bundesbank file number becomes the DTAUS reference.
		dtausLf.setReference(lf.getFileNumber());
		
		return dtausLf;
	}
	
	public static DTAUSItem convertToDTAUS(DTAUSLogicalFile dtausLf, BundesbankDtaItem item) throws ParseException {
		DTAUSItem dtausItem = new DTAUSItem(dtausLf, item.getCustomer(), item.getRecipientBankcode(), item.getRecipientAccount(),
				item.getRecipient(), FieldC7.getInstance(item.getTextKey()), item.getAmount(), item.getPurpose());

		// Originator bankcode and account are set only when positive, so a zero leaves the item's
		// own defaults in place.
		if (item.getOriginatorBankcode() > 0)
			dtausItem.setOriginatorBankcode(item.getOriginatorBankcode());
		
		dtausItem.setC6(item.getC5());
		
		if (item.getOriginatorAccount() > 0)
			dtausItem.setOriginatorAccount(item.getOriginatorAccount());

		return dtausItem;
	}
	
	public static int convertToBundesbankDta(String orderType, File dtausFile, File ebcdicFile, int fileNumber, int minFileNumber, int maxFileNumber, String fileType) throws IOException, ParseException {
		return convertToBundesbankDta(orderType, dtausFile, ebcdicFile, fileNumber, minFileNumber, maxFileNumber, fileType, false);
	}
	
	public static int convertToBundesbankDta(String orderType, File dtausFile, File ebcdicFile, int fileNumber, int minFileNumber, int maxFileNumber, String fileType, boolean ignoreZeroAmountPayments) throws IOException, ParseException {
		InputStream dtausStream = null;
		OutputStream ebcdicStream = null;
		
		try {
			dtausStream = new FileInputStream(dtausFile);
			ebcdicStream = new FileOutputStream(ebcdicFile);
			
			return new BundesbankDtaToDTAUSConverter().convertToBundesbankDta(orderType, dtausStream, ebcdicStream, fileNumber, minFileNumber, maxFileNumber, fileType, ignoreZeroAmountPayments);
		}
		finally {
			SystemUtils.close(ebcdicStream);
			SystemUtils.close(dtausStream);
		}
	}
	
	public static int getCountZeroAmountPayments(File dtausFile) throws IOException, ParseException {
		InputStream dtausStream = null;
		
		try {
			dtausStream = new FileInputStream(dtausFile);
			return new BundesbankDtaToDTAUSConverter().getCountZeroAmountPayments(dtausStream);
		}
		finally {
			SystemUtils.close(dtausStream);
		}
	}
	
	/**
	 * Counts items whose amount is exactly 0 across every logical file, using the same extraction
	 * path as convertToBundesbankDta.
	 */
	private int getCountZeroAmountPayments(InputStream dtausStream) throws IOException {
		payments = new ArrayList<DTAUSPayment>();
		
		Streams.copy(dtausStream, new DTAUSExtractor(this));
		
		int countItemsWithZeroAmount = 0;
		for (DTAUSPayment payment : payments) {
			for (DTAUSItem item : payment.getItems()) {
				if (item.getAmount() == 0) {
					countItemsWithZeroAmount++;
				}
			}
		}
		return countItemsWithZeroAmount;
	}
	
	public int convertToBundesbankDta(String orderType, InputStream dtausStream, OutputStream ebcdicStream, int fileNumber, int minFileNumber, int maxFileNumber, String fileType, boolean ignoreZeroAmountPayments) throws IOException, ParseException {
		payments = new ArrayList<DTAUSPayment>();
		
		Streams.copy(dtausStream, new DTAUSExtractor(this));
		
		DTAUSWriter dtaw = new DTAUSWriter(ebcdicStream);
		
		for (DTAUSPayment payment : payments) {
			// Each logical file takes the current number, which is then incremented and wrapped
			// after the file is closed. With fileNumber 99998, minFileNumber 1 and maxFileNumber
			// 99999, the files get 99998 and 99999, and then the counter wraps to 1. The returned
			// value is the next number to use.
			BundesbankDtaLogicalFile lf = convertToBundesbankDta(orderType, fileNumber++, fileType, payment.getLogicalFile());
			dtaw.startLogicalFile(lf);

			for (DTAUSItem item : payment.getItems()) {
				// With ignoreZeroAmountPayments, amounts of zero or below are dropped, but the
				// logical file is still started and closed.
				if (ignoreZeroAmountPayments && item.getAmount() <= 0) {
					continue;
				}
				
				BundesbankDtaItem dtausItem = convertToBundesbankDta(lf, item);
				dtaw.write(dtausItem);
			}
			
			dtaw.closeLogicalFile();
			
			if (fileNumber > maxFileNumber)
				fileNumber = minFileNumber;
		}

		return fileNumber;
	}
	
	public static BundesbankDtaLogicalFile convertToBundesbankDta(String orderType, int fileNumber, String fileType, DTAUSLogicalFile lf) throws ParseException {
		// A null fileType falls back to the file type stored in the DTAUS logical file.
		if (fileType == null)
			fileType = lf.getFileType();

		long account = lf.getOrigAccount();
		
		// A zero account falls back to field A5, parsed as a number, so non-numeric content throws
		// NumberFormatException.
		if (account == 0)
			account = Long.valueOf(lf.getFieldA5());
			
		int blz = Integer.valueOf(lf.getFieldA4()); 

		// The result is always built as a customer file (isFromBBK false). A null creation date
		// for non-bank files makes the constructor use the current date.
		return new BundesbankDtaLogicalFile(orderType, false, fileNumber, fileType, lf.isCredit(), blz, account, lf.getOriginator(), lf.isBankFile() ? lf.getCreation() : null);
	}
	
	public static BundesbankDtaItem convertToBundesbankDta(BundesbankDtaLogicalFile lf, DTAUSItem item) throws ParseException {
		BundesbankDtaItem bundesbankDtaItem = new BundesbankDtaItem(lf, item.getCustomer(), item.getRecipientBankcode(), item.getRecipientAccount(),
				item.getRecipient(), FieldC7.getInstance(item.getTextKey()), item.getAmount(), item.getPurpose());

		if (item.getOriginatorBankcode() > 0)
			bundesbankDtaItem.setOriginatorBankcode(item.getOriginatorBankcode());
		
		if (item.getOriginatorAccount() > 0)
			bundesbankDtaItem.setOriginatorAccount(item.getOriginatorAccount());
		
		if (item.getFirstParticipatingBank() > 0)
			bundesbankDtaItem.setFirstParticipatingBank(item.getFirstParticipatingBank());
		
		// Internal customer id and conversion type are copied unconditionally, unlike the
		// positive-only optional fields above.
		bundesbankDtaItem.setInternalCustomerId(item.getInternalCustomerId());
		bundesbankDtaItem.setConversionType(item.getConversionType());

		return bundesbankDtaItem;
	}
}
