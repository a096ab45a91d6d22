/*
 * Maps one activity-log row: tenant, account and acting user as many-to-one links, the payment
 * type, a message key with English and German texts, and the parameters kept as one
 * Java-serialized array in a byte column. getParameter and setParameter convert between that array
 * and the bytes, so callers never handle the bytes themselves. The two static delete methods
 * either remove the rows of an account or bank, or keep them and only clear their account link.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.sql.Timestamp;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;

/**
 * An entry of the activity log: who did what, with the message in English and German and its
 * parameters.
 */
@Entity
public class Log {

	@Id
	private Integer id;

	private Timestamp logTime;

	@ManyToOne
	private Tenant tenant;

	@ManyToOne
	private Account account;

	@ManyToOne
	private User actor;

	private PaymentTransferType.PmtType pmtType;

	@Column(length = 100)
	private String messageName;

	@Column(length = 4000)
	private String messageEn;

	@Column(length = 4000)
	private String messageDe;

	/**
	 * The parameters, Java-serialized.
	 */
	@Lob
	private byte[] parameter;

	/**
	 * With keepEntries the entries stay and only lose their account, otherwise they are deleted.
	 */
	public static int deleteByAccount(Account account, boolean keepEntries) {
		if (keepEntries) {
			// One bulk statement; the rows keep their texts, actor and tenant but no longer refer
			// to the account.
			return DB.update(Log.class).set("account", null).where().eq("account", account).update();
		}
		return DB.find(Log.class).where().eq("account", account).delete();
	}

	public static int deleteByBank(BankSettings bank, boolean keepEntries) {
		// The filter follows account.bank, so rows without an account are never matched; the ids
		// found here drive both branches, and an empty result returns 0 before any update or
		// delete is run.
		final List<Object> ids = DB.find(Log.class).where().eq("account.bank", bank).findIds();
		if (ids.isEmpty()) {
			return 0;
		}
		if (keepEntries) {
			return DB.update(Log.class).set("account", null).where().idIn(ids).update();
		}
		return DB.deleteAll(Log.class, ids);
	}

	public Serializable[] getParameter() {
		if (parameter == null) {
			return null;
		}
		// Reads back the array written by setParameter; if the stored object is not a Serializable
		// array, the cast fails with a ClassCastException.
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(parameter))) {
			return (Serializable[]) in.readObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ClassNotFoundException e) {
			// A stored parameter whose class is absent from the classpath cannot be read and is
			// reported as an unchecked state error.
			throw new IllegalStateException(e);
		}
	}

	public void setParameter(Serializable[] parameters) {
		// Null clears the column instead of storing a serialized null.
		if (parameters == null) {
			this.parameter = null;
			return;
		}
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the stream at the end of the try flushes its buffer, so toByteArray below sees
		// the complete serialized form.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(parameters);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		this.parameter = bytes.toByteArray();
	}

	public Timestamp getLogTime() {
		return logTime;
	}

	public void setLogTime(Timestamp logTime) {
		this.logTime = logTime;
	}

	public Tenant getTenant() {
		return tenant;
	}

	public void setTenant(Tenant tenant) {
		this.tenant = tenant;
	}

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public User getActor() {
		return actor;
	}

	public void setActor(User actor) {
		this.actor = actor;
	}

	public PaymentTransferType.PmtType getPmtType() {
		return pmtType;
	}

	public void setPmtType(PaymentTransferType.PmtType pmtType) {
		this.pmtType = pmtType;
	}

	public String getMessageName() {
		return messageName;
	}

	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}

	public String getMessageEn() {
		return messageEn;
	}

	public void setMessageEn(String messageEn) {
		this.messageEn = messageEn;
	}

	public String getMessageDe() {
		return messageDe;
	}

	public void setMessageDe(String messageDe) {
		this.messageDe = messageDe;
	}
}
