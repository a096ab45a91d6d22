package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.FilterExpressions;

import io.ebean.Expression;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class BaseFilterWithOrderTypeOrderNumber extends BaseFilterWithOrderType {
	protected static final long serialVersionUID = 1L;
	
	@Column(name = "order_nr")
	private String orderNumber;
	
	@Column(name = "order_nr_comp", nullable = false)
	private FilterComparator.Text orderNumberComparator;

	/**
	 * New filters default to CONTAINS because order_nr_comp is non-nullable.
	 */
	protected BaseFilterWithOrderTypeOrderNumber(User user) {
		super(user);
		this.orderNumberComparator = FilterComparator.Text.CONTAINS;
	}
	
	public BaseFilterWithOrderTypeOrderNumber() {}

	public String getOrderNumber() {
		return orderNumber;
	}
	
	/**
	 * An empty string is stored as null, so "" and null both mean the number is unset.
	 */
	public void setOrderNumber(String orderNumber) {
		if(orderNumber == null || orderNumber.length() == 0) {
			this.orderNumber = null;
		} else {
			this.orderNumber = orderNumber;
		}
	}

	public FilterComparator.Text getOrderNumberComparator() {
		return orderNumberComparator;
	}

	/**
	 * Maps an ordinal to a Text constant, so 0 gives the first constant. Values below 0 or at
	 * least values().length, such as -1, store null.
	 */
	public void setOrderNumberComparator(int orderNumberComparator) {
		if(orderNumberComparator < 0 || orderNumberComparator >= FilterComparator.Text.values().length) {
			setOrderNumberComparator(null);
		} else {
			setOrderNumberComparator(FilterComparator.Text.values()[orderNumberComparator]);
		}
	}
	
	public void setOrderNumberComparator(FilterComparator.Text orderNumberComparator) {
		this.orderNumberComparator = orderNumberComparator;
	}

	protected Expression getOrderNumberExpression(String columnName) {
		return FilterExpressions.getTextExpression(orderNumber, orderNumberComparator, columnName);
	}
}
