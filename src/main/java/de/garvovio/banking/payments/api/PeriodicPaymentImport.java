package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.banking.database.vo.PeriodicPayment.ExecutionInterval;
import de.garvovio.io.Streams;
import de.garvovio.util.BLLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * This class is responsible for importing scheduled payments.
 * <br>
 * The import consists of a ZIP file. This file contains for each imported payment one actual payment file,
 * a SCHEDULE file with the schedule information and an optional PURPOSE file containing the generic purpose of
 * the payment.
 * The SCHEDULE and PURPOSE files are named after the payment file with an appended suffix (so the payment file
 * "12345.CCT" will result in the files "12345.CCT.SCHEDULE" and "12345.CCT.PURPOSE").
 * @param <PaymentType> The class of the domain object for the actual payment 
 */
public abstract class PeriodicPaymentImport<PaymentType> {

	/**
	 * Matches a base name of letters and digits, a dot, then a type suffix captured as group 1,
	 * for example "12345.CCT" gives "CCT". The lookbehind rejects names ending in ".SCHEDULE" or
	 * ".PURPOSE", so companion files are never treated as payments. Entry names with a directory
	 * part or other characters do not match and are skipped silently.
	 */
	private static final Pattern PAYMENT_FILE_PATTERN = Pattern.compile("[A-Za-z0-9]+\\.([A-Za-z0-9_]+)(?<!\\.SCHEDULE|\\.PURPOSE)$");
	
	
	private final BLLogger logger;
	
	public PeriodicPaymentImport(BLLogger logger) {
		this.logger = logger;
	}
	
	protected abstract PaymentType loadPaymentFromStream(InputStream inputStream, PmtType paymentType) throws IOException;
	
	protected abstract int storePayments(Map<PeriodicPayment, PaymentType> importPayments);
	
	
	/**
	 * Reads every payment in the archive before storing anything, so one bad payment means nothing
	 * is stored. Returns -1 on the first failure, otherwise whatever storePayments returns. The
	 * ZipFile opened here is closed on every path.
	 */
	public int importFromZipFile(File file) throws IOException {
		// Keyed by the PeriodicPayment, so how duplicates behave depends on that class's equals
		// and hashCode.
		Map<PeriodicPayment, PaymentType> importPayments = new HashMap<PeriodicPayment, PaymentType>();
		
		ZipFile zipImportFile = new ZipFile(file);
		try {
		Enumeration<? extends ZipEntry> zipEntries = zipImportFile.entries();
		while (zipEntries.hasMoreElements()) {
			ZipEntry currentZipEntry = zipEntries.nextElement();
			//Check if this zip entry could be a payment file,
			// because the payment type is appended to the filename...
			Matcher paymentFilenameMatcher = PAYMENT_FILE_PATTERN.matcher(currentZipEntry.getName());
			if (paymentFilenameMatcher.matches()) {
				//This is a payment data file, so load payment data and corresponding schedule from files
				PmtType pmtType = getPaymentType(paymentFilenameMatcher.group(1));
				// An unknown type suffix counts as a failure of the whole import, not as a file to
				// skip.
				if (pmtType == null || !importPeriodicPayment(pmtType, zipImportFile, currentZipEntry, importPayments)) {
					//Import failed, so abort and return failure
					return -1;
				}
			}
		}
		
		return storePayments(importPayments);
		} finally {
			zipImportFile.close();
		}
	}
	
