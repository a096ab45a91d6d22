/*
 * Persists one export record per tenant and month, holding the export time, the user name and the
 * file path. findByMonth returns the most recent record for a month, and the setters together with
 * save() create new records.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Records that the report of a month was exported, when, by whom and to which file.
 */
@Entity
public class AwzelExport {

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private Tenant tenant;

	/**
	 * The report month, "yyyyMM".
	 */
	@Column(name = "report_month", length = 6)
	private String month;

	private Timestamp exportTime;

	@Column(length = 100)
	private String exportUser;

	@Column(length = 1024)
	private String exportFile;

	public static AwzelExport findByMonth(String month, Tenant tenant) {
		// The newest exportTime wins and the higher id breaks ties. setMaxRows(1) limits the query
		// to one row, and null comes back when the month has no export.
		return DB.find(AwzelExport.class).where().eq("month", month).eq("tenant", tenant).orderBy("exportTime desc, id desc").setMaxRows(1)
				.findOne();
	}

	public void save() {
		DB.save(this);
	}

	public void setTenant(Tenant tenant) {
		this.tenant = tenant;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setExportTime(Timestamp exportTime) {
		this.exportTime = exportTime;
	}

	public void setExportUser(String exportUser) {
		this.exportUser = exportUser;
	}

	public void setExportFile(String exportFile) {
		this.exportFile = exportFile;
	}
}
