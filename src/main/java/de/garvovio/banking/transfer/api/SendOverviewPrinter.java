/*
 * Renders a list of send orders as an A4 landscape PDF overview in a temporary file. print first
 * groups the orders by bank, then writes one headline and one seven-column table per bank. Each
 * order gets a row with its identification, sending and acceptance times, up to two signers, its
 * state and its amount. The private helpers format dates and amounts in the constructor's locale
 * and turn missing values into empty cells.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.api.PDFUtil;
import de.garvovio.banking.api.PaymentTypeUtil;
import de.garvovio.banking.api.ProtocolUtil;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.DsSigningInfo;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.transfer.gui.PreferenceConstants;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SendOverviewPrinter {
	
	private final User user;
	private final Locale locale;
	private final BLLogger logger;
	
	private final GeneralMessages messages;
	
	public SendOverviewPrinter(User user, Locale locale, BLLogger logger) {
		this.user = user;
		this.locale = locale;
		this.logger = logger;
		messages = GeneralMessages.getInstance(locale);
	}
	
	/**
	 * The temp file is returned even when writing failed: an IOException or PDFException thrown
	 * while building the document is only logged, and only when a logger is set. The stream is
	 * closed in finally before preferences are applied. An empty list gives a document with just
	 * the main headline.
	 */
	public File print(List<Send> sendOrdersToPrint) throws PDFException, IOException {
	  DatabasePreferenceStore store = new DatabasePreferenceStore(Preference.ApplicationId.TRANSFER, user);
	  // A per-user preference chooses whether the state column shows the extended state or the
	  // plain converted state.
	  boolean printExtendedState = store.getBoolean(PreferenceConstants.DISPLAY_EXTENDED_STATE);

	  // LinkedHashMap keeps banks in the order their first order appears, and each list keeps
	  // input order; orders A(bank1), B(bank2), C(bank1) give bank1: [A, C] and bank2: [B].
	  Map<BankSettings, List<Send>> bankOrderMap = new LinkedHashMap<BankSettings, List<Send>>();
	  BankSettings bank;
	  for(Send sendOrder : sendOrdersToPrint) {
	    
	    if(bankOrderMap.containsKey(sendOrder.getBank())) {
	      bankOrderMap.get(sendOrder.getBank()).add(sendOrder);
	    } else {
	      List<Send> sendOrders = new ArrayList<Send>();
	      sendOrders.add(sendOrder);
	      bankOrderMap.put(sendOrder.getBank(), sendOrders);
	    }
	  }
		
		File pdfFile = Util.createTempFile("SendOrders", ".pdf", true);
		String documentTitle = "SendOrders";
		OutputStream os = null;
		try {
			os = new FileOutputStream(pdfFile);
			BLDocument document = de.garvovio.banking.api.Util.createBLDocument(os, BLDocument.PageLayout.A4_LANDSCAPE, documentTitle, Util.printLogo(user), locale);
			document.addHeadline(messages.ORDERS, PDFUtil.BF, Alignment.ALIGN_CENTER, 20f);

			for(Iterator<BankSettings> i = bankOrderMap.keySet().iterator(); i.hasNext();) {
			  
			  bank = i.next();
		    String bankCustomerID = bank.getCustomerId();
        document.addHeadline(messages.BANK_ACCESS + ": " + Util.getNameWithIdInBrackets(bank.getDisplayName(), bankCustomerID), PDFUtil.BF, Alignment.ALIGN_LEFT, 10f);

        int tableWidth = 100;
        int countColumns = 7;  // HARDCODED
        BLTable<?> table = PDFCreator.getInstance().createTable(countColumns);
        // Relative widths, one per header cell below, adding up to 100; changing the column count
        // needs a matching width here and a matching cell in every row.
        int[] columnWidths = {18, 13, 13, 14, 14, 16, 12};  // HARDCODED

        table.setBorder(BLBorder.NO_BORDER);
        table.setWidth(tableWidth);
        table.setWidths(columnWidths);
        table.setSpacingAfter(20f);

        PDFUtil.addHeaderCell(table, messages.ORDER, Alignment.ALIGN_LEFT);
        PDFUtil.addHeaderCell(table, messages.SENDING_TIME, Alignment.ALIGN_LEFT);
        PDFUtil.addHeaderCell(table, messages.ACCEPTING_TIME, Alignment.ALIGN_LEFT);
        PDFUtil.addHeaderCell(table, messages.SIGNER + " 1", Alignment.ALIGN_LEFT);
        PDFUtil.addHeaderCell(table, messages.SIGNER + " 2", Alignment.ALIGN_LEFT);
        PDFUtil.addHeaderCell(table, messages.STATE, Alignment.ALIGN_LEFT);
        PDFUtil.addHeaderCell(table, messages.AMOUNT, Alignment.ALIGN_RIGHT);

        // Every row adds exactly seven cells in header order, so each value lands under its own
        // header.
        for(Send sendOrder : bankOrderMap.get(bank)) {
          PDFUtil.addTextCell(table, PaymentTypeUtil.geOrderIdentification(sendOrder), Alignment.ALIGN_LEFT);
          PDFUtil.addTextCell(table, getFormattedDateTime(sendOrder.getSent()), Alignment.ALIGN_LEFT);

          int maxSigners = 2; // HARDCODED
          int countSigners = 0;
          SendOrderHandler sendOrderHandler = new SendOrderHandler(sendOrder);

          // Third cell: the acceptance time ProtocolUtil reads from the order, or an empty string
          // when that is null.
          PDFUtil.addTextCell(table, getFormattedDateTime(ProtocolUtil.getAcceptanceTime(sendOrder)), Alignment.ALIGN_LEFT);

          DsOrderDetails orderDetails = sendOrderHandler.parseProtocol(locale);
          if(orderDetails != null) {
            List<DsSigningInfo> signingInfos = orderDetails.getSigningInfos();
            if(signingInfos != null) {
              for(DsSigningInfo signingInfo : signingInfos) {

                String userID = signingInfo.getUserId();
                String customerID = signingInfo.getCustomerId();
                // The login name found by user and customer ID wins; a null or blank result falls
                // back to the name carried in the signing info.
                String userName = BankUser.findLoginUserNameByUserIdAndCustomerId(userID, customerID);			                				                			
                if(userName == null || userName.trim().length() == 0) {
                  userName = signingInfo.getUserName();										                				
                }

                String userInfo;
                // A signer from a customer other than this bank access shows both IDs, so customer
                // C2 and user U1 give "C2 / U1" in brackets. A null or matching customer ID shows
                // just the user ID.
                if(customerID != null && !customerID.equals(bankCustomerID)) {
                  userInfo = Util.getNameWithIdInBrackets(userName, customerID + " / " + userID);
                } else {
                  userInfo = Util.getNameWithIdInBrackets(userName, userID);
                }
                PDFUtil.addTextCell(table, userInfo, Alignment.ALIGN_LEFT);

                // Stops after the second signer, so further signing infos are not printed.
                if(++countSigners == maxSigners) {
                  break;
                }
              }
            }
          }

          // now add empty cells if necessary
          for(int i1 = 0; i1 < (maxSigners - countSigners); i1++) {
            // Pads the two signer columns: one signer found gives one empty cell, and missing
            // order details or signing infos give two.
            PDFUtil.addTextCell(table, "", Alignment.ALIGN_LEFT);
          }

          String state = printExtendedState ? SendUtil.getExtendedState(sendOrder, locale) : SendUtil.convertSendState(sendOrder, locale);
          PDFUtil.addTextCell(table, state, Alignment.ALIGN_LEFT);
          PDFUtil.addTextCell(table, getFormattedAmount(sendOrder.getAmount(), sendOrder.getCurrency()), Alignment.ALIGN_RIGHT);
        }
        document.addTable(table);
			}
			
			document.close();

		} catch(IOException ioe) {
			if(logger != null) {
				logger.logError("IOException", ioe);
			}
		} catch(PDFException pdfe) {
			if(logger != null) {
				logger.logError("PDFException", pdfe);
			}
		} finally {
			SystemUtils.close(os);
		}
		
		// Runs after finally has closed the stream, so it works on the written file.
		Util.applyPreferencesToPdf(pdfFile, user, null, locale, null, null, Util.printLogo(user));
		
		return pdfFile;
	}
	
	/**
	 * Medium date with short time in the printer's locale; null gives an empty cell.
	 */
	private String getFormattedDateTime(Date date) {
		if(date != null) {
			return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale).format(date);
		} else {
			return "";
		}
	}
	
	/**
	 * A null amount, or a currency code that Currency.getInstance rejects, gives an empty string;
	 * a null code reaches formatAmount as a null currency.
	 */
	private String getFormattedAmount(BigDecimal amount, String currencyCode) {
		if(amount == null) {
			return "";
		}
		Currency currency = null;
		if(currencyCode != null) {
			try {
				currency = Currency.getInstance(currencyCode);
			} catch(IllegalArgumentException iae) {
				return ""; // currency not parseable by backend, so let this field open
			}
		}
		return PaymentUtils.formatAmount(amount, currency, locale);
	}

}
