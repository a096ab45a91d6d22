/*
 * Wraps the stored protocol setting of one bank: whether protocol fetching is active, which format
 * (PTK, HAC or PSR) is used, and the date of the last fetch. byBank loads that setting or creates
 * and saves an active one. The default format and the offered formats depend on the bank's
 * protocol version and on whether it is a French bank. Each setter saves the setting at once.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBank;
import de.garvovio.banking.database.vo.ProtocolSetting;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import java.util.Date;

public final class CustomerProtocolSettings
{
	public static CustomerProtocolSettings byBank(BankSettings bank)
	{
		return new CustomerProtocolSettings(bank);
	}
	
	private final ProtocolSetting setting; 

	private CustomerProtocolSettings(BankSettings bank)
	{
		// ProtocolSetting.get looks up the stored setting for this bank; without one, a new active
		// setting is created, set to PSR for French banks, and saved at once so later calls find
		// it.
		ProtocolSetting protocolSetting = ProtocolSetting.get(bank);
		if (protocolSetting == null)
		{
			protocolSetting = new ProtocolSetting();
			protocolSetting.setBank(bank);
			protocolSetting.setActive(true);
			if (bank.isFrenchBank())
			{
				protocolSetting.setProtocolType(ProtocolSetting.ProtocolType.PSR);
			}
			protocolSetting.save();
		}
		this.setting = protocolSetting;
	}
	
	public void set(boolean active)
	{
		set(active, null);
	}
	
	public void set(boolean active, ProtocolFormat format)
	{
		this.setting.setActive(active);
		// A null format changes only the active flag; the setting is still saved.
		if(format!=null)
			switch(format)
				{
					case HAC:
						this.setting.setProtocolType(ProtocolSetting.ProtocolType.HAC);
						break;
					case PTK:
						this.setting.setProtocolType(ProtocolSetting.ProtocolType.PTK);
						break;
					case PSR:
						this.setting.setProtocolType(ProtocolSetting.ProtocolType.PSR);
						break;
				}
		this.setting.save();
	}
	
	public boolean isProtocolActivated() { return this.setting.isActive(); }

	private ProtocolVersion getProtocolVersion()
	{
		String protocolVersionString = this.setting.getBank().getProtocolVersion();
		// A null or empty version yields null, which getDefaultProtocolFormat and
		// getSupportedProtocolFormats treat as earlier than H004.
		if(protocolVersionString != null && protocolVersionString.length() > 0)
			return ProtocolVersion.getInstance(protocolVersionString);
		else
			return null;
	}
	
	public ProtocolFormat getProtocolFormat()
	{
		return switch (this.setting.getProtocolType())
				{
					case PTK -> ProtocolFormat.PTK;
					case HAC -> ProtocolFormat.HAC;
					case PSR -> ProtocolFormat.PSR;
				};
	}
	
	public ProtocolFormat getDefaultProtocolFormat(){
		// H004 or later defaults to HAC, even for French banks; a missing protocol version is
		// treated as earlier than H004.
		if(getProtocolVersion() != null && getProtocolVersion().compareTo(ProtocolVersion.H004) >= 0)
			return ProtocolFormat.HAC;
		else if (this.setting.getBank().isFrenchBank())
			return ProtocolFormat.PSR;
		return ProtocolFormat.PTK;
	}

	public CmBank.FetchMode getProtocolFetchMode()
	{
		return CmBank.FetchMode.DATE;

	}

	@SuppressWarnings("unused")
	public void setProtocolFetchMode(CmBank.FetchMode fetchMode)
	{
		// Nothing
	}
	
	public ProtocolFormat[] getSupportedProtocolFormats(){
		// H004 or later adds HAC as a third choice, and French banks get PSR first: a French H004
		// bank gets PSR, PTK, HAC, while a non-French bank with no version gets PTK, PSR.
		if(getProtocolVersion() != null && ProtocolVersion.H004.compareTo(getProtocolVersion()) <= 0){
			if (this.setting.getBank().isFrenchBank())
			{
				return new ProtocolFormat[] {	ProtocolFormat.PSR,
												ProtocolFormat.PTK,
												ProtocolFormat.HAC
											};
			}
			else
			{
				return new ProtocolFormat[] {	ProtocolFormat.PTK,
												ProtocolFormat.PSR,
												ProtocolFormat.HAC
											};
			}
		}else{
			if (this.setting.getBank().isFrenchBank())
			{
				return new ProtocolFormat[] 	{	ProtocolFormat.PSR,
													ProtocolFormat.PTK
												};
			}
			else
			{
				return new ProtocolFormat[] 	{	ProtocolFormat.PTK,
													ProtocolFormat.PSR
												};
			}
		}
	}

	public Date getLastProtocolFetchDate()
	{
		return this.setting.getLastProtocolFetch();
	}

	public void setLastProtocolFetchDate(Date date)
	{
		// A null date clears the stored value and saves only when a value is stored, so nothing is
		// written when nothing changes; other dates are stored as java.sql.Date.
		if(date == null && this.setting.getLastProtocolFetch() != null){
			this.setting.setLastProtocolFetch(null);
			this.setting.save();
		}else if(date != null){
			this.setting.setLastProtocolFetch(new java.sql.Date(date.getTime()));
			this.setting.save();
		}
	}

	public BankSettings getBank()
	{
		return this.setting.getBank();
	}
}
