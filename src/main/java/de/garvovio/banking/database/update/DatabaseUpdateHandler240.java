/*
 * Back-fills payment types for eleven order-type codes, each registered with a file type string
 * and a PmtType ordinal. pmt_open, pmt_periodic and pmt_template get pmt_type and file_type by
 * order_type, and send_item gets pmt_type by order_type. pmt_signed then copies pmt_type from
 * send_item through send_id, and ds_order_details gets pmt_type where file_type equals the code.
 * The three fields are written only by addToMaps, so the registrations must come before the
 * statements.
 */
package de.garvovio.banking.database.update;

import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * Add payment types to order entries by checking order type and assign payment type from map.
 */
public class DatabaseUpdateHandler240 implements DatabaseUpdateHandler {

	/**
	 * Maps an order-type code to the string written into the file_type column of the pmt_ tables.
	 */
	private final Map<String, String> btfMap = new HashMap<>();
	/**
	 * Maps an order-type code to the PmtType ordinal written into pmt_type.
	 */
	private final Map<String, Integer> pmtTypeMap = new HashMap<>();
	/**
	 * Holds comma-separated ordinals with a trailing comma, so ordinals 5 and 6 give "5,6,". It
	 * becomes the IN list of the send_item query.
	 */
	private final StringBuilder inBuilder = new StringBuilder();
	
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

	@Override
	public void postProcessUpdate(Connection connection, DBType type) throws SQLException {
		// DTA & ZV transfer
		addToMaps("XDT", "XCT:BBK:URG_dtbbksw", PaymentTransferType.PmtType.BBK_HBV_FOREIGN_TRANSFER_EUR);
		addToMaps("XWT", "XCT:BBK:URG_wtbbksw", PaymentTransferType.PmtType.BBK_HBV_FOREIGN_TRANSFER_NON_EUR);
		addToMaps("XTG", "XCT:BBK:URG_tgbbksw", PaymentTransferType.PmtType.BBK_HBV_TARGET2_TRANSFER);
		addToMaps("XG2", "DCT:BBK:URG_gtbbksw", PaymentTransferType.PmtType.BBK_HBV_DOMESTIC_SWIFT_TRANSFER);
		addToMaps("XG1", "DCT:BBK:URG_gtdta", PaymentTransferType.PmtType.BBK_HBV_DOMESTIC_DTA_TRANSFER);
		addToMaps("XGK", "DCT:BBK_gkdta", PaymentTransferType.PmtType.BBK_EMZ_DTA_TRANSFER);
		addToMaps("XLK", "DDD:BBK_lkdta", PaymentTransferType.PmtType.BBK_EMZ_DTA_DIRECT_DEBIT);
		addToMaps("XGS", "DCT:BBK_gsbbksw", PaymentTransferType.PmtType.BBK_EMZ_STEP2_TRANSFER);
		addToMaps("XCG", "DCT:BBK_cgdta", PaymentTransferType.PmtType.BBK_EMZ_PACKED_DTA_TRANSFER);
		addToMaps("XCL", "DDD:BBK_cldta", PaymentTransferType.PmtType.BBK_EMZ_PACKED_DTA_DIRECT_DEBIT);
		addToMaps("XCS", "DCT:BBK_csbbksw", PaymentTransferType.PmtType.BBK_EMZ_PACKED_STEP2_TRANSFER);
		// add type for DTA and ZV transfer in templates and open transfers
		String[] tableNames = new String[]{"pmt_open", "pmt_periodic", "pmt_template"};
		// The same update runs against each of the three tables. The names are fixed literals
		// joined into the SQL text, since table names cannot be bound as parameters.
		for (String tableName : tableNames) {
			String sqlPmt = "update " + tableName + " set pmt_type=?, file_type=? where order_type=?";
			PreparedStatement updatePmt = connection.prepareStatement(sqlPmt);
			for (String orderType : pmtTypeMap.keySet()) {
				int pmtType = pmtTypeMap.get(orderType);
				String btf = btfMap.get(orderType);
				updatePmt.setInt(1, pmtType);
				updatePmt.setString(2, btf);
				updatePmt.setString(3, orderType);
				updatePmt.execute();
			}
			updatePmt.close();
		}
		// Only pmt_type is set on send_item, keyed by order_type.
		String sqlSendItem = "update send_item set pmt_type=? where order_type=?";
		PreparedStatement updateSendItem = connection.prepareStatement(sqlSendItem);
		for (String orderType : pmtTypeMap.keySet()) {
			int pmtType = pmtTypeMap.get(orderType);
			// add type for DTA and ZV transfer in sent transfers
			updateSendItem.setInt(1, pmtType);
			updateSendItem.setString(2, orderType);
			updateSendItem.execute();
		}
		updateSendItem.close();
		String inCondition = inBuilder.toString();
		// Drops the trailing comma. The eleven addToMaps calls above ensure the string is never
		// empty here.
		inCondition = inCondition.substring(0, inCondition.length() - 1);
		Statement stmt = connection.createStatement();
		// Picks every send_item row whose pmt_type is now one of the registered values, which
		// includes the rows just updated. This must follow the send_item update so the copied
		// values are the new ones.
		ResultSet result = stmt.executeQuery("select id, pmt_type from send_item where pmt_type in (" + inCondition + ")");
		PreparedStatement updatePmtSigned = connection.prepareStatement("update pmt_signed set pmt_type=? where send_id=?");
		while (result.next()) {
			updatePmtSigned.setInt(1, result.getInt(2));
			// Column 1 of the query is the send_item id, matched against pmt_signed.send_id;
			// column 2 is the pmt_type copied over.
			updatePmtSigned.setInt(2, result.getInt(1));
			updatePmtSigned.execute();
		}
		updatePmtSigned.close();
		result.close();
		stmt.close();
		// update pmt_type of uploaded transfers
		String sql = "update ds_order_details set pmt_type=? where file_type=?";
		PreparedStatement update = connection.prepareStatement(sql);
		for (String orderType : pmtTypeMap.keySet()) {
			int pmtType = pmtTypeMap.get(orderType);
			// insert payment types for old entries of uploaded orders
			update.setInt(1, pmtType);
			// ds_order_details is matched on file_type against the order-type code itself, such as
			// "XDT", not against the file type string in btfMap.
			update.setString(2, orderType);
			update.execute();
		}
		update.close();
	}
	
	/**
	 * Keeps the three structures in step: each call adds one entry to both maps and one ordinal
	 * plus a comma to the builder.
	 */
	private void addToMaps(String orderType, String btf, PaymentTransferType.PmtType pmtType) {
		int pmtTypeAsInt = pmtType.ordinal();
		btfMap.put(orderType, btf);
		pmtTypeMap.put(orderType, pmtTypeAsInt);
		inBuilder.append(pmtTypeAsInt).append(",");
	}
}
