package de.garvovio.format.cfonb120;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;

/**
 * essentially a wrapper around block 04 with possibly attached block 05's
 * may be used to create a synthetic block 04, see the first constructor
 * 
 */
public class CFONB120Booking {

	private static ThreadLocal<SimpleDateFormat> DDMMYY = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("ddMMyy");
		}
	};

	private static final char SPACE = 0x20;

	private CFONB120Block04 block04;
	private List<CFONB120Block05> libBlocks;
	private CFONB120Block05 idoBlock;
	private CFONB120Block05 mmoBlock;
	private List<String> purposeLines; 

	/**
	 * Builds a synthetic 120-character block 04 from field values; every append must keep its
	 * width or all later positions shift.
	 */
	public CFONB120Booking(CFONB120Statement statement, Date bookingDate, Date valueDate,
			BigDecimal amount, String transactionCode, String rejectionCode) {
		StringBuffer sb = new StringBuffer(CFONB120Block.BLOCK_TYPE_04);
		sb.append(statement.getBankCode());
		// Codes of the wrong length are replaced by blanks to preserve the layout.
		if (transactionCode != null && transactionCode.length() == 4) {
			sb.append(transactionCode);
		} else {
			appendSpaces(sb, 4);
		}
		sb.append(statement.getBranchCode());
		sb.append(statement.getCurrency().getCurrencyCode());
		// One digit giving the decimals count, read back at position 19 when parsing.
		sb.append(statement.getCurrency().getDefaultFractionDigits());
		sb.append(SPACE);
		sb.append(statement.getAccountNumber());
		appendSpaces(sb, 2);
		sb.append(DDMMYY.get().format(bookingDate));
		if (rejectionCode != null && rejectionCode.length() == 2) {
			sb.append(rejectionCode);
		} else {
			appendSpaces(sb, 2);
		}
		sb.append(DDMMYY.get().format(valueDate));
		// Blank purpose and other fields between the value date and the amount at position 90.
		appendSpaces(sb, 42);
		// An amount out of range makes convertToString return null, so the text "null" is appended
		// and the record length and amount field break.
		sb.append(CFONB120AmountConverter.convertToString(amount));
		appendSpaces(sb, 16);
		// The block is not parsed yet; call parseContent before reading fields.
		block04 = new CFONB120Block04(sb.toString());
	}

	public CFONB120Booking(CFONB120Block04 block04) {
		this.block04 = block04;
	}

	/**
	 * A later IDO or MMO block replaces an earlier one; LIB and unknown qualifiers accumulate in
	 * order. The block is parsed here, as its qualifier is only set by parsing.
	 */
	public void addBlock(CFONB120Block05 block05) {
		block05.parseContent();
		String blockQualifier = block05.getBlockQualifier();
		if (CFONB120Block05.LIB.equals(blockQualifier)) {
			if (libBlocks == null) {
				libBlocks = new ArrayList<CFONB120Block05>();
			}
			libBlocks.add(block05);
		} else if (CFONB120Block05.IDO.equals(blockQualifier)) {
			idoBlock = block05;
		} else if (CFONB120Block05.MMO.equals(blockQualifier)) {
			mmoBlock = block05;
		} else {
			if (libBlocks == null) {
				libBlocks = new ArrayList<CFONB120Block05>();
			}
			libBlocks.add(block05);
		}
	}

	public Date getValueDate() {
		return block04.getValueDate();
	}

	public Date getBookingDate() {
		return block04.getDate();
	}

	public BigDecimal getAmount() {
		return block04.getAmount();
	}

	public int getNumberOfDecimals() {
		return block04.getNumberOfDecimals();
	}

	public List<String> getPurposeLines() {
		// Computed once and cached; blocks added or parsed afterwards are not reflected.
		if (purposeLines == null) {
			purposeLines = new ArrayList<String>();
			purposeLines.add(block04.getPurpose());
			if (libBlocks != null) {
				for (CFONB120Block05 block05 : libBlocks) {
					purposeLines.add(block05.getAdditionalPurpose());
				}
			}
		}
		return purposeLines;
	}

	public String getTransactionCode() {
		return block04.getTransactionCode();
	}

	public String getInterbankTransactionCode() {
		return block04.getInterbankTransactionCode();
	}

	public String getRejectionCauseCode() {
		return block04.getRejectionCauseCode();
	}

	public String getEntryNumber() {
		return block04.getEntryNumber();
	}

	public String getExemption() {
		return block04.getExemption();
	}

	public String getUnavailabiltyRating() {
		return block04.getUnavailabiltyRating();
	}

	/**
	 * may be used to retrieve originator bank code. Returns null if the original 
	 * booking does not contain a IDO block
	 * @return originator the originator's bank code
	 */
	public String getOriginatorBankCode() {
		if (idoBlock != null) {
			return idoBlock.getOriginatorBankCode();
		}
		return null;
	}

	/**
	 * may be used to retrieve originator branch code. Returns null if the original 
	 * booking does not contain a IDO block
	 * @return originator the originator's branch code
	 */
	public String getOriginatorBranchCode() {
		if (idoBlock != null) {
			return idoBlock.getOriginatorBranchCode();
		}
		return null;
	}

	/**
	 * may be used to retrieve originator account number. Returns null if the original 
	 * booking does not contain a IDO block
	 * @return originator the originator's account number
	 */
	public String getOriginatorAccountNumber() {
		if (idoBlock != null) {
			return idoBlock.getOriginatorAccountNumber();
		}
		return null;
	}

	/**
	 * may be used to retrieve originator name. Returns null if the original 
	 * booking does not contain a IDO block
	 * @return originator the originator's name
	 */
	public String getOriginator() {
		if (idoBlock != null) {
			return idoBlock.getOriginator();
		}
		return null;
	}
	
	/**
	 * may be used to retrieve original currency. Returns null if the original 
	 * booking does not contain a MMO block
	 * @return originalCurrency the original Currency
	 */
	public Currency getOriginalCurrency() {
		if (mmoBlock != null) {
			return mmoBlock.getOriginalCurrency();
		}
		return null;
	}
	
	/**
	 * may be used to retrieve original amount. Returns null if the original 
	 * booking does not contain a MMO block
	 * @return originalAmount the original amount
	 */
	public BigDecimal getOriginalAmount() {
		if (mmoBlock != null) {
			return mmoBlock.getOriginalAmount();
		}
		return null;
	}

	private void appendSpaces(StringBuffer sb, int count) {
		for (int i = 0; i < count; i++) {
			sb.append(SPACE);
		}
	}

	/**
	 * Returns raw records as block 04, then LIB blocks, then IDO, then MMO, regardless of original
	 * order.
	 */
	public List<String> getContents() {
		List<String> contents = new ArrayList<String>();
		contents.add(block04.getContent());
		if (libBlocks != null && libBlocks.size() > 0) {
			for (CFONB120Block05 block05 : libBlocks) {
				contents.add(block05.getContent());
			}
		}
		if (idoBlock != null) {
			contents.add(idoBlock.getContent());
		}
		if (mmoBlock != null) {
			contents.add(mmoBlock.getContent());
		}
		return contents;
	}

	/**
	 * Must run before the getters return parsed values.
	 */
	public void parseContent() {
		block04.parseContent();
		if (libBlocks != null && libBlocks.size() > 0) {
			for (CFONB120Block05 block05 : libBlocks) {
				block05.parseContent();
			}
		}
		if (idoBlock != null) {
			idoBlock.parseContent();
		}
		if (mmoBlock != null) {
			mmoBlock.parseContent();
		}
	}

}
