// Stand-in for the schema binding: a top-level simple type.
package com.sellefen.easyschema10.api.element;

import org.apache.ws.commons.schema.XmlSchemaSimpleType;

public class SimpleType extends Declaration {

    public SimpleType(XmlSchemaSimpleType declaration) {
        super(declaration);
    }

}
