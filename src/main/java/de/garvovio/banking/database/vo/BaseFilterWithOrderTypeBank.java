/*
 * Adds a bank criterion to order-type filters: a many-to-one BankSettings and a comparator stored
 * in bank_comp. Public getters and setters go through the _ebean_get and _ebean_set methods, which
 * call the Ebean intercept for property indices 7 and 8 before touching the field. The getni and
 * setni variants skip interception, and setni marks the property as loaded. getBankExpression
 * builds its expression from the bank alone.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.FilterExpressions;

import io.ebean.Expression;
import io.ebean.bean.EntityBean;

import javax.persistence.Column;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class BaseFilterWithOrderTypeBank extends BaseFilterWithOrderType implements EntityBean {
	protected static final long serialVersionUID = 1L;
	
	@ManyToOne
	private BankSettings bank;
	
	/**
	 * The constructor taking a User sets this to EQUAL; the no-argument constructor leaves it
	 * null.
	 */
	@Column(name = "bank_comp", nullable = false)
	private FilterComparator.Bank bankComparator;
	
	protected BaseFilterWithOrderTypeBank(User user) {
		super(user);
		_ebean_set_bankComparator(FilterComparator.Bank.EQUAL);
	}
	
	public BaseFilterWithOrderTypeBank() {}
	
	public BankSettings getBank() {
		return _ebean_get_bank();
	}
	
	public void setBank(BankSettings bank) {
		_ebean_set_bank(bank);
	}

	public FilterComparator.Bank getBankComparator() {
		return _ebean_get_bankComparator();
	}

	public void setBankComparator(FilterComparator.Bank bankComparator) {
		_ebean_set_bankComparator(bankComparator);
	}

	/**
	 * Only the bank is passed on; the comparator plays no part in this expression.
	 */
	protected Expression getBankExpression(String columnName) {
		return FilterExpressions.getBankExpression(_ebean_get_bank(), columnName);
	}

	// Enhanced-form accessors (property indices 7 and 8), called by the enhanced subclasses.
	protected BankSettings _ebean_get_bank() {
		// preGetter lets Ebean load property 7 lazily before the field is read.
		_ebean_intercept.preGetter(7);
		return bank;
	}

	protected void _ebean_set_bank(BankSettings newValue) {
		// The old value is read through the intercepted getter so preSetter gets both values for
		// change tracking.
		_ebean_intercept.preSetter(true, 7, _ebean_get_bank(), newValue);
		bank = newValue;
	}

	protected BankSettings _ebean_getni_bank() {
		return bank;
	}

	protected void _ebean_setni_bank(BankSettings newValue) {
		// Assigns without change tracking and only marks property 7 as loaded.
		bank = newValue;
		_ebean_intercept.setLoadedProperty(7);
	}

	protected FilterComparator.Bank _ebean_get_bankComparator() {
		_ebean_intercept.preGetter(8);
		return bankComparator;
	}

	protected void _ebean_set_bankComparator(FilterComparator.Bank newValue) {
		_ebean_intercept.preSetter(true, 8, _ebean_get_bankComparator(), newValue);
		bankComparator = newValue;
	}

	protected FilterComparator.Bank _ebean_getni_bankComparator() {
		return bankComparator;
	}

	protected void _ebean_setni_bankComparator(FilterComparator.Bank newValue) {
		bankComparator = newValue;
		_ebean_intercept.setLoadedProperty(8);
	}
}
