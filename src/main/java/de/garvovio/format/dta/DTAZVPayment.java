/*
 * Reads and writes one DTAZV payment: a Q record, a run of T records held as DTAZVTransaction
 * objects, and a Z record with total and count. readFrom parses the Q fields in fixed order, then
 * loops over five-byte headers until it reaches Z. Writing happens at once through writeTo, or
 * streamed through three calls. writeToStreamed(DTAWriter) writes Q and resets the shared sum,
 * count and writer, each writeToStreamed(transaction) adds one T, and closeStreamed writes Z. Both
 * paths total amounts the same way.
 */
package de.garvovio.format.dta;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DTAZVPayment {

	/**
	 * Five-byte record prefix: a four-digit length and the type character at index 4, which the
	 * extractor switches on.
	 */
	private static byte[] Q_HEADER = "0256Q".getBytes();
	private static byte[] Z_HEADER = "0256Z".getBytes();
	private static byte[] Q_RESERVE = "                                                                    "
			.getBytes();
	private static byte[] Z_RESERVE = "                                                                                                                                                                                                                             "
			.getBytes();

	/**
	 * Both dates default to the moment the object is built.
	 */
	private Date creationDate = new Date();
	private Date executionDate = new Date();
	private List<DTAZVTransaction> transactions = new ArrayList<>();
	private String originator;
	private String originator2;
	private String originator3;
	private String originator4;
	private boolean bundesbankReport;
	private byte countryCode;
	private byte sequentialNumber;
	private int blz;
	private int companyCode;
	private long customerNumber;

	public void setBlz(int blz) {
		this.blz = blz;
	}

	public int getBlz() {
		return blz;
	}

	public void setBundesbankReport(boolean bundesbankReport) {
		this.bundesbankReport = bundesbankReport;
	}

	public boolean isBundesbankReport() {
		return bundesbankReport;
	}

	public void setCompanyCode(int companyCode) {
		this.companyCode = companyCode;
	}

	public int getCompanyCode() {
		return companyCode;
	}

	public void setCountryCode(byte countryCode) {
		this.countryCode = countryCode;
	}

	public byte getCountryCode() {
		return countryCode;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCustomerNumber(long customerNumber) {
		this.customerNumber = customerNumber;
	}

	public long getCustomerNumber() {
		return customerNumber;
	}

	public void setExecutionDate(Date executionDate) {
		this.executionDate = executionDate;
	}

	public Date getExecutionDate() {
		return executionDate;
	}

	public void setOriginator(String originator) {
		this.originator = originator;
	}

	public String getOriginator() {
		return originator;
	}

	public void setOriginator2(String originator2) {
		this.originator2 = originator2;
	}

	public String getOriginator2() {
		return originator2;
	}

	public void setOriginator3(String originator3) {
		this.originator3 = originator3;
	}

	public String getOriginator3() {
		return originator3;
	}

	public void setOriginator4(String originator4) {
		this.originator4 = originator4;
	}

	public String getOriginator4() {
		return originator4;
	}

	public void setSequentialNumber(byte sequentialNumber) {
		this.sequentialNumber = sequentialNumber;
	}

	public byte getSequentialNumber() {
		return sequentialNumber;
	}

	/**
	 * Returns the live list, so adding to it changes what writeTo writes.
	 */
	public List<DTAZVTransaction> getTransactions() {
		return transactions;
	}

	/**
	 * @param r
	 *            the inputstream
	 * @return gibt nur <code>null</code> zurück, wenn der Stream korrekt beendet
	 *         wurde
	 * @throws IOException
	 *             wenn die Datei ungültig ist oder der Stream vorzeitig
	 *             beendet wurde
	 */
	public static DTAZVPayment readFrom(DTAReader r) throws IOException {
		DTAZVPayment p = new DTAZVPayment();
		byte[] t = new byte[5];
		try {
			// EOF here, before any byte of a new payment, is the normal end and yields null; the
			// later readFully calls do not catch EOF.
			r.readFully(t);
		} catch (EOFException eof) {
			// reguläres Ende vor dem Einlesen einer neuen Zahlung:
			return null;
		}
		if (!Arrays.equals(t, Q_HEADER))
			throw new IOException("invalid file");
		p.blz = r.readInt(8);
		p.customerNumber = r.readLong(10);
		p.originator = r.readString(35);
		p.originator2 = r.readString(35);
		p.originator3 = r.readString(35);
		p.originator4 = r.readString(35);
		// The field order matches the Q offsets DTAZVLogicalFile reads. The creation date is at
		// 163, followed by sequential number, execution date, flag, country code and company code
		// up to 188.
		p.creationDate = r.readYYMMDDDate();

		p.sequentialNumber = r.readByte(2);
		p.executionDate = r.readYYMMDDDate();
		p.bundesbankReport = r.readBoolean();
		p.countryCode = r.readByte(2);
		p.companyCode = r.readInt(8);
		// Skips as many bytes as the blank filler writeQ pads with, which keeps reader and writer
		// in step.
		r.skip(Q_RESERVE.length);
		r.readFully(t);
		for (;;) {
			if (Arrays.equals(t, DTAZVTransaction.T_HEADER)) {
				DTAZVTransaction trans = DTAZVTransaction.readFrom(r);
				// Transactions without their own execution date take the payment's.
				if (trans.getExecutionDate() == null)
					trans.setExecutionDate(p.getExecutionDate());
				p.transactions.add(trans);
			} else if (Arrays.equals(t, Z_HEADER)) {
				// 251 bytes plus the five header bytes already read make the 256-byte Z record.
				r.skip(251);// Z3+Z4+Res
				return p;
			}
			r.readFully(t);
		}
	}

	private void writeQ(DTAWriter w) throws IOException {
		// Writes fields in the same order and widths that readFrom reads them.
		w.write(Q_HEADER);
		w.write(blz, 8);
		w.write(customerNumber, 10);
		w.write(originator, 35);
		w.write(originator2, 35);
		w.write(originator3, 35);
		w.write(originator4, 35);
		w.writeYYMMDD(creationDate);
		w.write(sequentialNumber, 2);
		w.writeYYMMDD(executionDate);
		w.write(bundesbankReport);
		w.write(countryCode, 2);
		w.write(companyCode, 8);
		w.write(Q_RESERVE);
	}

	/**
	 * Writes the sum of the integer parts of the transaction amounts, the value the extractor
	 * compares against.
	 */
	private static void writeZ(DTAWriter w, long sum, int count) throws IOException {
		w.write(Z_HEADER);
		// Two 15-digit fields; the extractor compares sum with Z3 and count with Z4.
		w.write(sum, 15);
		w.write(count, 15);
		w.write(Z_RESERVE);
	}

	public void writeTo(DTAWriter w) throws IOException {
		writeQ(w);
		long sum = 0;
		int count = 0;
		for (DTAZVTransaction t : transactions) {
			t.writeTo(w);
			// A transaction with a null amount is still counted but adds nothing to sum.
			if (t.getAmount() != null)
				sum += t.getAmount().longValue();
			count++;
		}
		writeZ(w, sum, count);
	}

	/**
	 * Streaming state shared by the three streamed methods, so an instance can run only one
	 * streamed write at a time.
	 */
	private long sum = 0;
	private int count = 0;
	private DTAWriter writer = null;

	/**
	 * Must be called first, because the transaction overload writes to the writer stored here.
	 */
	public void writeToStreamed(DTAWriter w) throws IOException {
		writeQ(w);
		sum = 0;
		count = 0;
		writer = w;
	}

	public void writeToStreamed(DTAZVTransaction t) throws IOException {
		// Needs writeToStreamed(DTAWriter) to have run; before that, writer is null.
		t.writeTo(writer);
		if (t.getAmount() != null)
			sum += t.getAmount().longValue();
		count++;
	}

	public void closeStreamed() throws IOException {
		// Writes the Z record from the running totals, then clears them so another streamed write
		// can start.
		writeZ(writer, sum, count);
		writer = null;
		sum = 0;
		count = 0;
	}

}