	/**
	 * Returns false when the SCHEDULE file is missing, the payment loader returns null, or the
	 * schedule cannot be read. Only a successful payment is added to importPayments. The PURPOSE
	 * file is optional.
	 */
	private boolean importPeriodicPayment(PmtType pmtType, ZipFile importZipFile, ZipEntry paymentFileEntry, Map<PeriodicPayment, PaymentType> importPayments) 
	throws IOException {
		ZipEntry scheduleFileEntry = importZipFile.getEntry(paymentFileEntry.getName() + ".SCHEDULE");
		if (scheduleFileEntry == null) {
			logger.logError("No schedule file found for payment " + paymentFileEntry.getName() + " in file " + importZipFile.getName() + "!");
			return false;
		}
		
		InputStream paymentFileInputStream = importZipFile.getInputStream(paymentFileEntry);
		PaymentType payment;
		try {
			payment = loadPaymentFromStream(paymentFileInputStream, pmtType);
		} finally {
			// Closes the payment stream even when the loader throws, and the IOException still
			// propagates to the caller.
			Util.closeStream(paymentFileInputStream);
		}
		if (payment == null) {
			return false;
		}
		
		PeriodicPayment periodicPayment = new PeriodicPayment();
		// The schedule stream is closed inside readSchedule, because closing the Scanner closes
		// the stream it wraps.
		if (!readSchedule(periodicPayment, importZipFile.getInputStream(scheduleFileEntry))) {
			logger.logError("Failed to read schedule information for payment " + paymentFileEntry.getName() + " from file " + importZipFile.getName() + "!");
			return false;
		}
		
		ZipEntry purposeFileEntry = importZipFile.getEntry(paymentFileEntry.getName() + ".PURPOSE");
		if (purposeFileEntry != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			Streams.copy(importZipFile.getInputStream(purposeFileEntry), baos, true);
			// An empty PURPOSE file leaves the generic purpose unset instead of setting it to an
			// empty string.
			if (baos.size() > 0) {
				periodicPayment.setGenericPurpose(baos.toString("UTF-8"));
			}
		}
		
		importPayments.put(periodicPayment, payment);
		
		return true;
	}

	
	/**
	 * Only an empty file or an unknown interval code makes this return false. A date that fails to
	 * parse is logged and left unset, and the schedule is still accepted. Empty fields, as in
	 * "M||20240101", are skipped, and missing trailing fields are simply absent.
	 */
	private boolean readSchedule(PeriodicPayment periodicPayment, InputStream scheduleInputStream) throws IOException {
		List<String> scheduleInfo = new ArrayList<String>(5);
		//The schedule info is one line: <Execution Interval>|<First Execution Date>|<Last Execution Date>|<Previous Execution Date>|<Next Execution Date>
		Scanner scheduleScanner = new Scanner(scheduleInputStream);
		try {
			// Whitespace no longer separates tokens, so a trailing line break stays attached to
			// the last field and may make that date fail to parse.
			scheduleScanner.useDelimiter("\\|");
			while (scheduleScanner.hasNext()) {
				scheduleInfo.add(scheduleScanner.next());
			}
		} finally {
			scheduleScanner.close();
		}		
		
		if (scheduleInfo.isEmpty()) {
			return false;
		}
		
		
		//First element is the execution interval
		periodicPayment.setExecutionInterval(ExecutionInterval.valueByCode(scheduleInfo.get(0)));
		if (periodicPayment.getExecutionInterval() == null) {
			logger.logError("Unknown execution interval: " + scheduleInfo.get(0));
			return false;
		}
		
		// Uses the default lenient SimpleDateFormat, so out-of-range values roll over instead of
		// failing; "20240230" parses as the first of March. Only the date part is kept in
		// java.sql.Date.
		DateFormat yyyyMMdd = new SimpleDateFormat("yyyyMMdd");
		//The others are timestamps
		if (scheduleInfo.size() > 1 && scheduleInfo.get(1).length() > 0) {
			try {
				Date date = yyyyMMdd.parse(scheduleInfo.get(1));
				periodicPayment.setFirstExecutionDate(new java.sql.Date(date.getTime()));
			} catch (ParseException e) {
				logger.logWarning("Failed to parse first exeuction date " + scheduleInfo.get(1));
			}
		}
		if (scheduleInfo.size() > 2 && scheduleInfo.get(2).length() > 0) {
			try {
				Date date = yyyyMMdd.parse(scheduleInfo.get(2));
				periodicPayment.setLastExecutionDate(new java.sql.Date(date.getTime()));
			} catch (ParseException e) {
				logger.logError("Failed to parse last exeuction date " + scheduleInfo.get(2));
			}
		}
		if (scheduleInfo.size() > 3 && scheduleInfo.get(3).length() > 0) {
			try {
				Date date = yyyyMMdd.parse(scheduleInfo.get(3));
				periodicPayment.setPreviousExecutionDate(new java.sql.Date(date.getTime()));
			} catch (ParseException e) {
				logger.logError("Failed to parse previous exeuction date " + scheduleInfo.get(3));
			}
		}
		if (scheduleInfo.size() > 4 && scheduleInfo.get(4).length() > 0) {
			try {
				Date date = yyyyMMdd.parse(scheduleInfo.get(4));
				periodicPayment.setNextExecutionDate(new java.sql.Date(date.getTime()));
			} catch (ParseException e) {
				logger.logError("Failed to parse next exeuction date " + scheduleInfo.get(4));
			}
		}
		
		
		return true;
	}
	
