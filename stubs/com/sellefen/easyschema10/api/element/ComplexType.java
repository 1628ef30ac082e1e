// Stand-in for the schema binding: a top-level complex type.
package com.sellefen.easyschema10.api.element;

import org.apache.ws.commons.schema.XmlSchemaComplexType;

public class ComplexType extends Declaration {

    public ComplexType(XmlSchemaComplexType declaration) {
        super(declaration);
    }

}
