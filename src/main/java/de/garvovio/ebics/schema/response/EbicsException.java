package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.types.ReturnCode;
import de.garvovio.util.StringUtils;

import java.util.logging.Level;

/**
 * Carries the return code for an error answer; the report text, when set, replaces the code's own
 * text in the message.
 */
public class EbicsException extends Exception {
	
	/** serialVersionUID */
	private static final long serialVersionUID = 0x01;

	private final ReturnCode returnCode;
	private String reportText;
	private Level logLevel = Level.INFO;
	
	/**
	 * @param returnCode ReturnCode of the exceptional answer message
	 * @param message additional detail text
	 */
	public EbicsException(ReturnCode returnCode, String message) {
		super(message);
		this.returnCode = returnCode;
	}
	
	/**
	 * @param returnCode ReturnCode of the exceptional answer message
	 */
	public EbicsException(ReturnCode returnCode) {
		// An empty detail text keeps the message from getting a bracketed suffix.
		super("");
		this.returnCode = returnCode;
	}
	
	/**
	 * @return returnCode returnCode of the exceptional answer message
	 */
	public ReturnCode getReturnCode() {
		return returnCode;
	}
	
	/**
	 * @return reportText
	 */
	public String getReportText() {
		return reportText;
	}
	
	/**
	 * @param reportText the reportText to set
	 */
	public void setReportText(String reportText) {
		this.reportText = reportText;
	}
	
	/*-- overriden --*/
	@Override
	public String getMessage() {
		// Produces "code:text", plus " (detail)" when a detail text exists.
		StringBuilder toReturn = new StringBuilder(returnCode.getValue()).append(':');
		if (reportText != null) toReturn.append(reportText);
		else {
			toReturn.append(returnCode.getText());
		}
		if (!StringUtils.isEmpty(super.getMessage())) toReturn.append(" (").append(super.getMessage()).append(')');
		return toReturn.toString();
	}
	
	/**
	 * @return logLevel
	 */
	public Level getLogLevel() {
		// Setting null still yields INFO.
		return logLevel == null ? Level.INFO : logLevel;
	}

	/**
	 * @param logLevel the logLevel to set
	 */
	public void setLogLevel(Level logLevel) {
		this.logLevel = logLevel;
	}
	
}
