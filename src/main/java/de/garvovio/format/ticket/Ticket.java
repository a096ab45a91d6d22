/*
 * Summarises a list of parsed logical files as display text and as totals. appendText walks the
 * list and dispatches DTAUS and DTAZV files to private renderers. Those renderers take labels and
 * formats from a resource bundle named after this class. A regulatory-reporting warning is added
 * once at the end if any DTAZV file flagged it. getTotalAmount sums amounts across the files while
 * checking that their currencies agree, and records the currency that getCurrency later returns.
 * main parses one file with a collecting listener and prints the ticket.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.dta.BundesbankDtaLogicalFile;
import de.garvovio.format.dta.DTAExtractor;
import de.garvovio.format.dta.DTAUSExtractor;
import de.garvovio.format.dta.DTAUSItem;
import de.garvovio.format.dta.DTAUSLogicalFile;
import de.garvovio.format.dta.DTAZVExtractor;
import de.garvovio.format.dta.DTAZVItem;
import de.garvovio.format.dta.DTAZVLogicalFile;
import de.garvovio.format.dta.DTAZV_TBlock;
import de.garvovio.format.dta.InvalidAccountNumberException;
import de.garvovio.format.dta.InvalidBankcodeException;
import de.garvovio.format.dta.InvalidFileException;
import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.util.Currency;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * This class represents a summary over a number of DTAUS, DTAZV or Bundesbank DTA
 * or SWIFT logical files.
 */
public class Ticket implements DisplayMessage {
	private static final long serialVersionUID = 1L;

	/**
	 * Switches DTAUS rendering to the Bundesbank layout. It is set by the constructor or by the
	 * first Bundesbank file rendered, and is never reset, so it also affects later files and later
	 * calls.
	 */
	private boolean isBBKFile = false;

	private boolean containsSalaryPayments = false;

	/**
	 * Raw list of mixed objects. Entries that are not DTAUS or DTAZV logical files are skipped by
	 * both rendering and the totals.
	 */
	private final List list;
	/**
	 * Written only by getTotalAmount.
	 */
	private String currencyCode;

	public Ticket(List tickets) {
		this(false, tickets);
	}

	public Ticket(boolean isBBKFile, List tickets) {
		this.isBBKFile = isBBKFile;
		this.list = tickets;
	}

	public Ticket(boolean isBBKFile, List tickets, boolean containsSalaryPayments) {
		this.isBBKFile = isBBKFile;
		this.list = tickets;
		this.containsSalaryPayments = containsSalaryPayments;
	}

	public void appendText(Locale l, StringBuilder buffer) {
		ResourceBundle b = ResourceBundle.getBundle(Ticket.class.getName(), l);
		SimpleDateFormat df = new SimpleDateFormat(b.getString("DATE_FORMAT"));
		DecimalFormat nf = new DecimalFormat(b.getString("EUR_FORMAT"));
		NumberFormat decFormat = DecimalFormat.getIntegerInstance(l);

		boolean first = true;
		boolean warnRegulatoryReporting = false;
		// first is cleared after the first element of any type, and last is true only for the
		// final element. The DTAUS separators therefore depend on list position even when DTAZV
		// files sit between them.
		for (Iterator i = list.iterator(); i.hasNext();) {
			Object obj = i.next();
			if (obj instanceof DTAUSLogicalFile)
				appendText((DTAUSLogicalFile) obj, buffer, b, df, nf, first, !i.hasNext());
			else if (obj instanceof DTAZVLogicalFile) {
				DTAZVLogicalFile azv = (DTAZVLogicalFile) obj;
				appendText(azv, l, buffer, b, df, decFormat);
				// The DTAZV renderer always draws its own opening and closing separator lines.
				warnRegulatoryReporting |= azv.isWarnRegulatoryBlock();
			}
			first = false;
		}

		if (warnRegulatoryReporting)
			buffer.append(b.getString("DTAZVRegulatoryBlockWarning"));
	}

	/**
	 * Only DTAZV totals are counted, and they are treated as thousandths. Long division truncates,
	 * so 12345 becomes 12. An empty list gives zero.
	 */
	public BigDecimal getTotalAmountInAnyCurrency() {
		BigDecimal total = BigDecimal.ZERO;
		for (Object o : list)
			if (o instanceof DTAZVLogicalFile) {
				long l = ((DTAZVLogicalFile) o).getTotalAmount();
				total = total.add(new BigDecimal(l / 1000));
			}
		return total;
	}
	
