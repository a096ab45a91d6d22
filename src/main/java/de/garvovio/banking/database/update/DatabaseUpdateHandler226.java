/*
 * Backfills file_type from order_type in pmt_open, pmt_periodic and pmt_template, using a fixed
 * map from order code to file-type string. send_item is not touched here. Rows with order codes
 * that are not in the map keep their existing file_type.
 */
package de.garvovio.banking.database.update;

import de.garvovio.persistence.DBType;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseUpdateHandler226 implements DatabaseUpdateHandler {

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
		// Most of these values are also keys of the file-type map in DatabaseUpdateHandler225; for
		// example, CCT maps to SCT_pain.001, which is SEPA_TRANSFER there. XE2's value,
		// "SCT:ch_pain.001", has no entry there.
		final Map<String, String> orderTypeBTFMap = new HashMap<>();
		orderTypeBTFMap.put("CCT", "SCT_pain.001");
		orderTypeBTFMap.put("CCU", "XCT:DE:URG_pain.001");
		orderTypeBTFMap.put("CIP", "SCI:DE_pain.001");
		orderTypeBTFMap.put("XCT", "XCT_pain.001");
		orderTypeBTFMap.put("XE2", "SCT:ch_pain.001");
		orderTypeBTFMap.put("XXC", "XXC_pain.001");
		orderTypeBTFMap.put("CDD", "SDD::COR_pain.008");
		orderTypeBTFMap.put("CDB", "SDD::B2B_pain.008");
		orderTypeBTFMap.put("CD1", "SDD:BIL:0CD1_pain.008");
		orderTypeBTFMap.put("AZV", "XCT:DE_dtazv");
		orderTypeBTFMap.put("RFT", "RFT_mt101");
		final String[] tableNames = new String[]{"pmt_open", "pmt_periodic", "pmt_template"};
		for (String tableName : tableNames) {
			final String sql = "update " + tableName + " set file_type=? where order_type=?";
			final PreparedStatement update = con.prepareStatement(sql);
			// Each execution updates only rows with this one order_type, so iteration order has no
			// effect on the result.
			for (String orderType : orderTypeBTFMap.keySet()) {
				final String btf = orderTypeBTFMap.get(orderType);
				update.setString(1, btf);
				update.setString(2, orderType);
				update.execute();
			}
			update.close();
		}
	}
}
