/*
 * Checks a user's stored license. When the stored copy does not parse as valid for this product,
 * it fetches a fresh copy from a license server and saves that copy only if it passes. A subclass
 * supplies the license record for a user and the product name the license must carry. Constructing
 * a subclass sets the key modulus used by UnsignedJarLicense and registers the subclass as the
 * instance returned by getInstance. Results are LicenseCheckResult constants, whose message keys
 * resolve through BankingApiMessages.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.License;
import de.garvovio.banking.database.vo.User;
import de.garvovio.ebics.client.EbicsHttpEngineImpl;
import de.garvovio.io.Streams;
import de.garvovio.license.NoLicenseException;
import de.garvovio.license.UnsignedJarLicense;
import de.garvovio.util.BLLogger;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

public abstract class AbstractLicenseHandler {

	public enum LicenseCheckResult {
		OK( null ),
		NOT_SET("License.unknown"),
		UNKNOWN( "License.unknown" ),
		EXPIRED( "License.expired" ),
		WRONG_PRODUCT("License.wrongProduct"),
		CHECK_NOT_POSSIBLE("License.checkNotPossible");

		private final String messageKey;
		/**
		 * Set only for CHECK_NOT_POSSIBLE in the shown code. Enum constants are shared, so this
		 * holds the exception of the most recent check that stored one.
		 */
		private Exception exception;
		
		private LicenseCheckResult( final String messageKey )
		{
			this.messageKey = messageKey;
		}
		
		/**
		 * OK has no message key and yields null. NOT_SET and UNKNOWN share a key, so they show the
		 * same text.
		 */
		public String getMessage( Locale locale ) {
			if( this.messageKey != null ) {
				return BankingApiMessages.getString( locale, this.messageKey );
			} else {
				return null;
			}
		}
		
		public Exception getException() {
			return this.exception;
		}
		
		public void setException( Exception exception ) {
			this.exception = exception;
		}
	}
	
	private static AbstractLicenseHandler instance;
	private final BLLogger logger;
	
	public static AbstractLicenseHandler getInstance() {
		return instance;
	}
	
	protected AbstractLicenseHandler( BLLogger logger ) {
		this.logger = logger;
		// Runs before instance is assigned, so the modulus is in place before this handler is
		// published through getInstance.
		UnsignedJarLicense.setRSAPublicKeyModulus( new BigInteger( "140091788165492555277874837521546003860913363273652596940577117015584945609747230941336381053953691509368857284402133196136905389731754867238735290076920624741518907351505118958355805661747375320172901973626023956261877141323644906922957787370202984163177388748303488933698037830287107854582013261093100714389" ) );
		instance = this;
	}

	public final LicenseCheckResult checkLicense( User user ) {
		
		final License vo = getLicense( user );
		
		if ( vo == null )
			return LicenseCheckResult.NOT_SET;
		
		return checkLicense( vo );
	}	
	
	/**
	 * The stored content is tried first, and only a non-OK result triggers a download. Example: if
	 * the stored copy is expired and the download is valid, the result is OK and vo is saved; if
	 * the download is also expired, the result is EXPIRED and vo is left unchanged. A
	 * FileNotFoundException becomes UNKNOWN, and any other I/O error becomes CHECK_NOT_POSSIBLE.
	 */
	public final LicenseCheckResult checkLicense( License vo ) {
		
		LicenseCheckResult result = parseLicense( vo.getContent() );
		
		if ( result != LicenseCheckResult.OK ) {
			
			try {
				byte[] licenseContent = downloadLicense( vo.getId() );
				
				result = parseLicense( licenseContent );
				
				if ( result == LicenseCheckResult.OK ) {
					vo.setContent( licenseContent );
					vo.save();
				}
			}
			catch ( FileNotFoundException e ) {
				logger.logError( "Failed to download license " + vo.getId(), e);
				return LicenseCheckResult.UNKNOWN;
			}
			catch (IOException e) {
				logger.logError( "Could not check license " + vo.getId(), e);
				result = LicenseCheckResult.CHECK_NOT_POSSIBLE;
				result.setException(e);
			}
		}
				
		return result;
	}
	
	/**
	 * Unlike checkLicense, this always downloads and ignores the stored content, with the same
	 * saving rule and error mapping.
	 */
	public final LicenseCheckResult downloadLicense( License license ) {
			
		try {
			byte[] licenseContent = downloadLicense( license.getId() );
			
			LicenseCheckResult result = parseLicense( licenseContent );
			
			if ( result == LicenseCheckResult.OK ) {
				license.setContent( licenseContent );
				license.save();
			}
			
			return result;
		}
		catch ( FileNotFoundException e ) {
			logger.logError( "Failed to download license " + license.getId(), e);
			return LicenseCheckResult.UNKNOWN;
		}
		catch (IOException e) {
			logger.logError( "Could not check license " + license.getId(), e);
			LicenseCheckResult result = LicenseCheckResult.CHECK_NOT_POSSIBLE;
			result.setException(e);
			
			return result;
		}
	}
	
	public final UnsignedJarLicense getLicenseProperties( User user ) throws IOException {

		License vo = getLicense( user );

		return getLicenceProperties( vo );
	}
	
	public final UnsignedJarLicense getLicenceProperties( License vo ) throws IOException {
		
		// A null record, or one with no content, yields null instead of throwing.
		if ( vo != null && vo.getContent() != null ) {
			return new UnsignedJarLicense( new ByteArrayInputStream( vo.getContent() ) );
		}

		return null;
	}
	
	private LicenseCheckResult parseLicense( byte[] licenseContent ) {
		
		try {
			UnsignedJarLicense unsigned = new UnsignedJarLicense( new ByteArrayInputStream( licenseContent ) );
			
			unsigned.checkValid();
			
			String product = getLicenseProduct(); 
			
			// If the subclass returns a null product, any license is accepted. Otherwise the
			// PRODUCT property must match ignoring case, so "shop" matches "SHOP".
			if (  product == null || product.equalsIgnoreCase( unsigned.getProperty( "PRODUCT" ))) {				
				return LicenseCheckResult.OK;
			}
			else
				return LicenseCheckResult.WRONG_PRODUCT;
		}
		catch ( NoLicenseException e ) {
			// A NoLicenseException from reading the content or from checkValid is reported as
			// EXPIRED.
			return LicenseCheckResult.EXPIRED;
		}
		
	}
	
	private byte[] downloadLicense( String licenseCode ) throws IOException
	{
		InputStream in = null;
		
		try {
			// The licenseServer system property overrides the default base address, and the
			// license code is appended to it directly.
			URL url = new URL( System.getProperty( "licenseServer", "https://license.vendor.example/license/download/" ) + licenseCode );
			
			HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
			EbicsHttpEngineImpl.setSSLSocketFactory( con );
			
			in = con.getInputStream();
			
			return Streams.readAll( in );
		}
		finally {
			// The stream is closed whether reading succeeds or throws; in is still null if the
			// connection fails before it is opened.
			Util.closeStream( in );
		}
	}
	
	protected abstract License getLicense( User user );

	protected abstract String getLicenseProduct();
}
