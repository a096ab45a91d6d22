package de.garvovio.banking.api;

import de.garvovio.banking.database.api.DatabaseConnection;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.PtkEntry;
import de.garvovio.format.iso20022.pain00200102.PSREngine;
import de.garvovio.format.iso20022.pain00200103.HAC30Entry;
import de.garvovio.format.iso20022.pain00200103.HAC30Parser;
import de.garvovio.format.ptk2.Action;
import de.garvovio.format.ptk2.DSCancelResult;
import de.garvovio.format.ptk2.OrderInfo;
import de.garvovio.format.ptk2.PTKEntry;
import de.garvovio.format.ptk2.PTKEnumeration;
import de.garvovio.format.ptk2.PTKParser;
import de.garvovio.format.ptk2.TransferResult;
import de.garvovio.format.sepa.MultipleInputStream;
import de.garvovio.persistence.DBType;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Semantic parsing of protocol information like PTK2 or HAC3.
 */
public class ProtocolProcessing {

	/**
	 * Group 1 is a three-character order type and group 2 a four-character order number, separated
	 * by whitespace. For example, "AB1 X234 ..." gives type "AB1" and number "X234". find()
	 * matches anywhere in the text, not only at its start.
	 */
	private static final Pattern ORDERNUMBER = Pattern.compile("([A-Z0-9]{3})\\s([A-Z0-9]{4})\\s*");

	/**
	 * The array reference is kept as passed. Listeners are called in array order, and each parse
	 * method ends by calling processingDone on every one of them.
	 */
	private final ProtocolListener[] listener;
	private final BankSettings bank;

	public ProtocolProcessing(BankSettings bank, ProtocolListener[] listener) {
		this.listener = listener;
		this.bank = bank;
	}

	/**
	 * Parses the given HAC3.0 data.
	 * 
	 * @param in
	 *            input data.
	 * @throws SAXException
	 *             if the data was not parsable.
	 * 
	 */
	public void parseHAC30(InputStream in) throws SAXException, IOException {
		// The parser runs over xmlSplitter once, then again each time reopen() returns true.
		MultipleInputStream xmlSplitter = new MultipleInputStream(in);

		// Holds only the entries newly saved in this call. hacMap maps each saved row back to its
		// parsed HAC30Entry for the listener callback.
		final List<HacEntry> entries = new ArrayList<HacEntry>();
		final Map<HacEntry, HAC30Entry> hacMap = new HashMap<HacEntry, HAC30Entry>();

		do {
			HAC30Parser parser = new HAC30Parser(new HAC30Parser.Listener() {
				// A new listener is created for each pass of the loop, so the carried-over
				// timestamp starts at null again for every reopened stream.
				private java.sql.Timestamp previous = null;

				@Override
				public void handle(HAC30Entry hac) {
					// Fallback order is the entry's own timestamp, then the last good timestamp in
					// this pass, then the current time. A ParseException uses the current time and
					// leaves previous unchanged.
					java.sql.Timestamp hacTime = null;
					try {
						if (hac.getTimeStamp() != null) {
							hacTime = new java.sql.Timestamp(hac.getTimeStamp().getTime());
							previous = hacTime;
						} else if (previous != null) {
							hacTime = previous;
						} else {
							hacTime = new java.sql.Timestamp(System.currentTimeMillis());
						}
					} catch (ParseException p) {
						hacTime = new java.sql.Timestamp(System.currentTimeMillis());
					}
					// truncate to whole seconds for these database types
					if (DBType.MYSQL.equals(DatabaseConnection.getInstance().getDbType())
							|| DBType.MSSQL.equals(DatabaseConnection.getInstance().getDbType()) || DBType.MARIADB.equals(DatabaseConnection.getInstance().getDbType())) {
						// Integer division drops the milliseconds, e.g. 12345 ms becomes 12000 ms.
						hacTime = new java.sql.Timestamp((hacTime.getTime() / 1000) * 1000);
					}
					String orderId = hac.getOrderIdString();
					String orderType = hac.getOrderTypeString();
					String btfString = hac.getBTFString();

					// A BTF string takes precedence over the plain file format.
					String fileType = (btfString != null) ? btfString : hac.getFileFormat();

					String customerId = hac.getPartnerID();
					// A partner ID reference, when present, replaces the partner ID.
					if (hac.getPartnerIDRef() != null) {
						customerId = hac.getPartnerIDRef();
					}
					// The order reference is recovered from the free text only when both fields
					// are missing on an ADDITIONAL entry.
					if (orderId == null && orderType == null && hac.getAction() == HAC30Entry.Action.ADDITIONAL) {
						// now scanning for order number in additional text
						Matcher m = ORDERNUMBER.matcher(hac.getAddtlInfs());
						if (m.find()) {
							orderType = m.group(1);
							orderId = m.group(2);
						}
					}
					// Don't add this entry if it already exists
					if (!HacEntry.exists(bank, hacTime, hac.getAction().ordinal(), orderType, orderId, fileType,
							customerId, hac.getUserID())) {
						// Rows are saved immediately. Listeners are told only after every pass has
						// been parsed and sorted.
						HacEntry vo = new HacEntry();
						vo.setAction(hac.getAction().ordinal());
						vo.setAdditionalInformation(hac.getAddtlInfs());
						vo.setBank(bank);
						vo.setCustomerId(customerId);
						vo.setFileType(fileType);
						vo.setHacTime(hacTime);
						vo.setOrderNumber(orderId);
						vo.setOrderType(orderType);
						vo.setReason(hac.getRsn());
						vo.setUserId(hac.getUserID());
						vo.save();
						if (PreferenceUtil.logPerformance()) {
							Util.logger.logInfo("A new hac entry for order " + vo.getOrderNumber()
									+ " with timestamp " + hac.getTimeStampString() + ", action " + hac.getAction()
									+ " and reasonCode " + hac.getRsn() + " was created.");
						}
						entries.add(vo);
						hacMap.put(vo, hac);
					}
				}

			});
			parser.parse(xmlSplitter);
		} while (xmlSplitter.reopen());

		// Listeners receive entries in ascending time order, not parse order. List.sort is stable,
		// so entries with equal times keep their parse order.
		entries.sort((vo1, vo2) -> vo1.getHacTime().compareTo(vo2.getHacTime()));

		for (HacEntry vo : entries) {
			for (ProtocolListener protocolListener : listener) {
				protocolListener.newHAC30(bank, hacMap.get(vo), vo);
			}
		}
		// notify listeners that processing is complete
		for (ProtocolListener protocolListener : listener) {
			protocolListener.processingDone(bank);
		}
	}

