/*
 * Builds multi-line, human-readable text from SEPA regulatory reporting records and their details.
 * The public list method joins each reporting's text with a blank line. Each reporting contributes
 * a party line, an authority line whose country code CountriesLoader turns into a name, and one
 * line per detail. One shared instance holds the loader.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.core.GeneralTexts;
import de.garvovio.format.sepa.RegReporting;
import de.garvovio.format.sepa.RegReportingDetail;
import de.garvovio.util.StringUtils;

import java.util.List;
import java.util.Locale;

/**
 * Representation of regulatory reportings
 */
public class RegReportingUtil {
	
	/**
	 * Created on the first getInstance call and kept; the locale of that first call decides the
	 * CountriesLoader for every later caller.
	 */
	private static RegReportingUtil myInstance;
	private CountriesLoader countriesLoader;
	
	private RegReportingUtil( final Locale locale ) {
		this.countriesLoader = CountriesLoader.getInstance( locale );
	}
	
	public static RegReportingUtil getInstance( final Locale l ) {
		if ( myInstance == null ) {
			myInstance = new RegReportingUtil( l );
		}
		return myInstance;
	}
	
	/**
	 * Falls back to the code itself when the loader has no name for it.
	 */
	private String getCountryName( final String ccode ) {
		final String name = countriesLoader.getCountryName( ccode );
		if ( name != null ) {
			return name;
		}
		return ccode;
	}

	public String getRepresentation( final List<RegReporting> reportings ) {
		if ( reportings == null || reportings.size() == 0 ) {
			return "";
		}
		final StringBuilder sb = new StringBuilder();
		for ( final RegReporting r : reportings ) {
			// A separator is added only once text exists, so two newlines (a blank line) sit
			// between reportings, and an empty first representation adds none.
			if ( sb.length() > 0 ) {
				sb.append( "\n" );
				sb.append( "\n" );
			}
			sb.append( getRepresentation( r ) );
		}
		return sb.toString();
	}
	
	private String getRepresentation( final RegReporting r ) {
		final StringBuilder sb = new StringBuilder();
		if ( r.getCreditDebitIndicator() != null ) {
			sb.append( BankingApiMessages.getString( "RegulatoryReporting.party" ) + ": " );
			sb.append( r.getCreditDebitIndicator() );
		}
		final String authCountry = StringUtils.checkNullAndTrim( r.getAuthorityCountry() );
		final String authName = StringUtils.checkNullAndTrim( r.getAuthorityName() );
		// The country line appears when either value is non-empty; " - " joins them only when both
		// exist, giving "Country: <country name> - <authority name>".
		if ( authCountry.length() > 0 || authName.length() > 0 ) {
			if ( sb.length() > 0 ) {
				sb.append( "\n" );
			}
			sb.append( GeneralTexts.DEFAULT.COUNTRY + ": " );
			if ( authCountry.length() > 0 ) {
				sb.append( getCountryName(authCountry) );
			}
			if ( authName.length() > 0 ) {
				if ( authCountry.length() > 0 ) {
					sb.append( " - " );
				}
				sb.append( authName );
			}
		}
		// getDetails() and getInfs() are used without null checks, so both lists must be non-null.
		final int countDetails = r.getDetails().size();
		for ( int i = 0; i < countDetails; ++i ) {
			if ( sb.length() > 0 ) {
				sb.append( "\n" );
			}
			sb.append( getRepresentation( r.getDetails().get( i ) ) );
		}
		return sb.toString();
	}
	
	private String getRepresentation( final RegReportingDetail d ) {
		final StringBuilder sb = new StringBuilder();
		if ( d.getType() != null ) {
			sb.append( GeneralTexts.DEFAULT.TYPE + ": " );
			sb.append( d.getType() );
		}
		if ( d.getCode() != null ) {
			if ( sb.length() > 0 ) {
				// Type and code share one line, three spaces apart; additional information starts
				// on the next line.
				sb.append( "   " );
			}
			sb.append( GeneralTexts.DEFAULT.CODE + ": " );
			sb.append( d.getCode() );
		}
		final int countInfs = d.getInfs().size();
		if ( countInfs > 0 ) {
			if ( sb.length() > 0 ) {
				sb.append( "\n" );
			}
			sb.append( GeneralTexts.DEFAULT.ADDITIONAL_INFORMATION + ": " );
		}
		// Entries are joined by single spaces with none trailing: three entries A, B, C give "A B
		// C".
		for ( int i = 0; i < countInfs; ++i ) {
			sb.append( d.getInfs().get( i ) );
			if ( i < countInfs-1 ) {
				sb.append( " " );
			}
		}
		return sb.toString();
	}

}
