// Stand-in for the schema binding: a named top-level declaration of a schema.
package com.sellefen.easyschema10.api.element;

import javax.xml.namespace.QName;

import org.apache.ws.commons.schema.utils.XmlSchemaNamed;

public abstract class Declaration {

    private final XmlSchemaNamed declaration;

    protected Declaration(XmlSchemaNamed declaration) {
        this.declaration = declaration;
    }

    public QName inferQName() {
        return declaration.getQName();
    }

    @Override
    public String toString() {
        return String.valueOf(inferQName());
    }

}