	/**
	 * Both input formats go through the same enumeration-based parse below.
	 */
	public void parsePTK(InputStream in) throws IOException, ParseException {
		parse(new PTKParser(in));
	}

	public void parsePSR(InputStream in) throws IOException, ParseException, SAXException {
		parse(new PSREngine(in));
	}

	/**
	 * Reads until nextEntry returns null. Unlike parseHAC30, each new row is reported to listeners
	 * at once, in input order.
	 */
	public void parse(PTKEnumeration e) throws IOException, ParseException {
		for (PTKEntry entry = e.nextEntry(); entry != null; entry = e.nextEntry()) {
			String orderType = null;
			String orderNumber = null;
			OrderInfo info = entry.getOrderInfo();
			// A non-null reference inside a transfer or cancel result overrides the entry's own
			// order info.
			if (entry.getResult() instanceof TransferResult) {
				TransferResult r = (TransferResult) entry.getResult();
				if (r.getReference() != null) {
					info = r.getReference();
				}
			} else if (entry.getResult() instanceof DSCancelResult) {
				DSCancelResult r = (DSCancelResult) entry.getResult();
				if (r.getReference() != null) {
					info = r.getReference();
				}
			}
			if (info != null) {
				orderType = info.getOrderType();
				orderNumber = info.getOrderNumber();
			}
			// For additional-info entries without an order reference, the whole text of the entry
			// is scanned with ORDERNUMBER.
			if (orderNumber == null && orderType == null && entry.getAction() == Action.ADDITIONAL_INFO) {
				Matcher m = ORDERNUMBER.matcher(entry.toString());
				if (m.find()) {
					orderType = m.group(1);
					orderNumber = m.group(2);
				}
			}
			// add PTKEntry only to database if it is not contained already
			if (!PtkEntry.exists(bank, new Timestamp(entry.getDate().getTime()), entry.getAction().getId(), orderType,
					orderNumber)) {
				// The duplicate check uses bank, time, action id, order type and order number
				// only, not the block data or the result.
				PtkEntry vo = new PtkEntry();
				vo.setAction(entry.getAction().getId());
				vo.setBank(bank);
				vo.setData(toString(entry.getBlock()));
				vo.setPtkTime(new Timestamp(entry.getDate().getTime()));
				// The result id is set only when both the result and its inner result exist.
				// Otherwise it is left unset.
				if (entry.getResult() != null && entry.getResult().getResult() != null) {
					vo.setResult(entry.getResult().getResult().getId());
				}
				vo.setOrderNumber(orderNumber);
				vo.setOrderType(orderType);
				vo.save();

				for (ProtocolListener protocolListener : listener) {
					protocolListener.newPTK(bank, entry, vo);
				}
			}
		}
		// notify listeners that processing is complete
		for (ProtocolListener protocolListener : listener) {
			// Called even when the enumeration yields no entries or every entry already existed.
			protocolListener.processingDone(bank);
		}

	}

	/**
	 * Joins the lines with a newline after each one, e.g. ["a","b"] gives "a\nb\n". An empty list
	 * gives "".
	 */
	private String toString(List<String> l) {
		StringBuilder b = new StringBuilder();
		for (String string : l) {
			b.append(string);
			b.append('\n');
		}
		return b.toString();
	}

}
