/*
 * Backfills the pmt_type column, stored as a PmtType ordinal, in four payment tables. Everything
 * happens in postProcessUpdate. One map matches order_type codes and is applied to pmt_open,
 * pmt_periodic, pmt_template and send_item. A second map matches file_type strings and is then
 * applied to send_item alone. Each update touches only rows whose column equals that key, so the
 * order in which each HashMap is iterated does not matter. Rows whose codes appear in neither map
 * keep their existing pmt_type.
 */
package de.garvovio.banking.database.update;

import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseUpdateHandler225 implements DatabaseUpdateHandler {

	@Override
	public void setWorkspace(File workspace) {
		//Do nothing
	}

	@Override
	public void setSchema(String schema) {
		//Do nothing
	}

	@Override
	public void prepareForUpdate(final Connection con, final DBType dbType) throws SQLException {
		//Do nothing
	}

	@Override
	public void postProcessUpdate(final Connection con, final DBType dbType) throws SQLException {
		// Some codes exist in only one map. XE2 and the CFONB320 code have no file-type entry, so
		// send_item rows with those codes are set only through order_type.
		final Map<String, PmtType> orderTypeMap = new HashMap<>();
		final Map<String, PmtType> fileTypeMap = new HashMap<>();
		orderTypeMap.put("CCT", PmtType.SEPA_TRANSFER);
		fileTypeMap.put("pain.001.001.02.sct", PmtType.SEPA_TRANSFER);
		fileTypeMap.put("pain.001.001.03.sct", PmtType.SEPA_TRANSFER);
		fileTypeMap.put("SCT_pain.001", PmtType.SEPA_TRANSFER);
		orderTypeMap.put("CCU", PmtType.SEPA_URGENT_TRANSFER);
		fileTypeMap.put("XCT:DE:URG_pain.001", PmtType.SEPA_URGENT_TRANSFER);
		orderTypeMap.put("CIP", PmtType.SEPA_INSTANT_TRANSFER);
		fileTypeMap.put("pain.001.001.02.sct.inst", PmtType.SEPA_INSTANT_TRANSFER);
		fileTypeMap.put("SCI:DE_pain.001", PmtType.SEPA_INSTANT_TRANSFER);
		orderTypeMap.put("XCT", PmtType.SEPA_FOREIGN_CURRENCY_TRANSFER);
		final String xctBtf = "XCT_pain.001";
		fileTypeMap.put(xctBtf, PmtType.SEPA_FOREIGN_CURRENCY_TRANSFER);
		orderTypeMap.put("XE2", PmtType.SEPA_TRANSFER);
		orderTypeMap.put("CDD", PmtType.SEPA_CORE_DIRECT_DEBIT);
		fileTypeMap.put("pain.008.001.02.sdd", PmtType.SEPA_CORE_DIRECT_DEBIT);
		fileTypeMap.put("pain.008.001.01.sdd", PmtType.SEPA_CORE_DIRECT_DEBIT);
		fileTypeMap.put("SDD::COR_pain.008", PmtType.SEPA_CORE_DIRECT_DEBIT);
		orderTypeMap.put("CDB", PmtType.SEPA_B2B_DIRECT_DEBIT);
		fileTypeMap.put("SDD::B2B_pain.008", PmtType.SEPA_B2B_DIRECT_DEBIT);
		orderTypeMap.put("CD1", PmtType.SEPA_COR1_DIRECT_DEBIT);
		fileTypeMap.put("SDD:BIL:0CD1_pain.008", PmtType.SEPA_COR1_DIRECT_DEBIT);
		orderTypeMap.put("AZV", PmtType.DTAZV_TRANSFER);
		fileTypeMap.put("XCT:DE_dtazv", PmtType.DTAZV_TRANSFER);
		orderTypeMap.put("RFT", PmtType.MT101_TRANSFER);
		fileTypeMap.put("RFT_mt101", PmtType.MT101_TRANSFER);
		orderTypeMap.put("XXC", PmtType.SEPA_VIRTUAL_ACCOUNT_TRANSFER);
		fileTypeMap.put("XXC_pain.001", PmtType.SEPA_VIRTUAL_ACCOUNT_TRANSFER);
		orderTypeMap.put("pain.xxx.cfonb320.xct", PmtType.CFONB320_TRANSFER);
		orderTypeMap.put("pain.xxx.cfonb160.dct", PmtType.CFONB160_TRANSFER);
		fileTypeMap.put("DCT:FR_cfonb160", PmtType.CFONB160_TRANSFER);
		orderTypeMap.put("pain.xxx.cfonb160.ict", PmtType.CFONB160_URGENT_TRANSFER);
		fileTypeMap.put("ICT:FR_cfonb160", PmtType.CFONB160_URGENT_TRANSFER);
		orderTypeMap.put("pain.xxx.cfonb160.ddd", PmtType.CFONB160_DIRECT_DEBIT);
		fileTypeMap.put("DDD:FR_cfonb160", PmtType.CFONB160_DIRECT_DEBIT);
		orderTypeMap.put("pain.xxx.cfonb160.dda", PmtType.CFONB160_URGENT_DIRECT_DEBIT);
		fileTypeMap.put("DDA:FR_cfonb160", PmtType.CFONB160_URGENT_DIRECT_DEBIT);
		orderTypeMap.put("pain.xxx.cfonb160.dco", PmtType.CFONB160_BILL_OF_EXCHANGE);
		fileTypeMap.put("DCO:FR_cfonb160", PmtType.CFONB160_BILL_OF_EXCHANGE);
		// These table names are concatenated into the SQL, which is safe only because they are
		// fixed constants. Each table gets its own prepared statement, which is executed once per
		// order type.
		final String[] tableNames = new String[]{"pmt_open", "pmt_periodic", "pmt_template", "send_item"};
		for (String tableName : tableNames) {
			final String sql = "update " + tableName + " set pmt_type=? where order_type=?";
			final PreparedStatement update = con.prepareStatement(sql);
			for (String orderType : orderTypeMap.keySet()) {
				final int pmtType =  orderTypeMap.get(orderType).ordinal();
				update.setInt(1, pmtType);
				update.setString(2, orderType);
				update.execute();
			}
			update.close();
		}
		// This pass runs after the order-type pass, so for a send_item row that matches both maps
		// the file-type value wins. For example, order_type 'CCT' with file_type 'XCT_pain.001'
		// ends up as SEPA_FOREIGN_CURRENCY_TRANSFER, not SEPA_TRANSFER.
		final String sql = "update send_item set pmt_type=? where file_type=?";
		final PreparedStatement update = con.prepareStatement(sql);
		for (String fileType : fileTypeMap.keySet()) {
			final int pmtType = fileTypeMap.get(fileType).ordinal();
			update.setInt(1, pmtType);
			update.setString(2, fileType);
			update.execute();
		}
		update.close();
	}

}
