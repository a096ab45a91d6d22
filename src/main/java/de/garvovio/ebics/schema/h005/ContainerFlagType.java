/*
 * Empty flag element whose only content is the mandatory containerType attribute, held as a
 * ContainerStringType and compared by that value alone.
 */
package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EmptyElement;

import java.util.Objects;

import org.xml.sax.SAXException;

/**
 * Container flag of a BTF service: the data come in the container format of the attribute.
 */
public class ContainerFlagType extends EmptyElement {

    private static final long serialVersionUID = 1L;

    private ContainerStringType containerType;

    public ContainerFlagType() {
    }

    public ContainerFlagType(ContainerStringType containerType) {
        this.containerType = containerType;
    }

    public ContainerStringType getContainerType() {
        return containerType;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        ps.addAttribute("containerType", containerType);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // A fresh ContainerStringType for each parse, filled through setMandatoryValue, so the
        // attribute is handled as mandatory there.
        containerType = new ContainerStringType();
        attributes.setMandatoryValue("containerType", containerType);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality ignores everything but the container type, and hashCode hashes the same field,
        // so the two agree; two flags without a type are equal.
        return obj instanceof ContainerFlagType && Objects.equals(containerType, ((ContainerFlagType) obj).containerType);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(containerType);
    }
}
