/*
 * Type 04 block. Its parseSpecialPart reads the rejection cause code, value date, purpose, entry
 * number, exemption and unavailability rating from fixed columns, so all of these stay null until
 * parseContent has run.
 */
package de.garvovio.format.cfonb120;

import java.util.Date;

public class CFONB120Block04 extends CFONB120Block {

	private Date valueDate;
	private String purpose;
	private String rejectionCauseCode;
	private String entryNumber;
	private String exemption;
	private String unavailabiltyRating;
	
	public CFONB120Block04(String content) {
		super(content);
	}

	/**
	 * Text fields are trimmed, so blank columns give empty strings rather than null; columns 79-81
	 * are not read.
	 */
	@Override
	protected void parseSpecialPart() {
		// parse rejection cause code
		rejectionCauseCode = content.substring(40, 42).trim();
		// parse value date
		String valueDateAsDDMMYY = content.substring(42, 48);
		// An unparsable value date leaves valueDate null.
		try {
			valueDate = DDMMYY.get().parse(valueDateAsDDMMYY);
		} catch (Exception e) {
			valueDate = null;
		}
		// parse purpose
		this.purpose = content.substring(48, 79).trim();
		// parse entry number
		this.entryNumber = content.substring(81, 88).trim();
		// parse exemption
		this.exemption = content.substring(88, 89).trim();
		// parse unavailability rating
		this.unavailabiltyRating = content.substring(89, 90).trim();
	}

	public Date getValueDate() {
		return valueDate;
	}

	public String getPurpose() {
		return purpose;
	}
	
	public String getRejectionCauseCode() {
		return rejectionCauseCode;
	}

	public String getEntryNumber() {
		return entryNumber;
	}

	public String getExemption() {
		return exemption;
	}

	public String getUnavailabiltyRating() {
		return unavailabiltyRating;
	}

}
