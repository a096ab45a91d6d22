/*
 * Stores a tenant's import layout, with its target type, separator, encoding and header flag;
 * findAllByType gathers the layouts of one type across all tenants of a user.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A stored import layout for converting CSV or Excel files into DTAZV or MT101 payments.
 */
@Entity
public class ConverterFormat {

	public enum Type {
		DTAZV, MT101
	}

	@Id
	private Integer id;

	@ManyToOne
	private Tenant tenant;

	private Type type;

	@Column(length = 4000)
	private String format;

	@Column(length = 2)
	private String countryCode;

	@Column(length = 50)
	private String encoding;

	@Column(length = 10)
	private String fieldSeparator;

	private boolean header;

	/**
	 * The formats of this type in the tenants of the user.
	 */
	public static List<ConverterFormat> findAllByType(Type type, User user) {
		// A user with a null or empty tenant list gets an empty list without a query, which also
		// keeps the IN list from being empty.
		if (user.getTenants() == null || user.getTenants().isEmpty()) {
			return new ArrayList<>();
		}
		// Formats from all of the user's tenants come back in one list, ordered by id.
		return DB.find(ConverterFormat.class).where().eq("type", type).in("tenant", user.getTenants()).orderBy("id").findList();
	}

	public void save() {
		DB.save(this);
	}

	/**
	 * hasHeader and setHasHeader read and write the header field.
	 */
	public boolean hasHeader() {
		return header;
	}

	public void setHasHeader(boolean header) {
		this.header = header;
	}

	public Integer getId() {
		return id;
	}

	public void setTenant(Tenant tenant) {
		this.tenant = tenant;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getFieldSeparator() {
		return fieldSeparator;
	}

	public void setFieldSeparator(String fieldSeparator) {
		this.fieldSeparator = fieldSeparator;
	}
}