	/**
	 * Returns null when a Bundesbank or DTAZV file has no unique currency, or when two of them
	 * disagree. Plain DTAUS files add their sums without any currency check. The long sum is
	 * scaled by fractionDigits: 2 by default, and 3 only when a DTAZV file is the first to fix the
	 * currency.
	 */
	public BigDecimal getTotalAmount() throws Exception {
		long amt = 0;
		BigDecimal amount = BigDecimal.ZERO;
		int fractionDigits = 2;
		currencyCode = null;

		for (Object o : list) {
			if (o instanceof BundesbankDtaLogicalFile) {
				BundesbankDtaLogicalFile lf = (BundesbankDtaLogicalFile) o;
				String currencyCodeFromLF = lf.getUniqueCurrencyCode();
				if (currencyCodeFromLF == null) {
					// found empty or mixed currencies
					return null;
				} else if (currencyCode == null) {
					currencyCode = currencyCodeFromLF;
				} else if (!currencyCode.equals(currencyCodeFromLF)) {
					// found mixed currencies
					currencyCode = null;
					return null;
				}
				long amtLF = lf.getSumAmount();
				// A Bundesbank file whose long sum is zero contributes its BigDecimal total
				// instead, as set for SWIFT files. For example, two such files with totals 10.50
				// and 4.25 give an amt of 0 and a result of 14.75. If any file has a positive long
				// sum, these BigDecimal amounts are dropped.
				if (amtLF == 0) {
					amount = amount.add(lf.getTotalAmount());
				}
				amt += amtLF;
			} else if (o instanceof DTAUSLogicalFile) {
				DTAUSLogicalFile dtausFile = (DTAUSLogicalFile) o;

				amt += dtausFile.getSumAmount();
			} else if (o instanceof DTAZVLogicalFile) {
				DTAZVLogicalFile dtazvFile = (DTAZVLogicalFile) o;

				String currencyCodeFromLF = dtazvFile.getUniqueCurrencyCode();
				if (currencyCodeFromLF == null) {
					// found empty or mixed currencies
					return null;
				} else if (currencyCode == null) {
					currencyCode = currencyCodeFromLF;
					fractionDigits = 3;
				} else if (!currencyCode.equals(currencyCodeFromLF)) {
					// found mixed currencies
					currencyCode = null;
					return null;
				}

				amt += dtazvFile.getTotalAmount();
			}
		}

		// With 2 digits, 123456 becomes 1234.56. With 3 digits it becomes 123.456. When amt is
		// zero or negative, the BigDecimal sum is returned instead.
		if (amt > 0)
			return new BigDecimal(amt).movePointLeft(fractionDigits);
		return amount;
	}

	/**
	 * Reflects whatever the last getTotalAmount call left in currencyCode, and returns null before
	 * any call. After an early null return, that value can be the code of an earlier file.
	 */
	public Currency getCurrency() {
		if (currencyCode != null)
			return Currency.getInstance(currencyCode);
		return null;
	}

	public boolean containsSalaryPayments() {
		return containsSalaryPayments;
	}

	public String toString() {
		StringBuilder buffer = new StringBuilder();
		appendText(Locale.getDefault(), buffer);
		return buffer.toString();
	}

