/*
 * Field 23E made of a required InstructionCode and optional additional text, written as :23E:,
 * then the code, then a slash and the text when present. Both parts can be replaced after
 * construction through the setters.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field23E extends SwiftElement {

    private static final long serialVersionUID = 1L;

    private InstructionCode instructionCode;
    private String additionalInformation;

    public Field23E(InstructionCode code) {
	this.instructionCode = code;
    }

    public String getAdditionalInformation() {
	return additionalInformation;
    }

    public void setAdditionalInformation(String information) {
	additionalInformation = information;
    }

    public InstructionCode getInstructionCode() {
	return instructionCode;
    }

    public void setInstructionCode(InstructionCode code) {
	instructionCode = code;
    }

    @Override
    public void writeTo(Writer w) throws IOException {
	w.write(":23E:");
	// Output of the code itself is delegated to InstructionCode.
	instructionCode.writeTo(w);
	// A null additional information omits the slash entirely; an empty string still writes a
	// trailing slash.
	if (additionalInformation != null) {
	    w.write('/');
	    w.write(additionalInformation);
	}
	w.write("\r\n");
    }
}