	/**
	 * Tries an exact PmtType constant name first, then falls back to the short order or file type
	 * codes below. Returns null for anything unrecognised.
	 */
	private PmtType getPaymentType(String orderOrPmtType) {
		PmtType result = null;
		try {
			result = PmtType.valueOf(orderOrPmtType);
		} catch (IllegalArgumentException e) {
			// Not a payment type name, so map it from an order type or file type
			switch (orderOrPmtType) {
			case "CCT":
				result = PmtType.SEPA_TRANSFER;
				break;
			case "CCU":
				result = PmtType.SEPA_URGENT_TRANSFER;
				break;
			case "CIP":
				result = PmtType.SEPA_INSTANT_TRANSFER;
				break;
			case "XCT":
				result = PmtType.SEPA_FOREIGN_CURRENCY_TRANSFER;
				break;
			case "AXZ":
				result = PmtType.SEPA_FOREIGN_TRANSFER;
				break;
			case "XXC":
				result = PmtType.SEPA_VIRTUAL_ACCOUNT_TRANSFER;
				break;
			case "CDD":
				result = PmtType.SEPA_CORE_DIRECT_DEBIT;
				break;
			case "CD1":
				result = PmtType.SEPA_COR1_DIRECT_DEBIT;
				break;
			case "CDB":
				result = PmtType.SEPA_B2B_DIRECT_DEBIT;
				break;
			case "AZV":
				result = PmtType.DTAZV_TRANSFER;
				break;
			case "RFT":
				result = PmtType.MT101_TRANSFER;
				break;
			case "XE2":
				result = PmtType.SWISS_ESR_TRANSFER;
				break;
			case "XDT":
				result = PmtType.BBK_HBV_FOREIGN_TRANSFER_EUR;
				break;
			case "XWT":
				result = PmtType.BBK_HBV_FOREIGN_TRANSFER_NON_EUR;
				break;
			case "XTG":
				result = PmtType.BBK_HBV_TARGET2_TRANSFER;
				break;
			case "XG2":
				result = PmtType.BBK_HBV_DOMESTIC_SWIFT_TRANSFER;
				break;
			case "XG1":
				result = PmtType.BBK_HBV_DOMESTIC_DTA_TRANSFER;
				break;
			case "XGK":
				result = PmtType.BBK_EMZ_DTA_TRANSFER;
				break;
			case "XLK":
				result = PmtType.BBK_EMZ_DTA_DIRECT_DEBIT;
				break;
			case "XGS":
				result = PmtType.BBK_EMZ_STEP2_TRANSFER;
				break;
			case "XCG":
				result = PmtType.BBK_EMZ_PACKED_DTA_TRANSFER;
				break;
			case "XCL":
				result = PmtType.BBK_EMZ_PACKED_DTA_DIRECT_DEBIT;
				break;
			case "XCS":
				result = PmtType.BBK_EMZ_PACKED_STEP2_TRANSFER;
				break;
			}
		}
		return result;
	}
}
