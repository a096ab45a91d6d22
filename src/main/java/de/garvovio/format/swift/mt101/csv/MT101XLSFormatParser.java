/*
 * Builds an MT101PaymentData record from one spreadsheet row supplied as an Apache POI Row,
 * finding each field's column through the inherited format. validateRow checks the originator,
 * sender and receiver BICs against a pattern, then the amount and the optional date, and stops at
 * the first error. getPaymentData reads the fields in order, groups address and purpose lines into
 * four-slot arrays, supplies the next working day when no date is present, and restricts the fee
 * type to MT101PaymentData.FEE_TYPES. getValidString shortens strings that are too long.
 */
package de.garvovio.format.swift.mt101.csv;

import de.garvovio.format.csv.BaseXLSFormatParser;
import de.garvovio.format.csv.CSVConverterException;
import de.garvovio.format.swift.mt101.MT101PaymentData;
import de.garvovio.util.DateUtils;
import de.garvovio.util.StringUtils;
import de.garvovio.validation.RegularExpressions;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.apache.poi.ss.usermodel.Row;

public class MT101XLSFormatParser extends BaseXLSFormatParser {
	
	/**
	 * The format goes to the base class and is read back through the format field for every column
	 * lookup.
	 */
	public MT101XLSFormatParser(Format format) {
		super(format);
	}
	
	/**
	 * A null result means the row is acceptable. Otherwise the method returns the message of the
	 * first failing check, and the remaining checks do not run.
	 */
	@Override
	protected String validateRow(Row row) {
		String error;
		error = checkString(row, format.getColumn(Format.Fields.ORIGINATOR_BIC), RegularExpressions.BIC);
		if(error != null) return error;
		error = checkString(row, format.getColumn(Format.Fields.SENDER_BIC), RegularExpressions.BIC);
		if(error != null) return error;
		error = checkString(row, format.getColumn(Format.Fields.RECEIVER_BIC), RegularExpressions.BIC);
		if(error != null) return error;
		
		error = checkAmount(row, format.getColumn(Format.Fields.AMOUNT));
		if(error != null) return error;
		
		// Datum ist nicht verpflichtend
		error = checkDate(row, format.getColumn(Format.Fields.DATE));
		if(error != null) return error;
		
		return null;
	}
	
	/**
	 * Same truncation rule as in the CSV parser. With a limit of 3, "HAMBURG" becomes "HAM", while
	 * null and shorter strings pass through unchanged.
	 */
	@Override
	protected String getValidString(String string, int maxFieldLength) {
		if(string == null) return null;
		if(string.length() <= maxFieldLength) return string;
		return string.substring(0, maxFieldLength);
	}
	
	/**
	 * Unlike the CSV variant, no line number is passed, so each getter receives only the Row and a
	 * column index. A CSVConverterException from any getter propagates and abandons the record.
	 */
	public MT101PaymentData getPaymentData(Row row) throws CSVConverterException {
		MT101PaymentData paymentData = new MT101PaymentData();
		String[] originatorAddress = new String[4];
		originatorAddress[0] = getString(row, format.getColumn(Format.Fields.ORIGINATOR1), true);
		originatorAddress[1] = getString(row, format.getColumn(Format.Fields.ORIGINATOR2), false);
		originatorAddress[2] = getString(row, format.getColumn(Format.Fields.ORIGINATOR3), false);
		originatorAddress[3] = getString(row, format.getColumn(Format.Fields.ORIGINATOR4), false);
		// formatSwiftArray receives 4 and 35, the SWIFT layout of four lines of 35 characters, and
		// its result replaces the local array.
		originatorAddress = StringUtils.formatSwiftArray(originatorAddress, 4, 35);
		paymentData.setOriginatorAddress(originatorAddress);	

		paymentData.setOriginatorAccount(getString(row, format.getColumn(Format.Fields.ORIGINATOR_ACCOUNT_NUMBER), true));
		paymentData.setOriginatorBic(getString(row, format.getColumn(Format.Fields.ORIGINATOR_BIC), true));
		
		// Sender
		paymentData.setSenderBic(getString(row, format.getColumn(Format.Fields.SENDER_BIC), true));

		// Receiver
		paymentData.setReceiverBic(getString(row, format.getColumn(Format.Fields.RECEIVER_BIC), true));

		// Empfaenger
		String[] recipient = new String[4];
		recipient[0] = getString(row, format.getColumn(Format.Fields.RECIPIENT1), true);
		recipient[1] = getString(row, format.getColumn(Format.Fields.RECIPIENT2), false);
		recipient[2] = getString(row, format.getColumn(Format.Fields.RECIPIENT3), false);
		recipient[3] = getString(row, format.getColumn(Format.Fields.RECIPIENT4), false);
		recipient = StringUtils.formatSwiftArray(recipient, 4, 35);
		paymentData.setRecipientAddress(recipient);
		
		paymentData.setRecipientAccount(getString(row, format.getColumn(Format.Fields.RECIPIENT_ACCOUNT_NUMBER), true));
		paymentData.setRecipientBankCode(getString(row, format.getColumn(Format.Fields.RECIPIENT_BANK_CODE), true));
		
		// Vermittelnde Bank
		paymentData.setIntermediaryBankCode(getString(row, format.getColumn(Format.Fields.INTERMEDIARY_BANK_CODE), false));
		
		// Betrag mit Waehrung
		BigDecimal amount = getAmount(row, format.getColumn(Format.Fields.AMOUNT));
		paymentData.setAmount(amount);	
		paymentData.setCurrency(getCurrency(row, format.getColumn(Format.Fields.CURRENCY), true));

		// Ausfuehrungsdatum
		Date executionDate = getDate(row, format.getColumn(Format.Fields.DATE), false);
		// This branch runs only when the date is null, which getDate allows because it is called
		// with false. The fallback is the next working day, which DateUtils computes from the
		// current moment.
		if(executionDate == null) executionDate = DateUtils.getNextWorkingDay(Calendar.getInstance()).getTime();
		paymentData.setExecutionDate(executionDate);
		
		//Zahlungsreferenz
		String[] purpose = new String[4];
		purpose[0] = getString(row, format.getColumn(Format.Fields.PURPOSE1), false);
		purpose[1] = getString(row, format.getColumn(Format.Fields.PURPOSE2), false);
		purpose[2] = getString(row, format.getColumn(Format.Fields.PURPOSE3), false);
		purpose[3] = getString(row, format.getColumn(Format.Fields.PURPOSE4), false);
		purpose = StringUtils.formatSwiftArray(purpose, 4, 35);
		paymentData.setPurposeArray(purpose);
		
		// Transactionsreferenz
		paymentData.setTransactionReference(getString(row, format.getColumn(Format.Fields.TRANSACTON_REFERENCE), false));

		// The fee type must be one of MT101PaymentData.FEE_TYPES, which checkValue enforces before
		// its result is stored.
		paymentData.setFeeType(checkValue(row, format.getColumn(Format.Fields.FEE_TYPE), true, MT101PaymentData.FEE_TYPES));

		return paymentData;
	}
}
