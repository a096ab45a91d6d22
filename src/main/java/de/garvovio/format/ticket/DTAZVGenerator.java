/*
 * Reads a DTAZV stream into a Ticket by copying the input into a DTAZVExtractor whose listener
 * collects each finished logical file and each reported error or warning. Warnings are recorded
 * alongside errors, so either one makes getMessage throw the first recorded exception instead of
 * returning a ticket. With checkZeroAmount set, an item whose amount is zero is recorded as an
 * InvalidAmountException too.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.dta.DTAZVExtractor;
import de.garvovio.format.dta.DTAZVItem;
import de.garvovio.format.dta.DTAZVLogicalFile;
import de.garvovio.format.dta.InvalidAmountException;
import de.garvovio.format.dta.InvalidFileException;
import de.garvovio.io.Streams;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DTAZVGenerator implements DisplayMessageGenerator
{
	/**
	 * These lists are shared by getMessage and the listener and are never cleared, so repeated
	 * calls on one instance accumulate files and exceptions.
	 */
	private final List<DTAZVLogicalFile> logicalFiles = new ArrayList<>();
	private final List<InvalidFileException> exceptions = new ArrayList<>();
	private final boolean checkZeroAmount;

	public DTAZVGenerator()
	{
		this.checkZeroAmount = false;
	}

	public DTAZVGenerator(boolean checkZeroAmount)
	{
		this.checkZeroAmount = checkZeroAmount;
	}

	@Override
	public Ticket getMessage(InputStream in) throws Exception
	{
		DTAZVExtractor extractor = new DTAZVExtractor(new DTAZVListener());

		Streams.copy(in, extractor);

		if(exceptions.isEmpty())
			return new Ticket(logicalFiles);

		throw exceptions.get(0);
	}

	private class DTAZVListener implements DTAZVExtractor.DTAZVListener
	{

		@Override
		public void startLogicalFile(DTAZVLogicalFile logicalFile)
		{
			;
		}

		@Override
		public void consumeError(InvalidFileException ife)
		{
			exceptions.add(ife);
		}

		@Override
		public void handleWarning(InvalidFileException ife) throws InvalidFileException
		{
			exceptions.add(ife);
			// Proceed.
		}

		@Override
		public void endLogicalFile(DTAZVLogicalFile logicalFile)
		{
			logicalFiles.add(logicalFile);
		}

		@Override
		public void handleItem(DTAZVItem item)
		{
			// Only records the zero amount, so extraction continues and the failure surfaces once
			// the copy has finished.
			if(checkZeroAmount && item.getAmount() == 0)
				exceptions.add(new InvalidAmountException("0"));
		}
	}

}
