package de.garvovio.gui;

/**
 * A strategy deciding whether a configuration property is disabled.
 */
public interface OffSwitch
{
	/**
	 * Checks whether the property is disabled.
	 * @return true if the property is disabled
	 */
	public boolean isDisabled();
}