	/**
	 * Renders one DTAUS block. When first is set, an opening separator line is written. When last
	 * is set, a full separator line closes the block; otherwise a short separator does.
	 */
	private void appendText(DTAUSLogicalFile file, StringBuilder buffer, ResourceBundle b, SimpleDateFormat df, DecimalFormat nf,
			boolean first, boolean last) {
		if (file instanceof BundesbankDtaLogicalFile) {
			// Setting this here makes every later DTAUS file in this ticket use the Bundesbank
			// layout as well.
			isBBKFile = true;
		}

		if (first) {
			buffer.append("    ");
			buffer.append(b.getString("SEP_LINE"));
			buffer.append("\r\n");
		}

		buffer.append("     ");
		String fileType = null;
		if (isBBKFile) {
			buffer.append(b.getString("PAYMENT_TYPE"));
			// fileType is only filled in the Bundesbank layout. Otherwise it stays null, and the
			// amount label falls back to NUMBER_OF_AMOUNT.
			fileType = file.getFileType();
			buffer.append(fileType);
		} else if (file.isDebit()) {
			buffer.append(b.getString("DEBIT"));
		} else {
			buffer.append(b.getString("CREDIT"));
		}

		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("BANK_CODE"));
		buffer.append(Integer.toString(file.getOrigBankcode()));
		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("ACCOUNT_NUMBER"));
		buffer.append(Long.toString(file.getOrigAccount()));
		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("ORIGINATOR"));
		buffer.append(new String(file.getOriginator()));

		if (isBBKFile) {
			buffer.append("\r\n");
			buffer.append("     ");
			buffer.append(b.getString("FILE_NUMBER"));
			buffer.append(String.valueOf(file.getFileNumber()));
		}

		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("CREATION_DATE"));

		// When the creation date cannot be parsed, the raw date characters are printed instead.
		try {
			buffer.append(df.format(file.getCreation()));
		} catch (ParseException parse) {
			buffer.append(new String(file.getCreationDate()));
		}

		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("NUMBER_OF_PAYMENTS"));

		// An InvalidFileException anywhere in this block ends the count and amount section
		// silently, leaving whatever was already appended.
		try {
			buffer.append(file.getNumberOfPayments());

			buffer.append("\r\n");
			buffer.append("     ");
			if (fileType != null && "WT".equals(fileType)) {
				buffer.append(b.getString("SUM_AMOUNT"));
			} else if ("GS".equals(fileType)) {
				buffer.append(b.getString("NUMBER_EUR_AMOUNT"));
			} else {
				buffer.append(b.getString("NUMBER_OF_AMOUNT"));
			}

			// The sum is held in cents and converted to a double. For example, 123456 is formatted
			// as 1234.56 using the EUR_FORMAT pattern.
			buffer.append(nf.format(0.01 * file.getSumAmount()));

			// This can only be true when an earlier Bundesbank file switched on the layout,
			// because fileType is non-null only in that layout.
			boolean isPackedDta = !(file instanceof BundesbankDtaLogicalFile) &&
					("GK".equals(fileType) || "LK".equals(fileType) || "GB".equals(fileType) || "LB".equals(fileType));

			// The account and bank-code check sums are shown for classic DTAUS files and for
			// packed files.
			if (!isBBKFile ||
					isPackedDta) {
				buffer.append("\r\n");
				buffer.append("     ");
				buffer.append(b.getString("NUMBER_OF_ACCOUNT"));
				buffer.append(file.getSumAccount());
				buffer.append("\r\n");
				buffer.append("     ");
				buffer.append(b.getString("NUMBER_OF_BANKCODE"));
				buffer.append(file.getSumBankcode());
			}

		} catch (InvalidFileException e) {
		}

		// The execution date appears only in the classic layout. A null date prints the label
		// alone.
		if (!isBBKFile) {
			buffer.append("\r\n");
			buffer.append("     ");
			buffer.append(b.getString("EXECUTION_DATE"));

			try {
				Date d = file.getExecution();
				if (d != null)
					buffer.append(df.format(d));
			} catch (ParseException parse) {
				buffer.append(file.getExecutionDate());
			}
		}

		buffer.append("\r\n");
		buffer.append("    ");
		if (last) {
			buffer.append(b.getString("SEP_LINE"));
		} else {
			buffer.append(b.getString("SEP"));
		}
		buffer.append("\r\n");
	}

	/**
	 * Renders one DTAZV file in this order: a header, four originator lines, one section per T
	 * block with its amount, then the payment count and the sum. A failing getter leaves its label
	 * without a value.
	 */
	private void appendText(DTAZVLogicalFile file, Locale l, StringBuilder buffer, ResourceBundle b, SimpleDateFormat df,
			NumberFormat decFormat) {
		buffer.append("    ");
		buffer.append(b.getString("SEP_LINE"));
		buffer.append("\r\n");

		buffer.append("     ");
		buffer.append(b.getString("BANK_CODE"));

		try {
			buffer.append(file.getOrigBankcode());
		} catch (InvalidBankcodeException e) {
		}

		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("CUSTOMER_NUMBER"));

		try {
			buffer.append(file.getOrigCustomerId());
		} catch (InvalidAccountNumberException e) {
		}

		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("ORIGINATOR2"));

		buffer.append(file.getOriginatorLine(0));
		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("BLANKS"));
		buffer.append(file.getOriginatorLine(1));
		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("BLANKS"));
		buffer.append(file.getOriginatorLine(2));
		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("BLANKS"));
		buffer.append(file.getOriginatorLine(3));

		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("CREATION_DATE"));

		try {
			buffer.append(df.format(file.getCreationDate()));
		} catch (InvalidFileException e) {
		}

		// The map keys are T blocks and the values are Long amounts. Entries are rendered in the
		// map's iteration order.
		for (Iterator i = file.getTBlocks().entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			buffer.append("\r\n");
			buffer.append("    ");
			buffer.append(b.getString("SEP"));
			appendText((DTAZV_TBlock) entry.getKey(), (Long) entry.getValue(), l, buffer, b, df);
		}

		buffer.append("\r\n");
		buffer.append("    ");
		buffer.append(b.getString("SEP"));

		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("NUMBER_T_BLOCKS"));

		try {
			buffer.append(file.getNumberOfPayments());
		} catch (InvalidFileException e) {
		}
		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("SUM_AMOUNT"));

		try {
			// The sum is formatted as an integer with the locale's grouping separators.
			buffer.append(decFormat.format(file.getSumAmount()));
		} catch (InvalidFileException e) {
		}

		buffer.append("\r\n");
		buffer.append("    ");
		buffer.append(b.getString("SEP_LINE"));
		buffer.append("\r\n");
	}

	/**
	 * The amount is in thousandths. For example, 1234500 becomes 1234.500 and is shown with at
	 * least three decimals. The suffix is EUR for counter-value payments and the T block's
	 * currency otherwise. An IllegalArgumentException falls back to printing the raw number.
	 */
	private void appendText(DTAZV_TBlock t, Long amount, Locale l, StringBuilder buffer, ResourceBundle b, SimpleDateFormat df) {
		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("ORIG_CURRENCY"));
		buffer.append(new String(t.getCurrency()));
		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("BANK_CODE"));
		buffer.append(new String(t.getBankcode()));
		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("ACCOUNT_CURRENCY"));
		String cur = new String(t.getAccountCurrency());

		buffer.append(cur);
		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("ACCOUNT_NUMBER"));
		buffer.append(new String(t.getAccount()));
		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("EXECUTION_DATE"));

		try {
			buffer.append(df.format(t.getExecutionDateAsDate()));
		} catch (ParseException parse) {
			buffer.append(new String(t.getExecutionDate()));
		}

		buffer.append("\r\n");
		buffer.append("     ");
		buffer.append(b.getString("AMOUNT"));

		try {
			NumberFormat decimalFormat = DecimalFormat.getInstance(l);
			decimalFormat.setMinimumFractionDigits(3);
			buffer.append(decimalFormat.format(new BigDecimal(amount.longValue()).movePointLeft(3)));
			if (t.isCounterValuePayment()) {
				buffer.append(" EUR");
			} else {
				buffer.append(" ").append(new String(t.getCurrency()));
			}
		} catch (IllegalArgumentException iae) {
			buffer.append(amount);
		}
	}

	/**
	 * Collects each logical file when its end callback fires. Start and item callbacks are
	 * ignored.
	 */
	static class AllListener extends DTAExtractor.NullFormatListener implements DTAUSExtractor.DTAUSListener,
			DTAZVExtractor.DTAZVListener {
		List l;

		AllListener(List l) {
			this.l = l;
		}

		// DTAUS
		public void startLogicalFile(DTAUSLogicalFile lf) {
		}

		// DTAZV
		public void startLogicalFile(DTAZVLogicalFile lf) {
		}

		public void handleItem(DTAUSItem i) {
		}

		public void handleItem(DTAZVItem i) {
		}

		public void endLogicalFile(DTAUSLogicalFile lf) {
			l.add(lf);
		}

		public void endLogicalFile(DTAZVLogicalFile lf) {
			l.add(lf);
		}
	}

	public List getList() {
		return this.list;
	}

	/**
	 * Any first argument other than DTAUS, compared case-insensitively, selects the DTAZV
	 * extractor. The input stream is closed first, and the extractor is then closed even if
	 * reading failed. Timing goes to standard error and the ticket goes to standard output.
	 */
	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("Usage: ");
			System.err.println("java de.garvovio.format.ticket.Ticket DTAUS|DTAZV filename");
			System.exit(-1);
		}

		List l = new ArrayList();
		AllListener al = new AllListener(l);
		de.garvovio.format.dta.DTAExtractor e;
		if (args[0].equalsIgnoreCase("DTAUS")) {
			e = new DTAUSExtractor(al);
		} else {
			e = new DTAZVExtractor(al);
		}
		long total = 0;
		long start = System.currentTimeMillis();

		try {
			InputStream in = new FileInputStream(args[1]);
			try {
				byte[] buffer = new byte[4096];
				int read;
				while ((read = in.read(buffer)) != -1) {
					e.write(buffer, 0, read);
					total += read;
				}
			} finally {
				in.close();
			}
		} finally {
			e.close();
		}

		long end = System.currentTimeMillis();
		System.err.print(end - start + " ms\t");
		System.err.print(total + " bytes\t");
		// For example, 2048 bytes read in 500 ms gives 2 KB / 0.5 s = 4 KB/s.
		double kb = total / 1024.0;
		double sec = (end - start) / 1000.0;
		System.err.println(kb / sec + " KB/s");

		System.out.println(new Ticket(l));
	}
}
