/*
 * Counts VOP check outcomes in four categories and renders them into a display message. Callers
 * add to the counters through the increase methods. append writes the labelled counts and, when
 * not every payment matched, a disclaimer. The disclaimer is wrapped and indented once per locale,
 * then cached in a static map shared by all instances.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.ptk2.AdditionalInfoResult;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Summary of the results of a VOP (Verification of Payee) check.
 */
public class VOPResult implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Filled lazily by append and keyed by the message's locale. It holds the disclaimer already
	 * formatted and indented.
	 */
	private static final Map<Locale, String> DISCLAIMERS = new ConcurrentHashMap<Locale, String>();
	private static final String VOP_DISCLAIMER = "VOP_DISCLAIMER";
	
	private int match;
	private int closeMatch;
	private int noMatch;
	private int notApplicable;
	
	public void increaseMatch(int increment) {
		this.match += increment;
	}
	
	public void increaseCloseMatch(int increment) {
		this.closeMatch += increment;
	}
	
	public void increaseNoMatch(int increment) {
		this.noMatch += increment;
	}

	public void increaseNotApplicable(int increment) {
		this.notApplicable += increment;
	}
	
	/**
	 * The total is the sum of all four counters, so no payment is counted outside a category.
	 */
	public int getNumberOfPayments() {
		return match + closeMatch + noMatch + notApplicable;
	}

	public int getMatch() {
		return this.match;
	}
	
	public int getCloseMatch() {
		return this.closeMatch;
	}
	
	public int getNoMatch() {
		return this.noMatch;
	}
	
	public int getNotApplicable() {
		return this.notApplicable;
	}
	
	void append(AbstractDisplayMessage message) {
		// The five keys passed here are exactly the ones written below with writeKeyValue.
		message.calculateKeyWidth("VOP_TOTAL_TX", "VOP_MTCH_TX", "VOP_CMTC_TX", "VOP_NMTC_TX", "VOP_NOAP_TX");
		message.minorSeparator();
		
		message.writeLine("VOP_RESULT");
		message.writeKeyValue("VOP_TOTAL_TX", Integer.toString(getNumberOfPayments()));

		message.writeKeyValue("VOP_MTCH_TX", Integer.toString(getMatch()));
		message.writeKeyValue("VOP_CMTC_TX", Integer.toString(getCloseMatch()));
		message.writeKeyValue("VOP_NMTC_TX", Integer.toString(getNoMatch()));
		message.writeKeyValue("VOP_NOAP_TX", Integer.toString(getNotApplicable()));
		// For example, 10 payments with 8 matches show the disclaimer. With no payments at all, 0
		// equals 0 and it is omitted.
		if (getNumberOfPayments() != getMatch()) {
			String disclaimer = DISCLAIMERS.get(message.locale);
			if (disclaimer == null) {
				
				ResourceBundle rb;
				try {
					// A bundle named "vop" for the locale is preferred. If it is missing, the
					// message's own bundle supplies the text.
					rb = ResourceBundle.getBundle("vop", message.locale);
				
				} catch (MissingResourceException mre) {
					rb = message.bundle;
				}	
				
				disclaimer = rb.getString(VOP_DISCLAIMER);
				
				StringBuilder myBuffer = new StringBuilder(disclaimer);
				// The indent loop below assumes each line break is a carriage return followed by
				// exactly one more character. It skips both, then inserts five spaces so
				// continuation lines line up with the first line's indent. A break at the very end
				// gets no indent.
				AdditionalInfoResult.format(myBuffer, 63);
				// indent every line after a line break
				for (int i = 0; i < myBuffer.length(); i++) {
					char c = myBuffer.charAt(i);
					if (c == '\r') {
						i = i + 2;
						if (i < myBuffer.length()) {
							myBuffer.insert(i, "     ");
						}
					}
				}
				disclaimer = myBuffer.toString();
				
				DISCLAIMERS.put(message.locale, disclaimer);
			}
			// These five leading spaces indent the first line, matching the indent inserted after
			// each break.
			message.buffer.append("     ").append(disclaimer).append("\r\n");
		}
	}
}
