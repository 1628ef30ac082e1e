package com.fenlalin.easiergov.resources.api;

import com.sellefen.easyschema10.api.element.Schema;

import javax.xml.namespace.QName;

/**
 * A named resource of some type, found by an analyzer in a schema that it keeps whole.
 */
public interface Resource {

    QName getQName();

    ResourceType getType();

    Schema getSchema();

}
