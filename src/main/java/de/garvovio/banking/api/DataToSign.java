/*
 * Holds one block of data awaiting a signature. The bank, digest and order type are fixed when the
 * object is built, together with a file name and date that identify it. Signature, position, total
 * and ticket are set later through setters. Identity rests only on bank and digest: equals and
 * hashCode both use those two fields, and compareTo orders by digest hash first and then by bank
 * ID.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

/**
 * A block of data fixed for signing, identified by its bank and the digest of the data.
 */
public final class DataToSign implements Comparable<DataToSign> {
	private final BankSettings	bank;
	private final byte[] digest;
	private final String orderType;
	/** file name of the source file, a simple string to identify datasets within the application */ 
	private final String fileName;
	/** date, e.g. last file modification date or current date */ 
	private final Date fileDate;

	/**
	 * These fields can change after construction and take no part in equals, hashCode or
	 * compareTo, so setting them never moves an instance within a hash set or a sorted collection.
	 */
	private byte[] signature;
	private int	pos;
	private int	total;
	/** the ticket text of the order */ 
	private String ticket;
	
	/**
	 * Uses the fixed name "filename" and the current time, so instances built this way can be told
	 * apart only by bank and digest.
	 */
	public DataToSign(BankSettings theBank, byte[] theDigest, String theOrderType) {
		this(theBank, theDigest, theOrderType, "filename", new Date());
	}
	
	public DataToSign(BankSettings theBank, byte[] theDigest, String theOrderType, String theIdentifier) {
		this(theBank, theDigest, theOrderType, theIdentifier, new Date());
	}
	
	/**
	 * Takes the file name without its directories and the last-modified time; File.lastModified
	 * returns 0 for a missing file, which gives the epoch date.
	 */
	public DataToSign(BankSettings theBank, byte[] theDigest, String theOrderType, File theFile) {
		this(theBank, theDigest, theOrderType, theFile.getName(), new Date(theFile.lastModified()));
	}
	
	/**
	 * Keeps the digest array by reference, so changing that array later also changes this
	 * instance's equality and hash.
	 */
	private DataToSign(BankSettings theBank, byte[] theDigest, String theOrderType, String theIdentifier, Date theDate) {
		bank = theBank;
		digest = theDigest;
		orderType = theOrderType;
		fileDate = theDate;
		fileName = theIdentifier;
	}

	public BankSettings getBank() {
		return bank;
	}

	public byte[] getDigest() {
		return digest;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getFileName() {
		return fileName;
	}

	public Date getFileDate() {
		return fileDate;
	}

	/** 
	 * Compares other instances per bank and digest.
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(DataToSign o) {
		// When the digest bytes are equal, the bank IDs decide the order; otherwise the digests'
		// Arrays.hashCode values are compared, for example hashes 5 and 9 give a negative result.
		if (Arrays.equals(digest, o.digest))
			return bank.getBankId().compareTo(o.bank.getBankId());
		return Integer.compare(Arrays.hashCode(digest), Arrays.hashCode(o.digest));
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final DataToSign other = (DataToSign) obj;
		// A null bank equals only another null bank, which matches hashCode treating a null bank
		// as 0.
		if (bank == null) {
			if (other.bank != null)
				return false;
		} else if (!bank.equals(other.bank))
			return false;
		if (!Arrays.equals(digest, other.digest))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bank == null) ? 0 : bank.hashCode());
		// Arrays.hashCode hashes the array contents, so two separate arrays holding the same bytes
		// give equal hashes, as equals requires.
		result = prime * result + Arrays.hashCode(digest);
		return result;
	}

	public byte[] getSignature() {
		return signature;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}	
}
