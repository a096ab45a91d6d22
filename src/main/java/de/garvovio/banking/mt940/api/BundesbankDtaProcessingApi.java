/*
 * Processes Bundesbank DTA files as a variant of DTI processing. The extractor reads uncompressed
 * SLF 4 data, logical files are referenced by their file number, and convertFiles turns each
 * extracted EBCDIC file into a DTAUS file. The remaining steps come from DTIProcessingApi.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.mt940.report.api.StatementBookingReportHandler;
import de.garvovio.format.dta.BundesbankDtaExtractor;
import de.garvovio.format.dta.BundesbankDtaToDTAUSConverter;
import de.garvovio.format.dta.DTAUSLogicalFile;
import de.garvovio.format.dta.SLF;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class BundesbankDtaProcessingApi extends DTIProcessingApi {


	public BundesbankDtaProcessingApi(BLLogger logger, EncryptData encrypt, DatabasePreferenceStore preferences, List<StatementBookingReportHandler> reportHandlers) {
		super(logger, encrypt, preferences, reportHandlers);
	}

	public BundesbankDtaProcessingApi(BankSettings bank, CmReporter reporter,String orderType, BLLogger logger, EncryptData encrypt, DatabasePreferenceStore preferences, List<StatementBookingReportHandler> reportHandlers) {
		super(bank, reporter, orderType, logger, encrypt, preferences, reportHandlers);
	}

	@Override
	protected OutputStream getExtractor(){
		return new BundesbankDtaExtractor(this, SLF.SLF_4_UNCOMPRESSED);
	}

	@Override
	protected String getReferenceNumber(DTAUSLogicalFile lf){
		// The reference is the logical file's number as a decimal string, e.g. 7 gives "7".
		return String.valueOf(lf.getFileNumber());
	}

	/**
	 * we have a bundesbankDta file in EBCDIC format
	 * convert these to DTAUS format files
	 */
	@Override
	protected void convertFiles(){
		// One converter instance is reused for every file in the map.
		BundesbankDtaToDTAUSConverter converter = new BundesbankDtaToDTAUSConverter();
		if ( targetFileMap!=null && targetFileMap.keySet().size()>0){
			for (File ebcdicFile : targetFileMap.keySet()){
				// Output sits beside the source with ".CONVERTED" appended, e.g. "A.DTA" becomes
				// "A.DTA.CONVERTED"; both streams are opened through encrypt.
				File dtausFile = new File(ebcdicFile.getParentFile(),ebcdicFile.getName()+".CONVERTED"); //$NON-NLS-1$
				try {
					InputStream ebcdicStream = encrypt.openInputStream(ebcdicFile);
					OutputStream dtausStream = encrypt.openOutputStream(dtausFile);
					converter.convertToDTAUS(true, ebcdicStream, dtausStream);
				} catch (Exception e) {
					logger.logError("Exception while converting "+ebcdicFile.getAbsolutePath()+" to DTAUS",e); //$NON-NLS-1$
				}
			}
		}
	}
	
}
