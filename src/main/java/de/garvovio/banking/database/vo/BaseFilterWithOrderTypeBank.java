package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.FilterExpressions;

import io.ebean.Expression;

import javax.persistence.Column;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class BaseFilterWithOrderTypeBank extends BaseFilterWithOrderType {
	protected static final long serialVersionUID = 1L;
	
	@ManyToOne
	private BankSettings bank;
	
	@Column(name = "bank_comp", nullable = false)
	private FilterComparator.Bank bankComparator;
	
	/**
	 * New filters default to EQUAL because bank_comp is non-nullable. The no-arg constructor
	 * leaves the persistence layer to fill the fields.
	 */
	protected BaseFilterWithOrderTypeBank(User user) {
		super(user);
		this.bankComparator = FilterComparator.Bank.EQUAL;
	}
	
	public BaseFilterWithOrderTypeBank() {}
	
	public BankSettings getBank() {
		return bank;
	}
	
	public void setBank(BankSettings bank) {
		this.bank = bank;
	}

	public FilterComparator.Bank getBankComparator() {
		return bankComparator;
	}

	public void setBankComparator(FilterComparator.Bank bankComparator) {
		this.bankComparator = bankComparator;
	}

	/**
	 * Passes the bank as it stands, which is null until setBank is called.
	 */
	protected Expression getBankExpression(String columnName) {
		return FilterExpressions.getBankExpression(bank, columnName);
	}
}
