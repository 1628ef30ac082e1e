// Stand-in for the schema binding: a top-level element.
package com.sellefen.easyschema10.api.element;

import org.apache.ws.commons.schema.XmlSchemaElement;

public class Element extends Declaration {

    public Element(XmlSchemaElement declaration) {
        super(declaration);
    }

}
