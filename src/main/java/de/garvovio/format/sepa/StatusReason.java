/*
 * Holds one status reason from a status report: a reason code, the originator's name and BIC, and
 * a list of additional info lines that is created once and never replaced.
 */
package de.garvovio.format.sepa;

import java.util.ArrayList;
import java.util.List;

public class StatusReason {
	private String statusReasonCode;
	private final List<String> additionalInfos = new ArrayList<>();
	private String originatorName;
	private String originatorBic;

	public String getStatusReasonCode () {
		return statusReasonCode;
	}

	public void setStatusReasonCode (final String statusReasonCode) {
		this.statusReasonCode = statusReasonCode;
	}

	/**
	 * The additional infos - never null, but may be empty.
	 */
	public List<String> getAdditionalInfos () {
		return additionalInfos;
	}

	public void addAdditionalInfo (final String additionalInfo) {
		additionalInfos.add( additionalInfo );
	}

	public String getOriginatorName () {
		return originatorName;
	}

	public void setOriginatorName (final String originatorName) {
		this.originatorName = originatorName;
	}

	public String getOriginatorBic () {
		return originatorBic;
	}

	public void setOriginatorBic (final String originatorBic) {
		this.originatorBic = originatorBic;
	}

	public void addToActualName (final String value) {
		// Appends value to the first info entry, or adds it as the first entry when the list is
		// empty. A leading double quote is dropped before appending, so ABC followed by "DEF gives
		// ABCDEF.
		if (additionalInfos.isEmpty())
			additionalInfos.add( value );
		else if (value.startsWith( "\"" ))
			additionalInfos.set( 0, additionalInfos.get( 0 ) + value.substring( 1 ) );
		else
			additionalInfos.set( 0, additionalInfos.get( 0 ) + value );
	}

}
