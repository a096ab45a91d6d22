/*
 * Default OffSwitch that never disables a property.
 */
package de.garvovio.gui;

/**
 * Always ON switch.
 */
public class NoOffSwitch implements OffSwitch
{
	@Override
	public boolean isDisabled()
	{
		return false;
	}
}
