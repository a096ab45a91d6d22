/*
 * Fills the pmt_type column of existing ds_order_details rows from their file_type, using a fixed
 * table that maps file type codes to PaymentTransferType.PmtType constants. Only postProcessUpdate
 * does any work; the workspace, schema and prepare hooks ignore their arguments. Rows whose
 * file_type matches no key keep whatever pmt_type they had.
 */
package de.garvovio.banking.database.update;

import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sets the payment types of uploaded orders according to their file type.
 */
public class DatabaseUpdateHandler228 implements DatabaseUpdateHandler {

	/*
	 * (non-Javadoc)
	 * @see de.garvovio.banking.database.update.DatabaseUpdateHandler#setWorkspace(java.io.File)
	 */
	@Override
	public void setWorkspace(File workspace) {
		/* nothing to do */
	}

	/*
	 * (non-Javadoc)
	 * @see de.garvovio.banking.database.update.DatabaseUpdateHandler#setSchema(java.lang.String)
	 */
	@Override
	public void setSchema(String schema) {
		/* nothing to do */
	}

	/*
	 * (non-Javadoc)
	 * @see de.garvovio.banking.database.update.DatabaseUpdateHandler#prepareForUpdate(java.sql.Connection, de.garvovio.persistence.DBType)
	 */
	@Override
	public void prepareForUpdate(Connection connection, DBType type) throws SQLException {
		/* nothing to do */
	}

	/**
	 * Runs one parameterised update per map key, so each row with a matching file_type receives
	 * the ordinal of the mapped payment type.
	 */
	@Override
	public void postProcessUpdate(Connection connection, DBType type) throws SQLException {
		// Keys hold both short codes and longer service-style names, and both forms of a type map
		// to the same constant: "CIP" and "SCI:DE_pain.001" both give SEPA_INSTANT_TRANSFER. "XE2"
		// also maps to SEPA_TRANSFER but has no long form here.
		Map<String, PaymentTransferType.PmtType> fileTypeMap = new HashMap<>();
		fileTypeMap.put("CCT", PaymentTransferType.PmtType.SEPA_TRANSFER);
		fileTypeMap.put("SCT_pain.001", PaymentTransferType.PmtType.SEPA_TRANSFER);
		fileTypeMap.put("CCU", PaymentTransferType.PmtType.SEPA_URGENT_TRANSFER);
		fileTypeMap.put("XCT:DE:URG_pain.001", PaymentTransferType.PmtType.SEPA_URGENT_TRANSFER);
		fileTypeMap.put("CIP", PaymentTransferType.PmtType.SEPA_INSTANT_TRANSFER);
		fileTypeMap.put("SCI:DE_pain.001", PaymentTransferType.PmtType.SEPA_INSTANT_TRANSFER);
		fileTypeMap.put("XCT", PaymentTransferType.PmtType.SEPA_FOREIGN_CURRENCY_TRANSFER);
		fileTypeMap.put("XCT_pain.001", PaymentTransferType.PmtType.SEPA_FOREIGN_CURRENCY_TRANSFER);
		fileTypeMap.put("XE2", PaymentTransferType.PmtType.SEPA_TRANSFER);
		fileTypeMap.put("CDD", PaymentTransferType.PmtType.SEPA_CORE_DIRECT_DEBIT);
		fileTypeMap.put("SDD::COR_pain.008", PaymentTransferType.PmtType.SEPA_CORE_DIRECT_DEBIT);
		fileTypeMap.put("CDB", PaymentTransferType.PmtType.SEPA_B2B_DIRECT_DEBIT);
		fileTypeMap.put("SDD::B2B_pain.008", PaymentTransferType.PmtType.SEPA_B2B_DIRECT_DEBIT);
		fileTypeMap.put("CD1", PaymentTransferType.PmtType.SEPA_COR1_DIRECT_DEBIT);
		fileTypeMap.put("SDD:BIL:0CD1_pain.008", PaymentTransferType.PmtType.SEPA_COR1_DIRECT_DEBIT);
		fileTypeMap.put("AZV", PaymentTransferType.PmtType.DTAZV_TRANSFER);
		fileTypeMap.put("XCT:DE_dtazv", PaymentTransferType.PmtType.DTAZV_TRANSFER);
		fileTypeMap.put("RFT", PaymentTransferType.PmtType.MT101_TRANSFER);
		fileTypeMap.put("RFT_mt101", PaymentTransferType.PmtType.MT101_TRANSFER);
		fileTypeMap.put("XXC", PaymentTransferType.PmtType.SEPA_VIRTUAL_ACCOUNT_TRANSFER);
		fileTypeMap.put("XXC_pain.001", PaymentTransferType.PmtType.SEPA_VIRTUAL_ACCOUNT_TRANSFER);
		// insert payment types for old entries of uploaded orders
		String sql = "update ds_order_details set pmt_type=? where file_type=?";
		// One prepared statement is reused for every key, and both parameters are rebound before
		// each execute.
		PreparedStatement update = connection.prepareStatement(sql);
		for (String fileType : fileTypeMap.keySet()) {
			// The stored integer is the constant's position in the PmtType declaration, so reading
			// these rows back relies on that declaration order staying the same.
			int pmtType = fileTypeMap.get(fileType).ordinal();
			update.setInt(1, pmtType);
			update.setString(2, fileType);
			// Keys are distinct, so the arbitrary HashMap iteration order does not change the
			// outcome.
			update.execute();
		}
		update.close();
	}

}
