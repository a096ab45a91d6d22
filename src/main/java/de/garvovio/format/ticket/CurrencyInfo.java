/*
 * Keeps a running amount total with a transaction count: the constructor counts the first amount
 * as one, and each add increases both.
 */
package de.garvovio.format.ticket;

import java.io.Serializable;
import java.math.BigDecimal;

public class CurrencyInfo implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private BigDecimal sum;
	private int nbOfTxs = 1;
	
	CurrencyInfo(BigDecimal amount)
	{
		sum = amount;
	}
	
	public BigDecimal getSum()
	{
		return sum;
	}
	
	public int getNbOfTxs()
	{
		return nbOfTxs;
	}
	
	public void add(BigDecimal amount)
	{
		sum = sum.add(amount);
		nbOfTxs++;
	}
}
