/*
 * Wraps a PaymentOriginator and exposes its name, tenant and default account; getters return null
 * and setters do nothing while no originator is set. Subclasses keep extra originator details as
 * Properties text in the originator's info string. setPaymentOriginator calls loadOriginatorInfo
 * right after storing the originator, and save calls buildOriginatorInfo just before persisting
 * it.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.PaymentOriginator;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.Tenant;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Properties;

public abstract class OriginatorData {
	
	protected static enum MultiwebPropertiesKeys {
		NAME,
		STREET,
		CITY,
		FEDERAL_STATE_NO,
		COMPANY_CODE,
		CREDITOR_ID
	}
	
	private PaymentOriginator paymentOriginator;
	
	public OriginatorData() {
		
	}
	
	/**
	 * The hook runs after assignment so loadOriginatorInfo sees the new originator; passing null
	 * still calls it, and the helpers then yield empty Properties.
	 */
	public final void setPaymentOriginator(PaymentOriginator paymentOriginator) throws IOException {
		this.paymentOriginator = paymentOriginator;
		loadOriginatorInfo();
	}
	
	public final PaymentOriginator getPaymentOriginator() {
		return (paymentOriginator);
	}
	
	public final String getName() {
		if (paymentOriginator != null) return (paymentOriginator.getName());
		else return (null);
	}
	
	public final void setName(String name) {
		if (paymentOriginator != null) paymentOriginator.setName(name);
	}
	
	public final Tenant getTenant() {
		if (paymentOriginator != null) return (paymentOriginator.getTenant());
		else return (null);
	}
	
	public final void setTenant(Tenant tenant) {
		if (paymentOriginator != null) paymentOriginator.setTenant(tenant);
	}
	
	public final Account getDefaultAccount() {
		if (paymentOriginator != null) return (paymentOriginator.getDefaultAccount());
		else return (null);
	}
	
	public final void setDefaultAccount(Account defaultAccount) {
		if (paymentOriginator != null) {
			paymentOriginator.setDefaultAccount(defaultAccount);
		}
	}
	
	protected abstract void loadOriginatorInfo() throws IOException;
	
	protected abstract void buildOriginatorInfo() throws IOException;
	
	public final void save() throws IOException {
		if (paymentOriginator == null) return;
		buildOriginatorInfo();
		paymentOriginator.save();
	}
	
	/**
	 * Returns empty Properties when there is no originator or its info string is null, so
	 * subclasses get null for every key instead of failing.
	 */
	protected final Properties loadOriginatorInfoProperties() throws IOException {
		final Properties props = new Properties();
		if ((paymentOriginator != null) && (paymentOriginator.getOriginatorInfo() != null)) {
			props.load(new StringReader(paymentOriginator.getOriginatorInfo()));
		}
		return (props);
	}
	
	/**
	 * Needs an originator to be set; save only reaches this through buildOriginatorInfo after its
	 * own null check. The stored text is in the format loadOriginatorInfoProperties parses back.
	 */
	protected final void setOriginatorInfoProperties(Properties originatorInfo) throws IOException {
		final StringWriter propsWriter = new StringWriter();
		originatorInfo.store(propsWriter, null);
		paymentOriginator.setOriginatorInfo(propsWriter.toString());
	}
	
	public abstract void loadFromMultiwebProperties(Properties props);
	
	public abstract PaymentType getPaymentType();
	
}
