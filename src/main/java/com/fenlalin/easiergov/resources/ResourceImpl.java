/*
 * Holds one analysed resource, its qualified name, its type and the whole schema it was found in,
 * as given to the constructor; there are no setters, so the getters always return those values.
 */
package com.fenlalin.easiergov.resources;

import com.fenlalin.easiergov.resources.api.Resource;
import com.fenlalin.easiergov.resources.api.ResourceType;
import com.sellefen.easyschema10.api.element.Schema;

import javax.xml.namespace.QName;

public class ResourceImpl implements Resource {

    private QName qname;
    private ResourceType type;
    private Schema schema;

    /**
     * No argument is checked, so a null is stored and later returned by its getter.
     */
    public ResourceImpl(QName qname, ResourceType type, Schema schema) {
        this.qname = qname;
        this.type = type;
        this.schema = schema;
    }

    @Override
    public QName getQName() {
        return qname;
    }

    @Override
    public ResourceType getType() {
        return type;
    }

    @Override
    public Schema getSchema() {
        return schema;
    }

}
