/*
 * Holds one logical file: its Q block, its Z block once the extractor sets it, and the amounts of
 * its T blocks grouped by DTAZV_TBlock. Getters read fields at fixed offsets. The typed getters
 * turn NumberFormatException into the matching format exception, which carries the raw text.
 */
package de.garvovio.format.dta;

import de.garvovio.bcs.core.YYMMDD;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DTAZVLogicalFile implements Serializable {
	byte[] q_block;
	byte[] z_block;
	/**
	 * Set by the extractor when a U, V or W block arrives inside this file.
	 */
	boolean warnRegulatoryBlock = false;
	/**
	 * Maps each distinct DTAZV_TBlock to the sum of the raw amounts of the items that produced it.
	 */
	private final Map<DTAZV_TBlock,Long> tBlocks = new HashMap<>();
	private final static long serialVersionUID = 1;

	DTAZVLogicalFile(byte[] block)
	{
		// Only the first 256 bytes are kept, so a shorter array makes arraycopy throw.
		q_block = new byte[256];
		System.arraycopy(block,0,q_block,0,256);
	}
		
	public String getQ3()
	{
		return DTAUtil.getString(q_block, 5, 8);
	}
	public String getQ4()
	{
		return DTAUtil.getString(q_block, 13, 10);
	}
	public String getQ6()
	{
		return DTAUtil.getString(q_block, 163, 6);
	}
	public String getQ7()
	{
		return DTAUtil.getString(q_block, 169, 2);
	}
	public String getQ8()
	{
		return DTAUtil.getString(q_block, 171, 6);
	}
	public String getQ9()
	{
		return DTAUtil.getString(q_block, 177, 1);
	}
	public String getQ10()
	{
		return DTAUtil.getString(q_block, 178, 2);
	}
	public String getQ11()
	{
		return DTAUtil.getString(q_block, 180, 8);
	}
	/**
	 * The Z getters need setZBlock to have run, because z_block stays null until then.
	 */
	public String getZ3()
	{
		return DTAUtil.getString(z_block, 5, 15);
	}
	public String getZ4()
	{
		return DTAUtil.getString(z_block, 20, 15);
	}
	
	public YYMMDD getCreationDate() throws InvalidFileException
	{
		try {
			return YYMMDD.getInstance(DTAUtil.getString(q_block, 163, 6));
		}
		catch (NumberFormatException numberFormat) {
			throw new InvalidDateException(DTAUtil.getString(q_block, 5, 8));
		}
	}

	public long getNumberOfPayments() throws InvalidNumberOfPaymentsException
	{
		try {
			// Reads the same bytes as getZ4; the extractor compares this with its own count.
			return DTAUtil.getNumericalField(z_block, 20, 15);
		} catch (NumberFormatException numberFormat) {
			throw new InvalidNumberOfPaymentsException(DTAUtil.getString(z_block, 20, 15));
		}
	}
	
	public int getOrigBankcode() throws InvalidBankcodeException
	{
		try {
			// Eight digits are at most 99999999, which fits an int, so the cast keeps the value.
			return (int) DTAUtil.getNumericalField(q_block, 5,8);
		} catch (NumberFormatException numberFormat) {
			throw new InvalidBankcodeException(DTAUtil.getString(q_block, 5, 8));
		}
	}

	public long getOrigCustomerId() throws InvalidAccountNumberException
	{
		try {
			return DTAUtil.getNumericalField(q_block, 13, 10);
		} catch (NumberFormatException numberFormat) {
			throw new InvalidAccountNumberException(DTAUtil.getString(q_block, 13, 10));
		}
	}

	public String getOriginatorAsString()
	{
		return getOriginatorLine(0) + '\n' + getOriginatorLine(1)+ '\n' + getOriginatorLine(2)+ '\n' + getOriginatorLine(3);
	}
	
	public String getOriginatorLine(int lineNumber)
	{
		return DTAUtil.getString(q_block, 23 + 35 * lineNumber, 35);
	}
	
	void setZBlock(byte b[])
	{
		z_block = new byte[256];
		System.arraycopy(b,0,z_block,0,256);
	}
	
	public long getSumAmount() throws InvalidSumAmountException
	{
		try {
			// Reads the same bytes as getZ3.
			return DTAUtil.getNumericalField(z_block, 5, 15);
		} catch (NumberFormatException numberFormat) {
			throw new InvalidSumAmountException(DTAUtil.getString(z_block, 5, 15));
		}
	}

	public boolean isWarnRegulatoryBlock() {
		return warnRegulatoryBlock;
	}

	public Map<DTAZV_TBlock, Long> getTBlocks() {
		// A read-only view, so later addTBlock calls show through it.
		return Collections.unmodifiableMap(tBlocks);
	}

	public void addTBlock(DTAZV_TBlock tBlock, long amount) {
		// Equal keys add their amounts; for example, 500 and then 700 for one key gives 1200.
		tBlocks.merge(tBlock, amount, Long::sum);
	}

	public byte[] getQ_block() {
		return q_block;
	}

	public byte[] getZ_block() {
		return z_block;
	}

	public String getUniqueCurrencyCode() {
		// Returns null when there are no T blocks or when any two differ in currency; otherwise
		// returns the one shared code.
		String uniqueCurrency = null;
		for(DTAZV_TBlock tBlock : tBlocks.keySet())
			if(uniqueCurrency == null)
				uniqueCurrency = tBlock.getCurrencyThatCorrespondsToAmount();
			else if(!uniqueCurrency.equals(tBlock.getCurrencyThatCorrespondsToAmount()))
				return null;
		return uniqueCurrency;
	}

	public long getTotalAmount() {
		// Sums the raw per-key amounts, not divided by 1000 as the extractor's sumAmount is.
		long totalAmount = 0;
		for(DTAZV_TBlock tBlock : tBlocks.keySet())
			totalAmount += tBlocks.get(tBlock);
		return totalAmount;
	}
}
