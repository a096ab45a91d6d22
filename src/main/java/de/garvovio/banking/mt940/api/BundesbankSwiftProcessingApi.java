/*
 * Turns Bundesbank SWIFT and DTA files into statement bookings: getExtractor picks a parser stream
 * that calls back into this class as listener. For each logical file, startLogicalFile resets the
 * collected items and, when no existing file is being reprocessed, opens a writer on the temp
 * output. handleSwiftItem collects each item and copies it to that writer, and endLogicalFile
 * closes the writer and hands over to the inherited processLogicalFile. processBookings then turns
 * the collected items into signed CmBooking rows, links them to parent bookings found by the
 * statement reference, and saves them.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.BundesbankOrderTypes;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.mt940.BookingStatistics;
import de.garvovio.banking.mt940.report.api.StatementBookingReportHandler;
import de.garvovio.format.dta.BundesbankEMZSwiftItem;
import de.garvovio.format.dta.BundesbankPackedSwiftExtractor;
import de.garvovio.format.dta.BundesbankSwiftExtractor;
import de.garvovio.format.dta.BundesbankSwiftItem;
import de.garvovio.format.dta.BundesbankSwiftListener;
import de.garvovio.format.dta.BundesbankSwiftPaymentItem;
import de.garvovio.format.dta.BundesbankSwiftWriter;
import de.garvovio.format.dta.DTAUSExtractor;
import de.garvovio.format.dta.DTAUSItem;
import de.garvovio.format.dta.DTAUSLogicalFile;
import de.garvovio.format.dta.InvalidFileException;
import de.garvovio.format.dta.SLF;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class BundesbankSwiftProcessingApi extends BaseDtaProcessing implements BundesbankSwiftListener {
	/**
	 * Order types whose step II files arrive packed and therefore need
	 * BundesbankPackedSwiftExtractor; getStep2Extractor matches against them.
	 */
	private static final String[] STEP2_COMPRESSED_ORDER_TYPES = new String[]{
		"YCS",
		"QE7"
	};

	/**
	 * Returns a new DTA extractor for DTA step II files available for download.
	 * Returns a BundesbankPackedSwiftExtractor for order types YCS or QE7, a
	 * new BundesbankSwiftExtractor instance otherwise.
	 * 
	 * @param listener the listener receiving the extracted items
	 * @param orderType the order type of the file
	 * @return a new DTA extractor for DTA step II files available for download
	 */
	public static OutputStream getStep2Extractor(DTAUSExtractor.DTAUSListener listener,
								String orderType, boolean isBankFile) {
		// For example "QE7" yields the packed extractor, while any other type gets the
		// uncompressed SLF 4 extractor.
		if(StringUtils.isContainedInArray(orderType, STEP2_COMPRESSED_ORDER_TYPES)) {
			return new BundesbankPackedSwiftExtractor(listener);
		} else {
			return new BundesbankSwiftExtractor(listener, SLF.SLF_4_UNCOMPRESSED);
		}
	}
			
	/**
	 * Writer for the raw copy of the current logical file; it stays null when an existing file is
	 * reprocessed, and then items are only collected.
	 */
	private BundesbankSwiftWriter dtaw;
	/**
	 * Items of the current logical file in arrival order; that order becomes the booking positions
	 * in processBookings, and the list is cleared at the start of each logical file.
	 */
	private final List<BundesbankSwiftItem> items = new ArrayList<BundesbankSwiftItem>();
	/**
	 * Passed on to every reporter created by getReporter.
	 */
	private final List<StatementBookingReportHandler> reportHandlers;

	public BundesbankSwiftProcessingApi(BLLogger logger, EncryptData encrypt,
			DatabasePreferenceStore preferences,
			List<StatementBookingReportHandler> reportHandlers) {
		super(logger, encrypt, preferences);
		this.reportHandlers = reportHandlers;
	}

	public BundesbankSwiftProcessingApi(BankSettings bank, CmReporter reporter,
			String orderType, BLLogger logger, EncryptData encrypt,
			DatabasePreferenceStore preferences,
			List<StatementBookingReportHandler> reportHandlers) {
		super(bank, reporter, orderType, logger, encrypt, preferences);
		this.reportHandlers = reportHandlers;
	}

	protected OutputStream getExtractor() {
		final boolean isBankFile = true;
		// Step II order types use the SLF 4 or packed format chosen by getStep2Extractor; all
		// other order types are read as SLF 6.
		if(BundesbankOrderTypes.isValidStep2OrderType(orderType)) {
			return getStep2Extractor(this, orderType, isBankFile);
		} else {
			return new BundesbankSwiftExtractor(this, SLF.SLF_6_UNCOMPRESSED);
		}
	}
	
	public void startLogicalFile(DTAUSLogicalFile logicalFile) {
		// Reset first so that a writer or items from the previous logical file never carry over
		// into this one.
		dtaw = null;
		items.clear();
		// Only a freshly fetched file is copied to the temp stream; an existing file is already on
		// disk.
		if(existingFile == null) {
			try {
				dtaw = new BundesbankSwiftWriter(getTempOutputStream());
				dtaw.startLogicalFile(logicalFile);
			} catch(Exception e) {
				// A failure is stored in the exception field rather than thrown, so parsing goes
				// on.
				setException(e);
			}
		}
	}
	
	/**
	 * Plain DTAUS items carry nothing this class books; only SWIFT items reach the item list.
	 */
	public void handleItem(DTAUSItem i) {}
	public void handleSwiftItem(BundesbankSwiftItem item) {
		items.add(item);
		if(dtaw != null)
		try {
			dtaw.write(item);
		} catch(Exception e) {
			// A write failure is only logged, unlike in startLogicalFile and endLogicalFile, so
			// the item is still booked even if the raw copy is incomplete.
			logger.logError("Exception", e);
		}
	}
	/**
	 * Rethrown so that any invalid-file error ends extraction.
	 */
	public void consumeError(InvalidFileException ife) throws InvalidFileException {
		throw ife;
	}

	/**
	 * Warnings are treated like errors and also end extraction.
	 */
	public void handleWarning(InvalidFileException ife) throws InvalidFileException {
		throw ife;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}
	
	public void endLogicalFile(DTAUSLogicalFile logicalFile) {
		// The writer is closed first so the temp copy is complete before processLogicalFile runs.
		if(dtaw != null) {
			try {
				dtaw.closeLogicalFile();
				dtaw.close();
			} catch(Exception e) {
				setException(e);
			}
		}
		// Runs even when closing failed or no writer was open, so bookings are still built from
		// the collected items.
		processLogicalFile(logicalFile);
	}

	protected String getReferenceNumber(DTAUSLogicalFile lf) {
		// The logical file's number as decimal text serves as the reference; file number 42 gives
		// "42".
		return String.valueOf(lf.getFileNumber());
	}

	/**
	 * Calculates the booking statistics of the given list of items. Debit
	 * amounts are counted as negative values.
	 * 
	 * @return the booking statistics for the given list of items
	 */
	private BookingStatistics calculateStatistics(List<BundesbankSwiftItem> items) {
		BookingStatistics statistics = new BookingStatistics();
		boolean isDebit;
		// Items of any other type add nothing. Example: a credit payment of 100 and a debit
		// payment of 40 add +100 and -40.
		for(BundesbankSwiftItem item : items) {
			if(item instanceof BundesbankSwiftPaymentItem) {
				BundesbankSwiftPaymentItem i = (BundesbankSwiftPaymentItem) item;
				isDebit = "D".equals(i.getCreditDebitFlag());
				if(isDebit) {
					statistics.addBooking(i.getAmount().negate());
				} else {
					statistics.addBooking(i.getAmount());
				}
			} else if(item instanceof BundesbankEMZSwiftItem) {
				BundesbankEMZSwiftItem i = (BundesbankEMZSwiftItem) item;
				statistics.addBooking(i.getAmount().negate());
			}
		}
		return statistics;
	}
	
	/**
	 * Must run after endLogicalFile has filled items. Each item at position n (counting from 1)
	 * either reuses the stored booking at n or gets a new one. It receives a signed amount, its
	 * parties and a parent, and is then saved or updated; leftover positions are handled after the
	 * loop.
	 */
	protected void processBookings(CmStatement s, DTAUSLogicalFile lf) {
		boolean isCreditFile = lf.isCredit();
		List<CmBooking> possibleParentBookings = CMProcessingDb.findParentBookings(s, s.getReference1(), preferences, logger);
		CmBooking parentBooking = null;
		List<CmBooking> parentBookings = null;
		CmBooking b;
		CmBooking parentBookingForSingle;
		BigDecimal amount;
		boolean isDebit;
		// Statistics come from the raw items, before any booking is written, and are stored on the
		// statement.
		BookingStatistics statistics = calculateStatistics(items);
		statistics.storeStatistics(s);
		
		// If one candidate matches the statement total, every booking goes under it. If none does,
		// each booking is matched by its own amount and the matches are collected in
		// parentBookings. Without candidates, no parent is set.
		if(possibleParentBookings != null) {
			parentBooking = CMProcessingDb.findParentBooking(possibleParentBookings, s.getTotalSum(), s.getCreationDate(), preferences);
			if(parentBooking == null) {
				parentBookings = new ArrayList<CmBooking>();
			}
		}
		int pos = 0;
		for(BundesbankSwiftItem i : items) {
			// Positions start at 1, so three items take positions 1, 2 and 3.
			pos++;
			b = findBooking(s, null, pos);
			if(b == null) {
				b = new CmBooking();
				b.setPos(pos);
			}
			b.setCollective(false);
			b.setAccount(latestAccount);
			b.setStatement(s);
			// Every booking takes the statement's creation date as its booking date.
			b.setBookingDate(new Date(s.getCreationDate().getTime()));
			amount = null;
			
			if(i instanceof BundesbankSwiftPaymentItem) {
				BundesbankSwiftPaymentItem item = (BundesbankSwiftPaymentItem) i;
				isDebit = "D".equals(item.getCreditDebitFlag());
				// A debit keeps the item's local and counter party as they are, while a credit
				// swaps them. The flag also sets the sign of the amount, the original amount and
				// the settlement amount.
				if(isDebit) {
					amount = item.getAmount().negate();
					b.setLocalParty(StringUtils.getStringFromStringArray(item.getLocalParty(), "\n"));
					b.setLocalPartyBankCode(item.getLocalPartyBankCode());
					b.setLocalPartyAccountNumber(item.getLocalPartyAccountNumber());
					b.setCounterParty(StringUtils.getStringFromStringArray(item.getCounterParty(), "\n"));
					b.setCounterPartyBankCode(item.getCounterPartyBankCode());
					b.setCounterPartyAccountNumber(item.getCounterPartyAccountNumber());
				} else {
					amount = item.getAmount();
					b.setLocalParty(StringUtils.getStringFromStringArray(item.getCounterParty(), "\n"));
					b.setLocalPartyBankCode(item.getCounterPartyBankCode());
					b.setLocalPartyAccountNumber(item.getCounterPartyAccountNumber());
					b.setCounterParty(StringUtils.getStringFromStringArray(item.getLocalParty(), "\n"));
					b.setCounterPartyBankCode(item.getLocalPartyBankCode());
					b.setCounterPartyAccountNumber(item.getLocalPartyAccountNumber());
				}
				b.setPurpose(StringUtils.getStringFromStringArray(item.getPurpose(), "\n"));
				// The overview joins the purpose lines with spaces and is cut to 140 characters,
				// while the purpose itself keeps its line breaks.
				b.setPurposeOverview(StringUtils.shorten(StringUtils.getStringFromStringArray(item.getPurpose(), " "), 140));
				setOriginalAmount(b, item.getOriginalAmount(), item.getOriginalCurrency(), isDebit);
				setSettlementAmount(b, item.getSettlementAmount(), item.getSettlementCurrency(), isDebit);
	
				// Exchange data is copied only when both the date and the rate are present.
				if(item.getExchangeRateDate() != null && item.getExchangeRate() != null) {
					b.setExchangeRateDate(new Date(item.getExchangeRateDate().getTime()));
					b.setExchangeRate(item.getExchangeRate());
				}
				b.setFeeType(item.getFeeType());
				if(item.getSenderToReceiverInformation() != null) {
					String tmp = StringUtils.getStringFromStringArray(item.getSenderToReceiverInformation(), "\n");
					// Stored only when it differs from the purpose, so identical text is not kept
					// twice.
					if(!tmp.equals(b.getPurpose())) {
						b.setAdditionalInformation(tmp);
					}
				}
			} else if(i instanceof BundesbankEMZSwiftItem) {
				BundesbankEMZSwiftItem item = (BundesbankEMZSwiftItem) i;
				// EMZ items are always booked as debits: the amount and the original amount are
				// negated, and the counter party bank code takes the BIC.
				amount = item.getAmount().negate();
				
				b.setLocalParty(StringUtils.getStringFromStringArray(item.getLocalParty(), "\n"));
				b.setLocalPartyBankCode(item.getLocalPartyBankCode());
				b.setLocalPartyAccountNumber(item.getLocalPartyAccountNumber());
				b.setCounterParty(StringUtils.getStringFromStringArray(item.getCounterParty(), "\n"));
				b.setCounterPartyBankCode(item.getCounterPartyBIC());
				b.setCounterPartyAccountNumber(item.getCounterPartyAccountNumber());
				b.setPurpose(StringUtils.getStringFromStringArray(item.getPurpose(), "\n"));
				b.setPurposeOverview(StringUtils.shorten(StringUtils.getStringFromStringArray(item.getPurpose(), " "), 140));
				setOriginalAmount(b, item.getOriginalAmount(), item.getOriginalCurrency(), true);
				b.setFeeType(item.getFeeType());
			}
			
			b.setAmount(amount);
			b.setCurrency(EURO);
			// The debit flag comes from the logical file, not from each item's flag, so all
			// bookings of one file share it.
			b.setDebit(!isCreditFile);
			if(parentBooking != null) {
				b.setParentBooking(parentBooking);
			} else if(parentBookings != null) {
				// Per-booking matching compares the booking's own signed amount instead of the
				// statement total.
				parentBookingForSingle = CMProcessingDb.findParentBooking(
						possibleParentBookings,
						b.getAmount(),
						s.getCreationDate(),
						preferences);
				if(parentBookingForSingle != null) {
					b.setParentBooking(parentBookingForSingle);
					parentBookings.add(parentBookingForSingle);
				} else {
					b.setParentBooking(null);
				}
			} else {
				b.setParentBooking(null);
			}
			
			// A booking without an id is new; one with an id was found at its position.
			if(b.getId() == null) {
				DB.save(b);
			} else {
				DB.update(b);
			}
		}
		// Parents that received children are flagged collective and updated once the loop is done;
		// a parent matched several times appears in the list, and is updated, once per match.
		if(parentBooking != null) {
			parentBooking.setCollective(true);
			DB.update(parentBooking);
		} else if(parentBookings != null) {
			for(CmBooking booking : parentBookings) {
				booking.setCollective(true);
				DB.update(booking);
			}
		}
		
		// pos is the last position used, for example 3 after three items and 0 when there were
		// none.
		deleteHigherPositionedBookings(s, null, pos);
	}

	/**
	 * Copies the amount only when both the amount and the currency exist, negating it for debits;
	 * 10.00 on a debit becomes -10.00, stored with its currency code.
	 */
	private void setOriginalAmount(CmBooking b, BigDecimal amount, Currency currency, boolean isDebit) {
		if(amount != null && currency != null) {
			b.setOriginalAmount(isDebit ? amount.negate() : amount);
			b.setOriginalCurrency(currency.getCurrencyCode());
		}
	}
	/**
	 * Follows the same rule as setOriginalAmount, applied to the settlement amount and currency.
	 */
	private void setSettlementAmount(CmBooking b, BigDecimal amount, Currency currency, boolean isDebit) {
		if(amount != null && currency != null) {
			b.setSettlementAmount(isDebit ? amount.negate() : amount);
			b.setSettlementCurrency(currency.getCurrencyCode());
		}
	}

	protected CmReporter getReporter(String orderType) {
		// Each reporter works in FETCH_DTI mode and gets the user from preferences and the shared
		// report handlers.
		return new CmReporterApi(CmReporter.Mode.FETCH_DTI, orderType, logger, encrypt, preferences.getUser(), reportHandlers);
	}


}
